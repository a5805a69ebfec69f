/*
 * Loads the current student's schedule as a Maybe. The stored user id picks the student, and the
 * student's class and id plus the period from Params pick the schedule. The entries are then
 * sorted by day date and wrapped again with the original exception. Params holds only the period
 * string and is compared and hashed by it.
 */
package schedule.usecase;

import app.diary.entity.DataWithException;
import app.diary.entity.ScheduleEntity;
import app.remote.PreferenceStore;
import app.remote.ReportingApi;
import app.remote.SubjectApi;

import domain.UseCase;

import io.reactivex.Maybe;

import java.util.Comparator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import kotlin.comparisons.ComparisonsKt;

public final class GetStudentScheduleUseCase extends UseCase<GetStudentScheduleUseCase.Params, DataWithException<List<ScheduleEntity>>> {
    public final PreferenceStore localStateRepository;

    public final SubjectApi studentsRepository;

    public final ReportingApi scheduleRepository;

    public GetStudentScheduleUseCase(PreferenceStore localStateRepository,
                                     SubjectApi studentsRepository,
                                     ReportingApi scheduleRepository) {
        Intrinsics.checkNotNullParameter(localStateRepository, "localStateRepository");
        Intrinsics.checkNotNullParameter(studentsRepository, "studentsRepository");
        Intrinsics.checkNotNullParameter(scheduleRepository, "scheduleRepository");
        this.localStateRepository = localStateRepository;
        this.studentsRepository = studentsRepository;
        this.scheduleRepository = scheduleRepository;
    }

    @Override
    public Maybe<DataWithException<List<ScheduleEntity>>> buildUseCase(Params parameters) {
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        // If getStudent completes empty, flatMap is never called and the result completes empty
        // too; an error from either source passes straight to the subscriber.
        final Maybe result = studentsRepository.getStudent(localStateRepository.getUserId()).flatMap(v -> {
                    String clazz = v.getStudentClass();
                    // A student with no class sends an empty string to getSchedule rather than
                    // failing.
                    if (clazz == null) {
                        clazz = "";
                    }

                    // toMaybe turns the Single from getSchedule into a Maybe so it fits the
                    // flatMap chain.
                    return scheduleRepository.getSchedule(clazz, v.getId(), parameters.getPeriodDays()).toMaybe();
                }
        ).map(it -> {
                    // Orders the loaded schedule by day date.
                    List sorted = CollectionsKt.sortedWith(it.getData(), new Comparator() {
                                @Override
                                public int compare(Object first, Object second) {
                                    return ComparisonsKt.compareValues(((ScheduleEntity) first).getDayDate(), ((ScheduleEntity) second).getDayDate());
                                }
                            }
                    );
                    // The exception from the loaded data is carried over as is, so the sorted data
                    // and any error travel together.
                    return new DataWithException(sorted, it.getException());

                }
        );
        Intrinsics.checkNotNullExpressionValue(result, "studentsRepository.getSt…ayDate }, it.exception) }");
        return result;
    }

    public static final class Params {
        public final String periodDays;

        public final String getPeriodDays() {
            return this.periodDays;
        }

        public Params(String periodDays) {
            // A null period throws at construction.
            Intrinsics.checkNotNullParameter(periodDays, "periodDays");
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
                    if (Intrinsics.areEqual(this.periodDays, params.periodDays)) {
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
