/*
 * Carries one gift tab across Android Parcel boundaries: a title, a type string, a selection flag
 * and a list of LiveGiftInfo entries. writeToParcel writes the fields in the order title, type,
 * selection byte, typed list, and the Parcel constructor used by CREATOR reads them back in that
 * same order, so a new or moved field needs the same change on both sides.
 */
package com.aldafen.ssm.module.live.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class LiveGiftTab implements Parcelable {

    public String title = "";
    public String type = "";
    public boolean isSelect;
    public ArrayList<LiveGiftInfo> list;

    protected LiveGiftTab(Parcel in) {
        title = in.readString();
        type = in.readString();
        // Selection is stored as one byte, 1 for true and 0 for false, and any non-zero byte reads
        // back as selected.
        isSelect = in.readByte() != 0;
        list = in.createTypedArrayList(LiveGiftInfo.CREATOR);
    }

    public LiveGiftTab(String title, String type) {
        this.title = title;
        this.type = type;
    }

    public LiveGiftTab() {
    }

    public static final Creator<LiveGiftTab> CREATOR = new Creator<LiveGiftTab>() {
        @Override
        public LiveGiftTab createFromParcel(Parcel in) {
            return new LiveGiftTab(in);
        }

        @Override
        public LiveGiftTab[] newArray(int size) {
            return new LiveGiftTab[size];
        }
    };

    @Override
    public String toString() {
        // Prints title under the label name and leaves out type and isSelect.
        return "LiveGiftTab{" +
                "name='" + title + '\'' +
                ", list=" + list +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(title);
        parcel.writeString(type);
        parcel.writeByte((byte) (isSelect ? 1 : 0));
        parcel.writeTypedList(list);
    }
}
