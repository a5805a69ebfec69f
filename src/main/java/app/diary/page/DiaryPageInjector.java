/*
 * Sets a DiaryPageFragment's dependencies from outside the class, with one static method per
 * field, so a Dagger-style component can fill the fragment field by field. The fragment lives in
 * another package, so these fields must be accessible from here. No method reads or checks the
 * fragment's state, and each call overwrites its field.
 */
package app.diary.page;

import com.tornetra.client.feature.diaryPage.presenter.DiaryPagePresenter;
import com.tornetra.client.feature.diaryPage.view.DiaryPageFragment;

import dagger.android.DispatchingAndroidInjector;

import app.diary2.DiaryAdapter;

import app.notice.SnackbarDelegate;

import clipboard.ClipboardDelegate;
import javax.inject.Provider;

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
   * Stores the provider itself, so the fragment can ask it for a DiaryPagePresenter later instead
   * of only keeping the single instance set by injectPresenter.
   */
  public static void injectPresenterProvider(
      DiaryPageFragment fragment, Provider<DiaryPagePresenter> presenterProvider) {
    fragment.presenterProvider = presenterProvider;
  }

  public static void injectSnackbarDelegate(DiaryPageFragment fragment, SnackbarDelegate snackbarDelegate) {
    fragment.snackbarDelegate = snackbarDelegate;
  }

  public static void injectSupportFragmentInjector(DiaryPageFragment fragment, DispatchingAndroidInjector<Object> supportFragmentInjector) {
    fragment.supportFragmentInjector = supportFragmentInjector;
  }
}
