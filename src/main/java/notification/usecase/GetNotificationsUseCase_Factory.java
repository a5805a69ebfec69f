/*
 * Dagger factory for GetNotificationsUseCase. Every get() asks the provider for a ScheduleApi and
 * builds a new use case around it, so no instance is shared between calls.
 */
package notification.usecase;

import app.remote.ScheduleApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetNotificationsUseCase_Factory implements Factory<GetNotificationsUseCase> {
    public final Provider<ScheduleApi> notificationRepositoryProvider;

    public GetNotificationsUseCase_Factory(Provider<ScheduleApi> notificationRepositoryProvider) {
        this.notificationRepositoryProvider = notificationRepositoryProvider;
    }

    @Override
    public GetNotificationsUseCase get() {
        // The repository is resolved on each call, not in the constructor.
        return newInstance(notificationRepositoryProvider.get());
    }

    public static GetNotificationsUseCase_Factory create(Provider<ScheduleApi> notificationRepositoryProvider) {
        return new GetNotificationsUseCase_Factory(notificationRepositoryProvider);
    }

    public static GetNotificationsUseCase newInstance(ScheduleApi notificationRepository) {
        return new GetNotificationsUseCase(notificationRepository);
    }
}
