package app.database;

import app.model.db.UserGroup;

import java.util.List;

import io.reactivex.Single;

/**
 * Persistence operations for cached user groups.
 */
public interface UserGroupDao {
  
  void insert(List<UserGroup> userGroups);
  
  /**
   * Emits one snapshot of the table; an empty table gives an empty list.
   */
  Single<List<UserGroup>> observeAll();
  
  void clear();
}
