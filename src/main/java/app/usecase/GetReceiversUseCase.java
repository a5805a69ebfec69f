/*
 * Use case that fetches the message receiver groups. execute ignores its empty Params and returns
 * the user groups Single from the injected GradeApi, typed as DataWithException of UserGroupEntity
 * lists.
 */
package app.usecase;

import app.diary.entity.DataWithException;
import app.diary.entity.UserGroupEntity;

import app.remote.GradeApi;

import app.usecase.UseCase2;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class GetReceiversUseCase extends UseCase2<GetReceiversUseCase.Params, DataWithException<List<? extends UserGroupEntity>>>  {

    public final GradeApi receiverRepository;

    public GetReceiversUseCase(GradeApi receiverRepository) {
        Intrinsics.checkNotNullParameter(receiverRepository, "receiverRepository");
        this.receiverRepository = receiverRepository;
    }

    @Override
    public Single execute(Params parameters) {
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        return receiverRepository.getUserGroups();
    }

    /**
     * Carries no data and only fills the parameter type, but a non-null instance must still be
     * passed to execute.
     */
    public  static final class Params {
        public Params() {
        }
    }
}
