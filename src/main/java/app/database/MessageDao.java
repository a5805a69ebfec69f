/*
 * Declares the data-access contract for cached messages: bulk and single insert, a blocking and a
 * reactive lookup by id, clearing, and listing by folder type.
 */
package app.database;

import messages.MessageFolderType;
import app.model.db.MessageDbModel;

import java.util.List;
import io.reactivex.Single;

@SuppressWarnings({"unchecked", "deprecation"})
public interface MessageDao {
  public void insertAll(List<MessageDbModel> messageList);

  public void insert(MessageDbModel messageDbModel);

  public MessageDbModel findById(String messageId);

  public Single<MessageDbModel> observeById(String messageId);

  public void clear();

  public List<MessageDbModel> findByFolderType(MessageFolderType folderType);
}
