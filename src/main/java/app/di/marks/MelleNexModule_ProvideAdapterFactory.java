/*
 * Supplies LessonMarksAdapter instances to Dagger from two providers. The get method pulls a
 * context and a gravity delegate from its providers on every call and passes them to
 * MelleNexModule.Companion.provideAdapter. No instance is cached, so each get returns the adapter
 * that Companion builds at that moment.
 */
package app.di.marks;

import android.content.Context;

import app.marks.ui2.LessonMarksAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tooltipgravity.TooltipGravityDelegate;

public final class MelleNexModule_ProvideAdapterFactory implements Factory<LessonMarksAdapter> {
    /**
     * Read on every get, so a changed context is picked up by the next adapter.
     */
    public final Provider<Context> contextProvider;
    public final Provider<TooltipGravityDelegate> tooltipGravityDelegateProvider;

    public MelleNexModule_ProvideAdapterFactory(Provider<Context> contextProvider, Provider<TooltipGravityDelegate> tooltipGravityDelegateProvider) {
        this.contextProvider = contextProvider;
        this.tooltipGravityDelegateProvider = tooltipGravityDelegateProvider;
    }

    public static MelleNexModule_ProvideAdapterFactory create(Provider<Context> contextProvider, Provider<TooltipGravityDelegate> tooltipGravityDelegateProvider) {
        return new MelleNexModule_ProvideAdapterFactory(contextProvider, tooltipGravityDelegateProvider);
    }

    public static LessonMarksAdapter provideAdapter(Context context, TooltipGravityDelegate tooltipGravityDelegate) {
        // checkNotNullFromProvides throws NullPointerException if the companion ever returns null,
        // and otherwise returns the adapter unchanged.
        return Preconditions.checkNotNullFromProvides(MelleNexModule.Companion.provideAdapter(context, tooltipGravityDelegate));
    }

    @Override
    public LessonMarksAdapter get() {
        // Both providers are asked again on each call, so two calls give two separate adapters.
        return provideAdapter(this.contextProvider.get(), this.tooltipGravityDelegateProvider.get());
    }
}
