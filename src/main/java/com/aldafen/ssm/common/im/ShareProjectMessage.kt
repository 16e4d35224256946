/*
 * Carries a shared project as a custom chat message with six optional string fields. encode turns
 * the fields into a UTF-8 JSON object for sending, and the ByteArray constructor parses that JSON
 * back into the fields. writeToParcel and the Parcel constructor copy the same fields through a
 * Parcel, and CREATOR is the entry point used to rebuild the object. The JSON keys written by
 * encode must match the keys read by the ByteArray constructor. The parcel write and read orders
 * must also match field for field.
 */
package com.aldafen.ssm.common.im

import android.os.Parcel
import android.os.Parcelable
import com.aldafen.ssm.base.utils.L
import io.rong.common.ParcelUtils
import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import org.json.JSONException
import org.json.JSONObject

/**
 * 项目分享消息
 */
@MessageTag(value = "RCC:ShareProject", flag = 3)
class ShareProjectMessage : MessageContent {
    // 项目id
    var shareId: String? = null
    // 项目名称
    var title: String? = null
    // 奖励金额
    var needCoins: String? = null
    // 奖励金额描述
    var rewardRule: String? = null
    // 截止时间
    var deadline: String? = null
    // 项目状态
    var statusDesc: String? = null

    /**
     * Builds a JSONObject from the fields and returns its UTF-8 bytes. JSONObject.put removes a
     * key whose value is null, so a message with a null shareId encodes without that key. The
     * decoder then skips the whole payload.
     */
    override fun encode(): ByteArray? {
        val jsonStr = JSONObject()
        try {
            jsonStr.put("shareId", shareId)
            jsonStr.put("title", title)
            jsonStr.put("needCoins", needCoins)
            jsonStr.put("rewardRule", rewardRule)
            jsonStr.put("deadline", deadline)
            jsonStr.put("statusDesc", statusDesc)
        } catch (e: JSONException) {
            // A put failure is rethrown unchecked, so the caller sees an exception instead of
            // bytes from a partly built object.
            throw RuntimeException(e)
        }

        return try {
            jsonStr.toString().toByteArray(charset("UTF-8"))
        } catch (e: UnsupportedEncodingException) {
            null
        }
    }

    /**
     * The six strings are written in a fixed order that the Parcel constructor reads back in the
     * same order. A new field must go at the same position in both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        ParcelUtils.writeToParcel(dest, shareId)
        ParcelUtils.writeToParcel(dest, title)
        ParcelUtils.writeToParcel(dest, needCoins)
        ParcelUtils.writeToParcel(dest, rewardRule)
        ParcelUtils.writeToParcel(dest, deadline)
        ParcelUtils.writeToParcel(dest, statusDesc)
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor()

    /**
     * Decodes bytes produced by encode. Null data returns at once and leaves every field null.
     */
    constructor(data: ByteArray?) {
        if (data == null) {
            return
        }
        val jsonStr: String? = try {
            String(data, Charset.forName("UTF-8"))
        } catch (e: UnsupportedEncodingException) {
            L.e("UnsupportedEncodingException ${e.message}")
            null
        }
        if (jsonStr == null) {
            L.e("jsonStr is null ")
            return
        }
        try {
            val jsonObject = JSONObject(jsonStr)
            // shareId is the presence check, and without it nothing is read. With it, optString
            // turns any other missing key into an empty string, so {"shareId":"7"} yields title ""
            // rather than null.
            if (jsonObject.has("shareId")) {
                this.shareId = jsonObject.optString("shareId")
                this.title = jsonObject.optString("title")
                this.needCoins = jsonObject.optString("needCoins")
                this.rewardRule = jsonObject.optString("rewardRule")
                this.deadline = jsonObject.optString("deadline")
                this.statusDesc = jsonObject.optString("statusDesc")
            }
        } catch (e: JSONException) {
            // Only the JSONObject parse can throw here, so malformed JSON is logged and every
            // field stays null.
            L.e("JSONException ${e.message}")
        }
    }

    constructor(source: Parcel) {
        this.shareId = ParcelUtils.readFromParcel(source)
        this.title = ParcelUtils.readFromParcel(source)
        this.needCoins = ParcelUtils.readFromParcel(source)
        this.rewardRule = ParcelUtils.readFromParcel(source)
        this.deadline = ParcelUtils.readFromParcel(source)
        this.statusDesc = ParcelUtils.readFromParcel(source)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShareProjectMessage> = object : Parcelable.Creator<ShareProjectMessage> {
            override fun createFromParcel(source: Parcel): ShareProjectMessage {
                return ShareProjectMessage(source)
            }

            override fun newArray(size: Int): Array<ShareProjectMessage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
