package app.data;

import api.model.UpdatesStudentNwModel;
import app.api.MobileApi;
import app.database.UpdatesDao;
import app.diary.entity.DataWithException;
import app.diary.entity.UpdatesEntity;
import app.model.db.UpdatesDbModel;
import app.remote.DiaryRemoteApi;
import exception.UnauthorizedException;
import ge.t_2;
import java.util.HashMap;
import mapper.RemarkMapper;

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
    public t_2<DataWithException<UpdatesEntity>> getUpdates(String studentId, int offset, int mode) {
        return api.getUpdates(studentId, offset, mode)
                .q(it -> it.getResponse().getResult())
                .f(response -> {
                    if (!Boolean.TRUE.equals(response.getPaid())) {
                        throw new UnauthorizedException();
                    }
                })
                .q(response -> {
                    final HashMap<String, UpdatesStudentNwModel> students = response.getStudents();
                    final UpdatesStudentNwModel updatesStudentNwModel;
                    if (students != null) {
                        updatesStudentNwModel = students.get(studentId);
                    } else {
                        updatesStudentNwModel = null;
                    }

                    return updatesStudentNwModel != null
                            ? updatesStudentNwModel.getUpdates()
                            : null;
                })
                .q(it -> updatesMapper.toStudentRemarks(it, studentId))
                .f(it -> saveUpdatesToCache(it, studentId, mode))
                .q(it -> new DataWithException<>(updatesMapper.toStudentRemarkDto(it)))
                .s(it -> (mode == 1 && !(it instanceof UnauthorizedException))
                        ? getUpdatesFromCache(studentId, it)
                        : t_2.g(it));
    }

    public t_2<DataWithException<UpdatesEntity>> getUpdatesFromCache(String studentId, Throwable it) {
        return updatesDao.getUpdatesSingle(studentId)
                .q(updatesDb -> new DataWithException<>(updatesMapper.toStudentRemarkDto(updatesDb), it))
                .s(throwable -> throwable instanceof b1.a_2
                        ? t_2.g(it)
                        : t_2.g(throwable));
    }

    public void saveUpdatesToCache(UpdatesDbModel updatesDbModel, String studentId, int mode) {
        if (mode == 1) {
            updatesDao.insert(updatesDbModel);
        } else {
            final UpdatesDbModel updatesDbModelOld = updatesDao.getUpdates(studentId);
            if (updatesDbModelOld != null) {
                updatesDbModelOld.getOld().addAll(updatesDbModel.getOld());
                updatesDao.insert(updatesDbModelOld);
            }
        }
    }
}
