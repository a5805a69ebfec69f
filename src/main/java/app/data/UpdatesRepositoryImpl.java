/*
 * Loads a student's updates from the remote API, maps them into a cache model and a returned
 * entity, and stores them through the DAO. A failed full reload falls back to the cached copy and
 * returns it together with the original error. Later pages merge into the cached row instead of
 * replacing it.
 */
package app.data;

import api.model.UpdatesNwModel;
import api.model.UpdatesStudentNwModel;
import app.api.MobileApi;
import app.database.UpdatesDao;
import app.diary.entity.DataWithException;
import app.diary.entity.UpdatesEntity;
import app.model.db.UpdatesDbModel;
import app.remote.DiaryRemoteApi;
import exceptions.UnauthorizedException;
import io.reactivex.Single;
import java.util.HashMap;
import mapper.RemarkMapper;
import androidx.room.EmptyResultSetException;

public final class UpdatesRepositoryImpl implements DiaryRemoteApi {

    public final MobileApi api;
    public final UpdatesDao updatesDao;
    public final RemarkMapper updatesMapper;

    public UpdatesRepositoryImpl(MobileApi api,
                                 UpdatesDao updatesDao,
                                 RemarkMapper updatesMapper) {
        this.api = api;
        this.updatesDao = updatesDao;
        this.updatesMapper = updatesMapper;
    }

    /**
     * Here mode = 1 is used to (re)load all data from the server,
     * any other mode is used in case we need to load more data
     */

    @Override
    public Single<DataWithException<UpdatesEntity>> getUpdates(String studentId, int offset, int mode) {
        // Any failure in mode 1 other than UnauthorizedException is answered from the cache. Other
        // modes and unauthorized errors propagate unchanged.
        return api.getUpdates(studentId, offset, mode)
                .map(it -> it.getResponse().getResult())
                .doOnSuccess(response -> {
                    // A null paid flag counts as unpaid. Throwing here reaches onErrorResumeNext,
                    // which skips the cache for this exception type.
                    if (!Boolean.TRUE.equals(response.getPaid())) {
                        throw new UnauthorizedException();
                    }
                })
                .map(response -> {
                    final HashMap<String, UpdatesStudentNwModel> students = response.getStudents();
                    final UpdatesStudentNwModel updatesStudentNwModel;
                    if (students != null) {
                        updatesStudentNwModel = students.get(studentId);
                    } else {
                        updatesStudentNwModel = null;
                    }

                    // A missing students map or student entry gives an empty UpdatesNwModel rather
                    // than an error, so an empty result is still mapped and cached.
                    return updatesStudentNwModel != null
                            ? updatesStudentNwModel.getUpdates()
                            : new UpdatesNwModel();
                })
                .map(it -> updatesMapper.toStudentRemarks(it, studentId))
                .doOnSuccess(it -> saveUpdatesToCache(it, studentId, mode))
                .map(it -> new DataWithException<>(updatesMapper.toStudentRemarkDto(it), null))
                .onErrorResumeNext(it -> (mode == 1 && !(it instanceof UnauthorizedException))
                        ? getUpdatesFromCache(studentId, it)
                        : Single.error(it));
    }

    /**
     * An empty table (EmptyResultSetException) re-emits the original network error instead of the
     * database error. Other database errors pass through.
     */
    public Single<DataWithException<UpdatesEntity>> getUpdatesFromCache(String studentId, Throwable it) {
        return updatesDao.getUpdatesSingle(studentId)
                .map(updatesDb -> new DataWithException<>(updatesMapper.toStudentRemarkDto(updatesDb), it))
                .onErrorResumeNext(throwable -> throwable instanceof EmptyResultSetException
                        ? Single.error(it)
                        : Single.error(throwable));
    }

    /**
     * This runs inside doOnSuccess, so a DAO exception fails the stream and, in mode 1, triggers
     * the cache fallback.
     */
    public void saveUpdatesToCache(UpdatesDbModel updatesDbModel, String studentId, int mode) {
        if (mode == 1) {
            updatesDao.insert(updatesDbModel);
        } else {
            // A cached row with 20 old entries plus a page of 10 is stored with 30. If no row is
            // cached, the page is not saved.
            final UpdatesDbModel updatesDbModelOld = updatesDao.getUpdates(studentId);
            if (updatesDbModelOld != null) {
                updatesDbModelOld.getOld().addAll(updatesDbModel.getOld());
                updatesDao.insert(updatesDbModelOld);
            }
        }
    }
}
