/*
 * Shows a dialog that the user cannot cancel, built from a custom layout that shows a formatted
 * version string and has one OK button. Pressing OK first runs the onOkClick callback, which is a
 * shared no-op until setOnOkClick replaces it, then dismisses the fragment. If a tracker has been
 * set, building the dialog logs a screen event. The view cache is emptied when the fragment's view
 * is destroyed.
 */
package app.playservices;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.analytics.AnalyticsTracker;
import app.analytics.Screen;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ru.tornetra.pridnestrovie.R;

import app.resources.ViewIds;

public final class GooglePlayServicesDialog extends DialogFragment {

	/**
	 * Insertion-ordered map of views keyed by id, emptied in onDestroyView.
	 */
	public Map<Integer, View> viewCache;
	/**
	 * May stay null; onCreateDialog checks it before logging, so the dialog still works without
	 * analytics.
	 */
	public AnalyticsTracker tracker;

	public GooglePlayServicesDialog() {
		super();

		viewCache = new LinkedHashMap<>();

		// Starting with the shared no-op means onOkClicked can invoke the callback without a null
		// check.
		onOkClick = NoOpCallback.INSTANCE;
	}

	public AnalyticsTracker getTracker() {
		return tracker;
	}

	public void setTracker(AnalyticsTracker tracker) {
		this.tracker = tracker;
	}

	/**
	 * Must be set before the user taps OK to have any effect; passing null throws.
	 */
	public void setOnOkClick(Function0<Unit> onOkClick) {
		Intrinsics.checkNotNullParameter(onOkClick, "<set-?>");
		this.onOkClick = onOkClick;
	}

	public Function0<Unit> onOkClick;

	/**
	 * The view is inflated without a parent and handed to the builder, which owns it from then on.
	 */
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this.requireContext(), R.style.AlertDialogTheme);
		View view = LayoutInflater.from(getContext())
				  .inflate(R.layout.dialog_google_play_services, null, false);
		builder.setView(view);
		((TextView)view.findViewById(ViewIds.textVersion)).setText(requireContext().getString(R.string.version, "1.1.3"));
		// Blocks dismissal with the back button, and setCanceledOnTouchOutside below blocks
		// dismissal by tapping outside, so OK is the only way to close the dialog.
		setCancelable(false);
		final Dialog dialog = builder.setPositiveButton(R.string.ok, (dialog1, which) -> onOkClicked(this, dialog1, which))
				  .create();
		AnalyticsTracker tracker = getTracker();
		if (tracker != null) {
			tracker.logScreen(Screen.GOOGLE_PLAY_SERVICES_DIALOG);
		}
		dialog.setCanceledOnTouchOutside(false);
		Intrinsics.checkNotNullExpressionValue(dialog, "builder\n            .set\u2026side(false)\n            }");
		return dialog;
	}

	/**
	 * One shared instance of arity 0 that does nothing and returns Unit, used as the default OK
	 * callback.
	 */
	public static final class NoOpCallback extends Lambda implements Function0 {
		public static final GooglePlayServicesDialog.NoOpCallback INSTANCE;

		public final void noOp() {
		}

		@Override
		public Object invoke() {
			this.noOp();
			return Unit.INSTANCE;
		}

		static {
			GooglePlayServicesDialog.NoOpCallback instance = new GooglePlayServicesDialog.NoOpCallback();
			INSTANCE = instance;
		}

		public NoOpCallback() {
			super(0);
		}
	}

	public void clearViewCache() {
		viewCache.clear();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		clearViewCache();
	}

	/**
	 * The callback runs before dismiss, so it executes while the dialog is still showing.
	 */
	public static final void onOkClicked(GooglePlayServicesDialog this$0, DialogInterface dialog, int which) {
		Intrinsics.checkNotNullParameter(this$0, "this$0");
		this$0.onOkClick.invoke();
		this$0.dismiss();
	}


}
