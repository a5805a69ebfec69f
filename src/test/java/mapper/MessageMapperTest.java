/*
 * Builds MessageModel instances and maps them with MessageMapper, which is wired to the shared
 * user and entry mappers. Three messages vary the three flags and the user lists so that each
 * outcome of read state, recipients and attachment flag shows.
 */
package mapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.model.db.MessageDbModel;
import app.model.db.UserDbModel;
import app.network.model.FileModel;
import app.network.model.MessageModel;
import app.network.model.User;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import messages.MessageFolderType;

import org.junit.Test;

/**
 * Network message to stored message: the read flag, the recipients' key and the attachment flag.
 */
public class MessageMapperTest {
    private final MessageMapper mapper = new MessageMapper(UserMapperProvider.create(), EntryMapperProvider.create());

    private static List<User> users(String... ids) {
        List<User> users = new ArrayList<>();
        // Each User is parsed from JSON with only "name" set; ids reads that same value back as
        // the stored user id.
        for (String id : ids) users.add(new Gson().fromJson("{\"name\":\"" + id + "\"}", User.class));
        return users;
    }

    private static List<String> ids(List<UserDbModel> users) {
        List<String> ids = new ArrayList<>();
        for (UserDbModel u : users) ids.add(u.getUserId());
        return ids;
    }

    @Test
    public void toMessage() {
        // The first user list is 3001 and the second 3002, in the income folder; the stored
        // recipients are 3001.
        MessageModel unreadWithFileFlag = new MessageModel("1", "S", "T", "t", null, null, users("3001"), users("3002"),
                true, true, false, Collections.emptyList(), null);
        MessageDbModel first = mapper.toMessage(unreadWithFileFlag, MessageFolderType.INCOME);
        // Here the first boolean is set and the message is stored as unread. In the second message
        // all three flags are false and it reads as read.
        assertFalse(first.isRead());
        assertEquals(Arrays.asList("3001"), ids(first.getUsersTo()));
        // The flag comes from with_files/with_resources, not from the (empty) list.
        assertTrue(first.hasFilesOrResources());
        assertEquals(MessageFolderType.INCOME, first.getMessageFolderType());

        // Here the first list is null and the folder is OUTCOME; the recipients stored are the
        // second list, 3002 and 3003.
        MessageModel readWithFilesNoFlags = new MessageModel("2", "S", "T", "t", null, null, null, users("3002", "3003"),
                false, false, false, Arrays.asList(new FileModel("a.txt", "http://x/a", null)), null);
        MessageDbModel second = mapper.toMessage(readWithFilesNoFlags, MessageFolderType.OUTCOME);
        assertTrue(second.isRead());
        assertEquals(Arrays.asList("3002", "3003"), ids(second.getUsersTo()));
        // One file is attached but all three flags are false: the flag stays false while the file
        // list is still stored.
        assertFalse(second.hasFilesOrResources());
        assertEquals(1, second.getFilesAndResources().size());

        // Only the third flag is set and every string and list is null: that flag alone gives
        // true, and the nulls don't stop the mapping.
        MessageModel resourcesOnly = new MessageModel("3", null, null, null, null, null, null, null, false, false, true, null, null);
        assertTrue(mapper.toMessage(resourcesOnly, MessageFolderType.INCOME).hasFilesOrResources());
    }
}
