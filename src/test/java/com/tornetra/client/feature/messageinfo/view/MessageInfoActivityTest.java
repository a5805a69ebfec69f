/*
 * Checks the message screen for an outgoing message. The test signs petrova in, posts a message to
 * two recipients over HTTP with her auth token, and reads the new id from the JSON reply. It then
 * opens MessageInfoActivity with that id and the OUTCOME folder type. It waits for the title to
 * fill, because the screen loads the message asynchronously. Finally it checks the subject, the
 * joined recipient names and that the actions layout is not visible.
 */
package com.tornetra.client.feature.messageinfo.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonParser;

import messages.MessageFolderType;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.tornetra.pridnestrovie.R;

import testutil.Launch;
import testutil.SchoolServerRule;
import testutil.Sessions;

/**
 * The message screen of a sent message, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageInfoActivityTest {
    @Rule
    public final SchoolServerRule server = new SchoolServerRule();

    @Test
    public void outgoingShowsRecipients() throws Exception {
        // Runs before the send request, which takes its auth_token from Sessions.authStorage().
        Sessions.store(server.server(), "school1", "petrova", "parent1");
        // petrova writes to two teachers first (straight to the server).
        Request send = new Request.Builder().url(server.server().baseUrl() + "sendmessage?auth_token="
                + Sessions.authStorage().getAuthEntity().getAuthToken())
                .post(new FormBody.Builder().add("subject", "Собрание").add("text", "Текст").add("users_to", "3001,3002").build())
                .build();
        String body = new OkHttpClient().newCall(send).execute().body().string();
        // The reply nests the new id under response.result.id; it is read as a string because the
        // activity takes it as a string extra.
        String id = JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("response").getAsJsonObject("result")
                .get("id").getAsString();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageInfoActivity.class);
        intent.putExtra("BUNDLE_MESSAGE_ID", id);
        intent.putExtra("BUNDLE_MESSAGE_FOLDER_TYPE", MessageFolderType.OUTCOME);
        MessageInfoActivity activity = (MessageInfoActivity) Launch.start(intent);
        // A non-empty title marks that the message has loaded; asserting earlier would read empty
        // views.
        Launch.idleUntil(() -> text(activity, R.id.textTitle).length() > 0);

        assertEquals("Собрание", text(activity, R.id.textTitle));
        // The two users_to ids, 3001 and 3002, come back as two names in that order, joined by a
        // comma and a space.
        assertEquals("Иванова О. Н., Кузнецова Т. П.", text(activity, R.id.textName));
        assertNotEquals(View.VISIBLE, activity.findViewById(R.id.layoutActions).getVisibility());
    }

    /**
     * Reads the current text of a view by id; the cast fails if that view is not a TextView.
     */
    private static String text(MessageInfoActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
