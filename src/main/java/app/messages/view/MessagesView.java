package app.messages.view;

import android.net.Uri;

import app.mvp.views.ErrorRestartView;

import app.viewmodel.ChipViewModel;

import java.util.Set;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/**
 * Methods declared here inherit AddToEndSingleStrategy unless they carry their own annotation, so
 * each keeps only its latest call for replay.
 */
@StateStrategyType(AddToEndSingleStrategy.class)
public interface MessagesView extends MvpView, ErrorRestartView {

    void displayUploadedFileInfo(String fileName, long fileSize, String fileType, Uri uri);

    void setupForReply(String sender, String receiver, String subject, String body);

    void displayRecipients(Set<ChipViewModel> values);

    /**
     * fileSize is a float here, while displayUploadedFileInfo takes it as a long.
     */
    void updateUploadFileInfo(String fileName, float fileSize, String fileLink, String fileType);
}
