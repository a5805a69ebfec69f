/*
 * Sets SendMessageActivity's injectable fields one at a time through static methods. Each method
 * writes its argument straight into the matching field with no null check. The activity's
 * injection code therefore calls them after the instance exists and before those fields are read.
 */
package app.messages.view;

import android.view.inputmethod.InputMethodManager;

import com.github.terrakok.cicerone.Navigator;

import app.notice.SnackbarDelegate;

import app.upload.ui.UploadedFilesAdapter;

import com.tornetra.client.feature.sendmessage.presenter.SendMessagePresenter;
import com.tornetra.client.feature.sendmessage.view.SendMessageActivity;

import javax.inject.Provider;

public final class SendMessageActivityInjector {
    public static void injectInputMethodManager(SendMessageActivity instance, InputMethodManager inputMethodManager) {
        instance.inputMethodManager = inputMethodManager;
    }

    public static void injectRouter(SendMessageActivity instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectPresenter(SendMessageActivity instance, SendMessagePresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectPresenterProvider(SendMessageActivity instance, Provider<SendMessagePresenter> presenterProvider) {
        // Both the presenter and a Provider for it can be set, so the activity can hold one
        // instance and still request one from the provider later.
        instance.presenterProvider = presenterProvider;
    }

    public static void injectMessageSource(SendMessageActivity instance, SnackbarDelegate observer) {
        instance.snackbarDelegate = observer;
    }

    public static void injectAnalytics(SendMessageActivity instance, UploadedFilesAdapter uploadedFileAdapter) {
        instance.uploadedFileAdapter = uploadedFileAdapter;
    }
}
