// Stand-in for RongCloud IM (io.rong.imlib.model): base of every message content; subclasses encode
// their own JSON, the base carries user, mention and extra fields in that JSON and in parcels.
package io.rong.imlib.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import io.rong.common.ParcelUtils;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class MessageContent implements Parcelable {
    private UserInfo userInfo;
    private MentionedInfo mentionedInfo;
    private String extra;
    private boolean destruct;
    private long destructTime;

    public abstract byte[] encode();

    public UserInfo getUserInfo() { return userInfo; }

    public void setUserInfo(UserInfo info) { this.userInfo = info; }

    public MentionedInfo getMentionedInfo() { return mentionedInfo; }

    public void setMentionedInfo(MentionedInfo info) { this.mentionedInfo = info; }

    public String getExtra() { return extra; }

    public void setExtra(String extra) { this.extra = extra; }

    public boolean isDestruct() { return destruct; }

    public void setDestruct(boolean destruct) { this.destruct = destruct; }

    public long getDestructTime() { return destructTime; }

    public void setDestructTime(long destructTime) { this.destructTime = destructTime; }

    public JSONObject getJSONUserInfo() {
        if (userInfo == null || userInfo.getUserId() == null) return null;
        JSONObject o = new JSONObject();
        try {
            o.put("id", userInfo.getUserId());
            o.putOpt("name", userInfo.getName());
            if (userInfo.getPortraitUri() != null) o.put("portrait", userInfo.getPortraitUri().toString());
            o.putOpt("extra", userInfo.getExtra());
        } catch (JSONException ignored) {
        }
        return o;
    }

    public UserInfo parseJsonToUserInfo(JSONObject o) {
        String id = o.optString("id");
        if (id.isEmpty()) return null;
        String portrait = o.optString("portrait");
        UserInfo info = new UserInfo(id, o.optString("name"), portrait.isEmpty() ? null : Uri.parse(portrait));
        if (o.has("extra")) info.setExtra(o.optString("extra"));
        return info;
    }

    public JSONObject getJsonMentionInfo() {
        if (mentionedInfo == null) return null;
        JSONObject o = new JSONObject();
        try {
            o.put("type", mentionedInfo.getType().ordinal());
            o.put("userIdList", new JSONArray(mentionedInfo.getMentionedUserIdList()));
            o.putOpt("mentionedContent", mentionedInfo.getMentionedContent());
        } catch (JSONException ignored) {
        }
        return o;
    }

    public MentionedInfo parseJsonToMentionInfo(JSONObject o) {
        MentionedInfo.MentionedType[] types = MentionedInfo.MentionedType.values();
        int t = o.optInt("type");
        List<String> ids = new ArrayList<>();
        JSONArray arr = o.optJSONArray("userIdList");
        for (int i = 0; arr != null && i < arr.length(); i++) ids.add(arr.optString(i));
        return new MentionedInfo(t >= 0 && t < types.length ? types[t] : MentionedInfo.MentionedType.NONE,
                ids, o.optString("mentionedContent", null));
    }

    protected JSONObject getBaseJsonObject() {
        JSONObject o = new JSONObject();
        try {
            o.putOpt("user", getJSONUserInfo());
            o.putOpt("mentionedInfo", getJsonMentionInfo());
            o.putOpt("extra", extra);
            if (destruct) o.put("burnDuration", destructTime);
        } catch (JSONException ignored) {
        }
        return o;
    }

    protected void parseBaseJsonObject(JSONObject o) {
        JSONObject user = o.optJSONObject("user");
        if (user != null) setUserInfo(parseJsonToUserInfo(user));
        JSONObject mention = o.optJSONObject("mentionedInfo");
        if (mention != null) setMentionedInfo(parseJsonToMentionInfo(mention));
        if (o.has("extra")) setExtra(o.optString("extra"));
        if (o.has("burnDuration")) { destruct = true; destructTime = o.optLong("burnDuration"); }
    }

    protected void writeToBaseInfoParcel(Parcel dest) {
        ParcelUtils.writeToParcel(dest, extra);
        ParcelUtils.writeToParcel(dest, userInfo);
        ParcelUtils.writeToParcel(dest, mentionedInfo);
    }

    protected void readFromBaseInfoParcel(Parcel in) {
        extra = ParcelUtils.readFromParcel(in);
        userInfo = ParcelUtils.readFromParcel(in, UserInfo.class);
        mentionedInfo = ParcelUtils.readFromParcel(in, MentionedInfo.class);
    }
}
