/*
 * Holds the server's reply to a file upload as Gson reads it: file and name strings, a numeric
 * state, a success flag and a url. All five fields are final and nullable, and the no-argument
 * constructor passes mask 31 so each starts null. equals and hashCode cover the five fields in
 * declaration order, giving the class value semantics.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UploadFileResponse {
    @SerializedName("file")
    private final String file;

    @SerializedName("name")
    private final String name;

    @SerializedName("state")
    private final Integer state;

    /**
     * A boxed Boolean, so it has three states: true, false, and null when the key is absent.
     * Unboxing a null value from here throws NullPointerException.
     */
    @SerializedName("success")
    private final Boolean success;

    @SerializedName("url")
    private final String url;

    public UploadFileResponse() {
        // 31 is binary 11111, one bit per field, so every field is null.
        this(null, null, null, null, null, 31, null);
    }

    public UploadFileResponse(String file, String name, Integer state, Boolean success, String url) {
        this.file = file;
        this.name = name;
        this.state = state;
        this.success = success;
        this.url = url;
    }

    // Each set bit of mask replaces the matching argument with null.
    public UploadFileResponse(String file, String name, Integer state, Boolean success, String url, int mask, DefaultConstructorMarker marker) {
        // Example: mask 24 (bits 8 and 16) nulls success and url and keeps the first three
        // arguments.
        this((mask & 1) != 0 ? null : file, (mask & 2) != 0 ? null : name, (mask & 4) != 0 ? null : state, (mask & 8) != 0 ? null : success, (mask & 16) != 0 ? null : url);
    }

    public final String getFile() {
        return this.file;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * Boxed, so a missing "state" key reads as null rather than 0.
     */
    public final Integer getState() {
        return this.state;
    }

    public final Boolean getSuccess() {
        return this.success;
    }

    public final String getUrl() {
        return this.url;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UploadFileResponse)) {
            return false;
        }
        UploadFileResponse uploadFileResponse = (UploadFileResponse)obj;
        if (!Intrinsics.areEqual(this.file, uploadFileResponse.file)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, uploadFileResponse.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.state, uploadFileResponse.state)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.success, uploadFileResponse.success)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, uploadFileResponse.url)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        String file = this.file;
        // Starts at 0 so that a null url adds nothing. This matches equals, where two null urls
        // are equal.
        int urlHash = 0;
        int result = (file == null ? 0 : file.hashCode()) * 31;
        String name = this.name;
        result = (result + (name == null ? 0 : name.hashCode())) * 31;
        Integer state = this.state;
        result = (result + (state == null ? 0 : state.hashCode())) * 31;
        Boolean success = this.success;
        // Boolean hashes to 1231 for true and 1237 for false. With only state 5 set, the result is
        // 5 * 31 * 31 = 4805.
        result = (result + (success == null ? 0 : success.hashCode())) * 31;
        String url = this.url;
        if (url != null) {
            urlHash = url.hashCode();
        }
        return result + urlHash;
    }

    public String toString() {
        return "UploadFileResponseNwModel(file=" + this.file + ", name=" + this.name + ", state=" + this.state + ", success=" + this.success + ", url=" + this.url + ')';
    }
}
