/*
 * Retrofit declarations for the main mobile endpoints: schedule, diary, marks, periods, messages,
 * notices, menus, ads and push tokens. Most calls return a Single of the server Response wrapping
 * an ApiResult of the endpoint's model. The sending calls return Completable and report only
 * success or failure. The DefaultImpls helpers fill in default argument values for four calls,
 * picking each value from a bit mask before delegating to the interface method.
 */
package app.api;

import api.model.UpdatesResponseNwModel;

import api.model2.ApiResult;
import api.model2.Response;

import app.network.model.AdsNwModel;
import app.network.model.AnnouncementList;
import app.network.model.AnnouncementSingle;
import app.network.model.AssessmentsResult;
import app.network.model.DiaryStudentsModel;
import app.network.model.ExtraMenuItemsResponse;
import app.network.model.MessageList;
import app.network.model.MessageSingle;
import app.network.model.ReceiverResultModel;
import app.network.model.StudentsPeriodsModel;
import app.network.model.UnreadMessageCount;

import app.profile2.ProfileNwModel;

import app.schedule.model.AppointmentNwModel;
import app.schedule.model.ScheduleDaysNwModel;

import io.reactivex.Completable;
import io.reactivex.Single;

import marks.StudentsMarksNwModel;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import kotlin.collections.CollectionsKt;

public interface MobileApi {

    /**
     * rings is a boxed Boolean, so passing null leaves it out of the query, because Retrofit skips
     * null query values.
     */
    @GET("getschedule")
    Single<Response<ApiResult<ScheduleDaysNwModel>>> getSchedule(@Query("student") String studentId,
                                                                 @Query("days") String days,
                                                                 @Query("class") String classId,
                                                                 @Query("rings") Boolean rings);

    /**
     * register_id and student are sent as form fields in the POST body, not in the URL.
     */
    @FormUrlEncoded
    @POST("postscheduleextday")
    Single<Response<ApiResult<AppointmentNwModel>>> postScheduleExtDay(@Field("student") String studentId,
                                                                       @Field("register_id") String registerId);

    /**
     * limit and page are primitives, so they are always sent.
     */
    @GET("getupdates")
    Single<Response<ApiResult<UpdatesResponseNwModel>>> getUpdates(@Query("student") String studentId,
                                                                   @Query("limit") int limit,
                                                                   @Query("page") int page);

    /**
     * Same endpoint as getMessages; only the model the body is parsed into differs.
     */
    @GET("getmessages")
    Single<Response<ApiResult<UnreadMessageCount>>> getTotalUnreadMessage(@Query("folder") String folder,
                                                                @Query("unreadonly") String onlyUnread,
                                                                @Query("limit") int limit,
                                                                @Query("page") int page);

    @GET("getmessages")
    Single<Response<ApiResult<MessageList>>> getMessages(@Query("folder") String folder,
                                                                @Query("unreadonly") String onlyUnread,
                                                                @Query("limit") int limit,
                                                                @Query("page") int page);

    @GET("getmessageinfo")
    Single<Response<ApiResult<MessageSingle>>> getMessageInfo(@Query("id") String id);

    @GET("getmessagereceivers")
    Single<Response<ApiResult<ReceiverResultModel>>> getMessageReceivers();

    /**
     * Completable ignores any response body. Each element of the fid[] and filename[] lists
     * becomes its own form field under that name.
     */
    @FormUrlEncoded
    @POST("sendmessage")
    Completable sendMessage(@Field("subject") String subject,
                            @Field("text") String text,
                            @Field("users_to") String usersTo,
                            @Field("fid[]") List<String> fid,
                            @Field("filename[]") List<String> filename);

    @FormUrlEncoded
    @POST("sendreplymessage")
    Completable sendReplyMessage(@Field("replyto") String messageId,
                                            @Field("text") String text,
                                            @Field("fid[]") List<String> fids,
                                            @Field("filename[]") List<String> fileNames);
    @GET("getboardnotices")
    Single<Response<ApiResult<AnnouncementList>>> getBoardNotices(@Query("limit") int limit,
                                                                  @Query("page") int page);

