package com.tornetra.client.feature.downloadFile.view;

import com.tornetra.client.feature.downloadFile.presenter.DownloadFilePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Moxy reads this list to fill the single presenter field of DownloadFileDialog.
 */
public class DownloadFileDialog$$PresentersBinder extends moxy.PresenterBinder<DownloadFileDialog> {
  @Override
  public List<moxy.presenter.PresenterField<? super DownloadFileDialog>> getPresenterFields() {
    // Capacity 1 because the dialog has exactly one @InjectPresenter field.
    List<moxy.presenter.PresenterField<? super DownloadFileDialog>> presenters = new ArrayList<moxy.presenter.PresenterField<? super DownloadFileDialog>>(1);
    presenters.add(new PresenterBinding());
    return presenters;
  }

  public class PresenterBinding extends moxy.presenter.PresenterField<DownloadFileDialog> {
    public PresenterBinding() {
      // The field name and the presenter class must match DownloadFileDialog.presenter.
      super("presenter", null, DownloadFilePresenter.class);
    }

    @Override
    public void bind(DownloadFileDialog target, moxy.MvpPresenter presenter) {
      // The cast holds because this field was declared with DownloadFilePresenter.class above.
      target.presenter = (DownloadFilePresenter) presenter;
    }

    @Override
    public moxy.MvpPresenter<?> providePresenter(DownloadFileDialog delegated) {
      // Creation goes through the fragment's providePresenter, so the new presenter is built by
      // the injected provider.
      return delegated.providePresenter();
    }
  }
}
