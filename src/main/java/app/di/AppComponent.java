/*
 * Wires the application's object graph. The constructor fills every Provider field in
 * initialize(), then fills the class-to-injector map in registerInjectors(), and only then builds
 * the DispatchingAndroidInjector from that map. Providers wrapped in DoubleCheck build their
 * object on the first get() and return that object after that, while plain factory providers go
 * back to their factory on each get(). The public getters hand these objects out: some return a
 * memoized instance, others build a new repository on every call from the shared singletons. DAOs
 * come from the database either at once inside a getter or later through a lambda that calls
 * databaseProvider.
 */
package app.di;

import android.app.DownloadManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import app.analytics.AnalyticsTracker;
import app.analytics.FirebaseScreenTracker;
import app.api.CommonParamsInterceptor;
import app.api.ForbiddenResponseInterceptor;
import app.api.ForbiddenResponseInterceptorFactory;
import app.api.HeadersInterceptor;
import app.api.LoginApi;
import app.api.MobileApi;
import app.api.SchoolApi;
import app.api.UploadApi;
import app.api.VendorInterceptor;
import app.api.VendorInterceptorFactory;
import app.config.ApiKeyHolder;
import app.data.AnnouncementRepositoryFactory;
import app.data.AuthRepositoryFactory;
import app.data.AuthRepositoryFactory2;
import app.data.DiaryRepositoryProvider;
import app.data.FileRepositoryFactory;
import app.data.FinalGradeRepositoryFactory;
import app.data.LogoutRepositoryFactory;
import app.data.MarksRepository;
import app.data.MessageRepository_Factory;
import app.data.NotificationRepositoryFactory;
import app.data.PeriodRepositoryFactory;
import app.data.ProfileRepositoryFactory;
import app.data.ReportFactory;
import app.data.ResourceStringProviderFactory;
import app.data.ScheduleRepositoryProvider;
import app.data.SelectionStateFactory;
import app.data.StudentRepositoryFactory;
import app.data.UpdatesRepositoryFactory;
import app.data.UserCache;
import app.data.UserGroupRepositoryFactory;
import app.datetime.DateFormatter;
import app.di.component.FirebaseMsgServiceComponent;
import app.di.component.FinalGradesFragmentComponent;
import app.di.component.MarksFragmentComponent;
import app.di.component.MelleNexFragmentComponent;
import app.di.component.SplashActivityComponent;
import app.di.component.AuthorizationActivityComponent;
import app.di.component.SchoolsActivityComponent;
import app.di.component.SolreTixActivityComponent;
import app.datetime.DateFormatterFactory;
import app.error.ErrorHandler;
import app.error.ErrorHandlerFactory;
import app.error.ErrorParser;
import app.error.ErrorParserFactory;
import app.navigation.screens.EmptyRoute;
import app.platform.FcmTokenSourceFactory;
import app.platform.NetworkDownloaderFactory;
import app.platform.PreferencesStore;
import app.platform.PreferencesStoreFactory;
import app.remote.AccountApi;
import app.remote.ActionApi;
import app.remote.AttachmentApi;
import app.remote.AuthApi;
import app.remote.DeviceApi;
import app.remote.DiaryApi;
import app.remote.DiaryRemoteApi;
import app.remote.FileApi;
import app.remote.GradeApi;
import app.remote.LogoutApi;
import app.remote.MarksApi;
import app.remote.MessageApi;
import app.remote.PreferenceStore;
import app.remote.ReportApi;
import app.remote.ReportingApi;
import app.remote.ScheduleApi;
import app.remote.StringResolver;
import app.remote.SubjectApi;
import app.remote.TeacherApi;
import app.scheduler.AppSchedulerProvider;
import app.session.Logout;
import app.session.LogoutImpl_Factory;
import app.session.MessageListener;
import app.velrador.VelraDorParserFactory;
import app.velrador.VelraDorSourceFactory;

