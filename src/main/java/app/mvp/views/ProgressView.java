/*
 * Contract for views that can show and hide a progress indicator.
 */
package app.mvp.views;

public interface ProgressView {

    void showProgress();

    void hideProgress();
}
