/*
 * Builds LessonMarksAdapter instances, shaped like a Kotlin module whose provider lives on a
 * static Companion object. provideAdapter checks both arguments for null and pairs a new tooltip
 * delegate for the given context with the supplied gravity delegate.
 */
package app.di.marks;

import android.content.Context;

import app.marks.ui2.LessonMarksAdapter;

import app.ui.marks.TooltipDelegate;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import tooltipgravity.TooltipGravityDelegate;

public abstract class MelleNexModule {
    /**
     * The single shared Companion, reached as MelleNexModule.Companion by the generated factory.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        /**
         * This constructor overload exists only to delegate to the no-argument one; the marker is
         * ignored and may be null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Each call creates a new adapter whose tooltips use the given context.
         */
        public final LessonMarksAdapter provideAdapter(Context context, TooltipGravityDelegate tooltipGravityDelegate) {
            // Both checks throw when an argument is null, before any adapter is built.
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(tooltipGravityDelegate, "tooltipGravityDelegate");
            return new LessonMarksAdapter(new TooltipDelegate(context), tooltipGravityDelegate);
        }
    }
}