import auth.storage.AuthStorage;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.github.terrakok.cicerone.NavigatorHolder;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.tornetra.client.app.TorneTraApp;
import com.tornetra.client.background.notification.FirebaseMsgService;
import com.tornetra.client.base.BaseActivity;
import com.tornetra.client.feature.authorization.view.AuthorizationActivity;
import com.tornetra.client.feature.schools.view.SchoolsActivity;
import com.tornetra.client.feature.solretix.view.SolreTixActivity;
import com.tornetra.client.feature.finalgrades.view.FinalGradesFragment;
import com.tornetra.client.feature.marks.view.MarksFragment;
import com.tornetra.client.feature.melleNex.view.MelleNexFragment;
import com.tornetra.client.feature.splash.view.SplashActivity;
import com.tornetra.data.database.TornetraDatabase;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

import mapper.CourseMapperFactory;
import mapper.CourseMapperProvider;
import mapper.EntryMapperProvider;
import mapper.FlagMapperFactory;
import mapper.GroupMapperProvider;
import mapper.MessageMapperFactory;
import mapper.PeriodMapperProvider;
import mapper.RemarkMapperFactory;
import mapper.ScheduleMapperFactory;
import mapper.StudentMapperFactory;
import mapper.StudyGroupMapperFactory;
import mapper.SubGroupMapperFactory;
import mapper.SubjectMapperFactory;
import mapper.SummaryMapperFactory;
import mapper.UserMapperProvider;
import mapper.UserProfileMapperFactory;

import okhttp3.OkHttpClient;

import push.PushTokenManager;

import retrofit2.Retrofit;

import schedulers.SchedulerProvider;

import ui.injection.BaseActivityInjector;
import ui.injection.SessionStoreProvider;

/**
 * The application component, written by hand as Dagger would generate it (the build runs no annotation
 * processor). {@code factory().create(app)} builds the app-wide objects lazily, holds the singletons, and maps
 * every activity, fragment, dialog and service class to the factory of its injector (app/di/component/*); the
 * one DispatchingAndroidInjector built from that map injects the application, and BaseActivity hands the same
 * one to its fragments. Repository getters are named after the interface they are bound to; the final grades
 * repository (app.remote.SchoolApi) is getFinalGradesApi(), apart from the schools search API getSchoolApi().
 */
public final class AppComponent implements TorneTraAppInjector {
    /**
     * The application instance passed to the factory; contextProvider also hands it out as the
     * Context.
     */
    public final TorneTraApp application;

    /**
     * Keyed by the concrete activity, fragment, dialog or service class, with LinkedHashMap
     * keeping registration order; the dispatcher is given only an unmodifiable view of it.
     */
    public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectors = new LinkedHashMap<>();

    /**
     * Set once in the constructor and shared: inject() gives it to the application, and
     * injectBaseActivity() gives it to each activity.
     */
    public DispatchingAndroidInjector<Object> androidInjector;

