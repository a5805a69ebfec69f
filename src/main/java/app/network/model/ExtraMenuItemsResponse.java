/*
 * Holds the list of extra sections as Gson fills it. No constructor sets the field, so it stays
 * null when the items key is absent.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of getextraitemsmenu's result: {"items": [...]}.
 */
public final class ExtraMenuItemsResponse {

    @SerializedName("items")
    private List<ExtraSectionItemModel> items;

    public List<ExtraSectionItemModel> getItems() {
        return items;
    }

    @Override
    public String toString() {
        return "ExtraMenuItemsResponse(items=" + items + ")";
    }
}
