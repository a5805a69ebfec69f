/*
 * Ties a Moxy MvpDelegate to an ordinary fragment's lifecycle in the same pattern as
 * MvpDialogFragment. The delegate is created in onCreate, attached in onStart and again in
 * onResume, and detached in onStop, after onSaveInstanceState and in onDestroyView, where its view
 * is also destroyed. The stateSaved flag is set on save and cleared on start or resume, which lets
 * onDestroy tell a fragment whose state was kept from one that is going away.
 */
package ui.injection;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.LinkedHashMap;
import java.util.Map;

import moxy.MvpDelegate;
import kotlin.jvm.internal.Intrinsics;

public class MvpFragment extends Fragment {
    /**
     * When onDestroy keeps the presenter because state was saved, it consumes this flag by
     * resetting it to false.
     */
    public boolean stateSaved;
    public MvpDelegate<?> mvpDelegate = new MvpDelegate<>(this);

    public Map<Integer, View> viewCache3 = new LinkedHashMap<>();
    public MvpFragment() {
    }
    public void clearViewCache() {
        this.viewCache3.clear();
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
        // A fragment that starts again after a save is live, so the earlier save no longer counts.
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
        this.stateSaved = true;
        if (this.mvpDelegate != null) {
            MvpDelegate mvpDelegate = this.mvpDelegate;
            mvpDelegate.onSaveInstanceState(outState);
        }

        // Detach follows the save, so the delegate stores its state while its view is still
        // attached.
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

        // When the hosting activity is finishing, the presenter is destroyed outright and the
        // delegate reference is kept. A missing activity counts as not finishing.
        if (activity != null && activity.isFinishing()) {
            needDestroyPresenter = true;
        }else {
            needDestroyPresenter = false;
        }
        if (needDestroyPresenter) {
            MvpDelegate delegate = this.mvpDelegate;
            if (delegate != null) {
                delegate.onDestroy();
            }
        } else if (this.stateSaved) {
            this.stateSaved = false;
        }else {
            Fragment parent = this.getParentFragment();

            boolean anyParentIsRemoving;
            // Stops at the first ancestor being removed. With no parent the loop does not run, and
            // this fragment's own isRemoving decides.
            for (anyParentIsRemoving = false; !anyParentIsRemoving && parent != null; parent = parent.getParentFragment()) {
                anyParentIsRemoving = parent.isRemoving();
            }

            if (this.isRemoving() || anyParentIsRemoving) {
                MvpDelegate delegate = this.mvpDelegate;
                if (delegate != null) {
                    delegate.onDestroy();
                }
            }

            // Runs in every case of this branch, so from here on each guarded lifecycle call skips
            // the delegate.
            this.mvpDelegate = null;
        }
    }
}