    /**
     * The Context is the application itself, wrapped by InstanceFactory, which returns that same
     * object on every get().
     */
    public Provider<Context> contextProvider;
    public Provider<Gson> gsonProvider;
    public Provider<SharedPreferences> sharedPreferencesProvider;
    public Provider<RxSharedPreferences> rxSharedPreferencesProvider;
    public Provider<AuthStorage> authStorageProvider;
    public Provider<FirebaseAnalytics> firebaseAnalyticsProvider;
    public Provider<FirebaseMessaging> firebaseMessagingProvider;
    public Provider<PreferencesStore> prefManagerProvider;
    public Provider<PreferenceStore> preferenceStoreProvider;
    /**
     * Memoized in initialize(), so the whole app uses one database object; getDatabase() and every
     * DAO lambda go through it.
     */
    public Provider<TornetraDatabase> databaseProvider;
    public Provider<MessageListener> messageListenerProvider;
    public Provider<Logout> logoutProvider;
    public Provider<ApiKeyHolder> apiKeyHolderProvider;
    public Provider<CommonParamsInterceptor> commonParamsInterceptorProvider;
    public Provider<HeadersInterceptor> headersInterceptorProvider;
    public Provider<VendorInterceptor> vendorInterceptorProvider;
    public Provider<ForbiddenResponseInterceptor> forbiddenResponseInterceptorProvider;
    public Provider<OkHttpClient> okHttpClientProvider;
    public Provider<Retrofit> retrofitProvider;
    public Provider<MobileApi> mobileApiProvider;
    public Provider<LoginApi> loginApiProvider;
    public Provider<SchoolApi> schoolApiProvider;
    public Provider<UploadApi> uploadApiProvider;
    public Provider<PushTokenManager> pushTokenManagerProvider;
    public Provider<DownloadManager> systemDownloadManagerProvider;
    public Provider<ConnectivityManager> connectivityManagerProvider;
    public Provider<app.download.DownloadManager> downloadManagerProvider;
    public Provider<EmptyRoute> routerProvider;
    public Provider<SchedulerProvider> schedulerProvider;
    public Provider<AnalyticsTracker> analyticsTrackerProvider;
    public Provider<DateFormatter> dateFormatterProvider;
    public Provider<ErrorParser> errorParserProvider;
    public Provider<StringResolver> stringResolverProvider;
    /**
     * Holds the ScheduleApi built by NotificationRepositoryFactory from the preferences store.
     * getScheduleApi() returns it, and the two message repositories take it as a dependency.
     */
    public Provider<ScheduleApi> notificationRepositoryProvider;
    /**
     * Holds the AttachmentApi: one UserCache, created on the first get().
     */
    public Provider<AttachmentApi> userCacheProvider;
    /**
     * Holds the LogoutApi; it is not memoized, so each get() asks LogoutRepositoryFactory again.
     */
    public Provider<LogoutApi> logoutRepositoryProvider;
    /**
     * messageApiProvider holds the MessageApi built by AnnouncementRepositoryFactory, and
     * diaryApiProvider holds the DiaryApi built by MessageRepository_Factory; both are memoized.
     */
    public Provider<MessageApi> messageApiProvider;
    public Provider<DiaryApi> diaryApiProvider;

    /**
     * The dispatcher is built last, after registerInjectors() has filled the map. Because the
     * second map is empty, it is keyed by class only.
     */
    public AppComponent(TorneTraApp application) {
        this.application = application;
        initialize();
        registerInjectors();
        this.androidInjector = DispatchingAndroidInjector_Factory.newInstance(
                Collections.unmodifiableMap(injectors), Collections.emptyMap());
    }

    /**
     * Entry point for building the component; each call returns a new Factory.
     */
    public static Factory factory() {
        return new Factory();
    }

    public static final class Factory extends TorneTraAppInjector.Builder {
        @Override
        public AppComponent create(TorneTraApp application) {
            // A null application fails here with a NullPointerException before any wiring starts.
            Preconditions.checkNotNull(application);
            return new AppComponent(application);
        }
    }

