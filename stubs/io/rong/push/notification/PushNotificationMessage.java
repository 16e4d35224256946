// Stand-in for RongCloud IM push (io.rong.push.notification): one push notification's fields.
package io.rong.push.notification;

import android.os.Parcel;
import android.os.Parcelable;

public class PushNotificationMessage implements Parcelable {
    /**
     * Only five string fields are kept, whereas the SDK's PushNotificationMessage also carries the
     * conversation type, the sender and further fields.
     */
    private String pushId, pushTitle, pushContent, targetId, pushData;

    public PushNotificationMessage() {}

    protected PushNotificationMessage(Parcel in) {
        pushId = in.readString(); pushTitle = in.readString(); pushContent = in.readString();
        targetId = in.readString(); pushData = in.readString();
    }

    public String getPushId() { return pushId; }
    public String getPushTitle() { return pushTitle; }
    public String getPushContent() { return pushContent; }
    public String getTargetId() { return targetId; }
    public String getPushData() { return pushData; }

    @Override public int describeContents() { return 0; }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pushId); dest.writeString(pushTitle); dest.writeString(pushContent);
        dest.writeString(targetId); dest.writeString(pushData);
    }

    public static final Creator<PushNotificationMessage> CREATOR = new Creator<PushNotificationMessage>() {
        @Override public PushNotificationMessage createFromParcel(Parcel in) { return new PushNotificationMessage(in); }
        @Override public PushNotificationMessage[] newArray(int size) { return new PushNotificationMessage[size]; }
    };
}
