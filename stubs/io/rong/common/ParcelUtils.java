// Stand-in for RongCloud IM (io.rong.common): null-safe Parcel helpers used by message contents.
package io.rong.common;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelUtils {
    private static final int EXIST = 1, NONE = 0;

    public static void writeToParcel(Parcel out, String s) {
        if (s == null) out.writeInt(NONE);
        else { out.writeInt(EXIST); out.writeString(s); }
    }

    public static void writeToParcel(Parcel out, Integer i) {
        if (i == null) out.writeInt(NONE);
        else { out.writeInt(EXIST); out.writeInt(i); }
    }

    public static void writeToParcel(Parcel out, Parcelable p) {
        if (p == null) out.writeInt(NONE);
        else { out.writeInt(EXIST); out.writeParcelable(p, 0); }
    }

    public static String readFromParcel(Parcel in) {
        return in.readInt() == EXIST ? in.readString() : null;
    }

    public static Integer readIntFromParcel(Parcel in) {
        return in.readInt() == EXIST ? in.readInt() : null;
    }

    public static <T extends Parcelable> T readFromParcel(Parcel in, Class<T> cls) {
        return in.readInt() == EXIST ? in.readParcelable(cls.getClassLoader()) : null;
    }
}
