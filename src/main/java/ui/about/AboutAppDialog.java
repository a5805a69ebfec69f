/*
 * Shows an about dialog built from an inflated layout, with the version text filled in and a
 * single close button that dismisses the fragment. Dagger fills eventLogger in onAttach, and
 * onCreateDialog logs a screen event through it. viewCache is emptied whenever the fragment's view
 * is destroyed.
 */
package ui.about;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.analytics.AnalyticsTracker;
import app.analytics.Screen;

import java.util.LinkedHashMap;
import java.util.Map;

import app.resources.ViewIds;

import ru.tornetra.pridnestrovie.R;

import kotlin.jvm.internal.Intrinsics;
import dagger.android.support.AndroidSupportInjection;

/**
 * DialogFragment для отображения информации о приложении
 */
public final class AboutAppDialog extends DialogFragment {

    public AnalyticsTracker eventLogger;

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Injection runs before super.onAttach, so eventLogger is set before any later lifecycle
        // step, including onCreateDialog, reads it.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogTheme);

        // There is no parent yet, so the view is inflated unattached and handed to the builder.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_about_app, null, false);
        builder.setView(view);

        TextView textVersion = view.findViewById(ViewIds.textVersion);
        textVersion.setText(context.getString(R.string.version, "1.1.3"));

        AlertDialog alertDialog = builder.setPositiveButton(R.string.close, this::onCloseClicked).create();

        // The screen is logged each time the dialog is created, which includes recreation after a
        // configuration change.
        getEventLogger().logScreen(Screen.ABOUT_APP_DIALOG);

        return alertDialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    private void onCloseClicked(DialogInterface dialog, int i) {
        dismiss();
    }

    public void clearViewCache() {
        viewCache.clear();
    }




    /**
     * Returns the injected tracker, or throws an UninitializedPropertyAccessException naming
     * eventLogger when injection has not run. The final return null is never reached because that
     * call always throws.
     */
    public final AnalyticsTracker getEventLogger() {
        AnalyticsTracker anyalticsTracker = eventLogger;
        if (anyalticsTracker != null) {
            return anyalticsTracker;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("eventLogger");
        }
        return null;
    }

}
