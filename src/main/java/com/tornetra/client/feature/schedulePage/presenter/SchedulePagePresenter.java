/*
 * Loads one schedule page and registers or cancels a student's appointment for an item on it,
 * reporting to a SchedulePageView through Moxy's view state. setScheduleKey stores the key; Moxy's
 * first view attach then runs loadSchedule once, and the key in place at that moment is the one
 * sent. Both requests run on the io scheduler, deliver on the ui scheduler, show progress on
 * subscribe, hide it however they end, and send errors to the base error handler. Their
 * subscriptions join the base presenter's disposables.
 */
package com.tornetra.client.feature.schedulePage.presenter;

import com.tornetra.client.base.BasePresenter;

import domain.UseCase;

import app.diary.entity.AppointmentEntity;
import app.diary.entity.DataWithException;

import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.rxkotlin.DisposableKt;
import io.reactivex.rxkotlin.SubscribersKt;

import app.appointment.DisplayableItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.diary.mapper.GradeViewMapper;

import moxy.InjectViewState;

import app.notice.NoticeType;

import app.remote.StringResolver;

import app.schedule.SchedulePageView;

import schedule.usecase.GetRegisterScheduleUseCase;
import schedule.usecase.GetStudentScheduleUseCase;

@InjectViewState
public final class SchedulePagePresenter extends BasePresenter<SchedulePageView> {
    /**
     * Key for loadSchedule, set through setScheduleKey; when it is null an empty string is sent
     * instead.
     */
    public String scheduleKey;
    public final GetStudentScheduleUseCase getScheduleUseCase;
    public final GradeViewMapper scheduleViewMapper;
    /**
     * Runs the register-or-cancel request in makeAppointment.
     */
    public final GetRegisterScheduleUseCase makeAppointmentUseCase;
    public final StringResolver resourceRepository;

    public SchedulePagePresenter(GetStudentScheduleUseCase getScheduleUseCase, GradeViewMapper scheduleViewMapper,
            GetRegisterScheduleUseCase makeAppointmentUseCase, StringResolver resourceRepository) {
        Intrinsics.checkNotNullParameter(getScheduleUseCase, "getScheduleUseCase");
        Intrinsics.checkNotNullParameter(scheduleViewMapper, "scheduleViewMapper");
        Intrinsics.checkNotNullParameter(makeAppointmentUseCase, "makeAppointmentUseCase");
        Intrinsics.checkNotNullParameter(resourceRepository, "resourceRepository");
        this.getScheduleUseCase = getScheduleUseCase;
        this.scheduleViewMapper = scheduleViewMapper;
        this.makeAppointmentUseCase = makeAppointmentUseCase;
        this.resourceRepository = resourceRepository;
    }

    /**
     * Static accessor that lets OnAppointmentDone read resourceRepository.
     */
    public static final StringResolver access$getResourceRepository(SchedulePagePresenter presenter) {
        return presenter.resourceRepository;
    }

    /**
     * Maps the loaded list to display items with toDiaryEntries and carries the exception over
     * unchanged, so partial data and its error travel together.
     */
    public static final DataWithException mapScheduleData(SchedulePagePresenter this$0, DataWithException it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        return new DataWithException<>(this$0.scheduleViewMapper.toDiaryEntries((List) it.getData()), it.getException());
    }

