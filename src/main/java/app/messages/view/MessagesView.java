/*
 * Declares the commands a messages presenter sends to its view: upload, reply and recipient
 * display, on top of the error and restart commands inherited from ErrorRestartView.
 */
package app.messages.view;

import android.net.Uri;

import app.mvp.views.ErrorRestartView;

import app.viewmodel.ChipViewModel;

import java.util.Set;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/**
 * Every method declared here defaults to AddToEndSingleStrategy, so only the latest call of each
 * is kept for replay to a view that reattaches.
 */
@StateStrategyType(AddToEndSingleStrategy.class)
public interface MessagesView extends MvpView, ErrorRestartView {

    void displayUploadedFileInfo(String fileName, long fileSize, String uuid, Uri uri);

    void setupForReply(String subject, String body, String sender, String timestamp);

    void displayRecipients(Set<ChipViewModel> values);

    /**
     * progress runs from 0 to 1, -1 marks a failed upload; fileId and serverName come with success.
     */
    void updateUploadFileInfo(String uuid, float progress, String fileId, String serverName);
}
