/*
 * Defines a counted IM message type for sharing a work, made of five string fields sent as flat
 * JSON. encode() and the byte-array constructor convert between the fields and UTF-8 JSON bytes.
 * writeToParcel and the Parcel constructor copy the same five fields in one fixed order.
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

@MessageTag(value = "RCC:ShareCreative", flag = MessageTag.ISCOUNTED)
class ShareCreativeMessage : MessageContent {

    var shareInfoId: String? = null
    var shareInfoWorkId: String? = null
    var shareInfoWorkContent: String? = null
    var url: String? = null
    var likes: String? = null

    /**
     * org.json's put with a null value removes the key, so null fields are left out of the JSON. A
     * JSONException is rethrown unchecked.
     */
    override fun encode(): ByteArray? {
        val jsonObj = JSONObject()
        try {
            jsonObj.put("shareInfoId", shareInfoId)
            jsonObj.put("shareInfoWorkId", shareInfoWorkId)
            jsonObj.put("shareInfoWorkContent", shareInfoWorkContent)
            jsonObj.put("url", url)
            jsonObj.put("likes", likes)
            return jsonObj.toString().toByteArray(Charset.forName("UTF-8"))
        } catch (e: JSONException) {
            throw RuntimeException(e)
        } catch (e: UnsupportedEncodingException) {
        }

        return null
    }

    /**
     * Field order here must match the Parcel constructor below; swapping two lines would shift
     * every later value into the wrong field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        ParcelUtils.writeToParcel(dest, shareInfoId)
        ParcelUtils.writeToParcel(dest, shareInfoWorkId)
        ParcelUtils.writeToParcel(dest, shareInfoWorkContent)
        ParcelUtils.writeToParcel(dest, url)
        ParcelUtils.writeToParcel(dest, likes)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ShareCreativeMessage> =
            object : Parcelable.Creator<ShareCreativeMessage> {
                override fun createFromParcel(source: Parcel): ShareCreativeMessage {
                    return ShareCreativeMessage(source)
                }

                override fun newArray(size: Int): Array<ShareCreativeMessage?> {
                    return arrayOfNulls(size)
                }
            }
    }

    constructor() : super() {}

    constructor(source: Parcel) : super() {
        shareInfoId = ParcelUtils.readFromParcel(source)
        shareInfoWorkId = ParcelUtils.readFromParcel(source)
        shareInfoWorkContent = ParcelUtils.readFromParcel(source)
        url = ParcelUtils.readFromParcel(source)
        likes = ParcelUtils.readFromParcel(source)
    }

    constructor(data: ByteArray?) : super() {

        // A null payload yields a message with all fields null.
        if (data == null) {
            return
        }

        var jsonStr: String? = null

        try {
            jsonStr = String(data, Charset.forName("UTF-8"))
        } catch (e: UnsupportedEncodingException) {
            L.e("UnsupportedEncodingException ${e.message}")
        }

        if (jsonStr == null) {
            L.e("jsonStr is null ")
            return
        }


        try {
            val jsonObj = JSONObject(jsonStr)
            // shareInfoId gates the whole read: without that key, all five fields stay null. With
            // it, optString turns any other missing key into "", so a message encoded with
            // shareInfoId set but url null decodes with url == "".
            if (jsonObj.has("shareInfoId")) {
                shareInfoId = jsonObj.optString("shareInfoId")
                shareInfoWorkId = jsonObj.optString("shareInfoWorkId")
                shareInfoWorkContent = jsonObj.optString("shareInfoWorkContent")
                url = jsonObj.optString("url")
                likes = jsonObj.optString("likes")
            }
        } catch (e: JSONException) {
            // Only building the JSONObject can throw here, and that happens before any assignment,
            // so a parse error is logged and leaves all fields null.
            L.e("JSONException ${e.message}")
        }

    }
}
