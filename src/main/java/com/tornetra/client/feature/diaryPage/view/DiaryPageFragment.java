/*
 * Shows one week of the diary in a RecyclerView and forwards user actions. Pull-to-refresh and the
 * retry button reload the week, homework taps open a bottom sheet, attachment taps open links
 * through the presenter, and file taps open the download dialog. The presenter drives the screen
 * through showProgress, showDiary, hideProgress, handleError and showMessage. The view binding
 * comes from a delegate read with the metadata in $$delegatedProperties. The fragment also acts as
 * the injector host for dialogs in its child fragment manager.
 */
package com.tornetra.client.feature.diaryPage.view;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.diary.adapters.HomeworkAdapter;
import app.diary.page.DiaryPageView;
import app.diary2.DiaryAdapter;
import app.files.AttachmentAdapter;
import app.files.FileAdapter;
import app.notice.NoticeType;
import app.notice.SnackbarDelegate;
import app.ui.binding.FragmentDiaryPageBinding;
import app.util2.RxViewExtensionsKt;
import app.view.util.ViewKt;

import clipboard.ClipboardDelegate;

import com.tornetra.client.feature.diaryPage.presenter.DiaryPagePresenter;
import com.tornetra.client.feature.downloadFile.view.DownloadFileDialog;
import com.tornetra.client.model.FileViewModel;
import com.tornetra.client.model.diary.DiaryViewType;
import com.tornetra.client.utils.ViewBindingDelegate;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import diary.homework.HomeworkBottomSheet;

import io.reactivex.disposables.Disposable;
import io.reactivex.rxkotlin.DisposableKt;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import ru.tornetra.pridnestrovie.R;

import ui.injection.BaseFragment;

/**
 * One week of the diary: days, lessons, marks, homework and files. Built through
 * Companion.newInstance so the week key ("yyyyMMdd-yyyyMMdd") travels in the arguments and
 * survives recreation.
 */
