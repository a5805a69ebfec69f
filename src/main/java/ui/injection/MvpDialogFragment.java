/*
 * Drives a Moxy MvpDelegate from a dialog fragment's lifecycle. The delegate is created in
 * onCreate, attached in both onStart and onResume, and detached in onStop, onSaveInstanceState and
 * onDestroyView, where its view is also destroyed. onDestroy decides whether the presenter ends
 * for good, using the stateSaved flag and whether this fragment or an ancestor is being removed.
 * Every delegate call is guarded because onDestroy may set the delegate to null.
 */
package ui.injection;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import java.util.LinkedHashMap;
import java.util.Map;

import moxy.MvpDelegate;
import kotlin.jvm.internal.Intrinsics;

public class MvpDialogFragment extends DialogFragment {
    /**
     * True from onSaveInstanceState until the next onStart or onResume. onDestroy reads it to tell
     * a fragment whose state was saved from one being removed.
     */
    public boolean stateSaved;
    public MvpDelegate<?> mvpDelegate = new MvpDelegate<>(this);

    public Map<Integer, View> viewCache4 = new LinkedHashMap<>();


    public void clearViewCache() {
        this.viewCache4.clear();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.mvpDelegate != null) {
            MvpDelegate mvpDelegate = this.mvpDelegate;
            mvpDelegate.onCreate(savedInstanceState);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        this.stateSaved = false;
        if (this.mvpDelegate != null) {
            MvpDelegate mvpDelegate = this.mvpDelegate;
            mvpDelegate.onAttach();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        this.stateSaved = false;
        if (this.mvpDelegate != null) {
            MvpDelegate mvpDelegate = this.mvpDelegate;
            mvpDelegate.onAttach();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.mvpDelegate != null) {
            MvpDelegate mvpDelegate = this.mvpDelegate;
            mvpDelegate.onDetach();
        }

        if (this.mvpDelegate != null) {
            MvpDelegate mvpDelegate = this.mvpDelegate;
            mvpDelegate.onDestroyView();
        }

        this.clearViewCache();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (this.mvpDelegate != null) {
            MvpDelegate mvpDelegate = this.mvpDelegate;
            mvpDelegate.onDetach();
        }

    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        // Saving comes before detaching, so the delegate writes its state while still attached.
        this.stateSaved = true;
        if (this.mvpDelegate != null) {
            MvpDelegate mvpDelegate = this.mvpDelegate;
            mvpDelegate.onSaveInstanceState(outState);
        }

        if (this.mvpDelegate != null) {
            MvpDelegate mvpDelegate = this.mvpDelegate;
            mvpDelegate.onDetach();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        boolean needDestroyPresenter;
        Activity activity = this.getActivity();
        if (activity != null && activity.isFinishing()) {
            needDestroyPresenter = true;
        } else {
            needDestroyPresenter = false;
        }

        // There are three cases. A finishing activity destroys the presenter. Otherwise, saved
        // state keeps the presenter and only resets the flag. Otherwise the presenter is destroyed
        // only when this fragment or an ancestor is being removed.
        if (needDestroyPresenter) {
            MvpDelegate delegate = this.mvpDelegate;
            if (delegate != null) {
                delegate.onDestroy();
            }
        } else if (this.stateSaved) {
            this.stateSaved = false;
        } else {
            Fragment parent = this.getParentFragment();

            boolean anyParentIsRemoving;
            // Walks up the parent chain and stops at the first ancestor whose isRemoving is true,
            // or at the top. For example, a child of a fragment being removed finds that parent
            // and destroys its own presenter.
            for (anyParentIsRemoving = false; !anyParentIsRemoving && parent != null; parent = parent.getParentFragment()) {
                anyParentIsRemoving = parent.isRemoving();
            }

            if (this.isRemoving() || anyParentIsRemoving) {
                MvpDelegate delegate = this.mvpDelegate;
                if (delegate != null) {
                    delegate.onDestroy();
                }
            }

            // Reached whether or not the presenter was destroyed, so every later guarded call on
            // this instance skips the delegate.
            this.mvpDelegate = null;
        }
    }
}
