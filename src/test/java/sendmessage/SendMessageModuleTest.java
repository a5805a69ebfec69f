/*
 * Builds the send screen's error handler through SendMessageModule with a real ErrorParser and the
 * app's strings. It attaches a view that records each shown message as "TYPE: text" and feeds the
 * handler three SendMessageExceptions.
 */
package sendmessage;

import static org.junit.Assert.assertEquals;

import app.data.ResourceStringProvider;
import app.error.ErrorHandler;
import app.error.ErrorParser;
import app.message.exception.SendMessageException;
import app.mvp.views.ErrorRestartView;
import app.notice.NoticeType;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The send screen's error handler names the empty parts of an invalid message.
 */
@RunWith(RobolectricTestRunner.class)
public class SendMessageModuleTest {
    private final List<String> shown = new ArrayList<>();
    private final ErrorRestartView view = new ErrorRestartView() {
        @Override
        public void handleError() {
        }

        @Override
        public void restartApp() {
        }

        @Override
        public void showMessage(NoticeType type, String message) {
            shown.add(type + ": " + message);
        }
    };

    @Test
    public void errorText() {
        ErrorHandler handler = SendMessageModule.Companion.provideErrorHandler(new ErrorParser(new Gson()),
                new ResourceStringProvider(RuntimeEnvironment.getApplication()));
        handler.attachView(view);
        // The results show that the first flag names the subject, the second the text and the
        // third the recipients; the message lists them as recipients, subject, text.
        handler.handle(new SendMessageException(true, true, true));
        handler.handle(new SendMessageException(true, false, false));
        // The five-argument form with 5 and null gives the same text as the flags alone.
        handler.handle(new SendMessageException(false, true, false, 5, null));
        assertEquals(Arrays.asList("ERROR: Заполните поля: получатели, тема, текст", "ERROR: Заполните поля: тема",
                "ERROR: Заполните поля: текст"), shown);
    }
}
