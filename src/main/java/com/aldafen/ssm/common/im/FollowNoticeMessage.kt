/*
 * Defines a persisted IM message type whose only payload is a text notice. The notice travels as
 * JSON under a "content" key, next to the base fields handled by MessageContent. The byte-array
 * constructor decodes a received payload, encode() builds the outgoing one, and the Parcel
 * constructor and writeToParcel copy the same state in matching order. Before sending, encode()
 * turns tokens of the form [/uHEX] in content into the characters they name. obtain() returns a
 * ready-made instance with a fixed notice text.
 */
package com.aldafen.ssm.common.im

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import io.rong.common.ParcelUtils
import io.rong.common.rlog.RLog
import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.util.regex.Pattern
import org.json.JSONException
import org.json.JSONObject

@MessageTag(value = "RCC:FollowTips",flag = MessageTag.ISPERSISTED)
class FollowNoticeMessage : MessageContent {
    var content: String? = null

    protected constructor() : super() {}
    constructor(data: ByteArray?) : super() {
        if (data == null) {
            RLog.e("TextMessage", "data is null ")
            return
        }
        var jsonStr: String? = null
        try {
            // Payloads of 40960 bytes or more are only logged; decoding still goes ahead.
            if (data.size >= 1024 * 40) {
                RLog.e("TextMessage", "TextMessage length is larger than 40KB, length :" + data.size)
            }
            jsonStr = String(data, Charset.forName("UTF-8"))
        } catch (e: UnsupportedEncodingException) {
            RLog.e("TextMessage", "UnsupportedEncodingException ", e)
        }
        if (jsonStr == null) {
            RLog.e("TextMessage", "jsonStr is null ")
            return
        }
        try {
            val jsonObj = JSONObject(jsonStr)
            // Base fields are read first, so a payload without "content" still fills them and
            // leaves content null.
            super.parseBaseJsonObject(jsonObj) // handle base content
            if (jsonObj.has("content")) {
                this.content = jsonObj.optString("content")
            }
        } catch (e: JSONException) {
            RLog.e("TextMessage", "JSONException " + e.message)
        }
    }

    override fun encode(): ByteArray? {
        val jsonObj = super.getBaseJsonObject()
        var data: ByteArray? = null
        try {
            // Null or empty content is stored back as "", so the sent JSON always has a "content"
            // key, and encoding changes the object itself.
            if (TextUtils.isEmpty(this.content)) {
                this.content = ""
            }
            jsonObj.put("content", this.getEmotion(this.content))
        } catch (e: JSONException) {
            RLog.e("TextMessage", "JSONException " + e.message)
        }
        try {
            data = jsonObj.toString().toByteArray(charset("UTF-8"))
        } catch (e: UnsupportedEncodingException) {
            RLog.e("TextMessage", "UnsupportedEncodingException ", e)
        }
        return data
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Base info goes first, then content; the Parcel constructor must read them in this same
     * order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToBaseInfoParcel(dest)
        ParcelUtils.writeToParcel(dest, this.content)
    }

    constructor(`in`: Parcel) : super() {
        super.readFromBaseInfoParcel(`in`)
        this.content = ParcelUtils.readFromParcel(`in`)
    }

    companion object {
        private val TAG = "FollowNoticeMessage"
        @JvmField
        val CREATOR: Parcelable.Creator<FollowNoticeMessage> =
            object : Parcelable.Creator<FollowNoticeMessage> {
                override fun createFromParcel(`in`: Parcel): FollowNoticeMessage {
                    return FollowNoticeMessage(`in`)
                }

                override fun newArray(size: Int): Array<FollowNoticeMessage?> {
                    return arrayOfNulls(size)
                }
            }

        fun obtain(): FollowNoticeMessage {
            val model = FollowNoticeMessage()
            model.content = "你们已互相关注对方"
            return model
        }
    }

    /**
     * 将表情的字节码解析成 Unicode
     *
     * @param content 源字符串
     * @return 返回转换后的字符串
     */
    private fun getEmotion(content: String?): String? {
        // Each [/uHEX] match is replaced by the character for that hexadecimal code point, and
        // appendTail copies the text after the last match unchanged.
        if (TextUtils.isEmpty(content)) return content
        val compile = Pattern.compile("\\[/u([0-9A-Fa-f]+)\\]")
        val matcher = compile.matcher(content)
        val sb = StringBuffer()
        while (matcher.find()) {
            val group = matcher.group(1)
            // Example: "Hi [/u1F600]" gives group "1F600", which is 0x1F600 = 128512, and toChars
            // turns that into a surrogate pair. A value above 0x10FFFF makes toChars throw, and a
            // hex run too long for Int makes toInt throw.
            val toChars = Character.toChars(group?.toInt(16) ?: 0)
            matcher.appendReplacement(sb, String(toChars))
        }
        matcher.appendTail(sb)
        return sb.toString()
    }

    override fun toString(): String {
        return "FollowNoticeMessage{" + "content='" + content + '\''.toString() + ", extra='" + extra + '\''.toString() + '}'.toString()
    }
}
