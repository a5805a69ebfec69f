/*
 * Describes an attached file or resource: an optional file name, an optional link, an optional
 * target homework id, and a flag telling resources apart from plain files. Every field defaults to
 * null or false. The no-argument constructor reaches the four-argument one through the masked
 * constructor at the end of the class. equals and hashCode cover all four fields, including the
 * homework id.
 */
package app.diary.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.Nullable;

public final class FileEntity {

    @Nullable
    public final String filename;

    @Nullable
    public final String link;

    @Nullable
    public final Integer toHomeworkId;

    public final boolean isResource;

    public FileEntity() {
        // Mask 15 is binary 1111, setting bits 1, 2, 4 and 8. The masked constructor therefore
        // replaces every argument, and the result has all nulls and false.
        this(null, null, null, false, 15, null);
    }

    public FileEntity(@Nullable String filename, @Nullable String link, @Nullable Integer toHomeworkId, boolean isResource) {
        this.filename = filename;
        this.link = link;
        this.toHomeworkId = toHomeworkId;
        this.isResource = isResource;
    }

    @Nullable
    public final String getFilename() {
        return this.filename;
    }

    @Nullable
    public final String getLink() {
        return this.link;
    }

    public final boolean isResource() {
        return this.isResource;
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FileEntity)) {
            return false;
        }
        FileEntity fileEntity = (FileEntity) obj;
        if (!Intrinsics.areEqual(this.filename, fileEntity.filename)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.link, fileEntity.link)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.toHomeworkId, fileEntity.toHomeworkId)) {
            return false;
        }
        return this.isResource == fileEntity.isResource;
    }

    public int hashCode() {
        String filename = this.filename;
        int filenameHash = (filename == null ? 0 : filename.hashCode()) * 31;
        String link = this.link;
        int linkHash = (filenameHash + (link == null ? 0 : link.hashCode())) * 31;
        Integer toHomeworkId = this.toHomeworkId;
        int toHomeworkIdHash = (linkHash + (toHomeworkId != null ? toHomeworkId.hashCode() : 0)) * 31;
        boolean isResource = this.isResource;
        int resourceBit = isResource ? 1 : 0;
        // A default instance hashes to 0, because every null field adds 0 and the false flag adds
        // 0.
        return toHomeworkIdHash + resourceBit;
    }

    public String toString() {
        return "FileEntity(filename=" + this.filename + ", link=" + this.link + ", toHomeworkId=" + this.toHomeworkId + ", isResource=" + this.isResource + ")";
    }

    // Each set bit of mask replaces the matching argument with its default (null or false).
    public FileEntity(String filename, String link, Integer toHomeworkId, boolean isResource, int mask, DefaultConstructorMarker marker) {
        // Arguments whose bit is not set are kept, so a mask of 0 forwards all four values
        // unchanged.
        this((mask & 1) != 0 ? null : filename, (mask & 2) != 0 ? null : link, (mask & 4) != 0 ? null : toHomeworkId, (mask & 8) != 0 ? false : isResource);
    }
}
