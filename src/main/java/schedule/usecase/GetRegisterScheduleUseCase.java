/*
 * Single-step use case: buildUseCase combines the stored user id with the register id from Params
 * and returns the Single from makeAppointment, whose AppointmentEntity is the result. Params is a
 * value holder compared and hashed by register id alone.
 */
package schedule.usecase;

import app.diary.entity.AppointmentEntity;
import app.remote.PreferenceStore;
import app.remote.ReportingApi;

import app.usecase.UseCase2;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

/**
 * Registers or cancels one extra lesson on behalf of the student whose id is stored in local
 * preferences.
 */
public final class GetRegisterScheduleUseCase extends UseCase2<GetRegisterScheduleUseCase.Params, AppointmentEntity> {
    public final PreferenceStore localStateRepository;

    public final ReportingApi scheduleRepository;

    public GetRegisterScheduleUseCase(PreferenceStore localStateRepository, ReportingApi scheduleRepository) {
        Intrinsics.checkNotNullParameter(localStateRepository, "localStateRepository");
        Intrinsics.checkNotNullParameter(scheduleRepository, "scheduleRepository");
        this.localStateRepository = localStateRepository;
        this.scheduleRepository = scheduleRepository;
    }

    @Override
    public Single<AppointmentEntity> buildUseCase(Params parameters) {
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        // The user id is read when the Single is built, not when it is subscribed, so a later
        // change of stored user doesn't affect an already built Single.
        return this.scheduleRepository.makeAppointment(this.localStateRepository.getUserId(), parameters.getRegisterId());
    }

    public static final class Params {
        public final String registerId;

        public final String getRegisterId() {
            return this.registerId;
        }

        /**
         * A null register id throws at construction, so getRegisterId never returns null.
         */
        public Params(String registerId) {
            Intrinsics.checkNotNullParameter(registerId, "registerId");
            this.registerId = registerId;
        }

        @Override
        public String toString() {
            return "Params(registerId=" + this.registerId + ")";
        }

        @Override
        public int hashCode() {
            return this.registerId.hashCode();
        }

        @Override
        public boolean equals(Object other) {
            // The same reference is equal at once; otherwise only another Params with an equal
            // register id matches, so Params("7") equals a second Params("7").
            if (this != other) {
                if (other instanceof Params) {
                    Params params = (Params) other;
                    if (Intrinsics.areEqual(this.registerId, params.registerId)) {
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
