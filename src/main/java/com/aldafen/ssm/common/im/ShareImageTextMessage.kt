/*
 * Defines a counted IM message type for sharing an image-and-text post: five strings plus a post
 * id and image size held as nullable Ints. The fields go out as flat UTF-8 JSON through encode()
 * and come back through the byte-array constructor. writeToParcel and the Parcel constructor copy
 * them in one fixed order. JSON decoding returns missing Int fields as 0 rather than null.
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

@MessageTag(value = "RCC:ShareImageTextPost", flag = MessageTag.ISCOUNTED)
class ShareImageTextMessage : MessageContent {

    var content: String? = null
    var nickName: String? = null
    var avar: String? = null
    var coverImgUrl: String? = null
    var title: String? = null
    var postId: Int? = null
    var imgWidth: Int? = null
    var imgHeight: Int? = null

    /**
     * Null fields are dropped from the JSON, because org.json's put removes a key given null; this
     * includes the Int? fields. A JSONException is rethrown unchecked.
     */
    override fun encode(): ByteArray? {

        val jsonObj = JSONObject()
        try {
            jsonObj.put("content", content)
            jsonObj.put("nickName", nickName)
            jsonObj.put("avar", avar)
            jsonObj.put("coverImgUrl", coverImgUrl)
            jsonObj.put("title", title)
            jsonObj.put("postId", postId)
            jsonObj.put("imgWidth", imgWidth)
            jsonObj.put("imgHeight", imgHeight)
            return jsonObj.toString().toByteArray(Charset.forName("UTF-8"))
        } catch (e: JSONException) {
            throw RuntimeException(e)
        } catch (e: UnsupportedEncodingException) {
        }

        return null
    }

    /**
     * Strings go first, then postId, imgWidth and imgHeight; the Parcel constructor reads in this
     * order, using readIntFromParcel for the last three.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        ParcelUtils.writeToParcel(dest, content)
        ParcelUtils.writeToParcel(dest, nickName)
        ParcelUtils.writeToParcel(dest, avar)
        ParcelUtils.writeToParcel(dest, coverImgUrl)
        ParcelUtils.writeToParcel(dest, title)
        ParcelUtils.writeToParcel(dest, postId)
        ParcelUtils.writeToParcel(dest, imgWidth)
        ParcelUtils.writeToParcel(dest, imgHeight)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        private val TAG = "appTextContent"

        @JvmField
        val CREATOR: Parcelable.Creator<ShareImageTextMessage> =
            object : Parcelable.Creator<ShareImageTextMessage> {
                override fun createFromParcel(source: Parcel): ShareImageTextMessage {
                    return ShareImageTextMessage(source)
                }

                override fun newArray(size: Int): Array<ShareImageTextMessage?> {
                    return arrayOfNulls(size)
                }
            }
    }

    constructor() : super() {}

    constructor(source: Parcel) : super() {
        content = ParcelUtils.readFromParcel(source)
        nickName = ParcelUtils.readFromParcel(source)
        avar = ParcelUtils.readFromParcel(source)
        coverImgUrl = ParcelUtils.readFromParcel(source)
        title = ParcelUtils.readFromParcel(source)
        postId = ParcelUtils.readIntFromParcel(source)
        imgWidth = ParcelUtils.readIntFromParcel(source)
        imgHeight = ParcelUtils.readIntFromParcel(source)
    }

    constructor(data: ByteArray?) : super() {

        // A null payload yields a message with every field null.
        if (data == null) {
            return
        }

        var jsonStr: String? = null

        try {
            jsonStr = String(data, Charset.forName("UTF-8"))
        } catch (e: UnsupportedEncodingException) {
            L.e("UnsupportedEncodingException $e")
        }

        if (jsonStr == null) {
            L.e("jsonStr is null ")
            return
        }
        L.i( "MySharePostMessage:  huoquxiaoxi ")
        try {
            // A JSONException from building the object is swallowed with no log, leaving all
            // fields null.
            val jsonObj = JSONObject(jsonStr)
            // The "content" key gates every field: without it, all eight stay null.
            if (jsonObj.has("content")) {
                content = jsonObj.optString("content")
                nickName = jsonObj.optString("nickName")
                avar = jsonObj.optString("avar")
                coverImgUrl = jsonObj.optString("coverImgUrl")
                title = jsonObj.optString("title")
                // optInt returns 0 for a missing or non-numeric key, so a post sent with postId
                // null comes back as 0, not null. The same holds for imgWidth and imgHeight, while
                // missing strings come back as "".
                postId = jsonObj.optInt("postId")
                imgWidth = jsonObj.optInt("imgWidth")
                imgHeight = jsonObj.optInt("imgHeight")
            }
        } catch (e: JSONException) {
        }



    }
}
