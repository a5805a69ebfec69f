/*
 * Dagger factory for SendNotificationUseCase. get() resolves both providers on every call, context
 * first and then the notification repository, and passes them to newInstance, which builds a fresh
 * use case.
 */
package notification.usecase;

import android.content.Context;

import app.remote.ScheduleApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendNotificationUseCase_Factory implements Factory<SendNotificationUseCase> {
    public final Provider<Context> contextProvider;
    public final Provider<ScheduleApi> notificationRepositoryProvider;

    public SendNotificationUseCase_Factory(Provider<Context> contextProvider, Provider<ScheduleApi> notificationRepositoryProvider) {
        this.contextProvider = contextProvider;
        this.notificationRepositoryProvider = notificationRepositoryProvider;
    }

    @Override
    public SendNotificationUseCase get() {
        // The argument order follows the use case's constructor, so the providers' order here must
        // stay the same.
        return newInstance(contextProvider.get(), notificationRepositoryProvider.get());
    }

    public static SendNotificationUseCase_Factory create(Provider<Context> contextProvider, Provider<ScheduleApi> notificationRepositoryProvider) {
        return new SendNotificationUseCase_Factory(contextProvider, notificationRepositoryProvider);
    }

    public static SendNotificationUseCase newInstance(Context context, ScheduleApi notificationRepository) {
        return new SendNotificationUseCase(context, notificationRepository);
    }
}