    /**
     * Assignment order matters for factories that take Provider fields as arguments. Each receives
     * the field's value at create time, so a provider must be assigned before any line that passes
     * it on: prefManagerProvider before logoutProvider, and okHttpClientProvider before
     * retrofitProvider. Lambdas such as () -> databaseProvider.get() read the field later and do
     * not depend on this order.
     */
    public void initialize() {
        // One module instance of each kind is shared by every factory below.
        NetworkModule networkModule = new NetworkModule();
        SessionModule sessionModule = new SessionModule();
        this.contextProvider = InstanceFactory.create((Context) application);
        // DoubleCheck memoizes: the first get() builds the Gson, and later calls return that same
        // object.
        this.gsonProvider = DoubleCheck.provider(NetworkModule_ProvideGsonFactory.create(networkModule));
        this.sharedPreferencesProvider = DoubleCheck.provider(
                SessionModule_ProvideSharedPreferencesFactory.create(sessionModule, contextProvider));
        // RxSharedPreferences is built over the memoized SharedPreferences, so both read the same
        // store.
        this.rxSharedPreferencesProvider = DoubleCheck.provider(
                SessionModule_ProvideRxSharedPreferencesFactory.create(sessionModule, sharedPreferencesProvider));
        this.authStorageProvider = DoubleCheck.provider(
                SessionModule_ProvideAuthStorageFactory.create(sessionModule, contextProvider));
        this.firebaseAnalyticsProvider = DoubleCheck.provider(
                SessionModule_ProvideFirebaseAnalyticsFactory.create(sessionModule, contextProvider));
        this.firebaseMessagingProvider = DoubleCheck.provider(
                SessionModule_ProvideFirebaseMessagingFactory.create(sessionModule, contextProvider));
        this.prefManagerProvider = DoubleCheck.provider(
                PreferencesStoreFactory.create(sharedPreferencesProvider, rxSharedPreferencesProvider));
        // The raw Provider casts let a factory of an implementing class fill a field typed by the
        // interface; the same pattern recurs below.
        this.preferenceStoreProvider = DoubleCheck.provider((Provider) SelectionStateFactory.create());
        this.databaseProvider = DoubleCheck.provider(
                DatabaseModule_ProvideDatabaseFactory.create(new DatabaseModule(), contextProvider));
        // Not memoized here, unlike the providers around it.
        this.messageListenerProvider = (Provider) SessionStoreProvider.create();
        // Logout needs the preferences, database, messaging, auth storage and selection state
        // providers, which is why those are assigned above it.
        this.logoutProvider = DoubleCheck.provider((Provider) LogoutImpl_Factory.create(prefManagerProvider,
                databaseProvider, firebaseMessagingProvider, authStorageProvider, preferenceStoreProvider));
        // The key holder and the three interceptor providers are not memoized; they are read when
        // the OkHttpClient factory runs.
        this.apiKeyHolderProvider = NetworkModule_ProvideApiKeyHolderFactory.create(networkModule, contextProvider);
        this.commonParamsInterceptorProvider = NetworkModule_ProvideCommonParamsInterceptorFactory.create(
                networkModule, authStorageProvider, apiKeyHolderProvider);
        this.headersInterceptorProvider = NetworkModule_ProvideHeadersInterceptorFactory.create(networkModule);
        this.vendorInterceptorProvider = VendorInterceptorFactory.create(authStorageProvider);
        // The interceptor for forbidden responses reaches into the session layer through
        // logoutProvider and messageListenerProvider.
        this.forbiddenResponseInterceptorProvider = ForbiddenResponseInterceptorFactory.create(
                logoutProvider, messageListenerProvider);
        // Memoized, so Retrofit and everything built on it share one client, made from these four
        // interceptor providers.
        this.okHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(networkModule,
                headersInterceptorProvider, commonParamsInterceptorProvider, vendorInterceptorProvider,
                forbiddenResponseInterceptorProvider));
        // Retrofit is built once from the context, the shared client and the shared Gson; each API
        // provider below creates its service from it once.
        this.retrofitProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofitFactory.create(networkModule,
                contextProvider, okHttpClientProvider, gsonProvider));
        this.mobileApiProvider = DoubleCheck.provider(
                NetworkModule_ProvideMobileApiFactory.create(networkModule, retrofitProvider));
        this.loginApiProvider = DoubleCheck.provider(
                NetworkModule_ProvideLoginApiFactory.create(networkModule, retrofitProvider));
        // Unlike the other APIs, the school search API also takes the context.
        this.schoolApiProvider = DoubleCheck.provider(
                NetworkModule_ProvideSchoolApiFactory.create(networkModule, contextProvider, retrofitProvider));
        this.uploadApiProvider = DoubleCheck.provider(
                NetworkModule_ProvideUploadApiFactory.create(networkModule, retrofitProvider));
        // Built once by FcmTokenSourceFactory from Firebase Messaging, the mobile API, auth
        // storage and the context.
        this.pushTokenManagerProvider = DoubleCheck.provider((Provider) FcmTokenSourceFactory.create(
                firebaseMessagingProvider, mobileApiProvider, authStorageProvider, contextProvider));
        // The system DownloadManager and ConnectivityManager providers are plain factories; the
        // app.download.DownloadManager built from them below is memoized.
        this.systemDownloadManagerProvider = SessionModule_ProvideDownloadManagerFactory.create(
                sessionModule, contextProvider);
        this.connectivityManagerProvider = SessionModule_ProvideConnectivityManagerFactory.create(
                sessionModule, contextProvider);
        this.downloadManagerProvider = DoubleCheck.provider((Provider) NetworkDownloaderFactory.create(
                systemDownloadManagerProvider, connectivityManagerProvider));
        // One EmptyRoute for the whole app; getRouter() and getNavigatorHolder() both read it, so
        // every activity shares its NavigatorHolder.
        this.routerProvider = DoubleCheck.provider(EmptyRoute::new);
        this.schedulerProvider = DoubleCheck.provider(AppSchedulerProvider::new);
        // The lambda defers the Firebase Analytics lookup to the first get(), and DoubleCheck
        // keeps the tracker it produces.
        this.analyticsTrackerProvider = DoubleCheck.provider(
                () -> new FirebaseScreenTracker(firebaseAnalyticsProvider.get()));
        // Taken as a ready Provider instance rather than created with arguments, and not wrapped
        // here.
        this.dateFormatterProvider = DateFormatterFactory.getInstance();
        // Not memoized: each get() asks ErrorParserFactory, which reads the shared Gson.
        this.errorParserProvider = ErrorParserFactory.create(gsonProvider);
        this.stringResolverProvider = (Provider) ResourceStringProviderFactory.create(contextProvider);
        this.notificationRepositoryProvider = DoubleCheck.provider(
                (Provider) NotificationRepositoryFactory.create(prefManagerProvider));
        this.userCacheProvider = DoubleCheck.provider(UserCache::new);
        this.logoutRepositoryProvider = (Provider) LogoutRepositoryFactory.create(
                logoutProvider, pushTokenManagerProvider, messageListenerProvider);
        // The DAO argument is a lambda, so the database is reached only when the lambda is called,
        // not while initialize() runs. The mapper arguments are built here from method references.
        this.messageApiProvider = DoubleCheck.provider((Provider) AnnouncementRepositoryFactory.create(mobileApiProvider,
                CourseMapperFactory.create(UserMapperProvider::create, EntryMapperProvider::create),
                () -> databaseProvider.get().getHolidaysDao(), authStorageProvider, notificationRepositoryProvider));
        // Same pattern as above for the DiaryApi, with the homework DAO and without auth storage.
        this.diaryApiProvider = DoubleCheck.provider((Provider) MessageRepository_Factory.create(mobileApiProvider,
                MessageMapperFactory.create(UserMapperProvider::create, EntryMapperProvider::create),
                () -> databaseProvider.get().getHomeworkDao(), notificationRepositoryProvider));
    }

    /**
     * The one map of injectors: one line per activity, fragment, dialog and service.
     */
    public void registerInjectors() {
        // Each value is a Provider lambda, so a new component is created whenever the dispatcher
        // asks for that class's factory, and each one receives this component for the shared
        // objects. A screen without an entry here cannot be injected: the dispatcher throws
        // IllegalArgumentException when the class has no factory.
        injectors.put(SplashActivity.class, () -> new SplashActivityComponent(this));
        injectors.put(AuthorizationActivity.class, () -> new AuthorizationActivityComponent(this));
        injectors.put(SchoolsActivity.class, () -> new SchoolsActivityComponent(this));
        injectors.put(SolreTixActivity.class, () -> new SolreTixActivityComponent(this));
        injectors.put(FirebaseMsgService.class, () -> new FirebaseMsgServiceComponent(this));
        // Entries from here on use fully qualified class names; the map treats them the same as
        // the imported ones above.
        injectors.put(com.tornetra.client.feature.main.view.MainActivity.class, () -> new app.di.component.MainActivityComponent(this));
        injectors.put(extramenu.ExtraMenuSectionFragment.class, () -> new app.di.component.ExtraMenuSectionFragmentComponent(this));
        injectors.put(ui.about.AboutAppDialog.class, () -> new app.di.component.AboutAppDialogComponent(this));
        injectors.put(com.tornetra.client.feature.updates.view.UpdatesFragment.class, () -> new app.di.component.UpdatesFragmentComponent(this));
        injectors.put(MarksFragment.class, () -> new MarksFragmentComponent(this));
        injectors.put(MelleNexFragment.class, () -> new MelleNexFragmentComponent(this));
        injectors.put(FinalGradesFragment.class, () -> new FinalGradesFragmentComponent(this));
        injectors.put(com.tornetra.client.feature.diary.view.DiaryFragment.class, () -> new app.di.component.DiaryFragmentComponent(this));
        injectors.put(com.tornetra.client.feature.diaryPage.view.DiaryPageFragment.class, () -> new app.di.component.DiaryPageFragmentComponent(this));
        injectors.put(com.tornetra.client.feature.downloadFile.view.DownloadFileDialog.class, () -> new app.di.component.DownloadFileDialogComponent(this));
        injectors.put(com.tornetra.client.feature.schedule.view.ScheduleFragment.class, () -> new app.di.component.ScheduleFragmentComponent(this));
        injectors.put(com.tornetra.client.feature.schedulePage.view.SchedulePageFragment.class, () -> new app.di.component.SchedulePageFragmentComponent(this));
        injectors.put(com.tornetra.client.feature.messages.view.MessagesFragment.class, () -> new app.di.component.MessagesFragmentComponent(this));
        injectors.put(com.tornetra.client.feature.messageList.view.MessageListFragment.class, () -> new app.di.component.MessageListFragmentComponent(this));
        injectors.put(com.tornetra.client.feature.messageinfo.view.MessageInfoActivity.class, () -> new app.di.component.MessageInfoActivityComponent(this));
        injectors.put(com.tornetra.client.feature.sendmessage.view.SendMessageActivity.class, () -> new app.di.component.SendMessageActivityComponent(this));
        injectors.put(com.tornetra.client.feature.receivers.view.ReceiversActivity.class, () -> new app.di.component.ReceiversActivityComponent(this));
        injectors.put(com.tornetra.client.feature.announcements.view.AnnouncementsFragment.class, () -> new app.di.component.AnnouncementsFragmentComponent(this));
        injectors.put(com.tornetra.client.feature.announcementInfo.view.AnnouncementInfoActivity.class, () -> new app.di.component.AnnouncementInfoActivityComponent(this));
    }

    @Override
    public void inject(TorneTraApp instance) {
        // Gives the application the shared dispatcher through DaggerApplication's members
        // injector, so the application returns it as its AndroidInjector.
        DaggerApplication_MembersInjector.injectAndroidInjector(instance, androidInjector);
    }

    /**
     * Sets the fields every activity has (BaseActivity), as each activity's injector does first.
     */
    public void injectBaseActivity(BaseActivity instance, AnalyticsTracker eventLogger) {
        BaseActivityInjector.injectAndroidInjector(instance, androidInjector);
        BaseActivityInjector.injectEventLogger(instance, eventLogger);
        // Each activity gets its own new CompositeDisposable, while the dispatcher and the
        // NavigatorHolder are shared.
        BaseActivityInjector.injectDisposables(instance, new CompositeDisposable());
        BaseActivityInjector.injectNavigator(instance, getNavigatorHolder());
    }

    public DispatchingAndroidInjector<Object> getAndroidInjector() {
        return androidInjector;
    }

    public TorneTraApp getApplication() {
        return application;
    }

    public Context getContext() {
        return contextProvider.get();
    }

    public Gson getGson() {
        return gsonProvider.get();
    }

    public SharedPreferences getSharedPreferences() {
        return sharedPreferencesProvider.get();
    }

    public AuthStorage getAuthStorage() {
        return authStorageProvider.get();
    }

    public FirebaseAnalytics getFirebaseAnalytics() {
        return firebaseAnalyticsProvider.get();
    }

    public FirebaseMessaging getFirebaseMessaging() {
        return firebaseMessagingProvider.get();
    }

    /**
     * PreferencesStore, named prefManager here, and PreferenceStore are two different types; the
     * second comes from SelectionStateFactory.
     */
    public PreferencesStore getPrefManager() {
        return prefManagerProvider.get();
    }

    public PreferenceStore getPreferenceStore() {
        return preferenceStoreProvider.get();
    }

    /**
     * The first call builds the database through DatabaseModule; every later call returns that
     * same object.
     */
    public TornetraDatabase getDatabase() {
        return databaseProvider.get();
    }

    public MessageListener getMessageListener() {
        return messageListenerProvider.get();
    }

    public Logout getLogout() {
        return logoutProvider.get();
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClientProvider.get();
    }

    public MobileApi getMobileApi() {
        return mobileApiProvider.get();
    }

    public LoginApi getLoginApi() {
        return loginApiProvider.get();
    }

    public SchoolApi getSchoolApi() {
        return schoolApiProvider.get();
    }

    public UploadApi getUploadApi() {
        return uploadApiProvider.get();
    }

    public PushTokenManager getPushTokenManager() {
        return pushTokenManagerProvider.get();
    }

    /**
     * The app's own download manager type, not android.app.DownloadManager.
     */
    public app.download.DownloadManager getDownloadManager() {
        return downloadManagerProvider.get();
    }

    public EmptyRoute getRouter() {
        return routerProvider.get();
    }

    public NavigatorHolder getNavigatorHolder() {
        // Comes from the one memoized router, so the holder is the same object for every caller.
        return routerProvider.get().getNavigatorHolder();
    }

    public SchedulerProvider getSchedulerProvider() {
        return schedulerProvider.get();
    }

    public AnalyticsTracker getAnalyticsTracker() {
        return analyticsTrackerProvider.get();
    }

    public DateFormatter getDateFormatter() {
        return dateFormatterProvider.get();
    }

    public ErrorParser getErrorParser() {
        return errorParserProvider.get();
    }

    public StringResolver getStringResolver() {
        return stringResolverProvider.get();
    }

    /**
     * A new handler per call: each presenter attaches its own view to it.
     */
    public ErrorHandler getErrorHandler() {
        // Builds the factory from providers and then asks it once. The router and scheduler
        // providers are memoized; the parser, string resolver and logout API providers are not.
        return ErrorHandlerFactory.create(errorParserProvider, stringResolverProvider, logoutRepositoryProvider,
                routerProvider, schedulerProvider).get();
    }

    public LogoutApi getLogoutApi() {
        // Not memoized, so each call goes back to LogoutRepositoryFactory.
        return logoutRepositoryProvider.get();
    }

    public AuthApi getAuthApi() {
        // A new AuthApi on every call, assembled from the memoized login API, auth storage, push
        // token manager and logout, plus the message listener.
        return AuthRepositoryFactory2.newInstance(getLoginApi(), getAuthStorage(), getPushTokenManager(),
                getMessageListener(), getLogout());
    }

    public DeviceApi getDeviceApi() {
        // A new DeviceApi per call, with a new VelraDor parser and source built for it each time.
        return AuthRepositoryFactory.newInstance(getAuthStorage(),
                VelraDorSourceFactory.create(VelraDorParserFactory.create()).get(), getMessageListener(), getLogout());
    }

    public AccountApi getAccountApi() {
        // Unlike the lambda-based getters below, this one calls getDatabase() at once, so the
        // first call also builds the database. Both mappers are new on every call.
        return ProfileRepositoryFactory.newInstance(getMobileApi(), getAuthStorage(), SubjectMapperFactory.newInstance(),
                getDatabase().getSettingsDao(), UserProfileMapperFactory.newInstance(), getMessageListener());
    }

    public ScheduleApi getScheduleApi() {
        // Returns the memoized ScheduleApi, the same one the message repositories received.
        return notificationRepositoryProvider.get();
    }

    public AttachmentApi getAttachmentApi() {
        // Returns the single UserCache instance as the AttachmentApi.
        return userCacheProvider.get();
    }

    public MessageApi getMessageApi() {
        return messageApiProvider.get();
    }

    public DiaryApi getDiaryApi() {
        return diaryApiProvider.get();
    }

    public MarksApi getMarksApi() {
        // A new MarksRepository per call, with the schedules DAO taken from the database right
        // away.
        return new MarksRepository(getMobileApi(), getDatabase().getSchedulesDao(), CourseMapperProvider.create());
    }

    public ReportApi getReportApi() {
        // Builds a factory and takes one instance from it at once, so each call returns a new
        // ReportApi; the files DAO is read through a lambda. The getters below follow the same
        // create(...).get() shape.
        return DiaryRepositoryProvider.create(mobileApiProvider, () -> getDatabase().getFilesDao(),
                ScheduleMapperFactory.create(dateFormatterProvider, CourseMapperProvider::create,
                        EntryMapperProvider::create)).get();
    }

    public FileApi getFileApi() {
        // No database involved: the file repository uses the memoized download manager and the
        // upload API.
        return FileRepositoryFactory.create(downloadManagerProvider, uploadApiProvider,
                SummaryMapperFactory.create()).get();
    }

    public app.remote.SchoolApi getFinalGradesApi() {
        // New per call; the resources DAO is reached through a lambda only when it is needed.
        return FinalGradeRepositoryFactory.create(mobileApiProvider, () -> getDatabase().getResourcesDao()).get();
    }

    public TeacherApi getTeacherApi() {
        // The study-group mapper nests a period mapper, and both take the shared date formatter
        // provider.
        return PeriodRepositoryFactory.create(mobileApiProvider, () -> getDatabase().getMarksDao(),
                StudyGroupMapperFactory.create(PeriodMapperProvider.create(dateFormatterProvider),
                        dateFormatterProvider)).get();
    }

    public ReportingApi getReportingApi() {
        // New per call, built from the lessons DAO lambda, a student mapper that uses the date
        // formatter, and a flag mapper.
        return ScheduleRepositoryProvider.create(mobileApiProvider, () -> getDatabase().getLessonsDao(),
                StudentMapperFactory.create(dateFormatterProvider), FlagMapperFactory.create()).get();
    }

    public SubjectApi getSubjectApi() {
        // The only repository here with no API argument: it takes the settings DAO lambda and a
        // subject mapper.
        return StudentRepositoryFactory.create(() -> getDatabase().getSettingsDao(), SubjectMapperFactory.create())
                .get();
    }

    public DiaryRemoteApi getDiaryRemoteApi() {
        // New per call, built from the subjects DAO lambda and a remark mapper that uses the date
        // formatter.
        return UpdatesRepositoryFactory.create(mobileApiProvider, () -> getDatabase().getSubjectsDao(),
                RemarkMapperFactory.create(dateFormatterProvider)).get();
    }

    public GradeApi getGradeApi() {
        // The group mapper nests a sub-group mapper, and both take UserMapperProvider::create.
        return UserGroupRepositoryFactory.create(mobileApiProvider, () -> getDatabase().getStudentsDao(),
                GroupMapperProvider.create(UserMapperProvider::create,
                        SubGroupMapperFactory.create(UserMapperProvider::create))).get();
    }

    public ActionApi getActionApi() {
        // Two DAO lambdas, calendar and teachers, each reaching the database only when called.
        return ReportFactory.create(mobileApiProvider, () -> getDatabase().getCalendarDao(),
                () -> getDatabase().getTeachersDao()).get();
    }
}
