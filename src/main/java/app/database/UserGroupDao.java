/*
 * Declares how user groups are stored in bulk, read back as a Single, and wiped.
 */
package app.database;

import app.model.db.UserGroupDbModel;

import java.util.List;

import io.reactivex.Single;

public interface UserGroupDao {
  
  void insert(List<UserGroupDbModel> userGroups);
  
  Single<List<UserGroupDbModel>> getAllGroups();
  
  void clear();
}
