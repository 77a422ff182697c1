// Stands in for RongCloud's io.rong.common.ParcelUtils: null-safe Parcel reads and writes for message contents.
package io.rong.common;

import android.os.Parcel;

public final class ParcelUtils {
    private ParcelUtils() {
    }

    public static String readFromParcel(Parcel in) {
        return in == null ? null : in.readString();
    }

    public static void writeToParcel(Parcel out, String value) {
        out.writeString(value);
    }

    /** Reads what writeToParcel(Parcel, Integer) wrote: a presence flag, then the value. */
    public static Integer readIntFromParcel(Parcel in) {
        if (in == null || in.readInt() == 0) return null;
        return in.readInt();
    }

    public static void writeToParcel(Parcel out, Integer value) {
        out.writeInt(value == null ? 0 : 1);
        if (value != null) out.writeInt(value);
    }
}
