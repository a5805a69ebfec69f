/*
 * Two update filters, each tied to a string resource for its title; all() builds a new array
 * holding LATEST then OLD.
 */
package com.tornetra.client.model;

import ru.tornetra.pridnestrovie.R;

public enum UpdatesFilter {
    LATEST(R.string.updates_latest),
    OLD(R.string.updates_old);

    public final int titleRes;

    UpdatesFilter(int i) {
        this.titleRes = i;
    }

    public final int getTitleRes() {
        return this.titleRes;
    }

    public static final UpdatesFilter[] all() {
        return new UpdatesFilter[]{LATEST, OLD};
    }
}
