/*
 * Abstract base fragment that gets its analytics tracker and disposables from Dagger on attach,
 * inflates the layout a subclass names through getLayoutId, clears its disposables on destroy, and
 * can restart the app from the splash screen. It inherits MvpFragment's presenter lifecycle. Its
 * clearViewCache override empties viewCache2, so MvpFragment's own calls clear this map rather
 * than viewCache3.
 */
package ui.injection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.analytics.AnalyticsTracker;
import com.tornetra.client.feature.splash.view.SplashActivity;
import dagger.android.support.AndroidSupportInjection;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseFragment extends MvpFragment {
    public Map<Integer, View> viewCache2 = new LinkedHashMap<>();
    public AnalyticsTracker eventLogger;
    public CompositeDisposable disposables;


    public final AnalyticsTracker getEventLogger() {
        AnalyticsTracker analyticsTracker = this.eventLogger;
        if (analyticsTracker != null) {
            return analyticsTracker;
        } else {
            // Kotlin's helper throws UninitializedPropertyAccessException, so the null return is
            // never reached and reading before injection fails.
            Intrinsics.throwUninitializedPropertyAccessException("eventLogger");
            return null;
        }
    }

    public final CompositeDisposable getDisposables() {
        CompositeDisposable disposables = this.disposables;
        if (disposables != null) {
            return disposables;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("disposables");
            return null;
        }
    }

    @Override
    public void clearViewCache() {
        this.viewCache2.clear();
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Injection runs before super.onAttach so both fields are set before any later callback
        // reads them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(this.getLayoutId(), container, false);
    }

    public abstract int getLayoutId();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // super.onDestroyView already reaches this override through MvpFragment, so this call
        // finds viewCache2 empty.
        this.clearViewCache();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear disposes every held subscription but leaves the container usable. The getter
        // throws here if injection never ran.
        this.getDisposables().clear();
    }

    public final void restartApp() {
        Intent intent = new Intent(this.getActivity(), SplashActivity.class);
        // NEW_TASK together with CLEAR_TASK drops the current task's activities, so the splash
        // screen starts in a fresh task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.startActivity(intent);
    }
}
