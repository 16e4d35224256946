/*
 * A custom RongCloud message content type for a shared post, holding text content, a nickname,
 * avatar strings, a cover image URL, a title, a post id, a member string and a video flag. It
 * converts to and from two forms: a UTF-8 JSON byte array through encode and the byte-array
 * constructor, and an Android Parcel through writeToParcel and the Parcel constructor, which
 * CREATOR calls. The JSON form is keyed by name. The Parcel form is positional, so the read order
 * must match the write order exactly. Base-class extra and user info travel in both forms, while
 * mentioned info travels only in JSON.
 */
package com.aldafen.ssm.common.im;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "RCC:SharePost", flag = 3)
public class MySharePostMessage extends MessageContent
{

    /**
     * Only one log call in the byte constructor uses this tag; the other log calls pass literal
     * tags.
     */
    private String TAG = "Smoke";

    private String content;

    private String nickName;

    private String avar;

    private String coverImgUrl;

    private String title;

    private String postId;

    private String member;

    private String senderAvar;

    /**
     * Defaults to false, so it stays false when a JSON message lacks the key. It is sent as a JSON
     * boolean and as the int 1 or 0 in a Parcel.
     */
    private boolean isVideo = false;

    public String getNickName()
    {
        return  nickName;
    }

    public void setNickName(String nickName)
    {
        this.nickName = nickName;
    }

    public String getAvar()
    {
        return  avar;
    }

    public void setAvar(String avar)
    {
        this.avar = avar;
    }

    public String getCoverImgUrl()
    {
        return  coverImgUrl;
    }

    public void setCoverImgUrl(String coverImgUrl)
    {
        this.coverImgUrl = coverImgUrl;
    }

