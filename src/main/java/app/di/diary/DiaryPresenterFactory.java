/*
 * Builds DiaryPresenter objects for the dependency graph. The nine providers are stored at
 * construction, and each get() call resolves the first six of them to construct a new presenter
 * through newInstance. It then resolves the last three and hands them to MembersInjectors to set
 * on the finished object. Because the providers are queried on every call, each get() returns a
 * fresh presenter. Whether its dependencies are shared between presenters depends only on the
 * providers passed in.
 */
package app.di.diary;

import app.analytics.AnalyticsTracker;

import app.diary.mapper.PeriodFormatter;
import app.error.ErrorHandler;
import app.remote.AccountApi;
import app.remote.PreferenceStore;
import app.schedule.usecase.WeeksUseCase;

import com.tornetra.client.feature.diary.presenter.DiaryPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import schedulers.SchedulerProvider;

import selection.FindSelectedItem;

import students.usecase.GetStudentsUseCase;

import ui.injection.MembersInjectors;

public final class DiaryPresenterFactory implements Factory<DiaryPresenter> {
    public final Provider<GetStudentsUseCase> appProvider;
    public final Provider<WeeksUseCase> repoProvider;
    public final Provider<PeriodFormatter> sessionProvider;
    public final Provider<PreferenceStore> cacheProvider;
    public final Provider<FindSelectedItem> navigatorProvider;
    public final Provider<AccountApi> settingsProvider;
    public final Provider<AnalyticsTracker> analyticsProvider;
    public final Provider<SchedulerProvider> resourcesProvider;
    /**
     * Each field holds the provider given in the same constructor position. In order they carry
     * GetStudentsUseCase, WeeksUseCase, PeriodFormatter, PreferenceStore, FindSelectedItem,
     * AccountApi, AnalyticsTracker, SchedulerProvider and ErrorHandler.
     */
    public final Provider<ErrorHandler> markMapperProvider;

    /**
     * Only stores the providers and checks none of them, so a null provider goes unnoticed until
     * get() calls it.
     */
    public DiaryPresenterFactory(
            Provider<GetStudentsUseCase> getStudentsUseCaseProvider,
            Provider<WeeksUseCase> weeksUseCaseProvider,
            Provider<PeriodFormatter> periodFormatterProvider,
            Provider<PreferenceStore> preferenceStoreProvider,
            Provider<FindSelectedItem> selectedItemFinderProvider,
            Provider<AccountApi> accountApiProvider,
            Provider<AnalyticsTracker> analyticsTrackerProvider,
            Provider<SchedulerProvider> schedulerProviderProvider,
            Provider<ErrorHandler> markMapperRepo
    ) {
        this.appProvider = getStudentsUseCaseProvider;
        this.repoProvider = weeksUseCaseProvider;
        this.sessionProvider = periodFormatterProvider;
        this.cacheProvider = preferenceStoreProvider;
        this.navigatorProvider = selectedItemFinderProvider;
        this.settingsProvider = accountApiProvider;
        this.analyticsProvider = analyticsTrackerProvider;
        this.resourcesProvider = schedulerProviderProvider;
        this.markMapperProvider = markMapperRepo;
    }

    /**
     * Takes its arguments in the same order as the constructor. The nine Provider types all
     * differ, so the compiler rejects a swapped pair.
     */
    public static DiaryPresenterFactory create(
            Provider<GetStudentsUseCase> getStudentsUseCaseProvider,
            Provider<WeeksUseCase> weeksUseCaseProvider,
            Provider<PeriodFormatter> periodFormatterProvider,
            Provider<PreferenceStore> preferenceStoreProvider,
            Provider<FindSelectedItem> selectedItemFinderProvider,
            Provider<AccountApi> accountApiProvider,
            Provider<AnalyticsTracker> analyticsTrackerProvider,
            Provider<SchedulerProvider> schedulerProviderProvider,
            Provider<ErrorHandler> markMapperRepo
    ) {
        return new DiaryPresenterFactory(
                getStudentsUseCaseProvider,
                weeksUseCaseProvider,
                periodFormatterProvider,
                preferenceStoreProvider,
                selectedItemFinderProvider,
                accountApiProvider,
                analyticsTrackerProvider,
                schedulerProviderProvider,
                markMapperRepo
        );
    }

    /**
     * Builds a presenter from objects that are already resolved, without any providers. The
     * analytics tracker, scheduler provider and error handler are not passed here and are left for
     * the caller to inject afterwards.
     */
    public static DiaryPresenter newInstance(
            GetStudentsUseCase getStudentsUseCase,
            WeeksUseCase diaryRepository,
            PeriodFormatter periodMapper,
            PreferenceStore localSettings,
            FindSelectedItem navigator,
            AccountApi profileManager
    ) {
        return new DiaryPresenter(
                getStudentsUseCase,
                diaryRepository,
                periodMapper,
                localSettings,
                navigator,
                profileManager
        );
    }

    @Override
    public DiaryPresenter get() {
        // The six providers are resolved in argument order, starting with appProvider. Each get()
        // on them may return a shared or a new object, depending on how that provider was built.
        DiaryPresenter instance = newInstance(
                appProvider.get(),
                repoProvider.get(),
                sessionProvider.get(),
                cacheProvider.get(),
                navigatorProvider.get(),
                settingsProvider.get()
        );

        // These three are set only after the constructor has returned, so DiaryPresenter's
        // constructor cannot use them. Anything created by newInstance alone stays without them.
        MembersInjectors.injectAnalyticsTracker(instance, analyticsProvider.get());
        MembersInjectors.injectSchedulerProvider(instance, resourcesProvider.get());
        MembersInjectors.injectErrorHandler(instance, markMapperProvider.get());
        // The instance is returned only after all three member injections have run.
        return instance;
    }
}
