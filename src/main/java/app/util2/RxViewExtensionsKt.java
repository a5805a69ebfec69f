package app.util2;

import android.view.MenuItem;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

public final class RxViewExtensionsKt {
    public static final ge.m_2<Object> menuItemClicks(MenuItem item) {
        // Clicks within 300 ms of the previous one are dropped; results arrive on the main thread.
        ge.m_2<Object> clicks = td.b_2.a(item).Y(300L, TimeUnit.MILLISECONDS).L(je.a_2.a());
        return clicks;
    }

    public static final ge.m_2<Object> viewClicks(View view) {
        ge.m_2 clicks = td.c_2.a(view).Y(300L, TimeUnit.MILLISECONDS).L(je.a_2.a());
        return clicks;
    }

    public static final ge.m_2<Integer> spinnerSelections(Spinner spinner) {
        // Negative positions are filtered out.
        ge.m_2 selections = ud.b_2.a(spinner).h0().y((it) -> {
            return isValidSelection(it);
        }).s();
        return selections;
    }

    public static final boolean isValidSelection(Integer it) {
        return it >= 0;
    }

    public static final ge.m_2<String> textChanges2(TextView view) {
        ge.m_2 changes = ud.c_2.a(view).h0().I((it) -> {
            return toStringValue(it);
        });
        return changes;
    }

    public static final String toStringValue(CharSequence it) {
        return it.toString();
    }

}
