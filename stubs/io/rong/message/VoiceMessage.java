// Stand-in for RongCloud IM (io.rong.message): a voice message (audio uri, seconds), JSON encoded.
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;
import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import java.nio.charset.StandardCharsets;
import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "RC:VcMsg", flag = MessageTag.ISCOUNTED)
public class VoiceMessage extends MessageContent {
    private Uri uri;
    private int duration;

    protected VoiceMessage(Uri uri, int duration) {
        this.uri = uri;
        this.duration = duration;
    }

    public VoiceMessage(byte[] data) {
        try {
            JSONObject o = new JSONObject(new String(data, StandardCharsets.UTF_8));
            parseBaseJsonObject(o);
            String u = o.optString("content");
            uri = u.isEmpty() ? null : Uri.parse(u);
            duration = o.optInt("duration");
        } catch (JSONException ignored) {
        }
    }

    /** duration in seconds */
    public static VoiceMessage obtain(Uri uri, int duration) { return new VoiceMessage(uri, duration); }

    public Uri getUri() { return uri; }

    public int getDuration() { return duration; }

    @Override
    public byte[] encode() {
        JSONObject o = getBaseJsonObject();
        try {
            // The uri string goes into content here, whereas the SDK's VoiceMessage puts the audio
            // itself there, base64 encoded.
            if (uri != null) o.put("content", uri.toString());
            o.put("duration", duration);
        } catch (JSONException ignored) {
        }
        return o.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeToBaseInfoParcel(dest);
        ParcelUtils.writeToParcel(dest, uri);
        dest.writeInt(duration);
    }

    public static final Creator<VoiceMessage> CREATOR = new Creator<VoiceMessage>() {
        @Override
        public VoiceMessage createFromParcel(Parcel in) {
            VoiceMessage m = new VoiceMessage((Uri) null, 0);
            m.readFromBaseInfoParcel(in);
            m.uri = ParcelUtils.readFromParcel(in, Uri.class);
            m.duration = in.readInt();
            return m;
        }

        @Override
        public VoiceMessage[] newArray(int size) { return new VoiceMessage[size]; }
    };
}
