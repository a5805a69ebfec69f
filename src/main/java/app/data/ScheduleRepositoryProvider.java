/*
 * Dagger factory for ScheduleRepository. It holds a provider for each of the four dependencies and
 * builds a repository from them on demand.
 */
package app.data;

import app.api.MobileApi;

import app.database.ScheduleDao2;

import dagger.internal.Factory;

import javax.inject.Provider;

import mapper.FlagMapper;
import mapper.StudentMapper;

public final class ScheduleRepositoryProvider implements Factory<ScheduleRepository> {
    public final Provider<MobileApi> coreAppApiProvider;
    public final Provider<ScheduleDao2> scheduleDaoProvider;
    public final Provider<StudentMapper> scheduleMapperProvider;
    public final Provider<FlagMapper> appointmentMapperProvider;

    public ScheduleRepositoryProvider(Provider<MobileApi> coreAppApiProvider, Provider<ScheduleDao2> scheduleDaoProvider, Provider<StudentMapper> scheduleMapperProvider, Provider<FlagMapper> appointmentMapperProvider) {
        this.coreAppApiProvider = coreAppApiProvider;
        this.scheduleDaoProvider = scheduleDaoProvider;
        this.scheduleMapperProvider = scheduleMapperProvider;
        this.appointmentMapperProvider = appointmentMapperProvider;
    }

    /**
     * Each call draws a value from every provider and builds a new repository, so this factory
     * never reuses one. Any scoping comes from the providers.
     */
    @Override
    public ScheduleRepository get() {
        return newInstance((MobileApi) this.coreAppApiProvider.get(), (ScheduleDao2) this.scheduleDaoProvider.get(), (StudentMapper) this.scheduleMapperProvider.get(), (FlagMapper) this.appointmentMapperProvider.get());
    }

    /**
     * Only stores the providers; nothing is requested from them until get is called.
     */
    public static ScheduleRepositoryProvider create(Provider<MobileApi> coreAppApiProvider, Provider<ScheduleDao2> scheduleDaoProvider, Provider<StudentMapper> scheduleMapperProvider, Provider<FlagMapper> appointmentMapperProvider) {
        return new ScheduleRepositoryProvider(coreAppApiProvider, scheduleDaoProvider, scheduleMapperProvider, appointmentMapperProvider);
    }

    /**
     * Constructs the repository directly from instances. The last argument becomes the
     * repository's appointmentMapper field.
     */
    public static ScheduleRepository newInstance(MobileApi coreAppApi, ScheduleDao2 scheduleDao, StudentMapper scheduleMapper, FlagMapper appointmentEntityMapper) {
        return new ScheduleRepository(coreAppApi, scheduleDao, scheduleMapper, appointmentEntityMapper);
    }
}
