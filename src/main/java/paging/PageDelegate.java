package paging;

import app.mvp.views.ListView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Paging state of the announcements and messages lists. Pages are 1-based: getOffset() is the
 * page to request next. The presenters never request the first page themselves; attachTo asks the
 * view for it, once.
 */
public final class PageDelegate<T> {
    public ListView<T> view;
    /**
     * Starts at page 1, and reset returns it there.
     */
    public int offset = 1;
    public boolean firstPageRequested;

    /**
     * Called on every attach. Only the first call asks the view for a page, so a view that comes
     * back does not load page 1 again.
     */
    public final void attachTo(ListView<T> view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Each attach replaces the view, so loaded pages go to the latest view only.
        this.view = view;
        if (!this.firstPageRequested) {
            this.firstPageRequested = true;
            view.loadNextPage();
        }
    }

    public final int getOffset() {
        return this.offset;
    }

    /**
     * A page came back: the next request asks for the page after it.
     */
    public final void onPageLoaded() {
        // Callers must call this after each page arrives, or the same page is requested again.
        this.offset++;
    }

    /**
     * Hands a loaded page to the view. A page with items is followed by showEmpty(), which lets the
     * view ask for the next page; an empty page means the end of the list, so nothing more is
     * asked for.
     */
    public final void updateData(List<? extends T> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        ListView<T> view = this.view;
        // Before the first attach there is no view, and the page is dropped.
        if (view == null) {
            return;
        }
        view.showItems(items);
        if (!items.isEmpty()) {
            view.showEmpty();
        }
    }

    /**
     * Back to page 1, for a refresh that reloads the list from the start.
     */
    public final void reset() {
        // firstPageRequested stays set, so the next attach does not ask for page 1; whoever resets
        // asks for it.
        this.offset = 1;
    }
}
