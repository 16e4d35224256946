// Stand-in for RongCloud IM (io.rong.message): a group notice (operator, operation, data, message),
// JSON encoded.
package io.rong.message;

import android.os.Parcel;
import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import java.nio.charset.StandardCharsets;
import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "RC:GrpNtf", flag = MessageTag.ISPERSISTED)
public class GroupNotificationMessage extends MessageContent {
    private String operatorUserId;
    private String operation;
    private String data;
    private String message;

    private GroupNotificationMessage() {}

    public GroupNotificationMessage(byte[] bytes) {
        try {
            JSONObject o = new JSONObject(new String(bytes, StandardCharsets.UTF_8));
            parseBaseJsonObject(o);
            operatorUserId = o.optString("operatorUserId", null);
            operation = o.optString("operation", null);
            data = o.optString("data", null);
            message = o.optString("message", null);
        } catch (JSONException ignored) {
        }
    }

    public String getOperatorUserId() { return operatorUserId; }

    public String getOperation() { return operation; }

    public String getData() { return data; }

    public String getMessage() { return message; }

    @Override
    public byte[] encode() {
        JSONObject o = getBaseJsonObject();
        try {
            o.putOpt("operatorUserId", operatorUserId);
            o.putOpt("operation", operation);
            o.putOpt("data", data);
            o.putOpt("message", message);
        } catch (JSONException ignored) {
        }
        return o.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeToBaseInfoParcel(dest);
        ParcelUtils.writeToParcel(dest, operatorUserId);
        ParcelUtils.writeToParcel(dest, operation);
        ParcelUtils.writeToParcel(dest, data);
        ParcelUtils.writeToParcel(dest, message);
    }

    public static final Creator<GroupNotificationMessage> CREATOR = new Creator<GroupNotificationMessage>() {
        @Override
        public GroupNotificationMessage createFromParcel(Parcel in) {
            GroupNotificationMessage m = new GroupNotificationMessage();
            m.readFromBaseInfoParcel(in);
            m.operatorUserId = ParcelUtils.readFromParcel(in);
            m.operation = ParcelUtils.readFromParcel(in);
            m.data = ParcelUtils.readFromParcel(in);
            m.message = ParcelUtils.readFromParcel(in);
            return m;
        }

        @Override
        public GroupNotificationMessage[] newArray(int size) { return new GroupNotificationMessage[size]; }
    };
}
