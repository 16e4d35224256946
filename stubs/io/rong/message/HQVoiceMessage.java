// Stand-in for RongCloud IM (io.rong.message): a high-quality voice message (audio uri, seconds), JSON encoded.
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;
import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import java.nio.charset.StandardCharsets;
import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "RC:HQVCMsg", flag = MessageTag.ISCOUNTED)
public class HQVoiceMessage extends MessageContent {
    private Uri localPath;
    private int duration;

    protected HQVoiceMessage(Uri uri, int duration) {
        this.localPath = uri;
        this.duration = duration;
    }

    public HQVoiceMessage(byte[] data) {
        try {
            JSONObject o = new JSONObject(new String(data, StandardCharsets.UTF_8));
            parseBaseJsonObject(o);
            String u = o.optString("remoteUrl");
            localPath = u.isEmpty() ? null : Uri.parse(u);
            duration = o.optInt("duration");
        } catch (JSONException ignored) {
        }
    }

    /** duration in seconds */
    public static HQVoiceMessage obtain(Uri uri, int duration) { return new HQVoiceMessage(uri, duration); }

    public Uri getLocalPath() { return localPath; }

    public int getDuration() { return duration; }

    @Override
    public byte[] encode() {
        JSONObject o = getBaseJsonObject();
        try {
            // The local uri is written as remoteUrl and read back into localPath, so one field
            // stands for both, whereas the SDK's HQVoiceMessage keeps the local path and the
            // remote url apart.
            if (localPath != null) o.put("remoteUrl", localPath.toString());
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
        ParcelUtils.writeToParcel(dest, localPath);
        dest.writeInt(duration);
    }

    public static final Creator<HQVoiceMessage> CREATOR = new Creator<HQVoiceMessage>() {
        @Override
        public HQVoiceMessage createFromParcel(Parcel in) {
            HQVoiceMessage m = new HQVoiceMessage((Uri) null, 0);
            m.readFromBaseInfoParcel(in);
            m.localPath = ParcelUtils.readFromParcel(in, Uri.class);
            m.duration = in.readInt();
            return m;
        }

        @Override
        public HQVoiceMessage[] newArray(int size) { return new HQVoiceMessage[size]; }
    };
}
