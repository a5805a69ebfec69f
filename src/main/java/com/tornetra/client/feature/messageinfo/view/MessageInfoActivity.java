/*
 * Displays one message and its attachments as the Moxy view for MessageInfoPresenter. The
 * presenter is obtained from the injected provider by createPresenter and written into the
 * presenter field by the generated binder. The presenter then drives the screen through
 * showProgress, hideProgress, showMessage and the notice overload of showMessage. Views are looked
 * up once and kept in viewCache. Reply actions, opening a file link and back navigation go to the
 * presenter, except that back from the task root rebuilds a stack under MainActivity.
 */
package com.tornetra.client.feature.messageinfo.view;

import android.content.Intent;
import android.text.Spanned;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.Screen;
import app.resources.ViewIds;
import app.view.util.HtmlExtKt;
import app.view.util.ViewKt;
import app.viewmodel.MessageViewModel;
import app.viewmodel.UserViewModel;

import attachments.AttachmentsAdapter;

import androidx.core.app.TaskStackBuilder;

import com.tornetra.client.base.BaseToolbarActivity;
import com.tornetra.client.feature.main.view.MainActivity;
import com.tornetra.client.feature.messageinfo.presenter.MessageInfoPresenter;
import com.tornetra.client.model.FileViewModel;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.tuyenmonkey.mkloader.MKLoader;

import filedialog.FileBottomSheetDialog;

import app.notice.NoticeType;
import app.notice.SnackbarDelegate;

import app.datetime.DateFormatter;
import com.github.terrakok.cicerone.Navigator;

import javax.inject.Provider;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import messages.MessageFolderType;
import messageinfoview.MessageInfoView;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.NoWhenBranchMatchedException;

