/*
 * Read-only holder that Gson fills from the JSON keys named on each field. No constructor sets
 * them, so each string stays null and selectUser stays false when its key is missing.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one extra drawer section. When selectUser is set, the link's {{user_id}} is
 * replaced by the profile id.
 */
public final class ExtraSectionItemModel {

    @SerializedName("link")
    private String link;

    @SerializedName("select_user")
    private boolean selectUser;

    @SerializedName("icon_section")
    private String iconSection;

    /**
     * Two display names, one per language; the caller picks between them, and either may be null.
     */
    @SerializedName("name_ru")
    private String nameRu;

    @SerializedName("name_en")
    private String nameEn;

    /**
     * Copied as text; nothing here checks it against any list of sections.
     */
    @SerializedName("name_section_id")
    private String nameSectionId;

    public String getLink() {
        return link;
    }

    public boolean getSelectUser() {
        return selectUser;
    }

    public String getIconSection() {
        return iconSection;
    }

    public String getNameRu() {
        return nameRu;
    }

    public String getNameEn() {
        return nameEn;
    }

    public String getNameSectionId() {
        return nameSectionId;
    }

    @Override
    public String toString() {
        return "ExtraSectionItemModel(link=" + link + ", selectUser=" + selectUser + ", iconSection=" + iconSection
                + ", nameRu=" + nameRu + ", nameEn=" + nameEn + ", nameSectionId=" + nameSectionId + ")";
    }
}
