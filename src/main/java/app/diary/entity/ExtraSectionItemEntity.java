/*
 * Holds one item of an extra section as four required strings: icon, link, title and the id of the
 * section it belongs to. All four are checked non-null at construction, so a missing value cannot
 * be represented by null. Equality and hashing compare the strings exactly, including case and
 * whitespace.
 */
package app.diary.entity;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ExtraSectionItemEntity {

    @NotNull
    public final String icon;

    @NotNull
    public final String link;

    @NotNull
    public final String title;

    @NotNull
    public final String nameSectionId;

    /**
     * The checks run in parameter order. When several arguments are null, the error names icon
     * first, and no field is assigned.
     */
    public ExtraSectionItemEntity(@NotNull String icon, @NotNull String link, @NotNull String title, @NotNull String nameSectionId) {
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(link, "link");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(nameSectionId, "nameSectionId");
        this.icon = icon;
        this.link = link;
        this.title = title;
        this.nameSectionId = nameSectionId;
    }

    @NotNull
    public final String getIcon() {
        return this.icon;
    }

    @NotNull
    public final String getLink() {
        return this.link;
    }

    @NotNull
    public final String getNameSectionId() {
        return this.nameSectionId;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExtraSectionItemEntity)) {
            return false;
        }
        ExtraSectionItemEntity extraSectionItemEntity = (ExtraSectionItemEntity) obj;
        if (!Intrinsics.areEqual(this.icon, extraSectionItemEntity.icon)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.link, extraSectionItemEntity.link)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, extraSectionItemEntity.title)) {
            return false;
        }
        return Intrinsics.areEqual(this.nameSectionId, extraSectionItemEntity.nameSectionId);
    }

    public int hashCode() {
        // Example: if all four strings are "", the hash is 0, because each step multiplies 0 by 31
        // and adds 0.
        return (((((this.icon.hashCode() * 31) + this.link.hashCode()) * 31) + this.title.hashCode()) * 31) + this.nameSectionId.hashCode();
    }

    @NotNull
    public String toString() {
        return "ExtraSectionItemEntity(icon=" + this.icon + ", link=" + this.link + ", title=" + this.title + ", nameSectionId=" + this.nameSectionId + ")";
    }
}