import clipboard.ClipboardDelegate;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import ru.tornetra.pridnestrovie.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MessageInfoActivity extends BaseToolbarActivity implements MessageInfoView, AttachmentsAdapter.OnFileClickListener {
    @InjectPresenter
    public MessageInfoPresenter presenter;

    /**
     * Must be injected before Moxy asks for the presenter, because createPresenter reads it
     * through getPresenterProvider, which throws while it is unset.
     */
    public Provider<MessageInfoPresenter> presenterProvider;
    /**
     * Used by the notice overload of showMessage, so it must be set before the presenter reports
     * any notice.
     */
    public SnackbarDelegate snackbarDelegate;
    /**
     * Passed to every file dialog that onFileClicked opens.
     */
    public ClipboardDelegate clipboardDelegate;

    /**
     * Returned by getNavigator, which throws while it is unset.
     */
    public Navigator navigator;
    /**
     * Maps a view id to the view already found for it. findCachedViewById fills it lazily, and
     * nothing in this class clears it.
     */
    public Map<Integer, View> viewCache;
    /**
     * Read by both initViews and showMessage through getFileAdapter, so it must be set before
     * either runs.
     */
    public AttachmentsAdapter fileAdapter;

    static {
        new Companion(null);
    }

    public MessageInfoActivity() {
        super();
        this.viewCache = new LinkedHashMap();
    }

    /**
     * Static target of the reply click listener installed in showMessage; the clicked view is not
     * used.
     */
    public static final void onReplyClicked(final MessageInfoActivity this$0, final View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getPresenter().reply();
    }

    public static final void onReplyAllClicked(final MessageInfoActivity this$0, final View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getPresenter().replyAll();
    }

    @Override
    public void showProgress() {
        // findCachedViewById returns null when the layout has no such id, and the check on the
        // next line then throws.
        MKLoader mkLoader = (MKLoader) findCachedViewById(ViewIds.progressBar);
        Intrinsics.checkNotNullExpressionValue(mkLoader, "progressBar");
        ViewKt.setVisibleOrInvisible(mkLoader, true);
    }

    @Override
    public void showMessage(MessageViewModel message) {
        Intrinsics.checkNotNullParameter(message, "message");
        // Reply controls are set visible only for incoming messages. Nothing here hides them for
        // other folder types, so those keep whatever the layout declares.
        if (message.getFolderType() == MessageFolderType.INCOME) {
            LinearLayout layoutActions = (LinearLayout) findCachedViewById(ViewIds.layoutActions);
            Intrinsics.checkNotNullExpressionValue(layoutActions, "layoutActions");
            ViewKt.setVisibleOrInvisible(layoutActions, true);
            View separatorActions = findCachedViewById(ViewIds.separatorActions);
            Intrinsics.checkNotNullExpressionValue(separatorActions, "separatorActions");
            ViewKt.setVisibleOrInvisible(separatorActions, true);
            LinearLayout layoutReply = (LinearLayout) findCachedViewById(ViewIds.layoutReply);
            // Each showMessage call installs a new listener, replacing the one from the previous
            // call.
            layoutReply.setOnClickListener(view -> onReplyClicked(this, view));
            LinearLayout layoutReplyAll = (LinearLayout) findCachedViewById(ViewIds.layoutReplyAll);
            layoutReplyAll.setOnClickListener(view -> onReplyAllClicked(this, view));
        }

        TextView textDate = (TextView) findCachedViewById(ViewIds.textDate);
        Date date = message.getDate();
        // A missing date skips the formatter and leaves the label empty.
        String formattedDate = date == null ? null : DateFormatter.formatDate(date);
        textDate.setText(formattedDate == null ? "" : formattedDate);

        TextView textName = (TextView) findCachedViewById(ViewIds.textName);
        String name = null;
        MessageFolderType folderType = message.getFolderType();
        // INCOME shows the sender's short name. OUTCOME joins every recipient's short name with ",
        // " (recipients A and B give "A, B"); the limit -1 means the "..." marker is never added.
        // Any other folder type throws NoWhenBranchMatchedException.
        switch (folderType) {
            case INCOME: {
                UserViewModel userViewModelFrom = message.getUserFrom();
                name = userViewModelFrom == null ? null : userViewModelFrom.getShortName();
                break;
            }
            case OUTCOME: {
                List<UserViewModel> userViewModelTO = message.getUsersTo();
                name = userViewModelTO == null ? null : CollectionsKt.joinToString(userViewModelTO, ", ", "", "", -1, "...", RecipientNameExtractor.INSTANCE);
                break;
            }
            default:
                throw new NoWhenBranchMatchedException();
        }
        // A null name, meaning no sender, a sender without a short name, or no recipient list,
        // falls back to the no_name string.
        textName.setText(name == null ? getString(R.string.no_name) : name);

        TextView textTitle = (TextView) findCachedViewById(ViewIds.textTitle);
        String subject = message.getSubject();
        textTitle.setText(subject == null ? "" : subject);

        TextView textMessage = (TextView) findCachedViewById(ViewIds.textMessage);
        String text = message.getText();
        CharSequence messageText = "";
        // Prefers the full text rendered as HTML. If the text is missing or renders to null, the
        // short text is rendered instead, and if that is also missing the view gets an empty
        // string.
        Spanned htmlText = text == null ? null : HtmlExtKt.toSpanned(text);
        if (htmlText == null) {
            String shortText = message.getShortText();
            if (shortText != null) {
                Spanned shortHtmlText = HtmlExtKt.toSpanned(shortText);
                if (shortHtmlText != null) {
                    messageText = shortHtmlText;
                }
            }
        } else {
            messageText = htmlText;
        }
        textMessage.setText(messageText);

        AttachmentsAdapter fileAdapter = getFileAdapter();
        List<FileViewModel> filesAndResources = message.getFilesAndResources();
        // A null attachment list becomes an empty list, so the adapter is given an empty list to
        // display.
        if (filesAndResources == null) {
            filesAndResources = CollectionsKt.emptyList();
        }
        fileAdapter.setItems(filesAndResources);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_info;
    }

    @Override
    public void initViews() {
        setupToolbar();
        setTitle(R.string.message);

        RecyclerView recyclerFiles = (RecyclerView) findCachedViewById(ViewIds.recyclerFiles);
        // FlexboxLayoutManager lets attachment items flow across rows instead of one fixed column.
        recyclerFiles.setLayoutManager(new FlexboxLayoutManager(recyclerFiles.getContext()));
        recyclerFiles.setAdapter(getFileAdapter());
        recyclerFiles.setNestedScrollingEnabled(false);

        // Logged each time initViews runs.
        getEventLogger().logScreen(Screen.MESSAGE_INFO);
    }

    @Override
    public View findCachedViewById(int id) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(Integer.valueOf(id));
        if (view == null) {
            View found = findViewById(id);
            if (found == null) {
                return null;
            }
            map.put(Integer.valueOf(id), found);
            return found;
        }
        return view;
    }

    @Override
    public void onFileClicked(FileViewModel file) {
        Intrinsics.checkNotNullParameter(file, "file");
        // Only the open action is wired here. It sends the file's link to the presenter, and a
        // file without a link does nothing.
        final FileBottomSheetDialog fileBottomSheetDialog = FileBottomSheetDialog.Companion.newInstance(file);

        fileBottomSheetDialog.setListener(new FileBottomSheetDialog.FileActionListener() {
            @Override
            public void onOpen(FileViewModel file) {
                Intrinsics.checkNotNullParameter(file, "file");
                String previewUrl = file.getLink();
                if (previewUrl != null) {
                    MessageInfoActivity.this.getPresenter().openLink(previewUrl);
                }
            }
        });

        fileBottomSheetDialog.setClipboardDelegate(getClipboardDelegate());
        // The tag names the dialog in the support fragment manager.
        fileBottomSheetDialog.show(getSupportFragmentManager(), "FileBottomSheetDialog");
    }

    /**
     * Same pattern as the other getters below: it returns the field, or throws
     * UninitializedPropertyAccessException naming it when the field is still null. The trailing
     * throw null is never reached.
     */
    public final ClipboardDelegate getClipboardDelegate() {
        ClipboardDelegate clipboardDelegate = this.clipboardDelegate;
        if (clipboardDelegate != null) {
            return clipboardDelegate;
        }
        Intrinsics.throwUninitializedPropertyAccessException("clipboardDelegate");
        throw null;
    }

    public final AttachmentsAdapter getFileAdapter() {
        AttachmentsAdapter fileAdapter = this.fileAdapter;
        if (fileAdapter != null) {
            return fileAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("fileAdapter");
        throw null;
    }

    public final MessageInfoPresenter getPresenter() {
        MessageInfoPresenter presenter = this.presenter;
        if (presenter != null) {
            return presenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    public final Provider<MessageInfoPresenter> getPresenterProvider() {
        Provider<MessageInfoPresenter> presenterProvider = this.presenterProvider;
        if (presenterProvider != null) {
            return presenterProvider;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenterProvider");
        throw null;
    }

    /**
     * A failed load leaves the screen as it is (a cached copy, if any, is already shown); the
     * error itself comes as a notice.
     */
    @Override
    public void handleError() {
        showDefaultState();
    }

    @Override
    public void showDefaultState() {
        // Delegates to the default implementation that MessageInfoView provides through
        // DefaultImpls.
        MessageInfoView.DefaultImpls.showDefaultState(this);
    }

    @Override
    public void showMessage(NoticeType type, String text) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(text, "text");
        // Both arguments are checked non-null above, so a null type or text throws before anything
        // is shown.
        getSnackbarDelegate().show(type, text);
    }

    public final SnackbarDelegate getSnackbarDelegate() {
        SnackbarDelegate snackbarDelegate = this.snackbarDelegate;
        if (snackbarDelegate != null) {
            return snackbarDelegate;
        }
        Intrinsics.throwUninitializedPropertyAccessException("snackbarDelegate");
        throw null;
    }

    @Override
    public void hideProgress() {
        MKLoader mkLoader = (MKLoader) findCachedViewById(ViewIds.progressBar);
        Intrinsics.checkNotNullExpressionValue(mkLoader, "progressBar");
        ViewKt.setVisibleOrInvisible(mkLoader, false);
    }

    public final void navigateBack() {
        // The task root has no earlier activity in its task. In that case MainActivity is started
        // with FLAG_TO_MESSAGES set, on top of MainActivity's declared parent stack. Otherwise the
        // presenter handles going back.
        if (isTaskRoot()) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("FLAG_TO_MESSAGES", true);
            TaskStackBuilder.create(this).addParentStack(MainActivity.class).addNextIntent(intent).startActivities();
        } else {
            getPresenter().goBack();
        }
    }

    @ProvidePresenter
    public final MessageInfoPresenter createPresenter() {
        // Called from the generated binder's providePresenter. A null from the provider throws at
        // the check below.
        MessageInfoPresenter presenter = getPresenterProvider().get();
        Intrinsics.checkNotNullExpressionValue(presenter, "presenterProvider.get()");
        return presenter;
    }

    @Override
    public void onBackPressed() {
        // The system back button and the toolbar home button both go through navigateBack.
        navigateBack();
    }

    @Override
    public Navigator getNavigator() {
        Navigator navigator = this.navigator;
        if (navigator != null) {
            return navigator;
        }
        Intrinsics.throwUninitializedPropertyAccessException("navigator");
        throw null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // android.R.id.home is the toolbar's up button. Other items fall through to the base
        // class.
        if (item.getItemId() == android.R.id.home) {
            navigateBack();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public static final class Companion {
        public Companion() {
            super();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            super();
        }
    }
}
