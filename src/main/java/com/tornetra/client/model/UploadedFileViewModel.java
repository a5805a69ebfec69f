/*
 * State of one file being uploaded, which can travel in a Parcel. The local uri, uuid, filename
 * and size are fixed at construction, while fileId, serverFilename and uploadProgress change
 * through setters as the upload proceeds. equals and hashCode include these mutable fields, so any
 * setter call changes both results.
 */
package com.tornetra.client.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UploadedFileViewModel implements Parcelable {

    public static final Creator<UploadedFileViewModel> CREATOR = new Creator<UploadedFileViewModel>() {
        @Override // android.os.Parcelable.Creator
        public final UploadedFileViewModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads in the order writeToParcel writes: fileId, uri, uuid, filename,
            // serverFilename, size, then progress. The uri is read with this class's loader.
            return new UploadedFileViewModel(parcel.readString(), (Uri) parcel.readParcelable(UploadedFileViewModel.class.getClassLoader()), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readLong(), parcel.readFloat());
        }

        @Override // android.os.Parcelable.Creator
        public final UploadedFileViewModel[] newArray(int i) {
            return new UploadedFileViewModel[i];
        }
    };
    public String fileId;
    public final String filename;
    public String serverFilename;
    public final long size;
    public float uploadProgress;
    public final Uri uri;
    public final String uuid;

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * uri and uuid are required and fail the null checks at once; the other strings may be null.
     */
    public UploadedFileViewModel(String fileId, Uri uri, String uuid, String filename, String serverFilename, long size, float uploadProgress) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        this.fileId = fileId;
        this.uri = uri;
        this.uuid = uuid;
        this.filename = filename;
        this.serverFilename = serverFilename;
        this.size = size;
        this.uploadProgress = uploadProgress;
    }

    public UploadedFileViewModel(String str, Uri uri, String str2, String str3, String str4, long j, float f, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Mask bits pick defaults: 1 for fileId, 8 for filename, 16 for serverFilename, 64 for
        // progress 0.0f. uri, uuid and size are always taken as given; a mask of 65 leaves fileId
        // null and progress 0.0f.
        this((i & 1) != 0 ? null : str, uri, str2, (i & 8) != 0 ? null : str3, (i & 16) != 0 ? null : str4, j, (i & 64) != 0 ? 0.0f : f);
    }

    public final String getFileId() {
        return this.fileId;
    }

    public final Uri getUri() {
        return this.uri;
    }

    public final String getUuid() {
        return this.uuid;
    }

    public final String getFilename() {
        return this.filename;
    }

    public final String getServerFilename() {
        return this.serverFilename;
    }

    public final long getSize() {
        return this.size;
    }

    public final float getUploadProgress() {
        return this.uploadProgress;
    }

    public final void setFileId(String str) {
        this.fileId = str;
    }

    public final void setServerFilename(String str) {
        this.serverFilename = str;
    }

    public final void setUploadProgress(float f) {
        this.uploadProgress = f;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.fileId);
        // The parcel flags are passed on to the Uri's own writeToParcel.
        out.writeParcelable(this.uri, i);
        out.writeString(this.uuid);
        out.writeString(this.filename);
        out.writeString(this.serverFilename);
        out.writeLong(this.size);
        out.writeFloat(this.uploadProgress);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UploadedFileViewModel)) {
            return false;
        }
        UploadedFileViewModel uploadedFileViewModel = (UploadedFileViewModel) o;
        // Progress is compared through Float.equals, so NaN equals NaN while 0.0f and -0.0f
        // differ.
        if (!Intrinsics.areEqual(this.fileId, uploadedFileViewModel.fileId) || !Intrinsics.areEqual(this.uri, uploadedFileViewModel.uri) || !Intrinsics.areEqual(this.uuid, uploadedFileViewModel.uuid) || !Intrinsics.areEqual(this.filename, uploadedFileViewModel.filename) || !Intrinsics.areEqual(this.serverFilename, uploadedFileViewModel.serverFilename) || this.size != uploadedFileViewModel.size || !Intrinsics.areEqual(Float.valueOf(this.uploadProgress), Float.valueOf(uploadedFileViewModel.uploadProgress))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.fileId;
        int hashCode = (((((((str == null ? 0 : str.hashCode()) * 31) + this.uri.hashCode()) * 31) + this.uuid.hashCode()) * 31) + (this.filename == null ? 0 : this.filename.hashCode())) * 31;
        String str2 = this.serverFilename;
        // floatToIntBits matches the Float.equals comparison above, so equal objects also hash
        // alike.
        return ((((hashCode + (str2 != null ? str2.hashCode() : 0)) * 31) + Long.hashCode(this.size)) * 31) + Float.floatToIntBits(this.uploadProgress);
    }

    @Override
    public String toString() {
        return "UploadedFileViewModel(fileId=" + this.fileId + ", uri=" + this.uri + ", uuid=" + this.uuid + ", filename=" + this.filename + ", serverFilename=" + this.serverFilename + ", size=" + this.size + ", uploadProgress=" + this.uploadProgress + ')';
    }

}
