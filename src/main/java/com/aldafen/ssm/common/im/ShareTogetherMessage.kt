/*
 * Carries a shared post card as a custom IM message. The library turns it into UTF-8 JSON bytes
 * through encode() and rebuilds it through the ByteArray constructor. writeToParcel, the Parcel
 * constructor and CREATOR move it between Android components. Eight nullable fields make up its
 * whole state, and each of these paths writes or reads all eight in turn.
 */
package com.aldafen.ssm.common.im

import android.os.Parcel
import android.os.Parcelable
import com.aldafen.ssm.base.utils.L
import io.rong.common.ParcelUtils
import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import org.json.JSONException
import org.json.JSONObject
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset

/**
 * 分享卡片消息（RCC:ShareTogether），内容以 JSON 编解码。
 */
@MessageTag(value = "RCC:ShareTogether", flag = 3)
class ShareTogetherMessage : MessageContent {

    var postId: String? = null
    var title: String? = null
    var beginDate: String? = null
    var city: String? = null
    var point: String? = null
    var payMode: String? = null
    var members: Int? = null
    var joinedMembers: Int? = null

    constructor()

    /**
     * Null bytes, or bytes that fail to parse as a JSON object, leave every field null; the errors
     * are logged and never thrown to the caller.
     */
    constructor(data: ByteArray?) {
        if (data == null) return
        val jsonStr = try { String(data, Charset.forName("UTF-8")) } catch (e: UnsupportedEncodingException) {
            L.e("UnsupportedEncodingException ${e.message}"); null
        }
        if (jsonStr == null) {
            L.e("jsonStr is null "); return
        }
        try {
            val jsonObj = JSONObject(jsonStr)
            // postId gates the whole read. Without it nothing is copied. With it, any other
            // missing key becomes an empty string through optString, or 0 through optInt for the
            // two counts.
            if (jsonObj.has("postId")) {
                postId = jsonObj.optString("postId")
                title = jsonObj.optString("title")
                beginDate = jsonObj.optString("beginDate")
                city = jsonObj.optString("city")
                point = jsonObj.optString("point")
                payMode = jsonObj.optString("payMode")
                members = jsonObj.optInt("members")
                joinedMembers = jsonObj.optInt("joinedMembers")
            }
        } catch (e: JSONException) {
            L.e("JSONException ${e.message}")
        }
    }

    /**
     * Android's JSONObject.put removes a key whose value is null. So a message with a null postId
     * encodes without that key and decodes back with every field null.
     */
    override fun encode(): ByteArray? {
        val jsonObj = JSONObject()
        try {
            jsonObj.put("postId", postId)
            jsonObj.put("title", title)
            jsonObj.put("beginDate", beginDate)
            jsonObj.put("city", city)
            jsonObj.put("point", point)
            jsonObj.put("payMode", payMode)
            jsonObj.put("members", members)
            jsonObj.put("joinedMembers", joinedMembers)
        } catch (e: JSONException) {
            throw RuntimeException(e)
        }
        return try { jsonObj.toString().toByteArray(Charset.forName("UTF-8")) } catch (e: UnsupportedEncodingException) { null }
    }

    override fun describeContents(): Int = 0

    /**
     * The write order must match the read order in the Parcel constructor, field by field;
     * changing the order or adding a field on one side only shifts every later value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        ParcelUtils.writeToParcel(dest, postId)
        ParcelUtils.writeToParcel(dest, title)
        ParcelUtils.writeToParcel(dest, beginDate)
        ParcelUtils.writeToParcel(dest, city)
        ParcelUtils.writeToParcel(dest, point)
        ParcelUtils.writeToParcel(dest, payMode)
        ParcelUtils.writeToParcel(dest, members)
        ParcelUtils.writeToParcel(dest, joinedMembers)
    }

    constructor(parcel: Parcel) : super() {
        postId = ParcelUtils.readFromParcel(parcel)
        title = ParcelUtils.readFromParcel(parcel)
        beginDate = ParcelUtils.readFromParcel(parcel)
        city = ParcelUtils.readFromParcel(parcel)
        point = ParcelUtils.readFromParcel(parcel)
        payMode = ParcelUtils.readFromParcel(parcel)
        members = ParcelUtils.readIntFromParcel(parcel)
        joinedMembers = ParcelUtils.readIntFromParcel(parcel)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, which is where Android's Parcelable
         * mechanism looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ShareTogetherMessage> = object : Parcelable.Creator<ShareTogetherMessage> {
            override fun createFromParcel(source: Parcel): ShareTogetherMessage = ShareTogetherMessage(source)
            override fun newArray(size: Int): Array<ShareTogetherMessage?> = arrayOfNulls(size)
        }
    }
}
