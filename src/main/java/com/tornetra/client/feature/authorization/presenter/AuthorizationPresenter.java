/*
 * Drives the login form. On first attach it loads the stored auth entity on the IO scheduler,
 * fills school and login from it, and shows the form. Field edits update one shared
 * LoginViewModel, and each edit re-checks whether submit may be enabled. authorize sends the
 * current three values to the auth repository, shows progress while the request runs, and on
 * success navigates to MainScreen. Errors from both requests go to the shared error handler, and
 * every subscription is added to the presenter's disposables.
 */
package com.tornetra.client.feature.authorization.presenter;

import app.authorization.AuthorizationView;
import app.diary.entity.AuthPersistEntity;
import field.FieldChange;
import io.reactivex.Completable;
import io.reactivex.Single;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.navigation.screens.EmptyRoute;
import app.navigation.screens.SolreTixScreen;
import app.navigation.screens.MainScreen;
import app.navigation.screens.SchoolsScreen;
import usecase.AuthRepository;
import usecase.RouterProvider;
import app.viewmodel.LoginViewModel;

import com.tornetra.client.base.BasePresenter;

import moxy.InjectViewState;
import io.reactivex.disposables.Disposable;
import io.reactivex.rxkotlin.SubscribersKt;

@InjectViewState
public final class AuthorizationPresenter extends BasePresenter<AuthorizationView> {
  public final AuthRepository authorizeUserUseCase;
  /**
   * The single mutable form state shared by loading, field edits and authorize. The mask 7 leaves
   * all three leading constructor arguments at their defaults.
   */
  public final LoginViewModel credentials = new LoginViewModel(null, null, null, 7, null);
  public final RouterProvider getAuthEntityUseCase;
  public final EmptyRoute router;

  public AuthorizationPresenter(EmptyRoute emptyRoute, AuthRepository authRepository, RouterProvider routerProvider) {
    Intrinsics.checkNotNullParameter(emptyRoute, "router");
    Intrinsics.checkNotNullParameter(authRepository, "authorizeUserUseCase");
    Intrinsics.checkNotNullParameter(routerProvider, "getAuthEntityUseCase");
    this.router = emptyRoute;
    this.authorizeUserUseCase = authRepository;
    this.getAuthEntityUseCase = routerProvider;
  }

  @Override
  public void onFirstViewAttach() {
    loadAuthEntity();
  }

  public final void loadAuthEntity() {
    // Fetch runs on io and its result is delivered on ui, so the view-state calls inside the
    // callbacks stay on the UI thread.
    Single onErrorHandler = this.getAuthEntityUseCase.execute(new RouterProvider.Params())
        .subscribeOn(this.getSchedulers().io())
        .observeOn(this.getSchedulers().ui());
    Intrinsics.checkNotNullExpressionValue(onErrorHandler, "getAuthEntityUseCase.exe…bserveOn(schedulers.ui())");
    Disposable listener = SubscribersKt.subscribeBy(onErrorHandler, it -> {
      handleLoadError((Throwable) it);
      return Unit.INSTANCE;
    }, entity -> {
      applyAuthEntity((AuthPersistEntity) entity);
      return Unit.INSTANCE;
    });
    getDisposables().addAll(listener);
  }

  private void handleLoadError(Throwable it) {
    Intrinsics.checkNotNullParameter(it, "it");
    getErrorHandler().handle(it);
  }

  private void applyAuthEntity(AuthPersistEntity entity) {
    // Only school and login are copied; the password keeps whatever the form already holds. Submit
    // state is not re-checked here, only on the next field change.
    credentials.setSchool(entity.getSchool());
    credentials.setLogin(entity.getUserName());
    showForm(credentials);
  }

  public final void onFieldChanged(FieldChange fieldChange) {
    Intrinsics.checkNotNullParameter(fieldChange, "field");
    // FieldChange subtypes other than these three change nothing, but still trigger the submit
    // check below.
    if (fieldChange instanceof FieldChange.SchoolChange) {
      credentials.setSchool(((FieldChange.SchoolChange) fieldChange).getValue());
    } else if (fieldChange instanceof FieldChange.LoginChange) {
      credentials.setLogin(((FieldChange.LoginChange) fieldChange).getValue());
    } else if (fieldChange instanceof FieldChange.PasswordChange) {
      credentials.setPassword(((FieldChange.PasswordChange) fieldChange).getValue());
    }
    updateSubmitState(credentials);
  }

  public final void showForm(LoginViewModel form) {
    getViewState().showLoginViewModel(form);
  }

  public final void updateSubmitState(LoginViewModel form) {
    // Enabled only when all three fields are non-empty. For example, school "A", login "b" and an
    // empty password give false.
    if (form.getSchool().length() == 0 || form.getLogin().length() == 0 || form.getPassword().length() == 0) {
      getViewState().setLoginEnabled(false);
    } else {
      getViewState().setLoginEnabled(true);
    }
  }

  public final void onRecoverClick() {
    router.navigateTo(SchoolsScreen.instance);
  }

  public final void authorize() {
    AuthorizationPresenter presenter = this;

    // Reads the credentials at call time, so edits made after subscribing do not affect this
    // request.
    Completable onLoadingHandler = this.authorizeUserUseCase.execute(new AuthRepository.Params(credentials.getSchool(), credentials.getLogin(), credentials.getPassword()))
        .subscribeOn(this.getSchedulers().io())
        .observeOn(this.getSchedulers().ui())
        .doOnSubscribe(disposable -> showLoading(presenter, disposable))
        .doFinally(() -> hideLoading(presenter));
    Intrinsics.checkNotNullExpressionValue(onLoadingHandler, "authorizeUserUseCase.exe…viewState.hideLoading() }");
    Disposable listener = SubscribersKt.subscribeBy(onLoadingHandler, it -> {
      handleError((Throwable) it);
      return Unit.INSTANCE;
    }, () -> {
      // Navigates only after the Completable finishes without error.
      navigateToRoot();
      return Unit.INSTANCE;
    });
    getDisposables().addAll(listener);
  }

  /**
   * The disposable argument is ignored; the only effect is showing progress.
   */
  public static final void showLoading(AuthorizationPresenter presenter, Disposable disposable) {
    Intrinsics.checkNotNullParameter(presenter, "this$0");
    presenter.getViewState().showProgress();
  }

  public static final void hideLoading(AuthorizationPresenter presenter) {
    Intrinsics.checkNotNullParameter(presenter, "this$0");
    presenter.getViewState().hideProgress();
  }

  public final void onSignUpClick() {
    router.navigateTo(SolreTixScreen.instance);
  }

  private void handleError(Throwable it) {
    getErrorHandler().handle(it);
  }

  private void navigateToRoot() {
    // The mask 1 leaves the first constructor argument at its default.
    router.navigateTo(new MainScreen(null, 1, null));
  }
}
