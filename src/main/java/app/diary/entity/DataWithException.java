/*
 * Pairs an optional result of any type with an optional Throwable, so one object can carry a
 * value, a failure, both or neither. Both fields are nullable and nothing ties them together, so a
 * reader has to check each one. equals and hashCode cover both fields with null-safe comparison.
 */
package app.diary.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.Nullable;

public final class DataWithException<T> {
    @Nullable
    public final T data;

    @Nullable
    public final Throwable exception;

    public DataWithException(@Nullable T data, @Nullable Throwable exception) {
        this.data = data;
        this.exception = exception;
    }

    // The 0x2 bit of mask replaces the exception with its default (null).
    @SuppressWarnings("unchecked")
    public DataWithException(Object data, Throwable exception, int mask, DefaultConstructorMarker marker) {
        // The cast to T is unchecked and erased at runtime, so a wrong type only surfaces where
        // data is later read as T. Only bit 0x2 is tested, so data passes through whatever mask
        // holds.
        this((T) data, (mask & 2) != 0 ? null : exception);
    }

    @Nullable
    public final T getData() {
        return this.data;
    }

    @Nullable
    public final Throwable getException() {
        return this.exception;
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DataWithException)) {
            return false;
        }
        DataWithException dataWithException = (DataWithException) obj;
        if (!Intrinsics.areEqual(this.data, dataWithException.data)) {
            return false;
        }
        return Intrinsics.areEqual(this.exception, dataWithException.exception);
    }

    public int hashCode() {
        T data = this.data;
        // A null field counts as 0, so an instance with null data and a null exception hashes to 0
        // * 31 + 0 = 0.
        int dataHash = (data == null ? 0 : data.hashCode()) * 31;
        Throwable exception = this.exception;
        return dataHash + (exception != null ? exception.hashCode() : 0);
    }

    public String toString() {
        return "DataWithException(data=" + this.data + ", exception=" + this.exception + ")";
    }
}
