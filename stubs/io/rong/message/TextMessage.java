// Stand-in for RongCloud IM (io.rong.message): a text message, JSON encoded.
package io.rong.message;

import android.os.Parcel;
import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import java.nio.charset.StandardCharsets;
import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "RC:TxtMsg", flag = MessageTag.ISCOUNTED)
public class TextMessage extends MessageContent {
    private String content;

    public TextMessage(String content) { this.content = content; }

    public TextMessage(byte[] data) {
        try {
            JSONObject o = new JSONObject(new String(data, StandardCharsets.UTF_8));
            parseBaseJsonObject(o);
            if (o.has("content")) content = o.optString("content");
        } catch (JSONException ignored) {
        }
    }

    public static TextMessage obtain(String text) { return new TextMessage(text); }

    public String getContent() { return content; }

    public void setContent(String content) { this.content = content; }

    @Override
    public byte[] encode() {
        JSONObject o = getBaseJsonObject();
        try {
            o.put("content", content == null ? "" : content);
        } catch (JSONException ignored) {
        }
        return o.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeToBaseInfoParcel(dest);
        ParcelUtils.writeToParcel(dest, content);
    }

    public static final Creator<TextMessage> CREATOR = new Creator<TextMessage>() {
        @Override
        public TextMessage createFromParcel(Parcel in) {
            TextMessage m = new TextMessage((String) null);
            m.readFromBaseInfoParcel(in);
            m.content = ParcelUtils.readFromParcel(in);
            return m;
        }

        @Override
        public TextMessage[] newArray(int size) { return new TextMessage[size]; }
    };
}