    /**
     * Progress is shown on subscribe and hidden in doFinally, which runs on success, empty
     * completion, error or disposal.
     */
    public static final void onScheduleSubscribe(SchedulePagePresenter this$0, Disposable disposable) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getViewState().showProgress();
    }

    public static final void onScheduleFinally(SchedulePagePresenter this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getViewState().hideProgress();
    }

    /**
     * The same show and hide pairing, used for the appointment request.
     */
    public static final void onAppointmentSubscribe(SchedulePagePresenter this$0, Disposable disposable) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getViewState().showProgress();
    }

    public static final void onAppointmentFinally(SchedulePagePresenter this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getViewState().hideProgress();
    }

    /**
     * Requests the schedule for scheduleKey and shows the mapped items. Example: a result holding
     * three items and an exception shows the three items, then passes the exception to the error
     * handler.
     */
    public final void loadSchedule() {
        GetStudentScheduleUseCase useCase = getScheduleUseCase;
        SchedulePagePresenter presenter = this;
        String key;
        Maybe maybe = useCase.execute(new GetStudentScheduleUseCase.Params((key = this.scheduleKey) == null ? "" : key))
                .map(data -> mapScheduleData(presenter, data)).subscribeOn(getSchedulers().io()).observeOn(getSchedulers().ui())
                .doOnSubscribe(disposable -> onScheduleSubscribe(presenter, disposable)).doFinally(() -> onScheduleFinally(presenter));
        Intrinsics.checkNotNullExpressionValue(maybe, "getScheduleUseCase.execu\u2026viewState.hideLoading() }");
        final class OnScheduleError extends Lambda implements Function1 {
            public OnScheduleError() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((Throwable) o);
                return Unit.INSTANCE;
            }

            /**
             * A failure with no data only runs the error handler; the page is left as it was.
             */
            public final void invoke(Throwable it) {
                Intrinsics.checkNotNullParameter(it, "it");
                SchedulePagePresenter.this.getErrorHandler().handle(it);
            }
        }
        final class OnScheduleLoaded extends Lambda implements Function1 {
            public OnScheduleLoaded() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((DataWithException) o);
                return Unit.INSTANCE;
            }

            public final void invoke(DataWithException<List<DisplayableItem>> data) {
                ((SchedulePageView) SchedulePagePresenter.this.getViewState()).showSchedule(data.getData());
                Throwable exception = data.getException();
                if (exception != null) {
                    SchedulePagePresenter.this.getErrorHandler().handle(exception);
                }
            }
        }
        // The completion handler does nothing, so an empty result only hides progress.
        DisposableKt.addTo(SubscribersKt.subscribeBy(maybe, new OnScheduleError(), () -> Unit.INSTANCE, new OnScheduleLoaded()), getDisposables());
    }

    /**
     * Sends the register-or-cancel request for registerId; on success it shows a message and
     * updates that item, and on failure only the error handler runs.
     */
    public final void makeAppointment(String registerId) {
        Intrinsics.checkNotNullParameter(registerId, "registerId");
        SchedulePagePresenter presenter = this;
        Single single = makeAppointmentUseCase.execute(new GetRegisterScheduleUseCase.Params(registerId)).subscribeOn(getSchedulers().io())
                .observeOn(getSchedulers().ui()).doOnSubscribe(disposable -> onAppointmentSubscribe(presenter, disposable))
                .doFinally(() -> onAppointmentFinally(presenter));
        Intrinsics.checkNotNullExpressionValue(single, "makeAppointmentUseCase.e\u2026viewState.hideLoading() }");
        final class OnAppointmentError extends Lambda implements Function1 {
            public OnAppointmentError() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((Throwable) o);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable it) {
                Intrinsics.checkNotNullParameter(it, "it");
                SchedulePagePresenter.this.getErrorHandler().handle(it);
            }
        }
        final class OnAppointmentDone extends Lambda implements Function1 {
            public OnAppointmentDone() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((AppointmentEntity) o);
                return Unit.INSTANCE;
            }

            /**
             * isStudentRegistered tells whether the call registered or cancelled. The message and the
             * item update both follow it.
             */
            public final void invoke(AppointmentEntity appointment) {
                SchedulePagePresenter.this.getViewState()
                        .showMessage(NoticeType.SUCCESS,
                        SchedulePagePresenter.access$getResourceRepository(SchedulePagePresenter.this)
                        .getString(appointment.isStudentRegistered() ? ru.tornetra.pridnestrovie.R.string.register_appointment_msg
                        : ru.tornetra.pridnestrovie.R.string.cancel_appointment_msg));
                SchedulePagePresenter.this.getViewState().updateExtraLesson(registerId, appointment.isStudentRegistered());
            }
        }
        // Joins the same disposables as the subscription in loadSchedule.
        Disposable disposable = SubscribersKt.subscribeBy(single, new OnAppointmentError(), new OnAppointmentDone());
        getDisposables().add(disposable);
    }

    /**
     * Moxy calls this once per presenter when a view first attaches, so the schedule loads once;
     * views that attach later get the view state's replayed commands instead.
     */
    @Override
    public void onFirstViewAttach() {
        super.onFirstViewAttach();
        loadSchedule();
    }

    /**
     * Must run before the first view attach for the key to reach loadSchedule.
     */
    public final void setScheduleKey(String scheduleKey) {
        this.scheduleKey = scheduleKey;
    }
}
