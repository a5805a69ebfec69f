/*
 * Serves profile data for AccountApi by combining AuthStorage with remote calls. The vendor id and
 * profile come from storage, and the extra menu is fetched and localised. loadProfile() fetches
 * the rules result, saves its students to StudentDao, passes identifiers to the listener, maps the
 * result to a ProfileEntity and stores it. Because saveStudents() runs before mapping, a failing
 * insert stops the profile from being stored.
 */
package app.data;

import app.network.model.ExtraSectionItemModel;
import app.api.MobileApi;
import app.data.model.RelationsNwModel;
import app.data.model.StudentsNwModel;
import app.database.StudentDao;
import app.model.db.StudentDbModel;
import app.diary.entity.AuthPersistEntity;
import app.diary.entity.ExtraItemsMenu;
import app.diary.entity.ExtraSectionItemEntity;
import app.diary.entity.ProfileEntity;
import app.profile2.ProfileNwModel;
import app.remote.AccountApi;
import app.session.MessageListener;
import auth.storage.AuthStorage;
import exceptions.NoVendorException;
import io.reactivex.Completable;
import io.reactivex.Single;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import mapper.SubjectMapper;
import mapper.UserProfileMapper;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.text.Charsets;

public final class ProfileRepositoryImpl implements AccountApi {
    /**
     * Marker that per-user menu links carry; it is matched case-sensitively against the decoded
     * link.
     */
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
    public Single<String> getVendorId() {
        // Deferred, so storage is read on each subscription. A null entity or null school both
        // become NoVendorException, while an empty school is returned as is.
        return Single.fromCallable(() -> {
            final AuthPersistEntity pp = userSession.getAuthPersistEntity();
            final String result = pp == null ? null : pp.getSchool();
            if (result == null) {
                throw new NoVendorException();
            }
            return result;
        });
    }

    @Override
    public Single<ExtraItemsMenu> getExtraMenuItems(String id) {
        return coreAppApi.getExtraItemsMenu()
                .map(it -> {
                    // Read per response: only "ru" picks the Russian name, and every other
                    // language gets the English one.
                    final boolean isRus = Intrinsics.areEqual(Locale.getDefault().getLanguage(), "ru");
                    final List<ExtraSectionItemEntity> items = new ArrayList<>();
                    for (ExtraSectionItemModel item : it.getResponse().getResult().getItems()) {
                        final String decodedLink = URLDecoder.decode(item.getLink(), Charsets.UTF_8.toString());
                        final String link;
                        if (item.getSelectUser()) {
                            // Example: a link holding %7B%7Buser_id%7D%7D decodes to contain the
                            // marker; with id 42 every occurrence becomes 42 and the decoded form
                            // is used. A null or empty id, or no marker, keeps the original
                            // encoded link.
                            link = StringsKt.contains(decodedLink, PLACEHOLDER, false)
                                    ? (id == null || id.length() == 0)
                                    ? item.getLink() : StringsKt.replace(decodedLink, PLACEHOLDER, id, false)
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
    public Single<ProfileEntity> getProfileEntity() {
        // Read on each subscription; a null profile ends the Single with an error, not a value.
        return Single.fromCallable(userSession::getProfileEntity);
    }

    @Override
    public Completable loadProfile() {
        // The mapped profile is only stored; callers get completion alone, and an error from the
        // request, saving or mapping fails the Completable.
        return coreAppApi.getRules()
            .map(response -> response.getResponse().getResult())
            .doOnSuccess(it -> {
                //save students first
                saveStudents(it);
                // A missing id, vendor or stored user name is reported as Unknown rather than
                // skipped.
                crashlyticsUserInfoLogger.showError(Optional.ofNullable(it.getId()).orElse("Unknown"));
                crashlyticsUserInfoLogger.showWarning(Optional.ofNullable(it.getVendor()).orElse("Unknown"));
                crashlyticsUserInfoLogger.showMessage(Optional.ofNullable(userSession.getAuthPersistEntity()).map(AuthPersistEntity::getUserName).orElse("Unknown"));
            })
            .map(it -> profileMapper.toUserProfile(it))
            .doOnSuccess(it -> userSession.setProfileEntity(it))
            .ignoreElement();
    }

    /**
     * Maps each student value of the relations map into a StudentDbModel; keys are dropped, and
     * order follows the map's iteration order.
     */
    public void saveStudents(final ProfileNwModel profile) {
        final List<StudentDbModel> students;
        final RelationsNwModel relations = profile.getRelations();
        if (relations != null) {
            final Map<String, StudentsNwModel> studentsNwModels = relations.getStudents();
            if (studentsNwModels != null) {
                List<StudentDbModel> list = new ArrayList<>(studentsNwModels.size());
                for (Map.Entry<String, StudentsNwModel> entry : studentsNwModels.entrySet()) {
                    final StudentDbModel subject = studentMapper.toSubject(entry.getValue());
                    list.add(subject);
                }
                students = list;
            } else {
                students = null;
            }
        } else {
            students = null;
        }

        // A missing relations object or students map still calls insertAll, with an empty list.
        studentDao.insertAll(students != null ? students : CollectionsKt.emptyList());
    }
}
