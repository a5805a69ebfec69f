package app.diary.page;

import com.tornetra.client.feature.diaryPage.presenter.DiaryPagePresenter;
import com.tornetra.client.feature.diaryPage.view.DiaryPageFragment;

import dagger.android.b_2;

import app.diary2.DiaryAdapter;

import app.notice.SnackbarDelegate;

import app.clipboard.ClipboardDelegate;

/**
 * Assigns dependencies straight into the fragment's fields. Each setter overwrites whatever the
 * field held, so calling one again replaces the earlier value.
 */
public final class DiaryPageInjector {

  public static void injectAdapter(DiaryPageFragment fragment, DiaryAdapter adapter) {
    fragment.adapter = adapter;
  }

  public static void injectClipboardDelegate(DiaryPageFragment fragment, ClipboardDelegate clipboardDelegate) {
    fragment.clipboardDelegate = clipboardDelegate;
  }

  public static void injectPresenter(DiaryPageFragment fragment, DiaryPagePresenter presenter) {
    fragment.presenter = presenter;
  }

  /**
   * Stores the provider itself rather than a presenter, so the fragment decides when get() is
   * called and how many instances it gets.
   */
  public static void injectPresenterProvider(
      DiaryPageFragment fragment, if_.a_2<DiaryPagePresenter> presenterProvider) {
    fragment.presenterProvider = presenterProvider;
  }

  public static void injectSnackbarDelegate(DiaryPageFragment fragment, SnackbarDelegate snackbarDelegate) {
    fragment.snackbarDelegate = snackbarDelegate;
  }

  public static void injectSupportFragmentInjector(DiaryPageFragment fragment, b_2<Object> supportFragmentInjector) {
    fragment.supportFragmentInjector = supportFragmentInjector;
  }
}
