/*
 * Tests SchoolsPresenter with a search use case that answers a fixed list of schools at once. The
 * search helper builds the presenter, sets trampoline schedulers and an error handler, and
 * attaches a view that records each call by name. It then runs one search, so the order of view
 * calls can be asserted. An empty answer must show progress, hide it and then report that nothing
 * was found. A school whose region is null must be shown with an empty region.
 */
package com.tornetra.client.feature.schools.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import api.model2.SchoolsResponse;

import app.data.AuthRepositoryImpl;
import app.diary.mapper.AttachmentViewMapper;
import app.error.ErrorHandler;
import app.error.ErrorParser;
import app.navigation.screens.EmptyRoute;
import app.notice.NoticeType;
import app.schools.SchoolsNwModel;
import app.schools3.SchoolsView;
import app.viewmodel.SchoolViewModel;

import auth.UpdatePersistAuthUseCase;

import com.google.gson.Gson;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import schedulers.SchedulerProvider;
import schools.DoSearchSchoolsUseCase;

/**
 * The school search presenter against a schools API that answers the given schools.
 */
public class SchoolsPresenterTest {
    /**
     * View call names in call order; showMessage records its text as well.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * The last list given to showSchools.
     */
    private List<SchoolViewModel> shown;

    /**
     * Each search answers the given schools, whatever text is sent, because the lambda ignores its
     * argument.
     */
    private void search(SchoolsNwModel... schools) {
        SchoolsPresenter presenter = new SchoolsPresenter(new EmptyRoute(),
                new DoSearchSchoolsUseCase(value -> Single.just(new SchoolsResponse(Arrays.asList(schools)))),
                new UpdatePersistAuthUseCase(new AuthRepositoryImpl(null, null, null, null, null)), new AttachmentViewMapper());
        // The fields are set directly; trampoline schedulers make the whole search complete inside
        // searchSchools.
        presenter.schedulerProvider = new SchedulerProvider() {
            @Override
            public Scheduler io() {
                return Schedulers.trampoline();
            }

            @Override
            public Scheduler ui() {
                return Schedulers.trampoline();
            }
        };
        presenter.errorHandler = new ErrorHandler(new ErrorParser(new Gson()), id -> "");
        // The view is attached before the search so the progress calls are recorded.
        presenter.attachView(new RecordingView());
        presenter.searchSchools("школа");
    }

    @Test
    public void emptyResultShowsNotFound() {
        search();

        assertEquals(Arrays.asList("showProgress", "hideProgress", "showNotFoundMessage"), calls);
    }

    @Test
    public void nullRegionBecomesEmpty() {
        search(new SchoolsNwModel("school1", "Средняя школа №1", null));

        assertTrue(calls.contains("showSchools"));
        // The third field is the region: null in the network model and an empty string in the view
        // model.
        assertEquals(Collections.singletonList(new SchoolViewModel("school1", "Средняя школа №1", "")), shown);
    }

    private final class RecordingView implements SchoolsView {
        @Override
        public void showNotFoundMessage() {
            calls.add("showNotFoundMessage");
        }

        @Override
        public void showSchools(List<SchoolViewModel> data) {
            calls.add("showSchools");
            shown = data;
        }

        @Override
        public void handleError() {
        }

        @Override
        public void restartApp() {
        }

        @Override
        public void showMessage(NoticeType noticeType, String message) {
            calls.add("showMessage " + message);
        }

        @Override
        public void showProgress() {
            calls.add("showProgress");
        }

        @Override
        public void hideProgress() {
            calls.add("hideProgress");
        }
    }
}
