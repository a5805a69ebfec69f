/*
 * Rebuilds a WakeLockEvent from a Parcel written in the safe-parcel field layout. It reads the
 * object header to find where the object ends and walks the fields up to that point, keeping each
 * recognised value in a local. It then checks that reading stopped at the end and passes the
 * locals to the WakeLockEvent constructor. newArray supplies typed arrays for the Parcelable
 * machinery.
 */
package wakelock.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.stats.WakeLockEvent;

import safeparcel.ParcelReader;

import java.util.ArrayList;

public final class WakeLockEventCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Returns the position where this object's data ends; reading stops there, leaving any
        // data that follows untouched.
        int end = ParcelReader.validateObjectHeader(parcel);
        // Fields absent from the parcel keep these defaults of zero, null or false.
        long long2 = 0;
        long long8 = 0;
        long long16 = 0;
        String string4 = null;
        ArrayList<String> stringList6 = null;
        String string17 = null;
        String string12 = null;
        String string13 = null;
        String string10 = null;
        int int1 = 0;
        int int11 = 0;
        int int14 = 0;
        int int5 = 0;
        float float15 = 0.0f;
        boolean boolean18 = false;
        // Each field is read according to the id in its header; unknown ids are skipped.
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            // Ids 3, 7 and 9 have no case and fall to the default skip. If an id appears twice,
            // the later value overwrites the earlier one.
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    int1 = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    long2 = ParcelReader.readLong(parcel, header);
                    break;
                case 4:
                    string4 = ParcelReader.readString(parcel, header);
                    break;
                case 5:
                    int5 = ParcelReader.readInt(parcel, header);
                    break;
                case 6:
                    stringList6 = ParcelReader.readStringList(parcel, header);
                    break;
                case 8:
                    long8 = ParcelReader.readLong(parcel, header);
                    break;
                case 10:
                    string10 = ParcelReader.readString(parcel, header);
                    break;
                case 11:
                    int11 = ParcelReader.readInt(parcel, header);
                    break;
                case 12:
                    string12 = ParcelReader.readString(parcel, header);
                    break;
                case 13:
                    string13 = ParcelReader.readString(parcel, header);
                    break;
                case 14:
                    int14 = ParcelReader.readInt(parcel, header);
                    break;
                case 15:
                    float15 = ParcelReader.readFloat(parcel, header);
                    break;
                case 16:
                    long16 = ParcelReader.readLong(parcel, header);
                    break;
                case 17:
                    string17 = ParcelReader.readString(parcel, header);
                    break;
                case 18:
                    boolean18 = ParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        // Checks that reading stopped exactly at end rather than short of it or past it.
        ParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow the constructor's order, not id order: ids 1, 2, 11, 4, 5, 6, 12, 8,
        // 14, 10, 13, 15, 16, 17, 18. Changing a case means matching its position here too.
        return new WakeLockEvent(int1, long2, int11, string4, int5, stringList6, string12, long8, int14, string10, string13, float15, long16, string17, boolean18);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns an array of length i typed as WakeLockEvent[], with every element null.
        return new WakeLockEvent[i];
    }
}
