/*
 * Wraps RxBinding view events into Observables: clicks are throttled and delivered on the main
 * thread, while spinner selections and text changes skip the value emitted on subscription.
 */
package app.util2;

import android.view.MenuItem;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.jakewharton.rxbinding3.view.RxMenuItem;
import com.jakewharton.rxbinding3.view.RxView;
import com.jakewharton.rxbinding3.widget.RxAdapterView;
import com.jakewharton.rxbinding3.widget.RxTextView;

public final class RxViewExtensionsKt {
    public static final Observable<Object> menuItemClicks(MenuItem item) {
        // throttleFirst passes the first click and drops others for 300 ms; taps at 0, 100 and 350
        // ms emit at 0 and 350.
        Observable clicks = RxMenuItem.clicks(item).throttleFirst(300L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread());
        return clicks;
    }

    public static final Observable<Object> viewClicks(View view) {
        Observable clicks = RxView.clicks(view).throttleFirst(300L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread());
        return clicks;
    }

    public static final Observable<Integer> itemSelections(Spinner spinner) {
        // Negative positions, such as AdapterView.INVALID_POSITION, are filtered out, and
        // distinctUntilChanged drops a repeat of the same position.
        Observable selections = RxAdapterView.itemSelections(spinner).skipInitialValue().filter((it) -> {
            return isValidSelection(it);
        }).distinctUntilChanged();
        return selections;
    }

    public static final boolean isValidSelection(Integer it) {
        return it >= 0;
    }

    public static final Observable<String> textChanges(TextView view) {
        // toString snapshots the text so subscribers get an immutable String instead of the live
        // CharSequence.
        Observable changes = RxTextView.textChanges(view).skipInitialValue().map((it) -> {
            return toStringValue(it);
        });
        return changes;
    }

    public static final String toStringValue(CharSequence it) {
        return it.toString();
    }

}
