/*
 * Collects a new message or a reply on screen and hands user actions to the Moxy presenter, while
 * the MessagesView callbacks fill the chips, set up a reply, add or update attachment rows and
 * show notices. An attachment starts when the picker returns a uri to onActivityResult. uploadFile
 * then opens its stream, reads name, size and MIME type, and passes them to startFileUpload with a
 * ProgressCallback. From then on, each adapter row is found by the uuid chosen at that point. The
 * injected fields must be set before use, because their getters throw while they are unset.
 */
package com.tornetra.client.feature.sendmessage.view;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.Screen;
import app.messages.view.MessagesView;
import app.notice.NoticeType;
import app.notice.SnackbarDelegate;
import app.resources.ViewIds;
import app.upload.ui.UploadedFilesAdapter;
import app.view.util.HtmlExtKt;
import app.view.util.ViewKt;
import app.viewmodel.ChipViewModel;

import com.github.terrakok.cicerone.Navigator;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.tornetra.client.base.BaseToolbarActivity;
import com.tornetra.client.feature.sendmessage.presenter.SendMessagePresenter;
import com.tornetra.client.model.UploadedFileViewModel;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.inject.Provider;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import ru.tornetra.pridnestrovie.R;

/**
 * Writes a new message or a reply: receivers as chips (chosen on the receivers screen), subject,
 * text, the quoted message of a reply, and attachments uploaded as soon as they are picked.
 */
public final class SendMessageActivity extends BaseToolbarActivity implements MessagesView, UploadedFilesAdapter.OnRemoveFileListener {
    /**
     * Request code of the system file picker.
     */
    public static final int REQUEST_PICK_FILE = 4001;

