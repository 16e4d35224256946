/*
 * Carries a shared post as a custom chat message with text, author, cover image, size, video flag
 * and location fields. encode writes the fields as UTF-8 JSON, and the ByteArray constructor reads
 * them back only when a content key exists. writeToParcel and the Parcel constructor move the same
 * twelve values through a Parcel in one fixed order. In that order the Boolean isVideo is
 * flattened to an int. Some fields start as empty strings rather than null, so what a receiver
 * sees for an absent value depends on which path built the object.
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

@MessageTag(value = "RCC:ShareMoment", flag = 3)
class ShareTogetherCircleMessage : MessageContent {
    var content: String? = null
    var nickName: String? = null
    var avar: String? = null
    var coverImgUrl: String? = null
    var postId: Int? = null
    var imgWidth: Int? = null
    var imgHeight: Int? = null
    /**
     * city, point, address and poiName start as "". A payload without content therefore leaves
     * these four as "" while the other strings stay null and the Int fields stay null.
     */
    var isVideo: Boolean? = false
    var city: String? = ""
    var point: String? = ""
    var address: String? = ""
    var poiName: String? = ""

    constructor()

    /**
     * Reads the twelve values in the order writeToParcel writes them. The three Int fields and
     * isVideo come back through the int reader.
     */
    constructor(source: Parcel) {
        content = ParcelUtils.readFromParcel(source)
        nickName = ParcelUtils.readFromParcel(source)
        avar = ParcelUtils.readFromParcel(source)
        coverImgUrl = ParcelUtils.readFromParcel(source)
        postId = ParcelUtils.readIntFromParcel(source)
        imgWidth = ParcelUtils.readIntFromParcel(source)
        imgHeight = ParcelUtils.readIntFromParcel(source)
        // Only 1 maps to true, matching the 1/0 written by writeToParcel, so any other stored int
        // reads as false.
        isVideo = if (ParcelUtils.readIntFromParcel(source) == 1) true else false
        city = ParcelUtils.readFromParcel(source)
        point = ParcelUtils.readFromParcel(source)
        address = ParcelUtils.readFromParcel(source)
        poiName = ParcelUtils.readFromParcel(source)
    }

    /**
     * Decodes bytes produced by encode. Null data returns from inside the try and leaves the
     * initial values.
     */
    constructor(data: ByteArray?) {
        val jsonStr: String? = try {
            if (data == null) {
                return
            }
            String(data, Charset.forName("UTF-8"))
        } catch (e: UnsupportedEncodingException) {
            L.e("UnsupportedEncodingException $e")
            null
        }
        if (jsonStr == null) {
            L.e("jsonStr is null ")
            return
        }
        try {
            val jsonObject = JSONObject(jsonStr)
            // content is the presence check. Once it passes, missing keys fall back to library
            // defaults: {"content":"hi"} yields postId 0, imgWidth 0, imgHeight 0, isVideo false
            // and city "".
            if (jsonObject.has("content")) {
                this.content = jsonObject.optString("content")
                this.nickName = jsonObject.optString("nickName")
                this.avar = jsonObject.optString("avar")
                this.coverImgUrl = jsonObject.optString("coverImgUrl")
                this.postId = jsonObject.optInt("postId")
                this.imgWidth = jsonObject.optInt("imgWidth")
                this.imgHeight = jsonObject.optInt("imgHeight")
                this.isVideo = jsonObject.optBoolean("isVideo")
                this.city = jsonObject.optString("city")
                this.point = jsonObject.optString("point")
                this.address = jsonObject.optString("address")
                this.poiName = jsonObject.optString("poiName")
            }
        } catch (e: JSONException) {
        }
    }

    /**
     * Puts each field into a JSONObject, with Int and Boolean values boxed. Any null field is
     * dropped from the object, so a null content makes the decoder skip the whole payload.
     */
    override fun encode(): ByteArray? {
        val jsonStr = JSONObject()
        try {
            jsonStr.put("content", content)
            jsonStr.put("nickName", nickName)
            jsonStr.put("avar", avar)
            jsonStr.put("coverImgUrl", coverImgUrl)
            jsonStr.put("postId", postId)
            jsonStr.put("imgWidth", imgWidth)
            jsonStr.put("imgHeight", imgHeight)
            jsonStr.put("isVideo", isVideo)
            jsonStr.put("city", city)
            jsonStr.put("point", point)
            jsonStr.put("address", address)
            jsonStr.put("poiName", poiName)
        } catch (e: JSONException) {
            // A put failure is rethrown unchecked rather than producing partial bytes.
            throw RuntimeException(e)
        }

        try {
            return jsonStr.toString().toByteArray(Charset.forName("UTF-8"))
        } catch (e: UnsupportedEncodingException) {
        }

        return null
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        ParcelUtils.writeToParcel(dest, content)
        ParcelUtils.writeToParcel(dest, nickName)
        ParcelUtils.writeToParcel(dest, avar)
        ParcelUtils.writeToParcel(dest, coverImgUrl)
        ParcelUtils.writeToParcel(dest, postId)
        ParcelUtils.writeToParcel(dest, imgWidth)
        ParcelUtils.writeToParcel(dest, imgHeight)
        // A null isVideo is written as 0 and therefore reads back as false.
        ParcelUtils.writeToParcel(dest, if (isVideo == true) 1 else 0)
        ParcelUtils.writeToParcel(dest, city)
        ParcelUtils.writeToParcel(dest, point)
        ParcelUtils.writeToParcel(dest, address)
        ParcelUtils.writeToParcel(dest, poiName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        private val TAG = "appTextContent"

        /**
         * Static CREATOR field through which a Parcel is turned back into a message by the Parcel
         * constructor.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ShareTogetherCircleMessage> = object :
            Parcelable.Creator<ShareTogetherCircleMessage> {
            override fun createFromParcel(source: Parcel): ShareTogetherCircleMessage {
                return ShareTogetherCircleMessage(source)
            }

            override fun newArray(size: Int): Array<ShareTogetherCircleMessage?> {
                return arrayOfNulls(size)
            }

        }
    }
}
