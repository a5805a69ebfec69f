package app.data;

import app.api.MobileApi;

import app.database.ScheduleDao2;

import fe.c_2;

import if_.a_2;

import mapper.FlagMapper;
import mapper.StudentMapper;

/**
 * Builds a new ScheduleRepository from its four providers each time get is called.
 */
public final class ScheduleRepositoryProvider implements c_2<ScheduleRepository> {
    public final a_2<MobileApi> coreAppApiProvider;
    public final a_2<ScheduleDao2> scheduleDaoProvider;
    public final a_2<StudentMapper> scheduleMapperProvider;
    public final a_2<FlagMapper> appointmentMapperProvider;

    public ScheduleRepositoryProvider(a_2<MobileApi> coreAppApiProvider, a_2<ScheduleDao2> scheduleDaoProvider, a_2<StudentMapper> scheduleMapperProvider, a_2<FlagMapper> appointmentMapperProvider) {
        this.coreAppApiProvider = coreAppApiProvider;
        this.scheduleDaoProvider = scheduleDaoProvider;
        this.scheduleMapperProvider = scheduleMapperProvider;
        this.appointmentMapperProvider = appointmentMapperProvider;
    }

    @Override
    public ScheduleRepository get() {
        // Each dependency is taken from its provider at this point, so the provider decides
        // whether instances are shared.
        return newInstance((MobileApi) this.coreAppApiProvider.get(), (ScheduleDao2) this.scheduleDaoProvider.get(), (StudentMapper) this.scheduleMapperProvider.get(), (FlagMapper) this.appointmentMapperProvider.get());
    }

    public static ScheduleRepositoryProvider create(a_2<MobileApi> coreAppApiProvider, a_2<ScheduleDao2> scheduleDaoProvider, a_2<StudentMapper> scheduleMapperProvider, a_2<FlagMapper> appointmentMapperProvider) {
        return new ScheduleRepositoryProvider(coreAppApiProvider, scheduleDaoProvider, scheduleMapperProvider, appointmentMapperProvider);
    }

    /**
     * Bypasses the providers, for callers that already hold the dependencies.
     */
    public static ScheduleRepository newInstance(MobileApi coreAppApi, ScheduleDao2 scheduleDao, StudentMapper scheduleMapper, FlagMapper appointmentEntityMapper) {
        return new ScheduleRepository(coreAppApi, scheduleDao, scheduleMapper, appointmentEntityMapper);
    }
}
