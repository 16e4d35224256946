// Stand-in for RongCloud IM (io.rong.imlib.location.message): a location message (lat, lng, poi,
// thumbnail), JSON encoded.
package io.rong.imlib.location.message;

import android.net.Uri;
import android.os.Parcel;
import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import java.nio.charset.StandardCharsets;
import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "RC:LBSMsg", flag = MessageTag.ISCOUNTED)
public class LocationMessage extends MessageContent {
    private double lat;
    private double lng;
    private String poi;
    private Uri imgUri;

    public static LocationMessage obtain(double lat, double lng, String poi, Uri imgUri) {
        LocationMessage m = new LocationMessage();
        m.lat = lat;
        m.lng = lng;
        m.poi = poi;
        m.imgUri = imgUri;
        return m;
    }

    private LocationMessage() {}

    public LocationMessage(byte[] data) {
        try {
            JSONObject o = new JSONObject(new String(data, StandardCharsets.UTF_8));
            parseBaseJsonObject(o);
            lat = o.optDouble("latitude");
            lng = o.optDouble("longitude");
            poi = o.optString("poi");
            String img = o.optString("imgUri");
            imgUri = img.isEmpty() ? null : Uri.parse(img);
        } catch (JSONException ignored) {
        }
    }

    public double getLat() { return lat; }

    public double getLng() { return lng; }

    public String getPoi() { return poi; }

    public Uri getImgUri() { return imgUri; }

    public void setImgUri(Uri imgUri) { this.imgUri = imgUri; }

    @Override
    public byte[] encode() {
        JSONObject o = getBaseJsonObject();
        try {
            o.put("latitude", lat);
            o.put("longitude", lng);
            o.putOpt("poi", poi);
            if (imgUri != null) o.put("imgUri", imgUri.toString());
        } catch (JSONException ignored) {
        }
        return o.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeToBaseInfoParcel(dest);
        dest.writeDouble(lat);
        dest.writeDouble(lng);
        ParcelUtils.writeToParcel(dest, poi);
        ParcelUtils.writeToParcel(dest, imgUri);
    }

    public static final Creator<LocationMessage> CREATOR = new Creator<LocationMessage>() {
        @Override
        public LocationMessage createFromParcel(Parcel in) {
            LocationMessage m = new LocationMessage();
            m.readFromBaseInfoParcel(in);
            m.lat = in.readDouble();
            m.lng = in.readDouble();
            m.poi = ParcelUtils.readFromParcel(in);
            m.imgUri = ParcelUtils.readFromParcel(in, Uri.class);
            return m;
        }

        @Override
        public LocationMessage[] newArray(int size) { return new LocationMessage[size]; }
    };
}
