/*
 * Holds the reply to a file upload: file, name, an integer state, a success flag and a url, each
 * of them optional. The no-argument constructor yields an instance with every field null by going
 * through the masked constructor at the end. equals and hashCode use all five fields with
 * null-safe comparison, so a response missing a field differs from one that has it.
 */
package app.diary.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.Nullable;

public final class UploadFileResponseEntity {

    @Nullable
    public final String file;

    @Nullable
    public final String name;

    @Nullable
    public final Integer state;

    /**
     * success is a boxed Boolean, so it can hold true, false or null. Null is not treated as
     * false, either in equals or in hashCode.
     */
    @Nullable
    public final Boolean success;

    @Nullable
    public final String url;

    public UploadFileResponseEntity() {
        // Mask 31 is binary 11111, one bit per argument, so all five arguments are replaced by
        // null.
        this(null, null, null, null, null, 31, null);
    }

    public UploadFileResponseEntity(@Nullable String file, @Nullable String name, @Nullable Integer state, @Nullable Boolean success, @Nullable String url) {
        this.file = file;
        this.name = name;
        this.state = state;
        this.success = success;
        this.url = url;
    }

    @Nullable
    public final String getFile() {
        return this.file;
    }

    @Nullable
    public final String getName() {
        return this.name;
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UploadFileResponseEntity)) {
            return false;
        }
        UploadFileResponseEntity uploadFileResponseEntity = (UploadFileResponseEntity) obj;
        if (!Intrinsics.areEqual(this.file, uploadFileResponseEntity.file)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, uploadFileResponseEntity.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.state, uploadFileResponseEntity.state)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.success, uploadFileResponseEntity.success)) {
            return false;
        }
        return Intrinsics.areEqual(this.url, uploadFileResponseEntity.url);
    }

    public int hashCode() {
        String file = this.file;
        int fileHash = (file == null ? 0 : file.hashCode()) * 31;
        String name = this.name;
        int nameHash = (fileHash + (name == null ? 0 : name.hashCode())) * 31;
        Integer state = this.state;
        int stateHash = (nameHash + (state == null ? 0 : state.hashCode())) * 31;
        Boolean success = this.success;
        // Boolean.hashCode gives 1231 for true and 1237 for false, unlike the 1 and 0 that
        // primitive flags add in the other classes; null adds 0.
        int successHash = (stateHash + (success == null ? 0 : success.hashCode())) * 31;
        String url = this.url;
        return successHash + (url != null ? url.hashCode() : 0);
    }

    public String toString() {
        return "UploadFileResponseEntity(file=" + this.file + ", name=" + this.name + ", state=" + this.state + ", success=" + this.success + ", url=" + this.url + ")";
    }

    // Each set bit of mask replaces the matching argument with its default (null).
    public UploadFileResponseEntity(String file, String name, Integer state, Boolean success, String url, int mask, DefaultConstructorMarker marker) {
        // Bits 1, 2, 4, 8 and 16 map in order to file, name, state, success and url.
        this((mask & 1) != 0 ? null : file, (mask & 2) != 0 ? null : name, (mask & 4) != 0 ? null : state, (mask & 8) != 0 ? null : success, (mask & 16) != 0 ? null : url);
    }
}