    /**
     * Set by Moxy through SendMessageActivity$$PresentersBinder, which obtains it from
     * providePresenter. Read it through getPresenter, which throws while it is still null.
     */
    @InjectPresenter
    public SendMessagePresenter presenter;
    public Provider<SendMessagePresenter> presenterProvider;
    /**
     * May stay null; sendMessage then sends without hiding the keyboard.
     */
    public InputMethodManager inputMethodManager;
    public Navigator navigator;
    public SnackbarDelegate snackbarDelegate;
    /**
     * Holds the attachment rows. Each row is addressed by the uuid given to uploadFile, and its
     * file list is what sendMessage submits.
     */
    public UploadedFilesAdapter uploadedFileAdapter;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_send_message;
    }

    @Override
    public void initViews() {
        setupToolbar();
        setToolbarTitle(getString(R.string.messages_write));
        // The attachment list is vertical and uses the injected adapter, so uploadedFileAdapter
        // must be set before this runs or getUploadedFileAdapter throws.
        RecyclerView recycler = (RecyclerView) findCachedViewById(ViewIds.uploadedFilesRecycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(getUploadedFileAdapter());
        // The receivers icon calls the presenter's initialize. setupForReply hides this icon, so a
        // reply has no such entry point.
        findCachedViewById(ViewIds.imageReceivers).setOnClickListener(view -> getPresenter().initialize());
        findCachedViewById(ViewIds.fabUploadFile).setOnClickListener(view -> pickFile());
        getEventLogger().logScreen(Screen.SEND_MESSAGE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_send_message, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        if (item.getItemId() == ViewIds.action_submit) {
            sendMessage();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Hides the keyboard and hands subject, text and the uploaded files to the presenter.
     */
    public final void sendMessage() {
        EditText edTheme = (EditText) findCachedViewById(ViewIds.edTheme);
        EditText edTextMessage = (EditText) findCachedViewById(ViewIds.edTextMessage);
        InputMethodManager imm = this.inputMethodManager;
        if (imm != null) {
            imm.hideSoftInputFromWindow(edTextMessage.getWindowToken(), 0);
        }
        // Subject and body are passed as plain strings exactly as typed, empty ones included;
        // nothing is checked here.
        getPresenter().sendMessage(edTheme.getText().toString(), edTextMessage.getText().toString(),
                getUploadedFileAdapter().getFiles());
    }

    public final void pickFile() {
        // GET_CONTENT with any MIME type and the openable category asks for content readable
        // through openInputStream, which uploadFile needs. The result returns to onActivityResult
        // under REQUEST_PICK_FILE.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(Intent.createChooser(intent, getString(R.string.send_message_choose_file)), REQUEST_PICK_FILE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, another request code or a result without a uri is ignored, so no
        // upload starts and no row appears.
        if (requestCode == REQUEST_PICK_FILE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // A fresh random uuid names the new upload. The row, its progress updates, a later
            // retry and its cancellation all use this same value.
            uploadFile(data.getData(), UUID.randomUUID().toString(), false);
        }
    }

    /**
     * Reads the name, size and MIME type of the picked file and starts its upload; a retry reuses
     * the row's uuid.
     */
    public final void uploadFile(Uri uri, String uuid, boolean isRetry) {
        ContentResolver resolver = getContentResolver();
        InputStream stream;
        try {
            stream = resolver.openInputStream(uri);
        } catch (FileNotFoundException e) {
            stream = null;
        }
        // openInputStream either throwing FileNotFoundException or returning null ends here with
        // only a notice. No row is added and the presenter is not called, so a retry whose uri is
        // no longer readable also stops here.
        if (stream == null) {
            showMessage(NoticeType.ERROR, getString(R.string.upload_failed_title));
            return;
        }
        String mime = resolver.getType(uri);
        // The open stream is handed to the presenter and not closed here. Name and size come from
        // a provider query made on this thread before the call.
        getPresenter().startFileUpload(stream, uuid, uri, readNameAndSize(resolver, uri), mime == null ? "application/octet-stream" : mime,
                isRetry, new ProgressCallback(uuid));
    }

    /**
     * The display name and size from the provider; without them, the last path segment and 0.
     */
    public static final Pair<String, Long> readNameAndSize(ContentResolver resolver, Uri uri) {
        String name = null;
        long size = 0;
        // A provider may return no cursor, no row, or lack either column; each of those cases
        // keeps the defaults of null name and size 0.
        Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE}, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                    if (nameIndex >= 0) {
                        name = cursor.getString(nameIndex);
                    }
                    if (sizeIndex >= 0 && !cursor.isNull(sizeIndex)) {
                        size = cursor.getLong(sizeIndex);
                    }
                }
            } finally {
                cursor.close();
            }
        }
        // Example: with no display name and no size, a uri whose path ends in report.pdf yields
        // the pair (report.pdf, 0). A uri with no path segment at all yields (file, 0).
        if (name == null) {
            name = uri.getLastPathSegment();
        }
        return new Pair<>(name == null ? "file" : name, size);
    }

    /**
     * Upload progress arrives on the thread that writes the request; the row is updated on the main
     * thread.
     */
    public final class ProgressCallback implements Function1<Float, Unit> {
        public final String uuid;

        public ProgressCallback(String uuid) {
            this.uuid = uuid;
        }

        @Override
        public Unit invoke(Float progress) {
            // Progress may arrive off the main thread, so the adapter is touched only inside
            // runOnUiThread. This path passes null for the file id and server name;
            // updateUploadFileInfo is the path that carries them.
            runOnUiThread(() -> getUploadedFileAdapter().updateProgress(uuid, progress, null, null));
            return Unit.INSTANCE;
        }
    }

    @Override
    public void displayUploadedFileInfo(String fileName, long fileSize, String uuid, Uri uri) {
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        Intrinsics.checkNotNullParameter(uri, "uri");
        // Adds a new row at progress 0, keyed by uuid and keeping the picked uri, so the
        // failed-file dialog can later reopen that uri.
        getUploadedFileAdapter().addFile(new UploadedFileViewModel(null, uri, uuid, fileName, null, fileSize, 0f));
    }

    @Override
    public void updateUploadFileInfo(String uuid, float progress, String fileId, String serverName) {
        // Calls the adapter directly, without runOnUiThread, and can carry the server's file id
        // and name.
        getUploadedFileAdapter().updateProgress(uuid, progress, fileId, serverName);
    }

    /**
     * A reply quotes the message: its sender, date and text; the subject is the original one and
     * the receivers are the server's to choose.
     */
    @Override
    public void setupForReply(String subject, String body, String sender, String timestamp) {
        LinearLayout layoutReply = (LinearLayout) findCachedViewById(ViewIds.layoutReply);
        // The quote block is shown only for replies. A null sender shows the no_name string, and a
        // null date shows nothing.
        ViewKt.setVisibleOrGone(layoutReply, true);
        ((TextView) findCachedViewById(ViewIds.textReplyName)).setText(sender == null ? getString(R.string.no_name) : sender);
        ((TextView) findCachedViewById(ViewIds.textReplyDate)).setText(timestamp == null ? "" : timestamp);
        // The body is treated as HTML and rendered as spans; a null body leaves the quote empty.
        CharSequence quote = body == null ? null : HtmlExtKt.toSpanned(body);
        ((TextView) findCachedViewById(ViewIds.textReply)).setText(quote == null ? "" : quote);
        EditText edTheme = (EditText) findCachedViewById(ViewIds.edTheme);
        edTheme.setText(subject == null ? "" : subject);
        // The original subject is written in and the field disabled, so the reply keeps it.
        // sendMessage still reads the subject from this field.
        edTheme.setEnabled(false);
        ViewKt.setVisibleOrGone((ImageView) findCachedViewById(ViewIds.imageReceivers), false);
        setToolbarTitle(getString(R.string.messages_reply));
    }

    @Override
    public void displayRecipients(Set<ChipViewModel> values) {
        Intrinsics.checkNotNullParameter(values, "values");
        ChipGroup chipsContainer = (ChipGroup) findCachedViewById(ViewIds.chipsContainer);
        // All chips are removed first, so each call shows exactly the given set in its iteration
        // order, and an empty set clears them. The chips are display only, with no listeners.
        chipsContainer.removeAllViews();
        for (ChipViewModel value : values) {
            Chip chip = new Chip(this);
            chip.setText(value.getName());
            chipsContainer.addView(chip);
        }
    }

    @Override
    public void onRemove(UploadedFileViewModel file) {
        Intrinsics.checkNotNullParameter(file, "file");
        // The upload is cancelled by uuid before its row is removed. The dialog's remove button
        // also comes through here.
        getPresenter().cancelUpload(file.getUuid());
        getUploadedFileAdapter().removeFile(file);
    }

    /**
     * A failed upload: try it again (same row) or remove it.
     */
    @Override
    public void showFailedFileDialog(UploadedFileViewModel file) {
        Intrinsics.checkNotNullParameter(file, "file");
        // Retry reopens the row's saved uri, which ends in the error notice if access to it is
        // gone. Remove cancels the upload and drops the row through onRemove.
        new AlertDialog.Builder(this)
                .setTitle(R.string.upload_failed_title)
                .setMessage(getString(R.string.upload_failed_message, file.getFilename()))
                .setPositiveButton(R.string.upload_retry, (dialog, which) -> uploadFile(file.getUri(), file.getUuid(), true))
                .setNegativeButton(R.string.upload_remove, (dialog, which) -> onRemove(file))
                .show();
    }

    @Override
    public void showMessage(NoticeType type, String text) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(text, "text");
        getSnackbarDelegate().show(type, text);
    }

    @Override
    public void handleError() {
    }

    @Override
    public View findCachedViewById(int id) {
        // Each view is looked up once and then served from viewCache. A missing id returns null
        // and is not cached, so a later call searches again. Callers cast and use the result at
        // once, so every id used must exist in the layout.
        View view = this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view == null) {
                return null;
            }
            this.viewCache.put(id, view);
        }
        return view;
    }

    @ProvidePresenter
    public final SendMessagePresenter providePresenter() {
        // Every call asks the provider for a presenter; Intrinsics turns a null result into an
        // exception.
        SendMessagePresenter sendMessagePresenter = getPresenterProvider().get();
        Intrinsics.checkNotNullExpressionValue(sendMessagePresenter, "presenterProvider.get()");
        return sendMessagePresenter;
    }

    /**
     * Behaves like a Kotlin lateinit property: while the field is null it throws
     * UninitializedPropertyAccessException, so the trailing return is never reached. The getters
     * below work the same way.
     */
    public final SendMessagePresenter getPresenter() {
        SendMessagePresenter sendMessagePresenter = this.presenter;
        if (sendMessagePresenter != null) {
            return sendMessagePresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        return null;
    }

    public final Provider<SendMessagePresenter> getPresenterProvider() {
        Provider<SendMessagePresenter> provider = this.presenterProvider;
        if (provider != null) {
            return provider;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenterProvider");
        return null;
    }

    public final SnackbarDelegate getSnackbarDelegate() {
        SnackbarDelegate delegate = this.snackbarDelegate;
        if (delegate != null) {
            return delegate;
        }
        Intrinsics.throwUninitializedPropertyAccessException("snackbarDelegate");
        return null;
    }

    public final UploadedFilesAdapter getUploadedFileAdapter() {
        UploadedFilesAdapter adapter = this.uploadedFileAdapter;
        if (adapter != null) {
            return adapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("uploadedFileAdapter");
        return null;
    }

    @Override
    public Navigator getNavigator() {
        Navigator navigator = this.navigator;
        if (navigator != null) {
            return navigator;
        }
        Intrinsics.throwUninitializedPropertyAccessException("navigator");
        return null;
    }
}
