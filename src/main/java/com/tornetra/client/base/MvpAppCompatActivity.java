/*
 * Moxy-based activity that forwards lifecycle events to an MvpDelegate. Creation passes in the
 * saved state, start and resume attach views, and stop and saving state detach them. Destruction
 * tears the delegate down and sets it to null, so later callbacks do nothing.
 */
package com.tornetra.client.base;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.LinkedHashMap;

import moxy.MvpDelegate;

import kotlin.jvm.internal.Intrinsics;

@SuppressLint({"Registered"})
public class MvpAppCompatActivity extends AppCompatActivity {
    public MvpDelegate<?> mvpDelegate = new MvpDelegate<>(this);

    public MvpAppCompatActivity() {
        new LinkedHashMap<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MvpDelegate<?> mvpDelegate = this.mvpDelegate;
        if (mvpDelegate == null) {
            return;
        }
        mvpDelegate.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MvpDelegate<?> mvpDelegate = this.mvpDelegate;
        // The view is detached from presenters on every destroy, but the delegate's onDestroy runs
        // only when the activity is finishing, not when it is being recreated, for example after
        // rotation.
        if (mvpDelegate != null) {
            mvpDelegate.onDestroyView();
        }
        if (isFinishing()) {
            MvpDelegate<?> delegate = this.mvpDelegate;
            if (delegate != null) {
                delegate.onDestroy();
            }
        }
        // After this the field is null, so every null-checked callback in this class does nothing.
        this.mvpDelegate = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        MvpDelegate<?> mvpDelegate = this.mvpDelegate;
        if (mvpDelegate != null) {
            mvpDelegate.onAttach();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        MvpDelegate<?> mvpDelegate = this.mvpDelegate;
        if (mvpDelegate != null) {
            mvpDelegate.onSaveInstanceState(outState);
        }
        // Detaching right after saving state means the view stops receiving presenter updates once
        // its state is saved; the next onStart or onResume attaches it again.
        MvpDelegate<?> delegate = this.mvpDelegate;
        if (delegate != null) {
            delegate.onDetach();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        MvpDelegate<?> mvpDelegate = this.mvpDelegate;
        if (mvpDelegate == null) {
            return;
        }
        mvpDelegate.onAttach();
    }

    @Override
    public void onStop() {
        super.onStop();
        MvpDelegate<?> mvpDelegate = this.mvpDelegate;
        if (mvpDelegate != null) {
            mvpDelegate.onDetach();
        }
    }
}
