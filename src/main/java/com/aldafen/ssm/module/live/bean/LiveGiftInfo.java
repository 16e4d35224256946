/*
 * Holds one live-stream gift's server fields plus local selection state, and lets it pass between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must handle the
 * same fields in the same order and types, because a Parcel carries no field names. compareTo only
 * checks whether two gifts match on id, type and name. toString dumps the object as JSON for
 * logging.
 */
package com.aldafen.ssm.module.live.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.aldafen.ssm.base.utils.GsonUtils;

import java.util.ArrayList;

public class LiveGiftInfo implements Parcelable, Comparable {

    public int id;
    public int giftAmount;
    public int type;
    public String giftUrl;
    public String animationUrl;
    public String effectUrl;
    public String gift_show_type;

    public String giftName;
    public String desc;

    public int state;
    public int give_number = 1; //用于本地赠送的数量
    public int gift_type;

    public String price_label;
    /**
     * Starts empty so callers can iterate without a null check; after unparcelling it is null only
     * if a null list was written.
     */
    public ArrayList<String> quick_give = new ArrayList<>();

    public int getGift_type() {
        return gift_type;
    }

    public void setGift_type(int gift_type) {
        this.gift_type = gift_type;
    }

    public String selects;
    public boolean select_item = false; //用于本地被选中
    public int select_position; //用于本地被选中的下标
    public String select_tab = "";
    public String intro;
    public String avatarPath = "";
    public long lastTime = 0;


    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
     * a field on one side shifts every later read.
     */
    protected LiveGiftInfo(Parcel in) {
        this.id = in.readInt();
        this.giftAmount = in.readInt();
        this.type = in.readInt();
        this.giftUrl = in.readString();
        this.gift_show_type = in.readString();
        this.giftName = in.readString();
        this.desc = in.readString();
        this.state = in.readInt();
        this.give_number = in.readInt();
        // The boolean travels as a byte: 1 for true, 0 for false.
        this.select_item = in.readByte() != 0;
        this.select_position = in.readInt();
        this.lastTime = in.readLong();
        this.select_tab = in.readString();
        this.intro = in.readString();
        this.avatarPath = in.readString();
        this.selects = in.readString();
        this.price_label = in.readString();
        this.quick_give = in.createStringArrayList();
        this.gift_type = in.readInt();
    }

    /**
     * Builds a minimal gift from name, id and display type; every other field keeps its declared
     * default, e.g. give_number stays 1 and select_tab stays "".
     */
    public LiveGiftInfo(String giftName, int id, String gift_show_type) {
        this.giftName = giftName;
        this.gift_show_type = gift_show_type;
        this.id = id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.giftAmount);
        dest.writeInt(this.type);
        dest.writeString(this.giftUrl);
        dest.writeString(this.gift_show_type);
        dest.writeString(this.giftName);
        dest.writeString(this.desc);
        dest.writeInt(this.state);
        dest.writeInt(this.give_number);
        dest.writeByte(this.select_item ? (byte) 1 : (byte) 0);
        dest.writeInt(this.select_position);
        dest.writeLong(this.lastTime);
        dest.writeString(this.select_tab);
        dest.writeString(this.intro);
        dest.writeString(this.avatarPath);
        dest.writeString(this.selects);
        dest.writeString(this.price_label);
        dest.writeStringList(this.quick_give);
        dest.writeInt(this.gift_type);
    }

    /**
     * Reassigns the same defaults the field initializers already set.
     */
    public LiveGiftInfo() {
        give_number = 1;
        select_item = false;
        select_tab = "";
        lastTime = 0;
        quick_give = new ArrayList<>();
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written into the parcel.
        return 0;
    }

    public static final Parcelable.Creator<LiveGiftInfo> CREATOR = new Parcelable.Creator<LiveGiftInfo>() {
        @Override
        public LiveGiftInfo createFromParcel(Parcel source) {
            return new LiveGiftInfo(source);
        }

        @Override
        public LiveGiftInfo[] newArray(int size) {
            return new LiveGiftInfo[size];
        }
    };

    @Override
    public String toString() {
        // Returns the JSON form produced through GsonUtils rather than a hand-built string.
        return GsonUtils.get().toJson(this);
    }

    @Override
    public int compareTo(Object o) {
        // Returns 0 only for the same class with equal id, type and giftName (TextUtils.equals
        // treats two nulls as equal). Every other case returns 1, never a negative value: gifts
        // with ids 3 and 5 give 1 in both directions.
        if (this == o) return 0;
        if (o == null || getClass() != o.getClass()) return 1;
        LiveGiftInfo giftObj = (LiveGiftInfo) o;
        if (giftObj.id != this.id) return 1;
        if (giftObj.type != this.type) return 1;
        if (!TextUtils.equals(giftObj.giftName, this.giftName)) return 1;
        return 0;
    }
}