    public String getTitle()
    {
        return  title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public String getPostId()
    {
        return  postId;
    }

    public void setPostId(String postId)
    {
        this.postId = postId;
    }

    public String getMember()
    {
        return  member;
    }

    public void setMember(String member)
    {
        this.member = member;
    }

    public String getSenderAvar()
    {
        return  senderAvar;
    }

    public void setSenderAvar(String senderAvar)
    {
        this.senderAvar = senderAvar;
    }

    public boolean isVideo()
    {
        return  isVideo;
    }

    public void setVideo(boolean video)
    {
        isVideo = video;
    }



    public MySharePostMessage()
    {
    }

    /**
     * Reads in exactly the order writeToParcel writes: extra, content, the seven other strings,
     * the video int, then UserInfo. Adding a field means inserting it at the same position in both
     * methods, or every later value shifts.
     */
    public MySharePostMessage(Parcel parcel)
    {
        this.setExtra(ParcelUtils.readFromParcel(parcel));
        this.setContent(ParcelUtils.readFromParcel(parcel));
        this.setNickName(ParcelUtils.readFromParcel(parcel));
        this.setAvar(ParcelUtils.readFromParcel(parcel));
        this.setCoverImgUrl(ParcelUtils.readFromParcel(parcel));
        this.setTitle(ParcelUtils.readFromParcel(parcel));
        this.setPostId(ParcelUtils.readFromParcel(parcel));
        this.setMember(ParcelUtils.readFromParcel(parcel));
        this.setSenderAvar(ParcelUtils.readFromParcel(parcel));
        int isvideos = ParcelUtils.readIntFromParcel(parcel);
        // Any int other than 1 becomes false, so a stray 2 reads as not a video.
        if(isvideos == 1){
            this.setVideo(true);
        }else{
            this.setVideo(false);
        }
        this.setUserInfo(ParcelUtils.readFromParcel(parcel, UserInfo.class));
    }

    /**
     * 构造函数
     *
     * @param data 消息中的原始字段
     */
    public MySharePostMessage(byte[] data)
    {
        String jsonStr = null;
        Log.i("Smoke","message:+++++++++++++" + (data == null));
        // With null data the message keeps null strings and isVideo false.
        if(data == null) {
            return;
        } else {
            try{
                // If UTF-8 were unsupported, jsonStr would stay null and the check below returns
                // early.
                jsonStr = new String(data, "UTF-8");
                Log.i("Smoke","MySharePostMessage:    "+jsonStr);
            }catch(UnsupportedEncodingException e){
                Log.e("SSM","UnsupportedEncodingException ",e);
            }
            if(jsonStr == null) {
                Log.e("SSM","jsonStr is null ");
                return;
            } else {
                Log.i("Smoke","MySharePostMessage:  huoquxiaoxi ");
                // A JSONException is swallowed, so malformed input leaves any fields already set
                // and the rest at their defaults.
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);
                    // User and mentioned info are parsed by base-class helpers from nested
                    // objects.
                    if(jsonObj.has("user")) {
                        this.setUserInfo(this.parseJsonToUserInfo(jsonObj.getJSONObject("user")));
                    }

                    if(jsonObj.has("mentionedInfo")) {
                        this.setMentionedInfo(this.parseJsonToMentionInfo(jsonObj.getJSONObject("mentionedInfo")));
                    }

                    if(jsonObj.has("extra")) {
                        this.setExtra(jsonObj.optString("extra"));
                    }
                    // The post fields are read only when "content" is present. optString gives ""
                    // for a missing key, so a message with content but no title gets "" rather
                    // than null, and optBoolean gives false for a missing isVideo.
                    if(jsonObj.has("content")){
                        this.content = jsonObj.optString("content");
                        this.nickName = jsonObj.optString("nickName");
                        this.avar = jsonObj.optString("avar");
                        this.coverImgUrl = jsonObj.optString("coverImgUrl");
                        this.title = jsonObj.optString("title");
                        this.postId = jsonObj.optString("postId");
                        this.member = jsonObj.optString("member");
                        this.senderAvar = jsonObj.optString("senderAvar");
                        this.isVideo = jsonObj.optBoolean("isVideo");
                        Log.e(TAG, "content: "+ isVideo );

                    }
                } catch (JSONException e) {
                }
            }
        }
    }

    @Override
    public byte[] encode()
    {
        // This starts from an empty object rather than the base JSON; extra is put in explicitly
        // and read back by the byte constructor.
        JSONObject jsonObj = new JSONObject();

        try {
            if (this.getJSONUserInfo() != null) {
                jsonObj.putOpt("user", this.getJSONUserInfo());
            }

            if (this.getJsonMentionInfo() != null) {
                jsonObj.putOpt("mentionedInfo", this.getJsonMentionInfo());
            }

            if (this.getExtra() != null) {
                jsonObj.put("extra", this.getExtra());
            }

            // On the platform's org.json, put with a null value removes the key. So a null content
            // is omitted, and the byte constructor then skips every post field, even those sent.
            jsonObj.put("content", content);
            jsonObj.put("nickName", nickName);
            jsonObj.put("avar", avar);
            jsonObj.put("coverImgUrl", coverImgUrl);
            jsonObj.put("title", title);
            jsonObj.put("postId", postId);
            jsonObj.put("member", member);
            jsonObj.put("senderAvar", senderAvar);
            jsonObj.put("isVideo", isVideo);

        }catch (JSONException e){
            // JSON errors become unchecked exceptions, so callers of encode see no checked
            // failure.
            throw new RuntimeException(e);
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Returns null rather than throwing if UTF-8 encoding is unavailable.
            return null;
        }


    }

    @Override
    public int describeContents()
    {
        // No file descriptors are written, so no special content flags apply.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        ParcelUtils.writeToParcel(parcel,this.getExtra());
        ParcelUtils.writeToParcel(parcel, this.content);
        ParcelUtils.writeToParcel(parcel, this.nickName);
        ParcelUtils.writeToParcel(parcel, this.avar);
        ParcelUtils.writeToParcel(parcel, this.coverImgUrl);
        ParcelUtils.writeToParcel(parcel, this.title);
        ParcelUtils.writeToParcel(parcel, this.postId);
        ParcelUtils.writeToParcel(parcel, this.member);
        ParcelUtils.writeToParcel(parcel, this.senderAvar);
        // The boolean goes out as an int; the Parcel constructor treats only 1 as true.
        ParcelUtils.writeToParcel(parcel, this.isVideo ? 1 : 0);
        // UserInfo is last, matching the final typed read with UserInfo.class.
        ParcelUtils.writeToParcel(parcel, this.getUserInfo());
    }

    /**
     * The Parcel framework uses this to rebuild messages; it delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<MySharePostMessage> CREATOR = new Parcelable.Creator<MySharePostMessage>()
    {
        @Override
        public MySharePostMessage createFromParcel(Parcel parcel)
        {
            return new MySharePostMessage(parcel);
        }

        @Override
        public MySharePostMessage[] newArray(int i)
        {
            // Returns an array of nulls of the requested length.
            return new MySharePostMessage[i];
        }
    };

    /**
     * Also called by the Parcel constructor; a non-null content here is what lets the JSON form
     * carry the other post fields.
     */
    public void setContent(String content)
    {
        this.content = content;
    }

    public String getContent()
    {
        return content;
    }
}
