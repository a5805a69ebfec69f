/*
 * Dagger module for the updates screen. It builds the announcements router holder for the
 * fragment, exposes the fragment itself as the click listener, and builds an ErrorHandler that
 * sends UnauthorizedException to a ClientErrorHandler.
 */
package updates.di;

import app.error.ErrorHandler;
import app.error.ErrorParser;
import app.items.UpdateClickListener;
import app.remote.StringResolver;

import com.tornetra.client.feature.updates.view.UpdatesFragment;

import exceptions.UnauthorizedException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import routing.AnnouncementsRouterHolder;

public final class UpdatesModule {
    static {
        // The Companion is created and discarded; it holds no state.
        new Companion(null);
    }

    public AnnouncementsRouterHolder provideUpdatesPresenter(final UpdatesFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        return new AnnouncementsRouterHolder(fragment);
    }

    public ErrorHandler provideUpdatesClient(final ErrorParser codeParser,
                                             final StringResolver resourceRepository) {
        Intrinsics.checkNotNullParameter(codeParser, "codeParser");
        Intrinsics.checkNotNullParameter(resourceRepository, "resourceRepository");
        final ErrorHandler client = new ErrorHandler(codeParser, resourceRepository);
        // The handler gets the same client it is registered on, so when an UnauthorizedException
        // arrives it reads the view attached to that client.
        client.registerHandler(UnauthorizedException.class, new ClientErrorHandler(client));
        return client;
    }

    public UpdateClickListener provideUpdatesView(final UpdatesFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // No new object is made: the fragment itself is returned as the listener.
        return fragment;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
