/*
 * Defines an IM message that carries one text notice, encoded either as UTF-8 JSON bytes or as an
 * Android Parcel. encode() writes the base fields plus content after expanding [/uXXXX] tokens,
 * and the byte[] constructor parses the JSON back without reversing that expansion. obtain()
 * returns an instance preloaded with a fixed notice text.
 */
package com.aldafen.ssm.common.im;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import io.rong.common.ParcelUtils;
import io.rong.common.rlog.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The tag value is the message type name used to match incoming payloads to this class.
 */
@MessageTag(value = "CS:ForbidSpeakNoticeMessage", flag = 1)
public class ForbidSpeakNoticeMessage extends MessageContent {
    private static final String TAG = "ForbidSpeakNoticeMessage";
    private String content;

    public static final Parcelable.Creator<ForbidSpeakNoticeMessage> CREATOR = new Parcelable.Creator<ForbidSpeakNoticeMessage>() {
        public ForbidSpeakNoticeMessage createFromParcel(Parcel source) {
            return new ForbidSpeakNoticeMessage(source);
        }

        public ForbidSpeakNoticeMessage[] newArray(int size) {
            return new ForbidSpeakNoticeMessage[size];
        }
    };

    protected ForbidSpeakNoticeMessage() {
    }

    /**
     * Returns a new message whose content is preset to a fixed notice string; callers can still
     * replace it with setContent.
     */
    public static ForbidSpeakNoticeMessage obtain() {
        ForbidSpeakNoticeMessage model = new ForbidSpeakNoticeMessage();
        model.setContent("对方关注或回复你之前，最多只能发3条文字消息，\n请耐心等待回复～");
        return model;
    }


    public byte[] encode() {
        JSONObject jsonObj = super.getBaseJsonObject();

        try {
            // A null or empty content becomes an empty string, so getEmotion never receives null;
            // this rewrites the field itself, not just the encoded copy.
            if (TextUtils.isEmpty(getContent())) {
                this.content = "";
            }

            jsonObj.put("content", this.getEmotion(this.getContent()));
        } catch (JSONException e) {
            RLog.e("TextMessage", "JSONException " + e.getMessage());
        }

        try {
            // UTF-8 is a charset every Java platform must support, so the null return below is not
            // reached in practice.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e("TextMessage", "UnsupportedEncodingException ", e);
            return null;
        }
    }

    public ForbidSpeakNoticeMessage(byte[] data) {
        if (data == null) {
            RLog.e("TextMessage", "data is null ");
        } else {
            String jsonStr = null;

            try {
                // Payloads of 40960 bytes or more are only logged; parsing still goes ahead.
                if (data.length >= 40960) {
                    RLog.e("TextMessage", "TextMessage length is larger than 40KB, length :" + data.length);
                }

                jsonStr = new String(data, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                RLog.e("TextMessage", "UnsupportedEncodingException ", e);
            }

            if (jsonStr == null) {
                RLog.e("TextMessage", "jsonStr is null ");
            } else {
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);
                    super.parseBaseJsonObject(jsonObj);
                    // A payload without a content key leaves content null; optString turns a
                    // non-string value into its text form.
                    if (jsonObj.has("content")) {
                        this.setContent(jsonObj.optString("content"));
                    }
                } catch (JSONException e) {
                    RLog.e("TextMessage", "JSONException " + e.getMessage());
                }
            }
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Base info goes first and content second; the Parcel constructor reads them back in this same
     * order.
     */
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToBaseInfoParcel(dest);
        ParcelUtils.writeToParcel(dest, this.content);
    }

    public ForbidSpeakNoticeMessage(Parcel in) {
        super.readFromBaseInfoParcel(in);
        this.setContent(ParcelUtils.readFromParcel(in));
    }

    // Replaces "[/uXXXX]" tokens with the character of that hex code point.
    private String getEmotion(String str) {
        String reg = "\\[/u([0-9A-Fa-f]+)\\]";
        Pattern p = Pattern.compile(reg);

        Matcher m = p.matcher(str);
        StringBuffer sb = new StringBuffer();
        // Example: "a[/u41]b" matches once with hex "41", which parses to 65 and is replaced by
        // "A", giving "aAb"; text outside tokens is copied unchanged by appendReplacement and
        // appendTail.
        while (m.find()) {
            String hex = m.group(1);
            int unicode = hex != null ? Integer.parseInt(hex, 16) : 0;
            m.appendReplacement(sb, String.valueOf(Character.toChars(unicode)));
        }

        m.appendTail(sb);
        return String.valueOf(sb);
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return this.content;
    }

    public String toString() {
        return "ForbidSpeakNoticeMessage{content='" + content + '\'' + ", extra='" + getExtra() + '\'' + '}';
    }
}
