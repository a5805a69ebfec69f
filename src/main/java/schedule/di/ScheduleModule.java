/*
 * Dagger module whose companion builds the week pager adapter for a schedule fragment.
 */
package schedule.di;

import com.tornetra.client.feature.schedule.view.ScheduleFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import schedule.pages.WeekPagerAdapter;

public abstract class ScheduleModule {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        /**
         * The marker argument is ignored; the static Companion field calls this form with null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final WeekPagerAdapter providePresenter(ScheduleFragment fragment) {
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            // Each call makes a new adapter bound to the given fragment.
            return new WeekPagerAdapter(fragment);
        }
    }
}
