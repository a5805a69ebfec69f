/*
 * Sets the dependencies of a MelleNexFragment straight into its fields: its presenter, a Provider
 * of presenters, the LessonMarksAdapter it uses and its SnackbarDelegate.
 */
package app.melleNex;

import com.tornetra.client.feature.melleNex.presenter.MelleNexPresenter;
import com.tornetra.client.feature.melleNex.view.MelleNexFragment;

import app.marks.ui2.LessonMarksAdapter;

import app.notice.SnackbarDelegate;

import javax.inject.Provider;

/**
 * Field injectors for MelleNexFragment; each one only assigns a field, so the order of calls does
 * not matter.
 */
public final class MelleNexFragmentInjector {

    public static void injectPresenter(MelleNexFragment instance,
                                       MelleNexPresenter presenter)
    {
        instance.presenter = presenter;
    }

    /**
     * Stores the Provider itself; no presenter is obtained from it here.
     */
    public static void injectPresenterProvider(MelleNexFragment instance,
                                               Provider<MelleNexPresenter> presenterProvider)
    {
        instance.presenterProvider = presenterProvider;
    }

    /**
     * The adapter is assigned exactly as given, with no null check.
     */
    public static void injectAdapter(MelleNexFragment instance,
                                       LessonMarksAdapter adapter)
    {
        instance.adapter = adapter;
    }

    public static void injectSnackbarDelegate(MelleNexFragment instance,
                                       SnackbarDelegate snackbarDelegate)
    {
        instance.snackbarDelegate = snackbarDelegate;
    }

}
