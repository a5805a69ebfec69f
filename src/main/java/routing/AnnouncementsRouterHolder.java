package routing;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.mvp.views.ListView;

import kotlin.jvm.internal.Intrinsics;

import updates.viewstate.UpdatesView;

/**
 * End-of-list scroll listener of the paged lists (announcements, messages, updates): when the last
 * item comes into view it asks the fragment for the next page, then waits until reset() says that
 * page has arrived.
 */
public final class AnnouncementsRouterHolder extends RecyclerView.OnScrollListener {
    public final Runnable loadNextPage;
    public boolean isLoading;

    /**
     * For the announcements and messages lists: asks with the view's loadNextPage().
     */
    public AnnouncementsRouterHolder(ListView<?> view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.loadNextPage = view::loadNextPage;
    }

    /**
     * For the updates list: asks with the view's reloadUpdates().
     */
    public AnnouncementsRouterHolder(UpdatesView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.loadNextPage = view::reloadUpdates;
    }

    /**
     * Starts listening on the list. isLoading tells whether a page is already on its way; until
     * reset() the listener then asks for nothing.
     */
    public final void enable(RecyclerView recyclerView, boolean isLoading) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        this.isLoading = isLoading;
        // Removing first means a second enable leaves a single listener, so one scroll cannot
        // trigger two requests.
        recyclerView.removeOnScrollListener(this);
        recyclerView.addOnScrollListener(this);
    }

    public final void disable(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // isLoading is left as it was; the next enable sets it.
        recyclerView.removeOnScrollListener(this);
    }

    /**
     * The page asked for has arrived; the next time the end of the list shows, the next page is
     * asked for.
     */
    public final void reset() {
        this.isLoading = false;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // While a page is on its way, scrolls are ignored.
        if (this.isLoading) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Grid layouts extend LinearLayoutManager and are covered. Any other layout never pages.
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        int itemCount = layoutManager.getItemCount();
        // An empty list never asks. With 20 items, the request fires once position 19 is visible;
        // NO_POSITION (-1) never passes.
        if (itemCount > 0 && ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition() >= itemCount - 1) {
            // Set before the call, so a scroll event raised during the request cannot ask a second
            // time.
            this.isLoading = true;
            this.loadNextPage.run();
        }
    }
}
