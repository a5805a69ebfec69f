/*
 * A password sign-in screen that acts as a passive Moxy view. Every edit of the school, login and
 * password fields goes to the presenter as a FieldChange holding the field's whole text, and
 * button taps are forwarded to the presenter. The presenter answers through the view methods: it
 * fills fields, enables the login button, shows progress and posts messages. Injected fields are
 * read through getters that throw when the field was never set.
 */
package com.tornetra.client.feature.authorization.view;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import app.analytics.Screen;
import app.authorization.AuthorizationView;
import app.mvp.views.ErrorRestartView;
import app.notice.NoticeType;
import app.notice.SnackbarDelegate;
import app.resources.ViewIds;
import app.view.util.ViewKt;
import app.viewmodel.LoginViewModel;

import com.github.terrakok.cicerone.Navigator;
import com.tornetra.client.base.BaseActivity;
import com.tornetra.client.feature.authorization.presenter.AuthorizationPresenter;

import field.FieldChange;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import ru.tornetra.pridnestrovie.R;

/**
 * Password sign-in: school, login and password; the school can also be picked in the school
 * search, and the web sign-in is opened from here.
 */
public final class AuthorizationActivity extends BaseActivity implements AuthorizationView {
    /**
     * Returned by getNavigator; it must be injected before first use, otherwise the getter throws.
     */
    public Navigator navigator;

    /**
     * Read by providePresenter to build the presenter Moxy asks for.
     */
    public Provider<AuthorizationPresenter> providerPresenter;

    public SnackbarDelegate snackbarDelegate;

    /**
     * Written by AuthorizationActivity$$PresentersBinder once Moxy creates or restores the
     * presenter; always read through getPresenter.
     */
    @InjectPresenter
    public AuthorizationPresenter presenter;

    /**
     * True while the password is shown as plain text.
     */
    public boolean passwordVisible;

    @Override
    public int getLayoutId() {
        return R.layout.activity_authorization;
    }

    @Override
    public void initViews() {
        // Each field maps its text to its own FieldChange subtype, so the presenter can tell which
        // field changed.
        watchField(ViewIds.schoolField, FieldChange.SchoolChange::new);
        watchField(ViewIds.loginField, FieldChange.LoginChange::new);
        watchField(ViewIds.passwordField, FieldChange.PasswordChange::new);
        findViewById(ViewIds.login).setOnClickListener(v -> getPresenter().authorize());
        findViewById(ViewIds.searchSchool).setOnClickListener(v -> getPresenter().onRecoverClick());
        findViewById(ViewIds.loginViaGosuslugi).setOnClickListener(v -> getPresenter().onSignUpClick());
        findViewById(ViewIds.password_toggle).setOnClickListener(v -> togglePassword());
        // Logs the screen to analytics once the views are wired.
        getEventLogger().logScreen(Screen.AUTH_COMMON);
    }

    /**
     * Every edit of the field reaches the presenter with the field's whole text.
     */
    private void watchField(int fieldId, Function1<String, FieldChange> change) {
        ((EditText) findViewById(fieldId)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Because afterTextChanged sees the text after the edit, the presenter always gets
                // the current value. setText calls made in setTextIfChanged also arrive here.
                getPresenter().onFieldChanged(change.invoke(s.toString()));
            }
        });
    }

    /**
     * Shows or hides the password, keeping the cursor at the end of the text.
     */
    public final void togglePassword() {
        this.passwordVisible = !this.passwordVisible;
        EditText passwordField = (EditText) findViewById(ViewIds.passwordField);
        // The text class has to be combined with a variation: the visible-password variation shows
        // plain text and the password variation masks it.
        passwordField.setInputType(InputType.TYPE_CLASS_TEXT | (this.passwordVisible
                ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
        // The selection is set to the text length, so with 8 characters the cursor sits at 8,
        // after the last character.
        passwordField.setSelection(passwordField.getText().length());
    }

    /**
     * Fills school and login; the password field keeps what the user typed.
     */
    @Override
    public void showLoginViewModel(LoginViewModel loginViewModel) {
        Intrinsics.checkNotNullParameter(loginViewModel, "loginViewModel");
        setTextIfChanged(ViewIds.schoolField, loginViewModel.getSchool());
        setTextIfChanged(ViewIds.loginField, loginViewModel.getLogin());
    }

    /**
     * Writing only when the text differs keeps the cursor where it is and avoids a TextWatcher
     * call that would send the same value back to the presenter.
     */
    private void setTextIfChanged(int fieldId, String text) {
        EditText field = (EditText) findViewById(fieldId);
        if (!field.getText().toString().equals(text)) {
            field.setText(text);
        }
    }

    @Override
    public void setLoginEnabled(boolean enabled) {
        ((Button) findViewById(ViewIds.login)).setEnabled(enabled);
    }

    @Override
    public void showProgress() {
        ViewKt.setVisibleOrInvisible(findViewById(ViewIds.progress_bar), true);
    }

    @Override
    public void hideProgress() {
        ViewKt.setVisibleOrInvisible(findViewById(ViewIds.progress_bar), false);
    }

    @Override
    public void showMessage(NoticeType type, String text) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(text, "text");
        getSnackbarDelegate().show(type, text);
    }

    @Override
    public void handleError() {
        // Errors fall back to the default behaviour ErrorRestartView defines for this view.
        ErrorRestartView.ErrorRestartViewDefaults.applyDefaults(this);
    }

    @Override
    public Navigator getNavigator() {
        // This and the other getters return the field or throw
        // UninitializedPropertyAccessException naming it, so the return null after the throw is
        // never reached.
        Navigator navigator = this.navigator;
        if (navigator != null) {
            return navigator;
        }
        Intrinsics.throwUninitializedPropertyAccessException("navigator");
        return null;
    }

    public final AuthorizationPresenter getPresenter() {
        AuthorizationPresenter presenter = this.presenter;
        if (presenter != null) {
            return presenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        return null;
    }

    public final SnackbarDelegate getSnackbarDelegate() {
        SnackbarDelegate snackbarDelegate = this.snackbarDelegate;
        if (snackbarDelegate != null) {
            return snackbarDelegate;
        }
        Intrinsics.throwUninitializedPropertyAccessException("snackbarDelegate");
        return null;
    }

    public final Provider<AuthorizationPresenter> getProviderPresenter() {
        Provider<AuthorizationPresenter> provider = this.providerPresenter;
        if (provider != null) {
            return provider;
        }
        Intrinsics.throwUninitializedPropertyAccessException("providerPresenter");
        return null;
    }

    /**
     * Moxy calls this only when it keeps no presenter for this screen yet.
     */
    @ProvidePresenter
    public final AuthorizationPresenter providePresenter() {
        // Each call asks the injected provider for a presenter; the activity adds no arguments of
        // its own.
        return getProviderPresenter().get();
    }
}
