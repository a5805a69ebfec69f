package app.data;

import app.network.model.ExtraSectionItemModel;
import app.api.MobileApi;
import app.data.model.RelationsNwModel;
import app.data.model.StudentsNwModel;
import app.database.StudentDao;
import app.diary.entity.AuthPersistEntity;
import app.diary.entity.ExtraItemsMenu;
import app.diary.entity.ExtraSectionItemEntity;
import app.diary.entity.ProfileEntity;
import app.profile2.ProfileNwModel;
import app.remote.AccountApi;
import app.session.MessageListener;
import auth.storage.AuthStorage;
import exception.NoVendorException;
import ge.b_2;
import ge.t_2;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import mapper.SubjectMapper;
import mapper.UserProfileMapper;

public final class ProfileRepositoryImpl implements AccountApi {
    private static final String PLACEHOLDER = "{{user_id}}";
    public final MobileApi coreAppApi;
    public final AuthStorage userSession;
    public final SubjectMapper studentMapper;
    public final StudentDao studentDao;
    public final UserProfileMapper profileMapper;
    public final MessageListener crashlyticsUserInfoLogger;

    public ProfileRepositoryImpl(final MobileApi coreAppApi,
                                 final AuthStorage userSession,
                                 final SubjectMapper studentMapper,
                                 final StudentDao studentDao,
                                 final UserProfileMapper profileMapper,
                                 final MessageListener crashlyticsUserInfoLogger) {
        this.coreAppApi = coreAppApi;
        this.userSession = userSession;
        this.studentMapper = studentMapper;
        this.studentDao = studentDao;
        this.profileMapper = profileMapper;
        this.crashlyticsUserInfoLogger = crashlyticsUserInfoLogger;
    }

    @Override
    public t_2<String> getVendorId() {
        return t_2.n(() -> {
            final AuthPersistEntity pp = userSession.getAuthPersistEntity();
            final String result = pp == null ? null : pp.getSchool();
            if (result == null) {
                throw new NoVendorException();
            }
            return result;
        });
    }

    @Override
    public t_2<ExtraItemsMenu> getExtraMenuItems(String id) {
        return coreAppApi.getExtraMenuItems()
                .q(it -> {
                    final boolean isRus = vf.g_2.a(Locale.getDefault().getLanguage(), "ru");
                    final List<ExtraSectionItemEntity> items = new ArrayList<>();
                    for (ExtraSectionItemModel item : it.getResponse().getResult().getItems()) {
                        final String decodedLink = URLDecoder.decode(item.getLink(), ag.c_2.a.toString());
                        final String link;
                        if (item.getSelectUser()) {
                            link = ag.o_2.h(decodedLink, PLACEHOLDER, false, 2, null)
                                    ? (id == null || id.length() == 0)
                                    ? item.getLink() : ag.n_2.e(decodedLink, PLACEHOLDER, id, false, 4, null)
                                    : item.getLink();
                        } else {
                            link = item.getLink();
                        }

                        items.add(new ExtraSectionItemEntity(item.getIconSection(), link, isRus ? item.getNameRu() : item.getNameEn(), item.getNameSectionId()));
                    }
                    return new ExtraItemsMenu(items);
                });
    }

    @Override
    public t_2<ProfileEntity> getProfileEntity() {
        return t_2.n(userSession::getProfileEntity);
    }

    @Override
    public b_2 loadProfile() {
        return coreAppApi.getProfile()
            .q(response -> response.getResponse().getResult())
            .f(it -> {
                //save students first
                saveStudents(it);
                crashlyticsUserInfoLogger.showError(Optional.ofNullable(it.getId()).orElse("Unknown"));
                crashlyticsUserInfoLogger.showWarning(Optional.ofNullable(it.getVendor()).orElse("Unknown"));
                crashlyticsUserInfoLogger.showMessage(Optional.ofNullable(userSession.getAuthPersistEntity()).map(AuthPersistEntity::getUserName).orElse("Unknown"));
            })
            .q(it -> profileMapper.toUserProfile(it))
            .f(it -> userSession.setProfileEntity(it))
            .o();
    }

    public void saveStudents(final ProfileNwModel profile) {
        final List<Subject> students;
        final RelationsNwModel relations = profile.getRelations();
        if (relations != null) {
            final Map<String, StudentsNwModel> studentsNwModels = relations.getStudents();
            if (studentsNwModels != null) {
                List<Subject> list = new ArrayList<>(studentsNwModels.size());
                for (Map.Entry<String, StudentsNwModel> entry : studentsNwModels.entrySet()) {
                    final Subject subject = studentMapper.toSubject(entry.getValue());
                    list.add(subject);
                }
                students = list;
            } else {
                students = null;
            }
        } else {
            students = null;
        }

        studentDao.insertAll(students != null ? students : kf.g_2.b());
    }
}
