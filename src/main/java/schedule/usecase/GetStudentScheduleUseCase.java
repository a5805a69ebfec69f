package schedule.usecase;

import app.diary.entity.DataWithException;
import app.diary.entity.ScheduleEntity;
import app.remote.PreferenceStore;
import app.remote.ReportingApi;
import app.remote.SubjectApi;

import domain.UseCase;

import ge.j_2;

import java.util.Comparator;
import java.util.List;

import jvm.Intrinsics;

import kf.o_2;

import lf.a_2;

/**
 * Loads the current user's student record, then that student's schedule for the requested period,
 * and returns the schedule days sorted by date together with any exception that accompanied the
 * data.
 */
public final class GetStudentScheduleUseCase extends UseCase<GetStudentScheduleUseCase.Params, DataWithException<List<ScheduleEntity>>> {
    public final PreferenceStore localStateRepository;

    public final SubjectApi studentsRepository;

    public final ReportingApi scheduleRepository;

    public GetStudentScheduleUseCase(PreferenceStore localStateRepository,
                                     SubjectApi studentsRepository,
                                     ReportingApi scheduleRepository) {
        Intrinsics.e(localStateRepository, "localStateRepository");
        Intrinsics.e(studentsRepository, "studentsRepository");
        Intrinsics.e(scheduleRepository, "scheduleRepository");
        super();
        this.localStateRepository = localStateRepository;
        this.studentsRepository = studentsRepository;
        this.scheduleRepository = scheduleRepository;
    }

    @Override
    public j_2<DataWithException<List<ScheduleEntity>>> buildUseCase(Params parameters) {
        Intrinsics.e(parameters, "parameters");
        // The student lookup runs first, because the schedule request needs the class and id from
        // it.
        final j_2 result = studentsRepository.getStudent(localStateRepository.getUserId()).d(v -> {
                    String clazz = v.getStudentClass();
                    if (clazz == null) {
                        // A null class is sent as an empty string instead of failing the request.
                        clazz = "";
                    }

                    return scheduleRepository.getSchedule(clazz, v.getId(), parameters.getPeriodDays()).x();
                }
        ).f(it -> {
                    // Orders the loaded schedule by day date.
                    List sorted = o_2.w(it.getData(), new Comparator() {
                                @Override
                                public int compare(Object first, Object second) {
                                    return a_2.a(((ScheduleEntity) first).getDayDate(), ((ScheduleEntity) second).getDayDate());
                                }
                            }
                    );
                    // The exception travels with the sorted data, so partial results are not
                    // dropped.
                    return new DataWithException(sorted, it.getException());

                }
        );
        // Checks that the built chain is not null before it is returned.
        Intrinsics.d(result, "studentsRepository.getSt…ayDate }, it.exception) }");
        return result;
    }

    /**
     * Value object with equality on periodDays alone, so two Params with the same string are equal
     * and have the same hash.
     */
    public static final class Params {
        public final String periodDays;

        public final String getPeriodDays() {
            return this.periodDays;
        }

        public Params(String periodDays) {
            Intrinsics.e(periodDays, "periodDays");
            super();
            this.periodDays = periodDays;
        }

        @Override
        public String toString() {
            return "Params(periodDays=" + this.periodDays + ")";
        }

        @Override
        public int hashCode() {
            return this.periodDays.hashCode();
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof Params) {
                    Params params = (Params) other;
                    if (Intrinsics.a(this.periodDays, params.periodDays)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }
}
