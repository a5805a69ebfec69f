package app.paging;

import app.mvp.views.ListView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Page counter of the updates list, whose presenter loads page 1 itself (on refresh) and shows it
 * itself; only the later pages come through addItems. Pages are 1-based: getPage() is the page to
 * request next.
 */
public final class PageDelegate<T> {
    public ListView<T> view;
    /**
     * The counter starts at 1 because page 1 is requested first, and clear() sets it back to 1.
     */
    public int page = 1;

    public final void attachView(ListView<T> view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
    }

    public final int getPage() {
        return this.page;
    }

    /**
     * A page came back: the next request asks for the page after it.
     */
    public final void onPageLoaded() {
        // For example, after page 1 loads, getPage() returns 2.
        this.page++;
    }

    /**
     * Back to page 1, for a refresh.
     */
    public final void clear() {
        this.page = 1;
    }

    /**
     * Appends a later page to the view. A page with items is followed by showEmpty(), which lets the
     * view ask for the next page; an empty page means the end of the list.
     */
    public final void addItems(List<? extends T> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        ListView<T> view = this.view;
        // Before attachView runs there is no view, so the page is dropped.
        if (view == null) {
            return;
        }
        view.showItems(items);
        if (!items.isEmpty()) {
            view.showEmpty();
        }
    }
}
