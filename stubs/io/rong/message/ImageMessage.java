// Stand-in for RongCloud IM (io.rong.message): an image message (local file, thumbnail and remote
// url), JSON encoded.
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;
import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import java.nio.charset.StandardCharsets;
import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "RC:ImgMsg", flag = MessageTag.ISCOUNTED)
public class ImageMessage extends MessageContent {
    private Uri localUri;
    private Uri thumUri;
    private Uri mediaUrl;

    protected ImageMessage(Uri localUri) {
        this.localUri = localUri;
        this.thumUri = localUri;
    }

    public ImageMessage(byte[] data) {
        try {
            JSONObject o = new JSONObject(new String(data, StandardCharsets.UTF_8));
            parseBaseJsonObject(o);
            String u = o.optString("imageUri");
            mediaUrl = u.isEmpty() ? null : Uri.parse(u);
            thumUri = mediaUrl;
        } catch (JSONException ignored) {
        }
    }

    public static ImageMessage obtain(Uri localUri) { return new ImageMessage(localUri); }

    public Uri getLocalUri() { return localUri; }

    public Uri getThumUri() { return thumUri; }

    /**
     * This stub falls back to the local uri when no remote url is set, whereas the SDK's
     * getMediaUrl gives only the remote url, which stays null until the upload.
     */
    public Uri getMediaUrl() { return mediaUrl != null ? mediaUrl : localUri; }

    @Override
    public byte[] encode() {
        JSONObject o = getBaseJsonObject();
        try {
            // Only imageUri is written here, whereas the SDK also writes the thumbnail into
            // content as base64.
            if (mediaUrl != null) o.put("imageUri", mediaUrl.toString());
        } catch (JSONException ignored) {
        }
        return o.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeToBaseInfoParcel(dest);
        ParcelUtils.writeToParcel(dest, localUri);
        ParcelUtils.writeToParcel(dest, thumUri);
        ParcelUtils.writeToParcel(dest, mediaUrl);
    }

    public static final Creator<ImageMessage> CREATOR = new Creator<ImageMessage>() {
        @Override
        public ImageMessage createFromParcel(Parcel in) {
            ImageMessage m = new ImageMessage((Uri) null);
            m.readFromBaseInfoParcel(in);
            m.localUri = ParcelUtils.readFromParcel(in, Uri.class);
            m.thumUri = ParcelUtils.readFromParcel(in, Uri.class);
            m.mediaUrl = ParcelUtils.readFromParcel(in, Uri.class);
            return m;
        }

        @Override
        public ImageMessage[] newArray(int size) { return new ImageMessage[size]; }
    };
}
