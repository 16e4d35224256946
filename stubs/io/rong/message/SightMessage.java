// Stand-in for RongCloud IM (io.rong.message): a short video message (media uri, seconds),
// JSON encoded.
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;
import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import java.nio.charset.StandardCharsets;
import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "RC:SightMsg", flag = MessageTag.ISCOUNTED)
public class SightMessage extends MessageContent {
    private Uri mediaUrl;
    private int duration;

    protected SightMessage(Uri mediaUrl, int duration) {
        this.mediaUrl = mediaUrl;
        this.duration = duration;
    }

    public SightMessage(byte[] data) {
        try {
            JSONObject o = new JSONObject(new String(data, StandardCharsets.UTF_8));
            parseBaseJsonObject(o);
            String url = o.optString("sightUrl");
            mediaUrl = url.isEmpty() ? null : Uri.parse(url);
            duration = o.optInt("duration");
        } catch (JSONException ignored) {
        }
    }

    /** duration in seconds */
    public static SightMessage obtain(Uri localUrl, int duration) {
        return new SightMessage(localUrl, duration);
    }

    public Uri getMediaUrl() { return mediaUrl; }

    /** The recorded file; the first frame is not extracted, so there is no separate thumbnail. */
    public Uri getLocalPath() { return mediaUrl; }

    /**
     * This stub always gives null, whereas the SDK's SightMessage gives the uri of a thumbnail
     * made from the video's first frame.
     */
    public Uri getThumbUri() { return null; }

    public int getDuration() { return duration; }

    @Override
    public byte[] encode() {
        JSONObject o = getBaseJsonObject();
        try {
            if (mediaUrl != null) o.put("sightUrl", mediaUrl.toString());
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
        ParcelUtils.writeToParcel(dest, mediaUrl);
        dest.writeInt(duration);
    }

    public static final Creator<SightMessage> CREATOR = new Creator<SightMessage>() {
        @Override
        public SightMessage createFromParcel(Parcel in) {
            SightMessage m = new SightMessage((Uri) null, 0);
            m.readFromBaseInfoParcel(in);
            m.mediaUrl = ParcelUtils.readFromParcel(in, Uri.class);
            m.duration = in.readInt();
            return m;
        }

        @Override
        public SightMessage[] newArray(int size) { return new SightMessage[size]; }
    };
}
