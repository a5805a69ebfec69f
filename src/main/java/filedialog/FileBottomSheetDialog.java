package filedialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.resources.ViewIds;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.tornetra.client.model.FileViewModel;

import clipboard.ClipboardDelegate;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ru.tornetra.pridnestrovie.R;

/**
 * Bottom sheet for one attachment: open it, or copy its name or its link. The file arrives through
 * the fragment arguments; what "open" does is up to the listener.
 */
public final class FileBottomSheetDialog extends BottomSheetDialogFragment {
    public static final Companion Companion = new Companion(null);
    /**
     * May stay null; "open" then only closes the sheet.
     */
    public FileActionListener listener;
    public ClipboardDelegate clipboardDelegate;

    /**
     * Called with the sheet's file when the user taps "open".
     */
    public interface FileActionListener {
        void onOpen(FileViewModel file);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.bottom_sheet_file, container, false);
        Bundle arguments = getArguments();
        // With no arguments or no file, the buttons get no click listeners, so taps on them do
        // nothing.
        FileViewModel file = arguments == null ? null : (FileViewModel) arguments.getParcelable("BUNDLE_FILE");
        if (file != null) {
            // The lambdas capture the file read here, so later changes to the arguments do not
            // reach them.
            view.findViewById(ViewIds.open_button).setOnClickListener(v -> onOpenClicked(this, file));
            view.findViewById(ViewIds.copy_button).setOnClickListener(
                    v -> copy(this, file.getFilename(), R.string.file_sheet_name_label));
            view.findViewById(ViewIds.copy_url_button).setOnClickListener(
                    v -> copy(this, file.getLink(), R.string.file_sheet_link_label));
        }
        return view;
    }

    /**
     * The sheet closes first, then the listener, if any, gets the file.
     */
    public static final void onOpenClicked(FileBottomSheetDialog dialog, FileViewModel file) {
        dialog.dismiss();
        FileActionListener listener = dialog.listener;
        if (listener != null) {
            listener.onOpen(file);
        }
    }

    /**
     * Copies only a non-null text through a set delegate; the sheet closes either way.
     */
    public static final void copy(FileBottomSheetDialog dialog, String text, int labelRes) {
        ClipboardDelegate delegate = dialog.clipboardDelegate;
        if (delegate != null && text != null) {
            // The same label is used as the clip label and inside the confirmation text passed to
            // the delegate.
            String label = dialog.getString(labelRes);
            delegate.copy(label, text, dialog.getString(R.string.file_sheet_copied, label));
        }
        dialog.dismiss();
    }

    /**
     * Read at tap time, not at view creation, so setting it after the sheet is shown still takes
     * effect.
     */
    public final void setListener(FileActionListener listener) {
        this.listener = listener;
    }

    public final void setClipboardDelegate(ClipboardDelegate clipboardDelegate) {
        this.clipboardDelegate = clipboardDelegate;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The key "BUNDLE_FILE" must match the one onCreateView reads, so change both together.
         */
        public final FileBottomSheetDialog newInstance(FileViewModel file) {
            Intrinsics.checkNotNullParameter(file, "file");
            FileBottomSheetDialog dialog = new FileBottomSheetDialog();
            Bundle bundle = new Bundle();
            bundle.putParcelable("BUNDLE_FILE", file);
            dialog.setArguments(bundle);
            return dialog;
        }
    }
}
