/*
 * Holds one homework entry as required text plus a required list of attached FileEntity items. Two
 * entries are equal only when the text and the files, in the same order, both match.
 */
package app.diary.entity;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DiaryHomeworkEntity {

    @NotNull
    public final String value;

    @NotNull
    public final List<FileEntity> filesAndResources;

    /**
     * An empty files list is accepted; only null makes the check throw.
     */
    public DiaryHomeworkEntity(@NotNull String value, @NotNull List<FileEntity> filesAndResources) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(filesAndResources, "filesAndResources");
        this.value = value;
        this.filesAndResources = filesAndResources;
    }

    @NotNull
    public final List<FileEntity> getFilesAndResources() {
        return this.filesAndResources;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DiaryHomeworkEntity)) {
            return false;
        }
        DiaryHomeworkEntity diaryHomeworkEntity = (DiaryHomeworkEntity) obj;
        if (!Intrinsics.areEqual(this.value, diaryHomeworkEntity.value)) {
            return false;
        }
        return Intrinsics.areEqual(this.filesAndResources, diaryHomeworkEntity.filesAndResources);
    }

    public int hashCode() {
        // A List hashes from its elements, and an empty list hashes to 1. Example: value "" with
        // no files gives 0 * 31 + 1 = 1.
        return (this.value.hashCode() * 31) + this.filesAndResources.hashCode();
    }

    @NotNull
    public String toString() {
        return "DiaryHomeworkEntity(value=" + this.value + ", filesAndResources=" + this.filesAndResources + ")";
    }
}
