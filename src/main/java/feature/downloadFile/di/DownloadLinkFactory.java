/*
 * Dagger factory that supplies the download link string. Each get() takes the dialog from its
 * provider, passes it to DownloadFileModule.readLink, and checks that the result is not null.
 */
package feature.downloadFile.di;

import com.tornetra.client.feature.downloadFile.view.DownloadFileDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DownloadLinkFactory implements Factory<String> {
    public final DownloadFileModule module;

    public final Provider<DownloadFileDialog> fragmentProvider;

    public DownloadLinkFactory(
            DownloadFileModule module,
            Provider<DownloadFileDialog> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public String get() {
        // The dialog is requested from the provider on every call and nothing is cached, so each
        // call re-reads the dialog's current arguments.
        return readLink(module, fragmentProvider.get());
    }

    public static DownloadLinkFactory create(
            DownloadFileModule module,
            Provider<DownloadFileDialog> fragmentProvider) {
        return new DownloadLinkFactory(module, fragmentProvider);
    }

    public static String readLink(DownloadFileModule module, DownloadFileDialog fragment) {
        return Preconditions.checkNotNull(module.readLink(fragment));
    }
}
