/*
 * Immutable description of a file (name, link and a resource flag) that can travel in a Parcel.
 * writeToParcel and CREATOR must keep the same field order. equals and hashCode compare all three
 * fields.
 */
package com.tornetra.client.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FileViewModel implements Parcelable {

    public static final Creator<FileViewModel> CREATOR = new Creator<FileViewModel>() {
        @Override // android.os.Parcelable.Creator
        public final FileViewModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads filename, then link, then an int where any nonzero value means true, mirroring
            // writeToParcel.
            return new FileViewModel(parcel.readString(), parcel.readString(), parcel.readInt() != 0);
        }

        @Override // android.os.Parcelable.Creator
        public final FileViewModel[] newArray(int i) {
            return new FileViewModel[i];
        }
    };
    public final String filename;
    public final boolean isResource;
    public final String link;

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public FileViewModel() {
        // The mask 7 sets bits 1, 2 and 4, so all three defaults apply: null, null and false.
        this(null, null, false, 7, null);
    }

    public FileViewModel(String filename, String link, boolean isResource) {
        this.filename = filename;
        this.link = link;
        this.isResource = isResource;
    }

    public FileViewModel(String str, String str2, boolean z, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Each set mask bit replaces its argument with a default: bit 1 gives filename null, bit 2
        // gives link null, bit 4 gives isResource false.
        this((i & 1) != 0 ? null : str, (i & 2) != 0 ? null : str2, (i & 4) != 0 ? false : z);
    }

    public final String getFilename() {
        return this.filename;
    }

    public final String getLink() {
        return this.link;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.filename);
        out.writeString(this.link);
        // The boolean is stored as 1 or 0, which createFromParcel turns back with a nonzero test.
        out.writeInt(this.isResource ? 1 : 0);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FileViewModel)) {
            return false;
        }
        FileViewModel fileViewModel = (FileViewModel) o;
        if (!Intrinsics.areEqual(this.filename, fileViewModel.filename)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.link, fileViewModel.link)) {
            return false;
        }
        return this.isResource == fileViewModel.isResource;
    }

    @Override
    public int hashCode() {
        String str = this.filename;
        // Null fields count as 0 and each step multiplies by 31, then the flag adds 1 or 0; two
        // null fields with true give 1.
        int hashCode = (((str == null ? 0 : str.hashCode()) * 31) + (this.link == null ? 0 : this.link.hashCode())) * 31;
        boolean z = this.isResource;
        if (z) {
            z = true;
        }
        return hashCode + (z ? 1 : 0);
    }

    @Override
    public String toString() {
        return "FileViewModel(filename=" + this.filename + ", link=" + this.link + ", isResource=" + this.isResource + ')';
    }
}