    @GET("getboardnoticeinfo")
    Single<Response<ApiResult<AnnouncementSingle>>> getBoardNoticeInfo(@Query("id") String noticeId);

    /**
     * Takes the same student and days pair as getDiary but has no rings flag.
     */
    @GET("getmarks")
    Single<Response<ApiResult<StudentsMarksNwModel>>> getMarks(@Query("student") String studentId,
                                                               @Query("days") String days);

    @GET("getdiary")
    Single<Response<ApiResult<DiaryStudentsModel>>> getDiary(@Query("student") String studentId,
                                                             @Query("days") String days,
                                                             @Query("rings") Boolean rings);

    /**
     * Each id in the list is sent as a repeated student parameter; the two primitive flags are
     * always sent.
     */
    @GET("getperiods")
    Single<Response<ApiResult<StudentsPeriodsModel>>> getPeriods(@Query("student") List<String> studentId,
                                                                 @Query("weeks") boolean weeks,
                                                                 @Query("show_disabled") boolean disabled);

    /**
     * With an empty list no student parameter is sent, which is what the default helper passes.
     */
    @GET("getfinalassessments")
    Single<Response<ApiResult<AssessmentsResult>>> getFinalAssessments(@Query("student") List<String> studentId);

    @GET("getextraitemsmenu")
    Single<Response<ApiResult<ExtraMenuItemsResponse>>> getExtraItemsMenu();

    @GET("getrules")
    Single<Response<ApiResult<ProfileNwModel>>> getRules();

    @GET("getadvertisingnew")
    Single<Response<ApiResult<AdsNwModel>>> getAdvertisingNew();

    /**
     * activate is a primitive boolean, so it is always sent, as false when deactivating.
     */
    @FormUrlEncoded
    @POST("setpushtokennew")
    Completable setPushTokenNew(@Field("token") String token,
                                @Field("app") String appVersion,
                                @Field("activate") boolean status);

    // Static helpers that fill in the default argument values selected by the bit mask.
    final class DefaultImpls {

        /**
         * Bit 1 clears studentId and bit 2 clears days, so each is then left out of the query. Bit
         * 4 sets rings to TRUE. For mask 5, studentId is dropped, days is kept and rings is TRUE.
         */
        public static Single<Response<ApiResult<DiaryStudentsModel>>> getDiary$default(MobileApi api, String studentId, String days, Boolean rings,
                                              int mask, Object marker) {
            // A non-null marker signals a super call, which these helpers reject in every case.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getDiary");
            }
            return api.getDiary((mask & 1) != 0 ? null : studentId, (mask & 2) != 0 ? null : days,
                    (mask & 4) != 0 ? Boolean.TRUE : rings);
        }

        public static Single getFinalAssessments$default(MobileApi api, List studentIds, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getFinalAssessments");
            }
            return api.getFinalAssessments((mask & 1) != 0 ? CollectionsKt.emptyList() : studentIds);
        }

        public static Single getMessages$default(MobileApi api, String folder, String onlyUnread, int limit, int page,
                                                 int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getMessages");
            }
            // Only bit 2 is tested, and it sets onlyUnread to "no". Folder, limit and page are
            // always passed as given.
            return api.getMessages(folder, (mask & 2) != 0 ? "no" : onlyUnread, limit, page);
        }

        public static Single getTotalUnreadMessage$default(MobileApi api, String folder, String onlyUnread, int limit,
                                                           int page, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getTotalUnreadMessage");
            }
            // Bits 1, 2, 4 and 8 select the defaults: folder "inbox", onlyUnread "yes", limit 0
            // and page 1. With mask 15 every argument is replaced, so the values the caller passed
            // are ignored.
            return api.getTotalUnreadMessage((mask & 1) != 0 ? "inbox" : folder, (mask & 2) != 0 ? "yes" : onlyUnread,
                    (mask & 4) != 0 ? 0 : limit, (mask & 8) != 0 ? 1 : page);
        }
    }
}