public final class DiaryPageFragment extends BaseFragment implements DiaryPageView, FileAdapter.OnFileClickListener,
        HomeworkAdapter.OnHomeworkClickListener, AttachmentAdapter.OnAttachmentClickListener, HasAndroidInjector {

    /**
     * Property metadata for the binding delegate; getBinding passes index 0 of this array to
     * getValue, so the order must stay as it is.
     */
    public static final KProperty[] $$delegatedProperties = new KProperty[]{
            Reflection.property1(new PropertyReference1Impl(DiaryPageFragment.class, "binding",
                    "getBinding()Lcom/tornetra/client/databinding/FragmentDiaryPageBinding;", 0))
    };

    public static final Companion Companion = new Companion(null);

    /**
     * Returned by androidInjector. Dagger's AndroidSupportInjection looks for a parent that
     * implements HasAndroidInjector, so dialogs shown in this fragment's child manager, such as
     * DownloadFileDialog, are injected through it.
     */
    public DispatchingAndroidInjector<Object> supportFragmentInjector;
    public Provider<DiaryPagePresenter> presenterProvider;

    @InjectPresenter
    public DiaryPagePresenter presenter;

    /**
     * Holds the rows on screen; handleError reads its items to decide whether the error layout
     * shows.
     */
    public DiaryAdapter adapter;
    public SnackbarDelegate snackbarDelegate;
    public ClipboardDelegate clipboardDelegate;

    /**
     * Provides the FragmentDiaryPageBinding for this fragment's view; read only through
     * getBinding.
     */
    public final ReadOnlyProperty bindingDelegate = new ViewBindingDelegate<>(this, Reflection.getOrCreateKotlinClass(FragmentDiaryPageBinding.class));

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final DiaryPageFragment newInstance(String periodDays) {
            Intrinsics.checkNotNullParameter(periodDays, "periodDays");
            DiaryPageFragment fragment = new DiaryPageFragment();
            Bundle args = new Bundle();
            // The key is stored as given, under the same name providePresenter reads.
            args.putString("BUNDLE_PERIOD_DAYS", periodDays);
            fragment.setArguments(args);
            return fragment;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_diary_page;
    }

    @ProvidePresenter
    public final DiaryPagePresenter providePresenter() {
        DiaryPagePresenter presenter = getPresenterProvider().get();
        // With no arguments the presenter gets a null week.
        Bundle arguments = getArguments();
        // The presenter loads on first attach, so the week is set here, before Moxy attaches the
        // view.
        presenter.setPeriodDays(arguments != null ? arguments.getString("BUNDLE_PERIOD_DAYS") : null);
        return presenter;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentDiaryPageBinding binding = getBinding();
        // Pull-to-refresh and the retry button both reload the week.
        binding.layoutRefresh.setOnRefreshListener(() -> getPresenter().loadDiary());
        RecyclerView recyclerDiary = binding.recyclerDiary;
        // LinearLayoutManager lays out vertically by default, so days and lessons form one column.
        recyclerDiary.setLayoutManager(new LinearLayoutManager(recyclerDiary.getContext()));
        recyclerDiary.setAdapter(getAdapter());
        Button buttonRefresh = binding.buttonRefresh;
        Intrinsics.checkNotNullExpressionValue(buttonRefresh, "buttonRefresh");
        // Each click emitted by viewClicks reloads the week. The subscription is added to
        // getDisposables() so it is disposed together with the fragment's other subscriptions.
        Disposable subscription = RxViewExtensionsKt.viewClicks(buttonRefresh).subscribe(__ -> getPresenter().loadDiary());
        DisposableKt.addTo(subscription, getDisposables());
    }

    @Override
    public void showDiary(List<? extends DiaryViewType> diary) {
        Intrinsics.checkNotNullParameter(diary, "diary");
        // The adapter gets its own list, so later changes to the list it was given do not alter
        // the rows on screen.
        getAdapter().updateItems(new ArrayList<>(diary));
        TextView textEmpty = getBinding().textEmpty;
        Intrinsics.checkNotNullExpressionValue(textEmpty, "binding.textEmpty");
        // A week with 0 items shows the empty text; a week with 5 items hides it.
        ViewKt.setVisibleOrInvisible(textEmpty, diary.isEmpty());
    }

    @Override
    public void showProgress() {
        // The empty text and the error layout are hidden at the start of every load.
        FragmentDiaryPageBinding binding = getBinding();
        binding.layoutRefresh.setRefreshing(true);
        ViewKt.setVisibleOrInvisible(binding.textEmpty, false);
        ViewKt.setVisibleOrInvisible(binding.layoutError, false);
    }

    @Override
    public void hideProgress() {
        // Only the refresh spinner stops; the empty text and the error layout stay as showDiary or
        // handleError left them.
        getBinding().layoutRefresh.setRefreshing(false);
    }

    @Override
    public void handleError() {
        LinearLayout layoutError = getBinding().layoutError;
        Intrinsics.checkNotNullExpressionValue(layoutError, "binding.layoutError");
        // The error layout shows only when no rows are on screen; cached or earlier rows stay.
        List<DiaryViewType> items = getAdapter().getItems();
        // A failed reload over 12 rows on screen keeps the error layout hidden; a failure before
        // any rows arrive shows it.
        ViewKt.setVisibleOrInvisible(layoutError, items == null || items.isEmpty());
    }

    @Override
    public void showMessage(NoticeType type, String text) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(text, "text");
        getSnackbarDelegate().show(type, text);
    }

    @Override
    public void onHomeworkClick(DiaryViewType.Homework homework) {
        Intrinsics.checkNotNullParameter(homework, "homework");
        // Link taps in the sheet come back to this fragment as its link listener, and copy
        // requests go to the clipboard delegate.
        HomeworkBottomSheet sheet = HomeworkBottomSheet.Companion.newInstance(homework);
        sheet.setLinkListener(this);
        sheet.setCopyListener(getClipboardDelegate());
        // The sheet is shown in the child fragment manager, so it belongs to this page rather than
        // to the activity.
        sheet.show(getChildFragmentManager(), "HomeworkBottomSheet");
    }

    @Override
    public void onAttachmentClick(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        // Attachment links open through the presenter, whereas files go to the download dialog
        // below.
        getPresenter().openLink(url);
    }

    @Override
    public void onFileClick(FileViewModel file) {
        Intrinsics.checkNotNullParameter(file, "file");
        // Only the file's link is handed to the dialog, which carries it in its arguments.
        DownloadFileDialog.Companion.newInstance(file.getLink()).show(getChildFragmentManager(), "DownloadFileDialog");
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return getSupportFragmentInjector();
    }

    public final FragmentDiaryPageBinding getBinding() {
        // Uses the property at index 0 of $$delegatedProperties.
        return (FragmentDiaryPageBinding) bindingDelegate.getValue(this, $$delegatedProperties[0]);
    }

    public final DiaryAdapter getAdapter() {
        DiaryAdapter adapter = this.adapter;
        // This and the other getters below return the field or throw
        // UninitializedPropertyAccessException naming it, so the return null is never reached.
        if (adapter != null) return adapter;
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        return null;
    }

    public final DiaryPagePresenter getPresenter() {
        DiaryPagePresenter presenter = this.presenter;
        if (presenter != null) return presenter;
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        return null;
    }

    public final Provider<DiaryPagePresenter> getPresenterProvider() {
        Provider<DiaryPagePresenter> presenterProvider = this.presenterProvider;
        if (presenterProvider != null) return presenterProvider;
        Intrinsics.throwUninitializedPropertyAccessException("presenterProvider");
        return null;
    }

    public final SnackbarDelegate getSnackbarDelegate() {
        SnackbarDelegate snackbarDelegate = this.snackbarDelegate;
        if (snackbarDelegate != null) return snackbarDelegate;
        Intrinsics.throwUninitializedPropertyAccessException("snackbarDelegate");
        return null;
    }

    public final ClipboardDelegate getClipboardDelegate() {
        ClipboardDelegate clipboardDelegate = this.clipboardDelegate;
        if (clipboardDelegate != null) return clipboardDelegate;
        Intrinsics.throwUninitializedPropertyAccessException("clipboardDelegate");
        return null;
    }

    public final DispatchingAndroidInjector<Object> getSupportFragmentInjector() {
        DispatchingAndroidInjector<Object> supportFragmentInjector = this.supportFragmentInjector;
        if (supportFragmentInjector != null) return supportFragmentInjector;
        Intrinsics.throwUninitializedPropertyAccessException("supportFragmentInjector");
        return null;
    }
}
