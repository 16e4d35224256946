/*
 * Carries a shared requirement as a custom chat message made of six optional strings. Sending goes
 * through encode, which writes a UTF-8 JSON object. Receiving goes through the ByteArray
 * constructor, which reads the same keys back only when shareInfoId is present. In-process
 * transfer uses writeToParcel together with the Parcel constructor and CREATOR. That pair must
 * keep one field order, just as the JSON pair must keep one set of key names.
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
 * 需求分享消息
 */
@MessageTag(value = "RCC:ShareRequirement", flag = 3)
class ShareRequirementMessage : MessageContent {
    // 需求id
    var shareInfoId: String? = null
    // 需求类型
    var shareInfoTypeDesc: String? = null
    // 需求标题
    var shareInfoTitle: String? = null
    // 需求预算
    var shareInfoBudgetaryPrice: String? = null
    // 需求截至时间
    var shareInfoDeadline: String? = null
    // 需求状态
    var shareInfoStatusDesc: String? = null

    /**
     * Returns the fields as UTF-8 JSON bytes. A null field is left out of the object because put
     * with a null value removes the key. When shareInfoId is the null field, the receiving side
     * ignores the entire message.
     */
    override fun encode(): ByteArray? {
        val jsonStr = JSONObject()
        try {
            jsonStr.put("shareInfoId", shareInfoId)
            jsonStr.put("shareInfoTypeDesc", shareInfoTypeDesc)
            jsonStr.put("shareInfoTitle", shareInfoTitle)
            jsonStr.put("shareInfoBudgetaryPrice", shareInfoBudgetaryPrice)
            jsonStr.put("shareInfoDeadline", shareInfoDeadline)
            jsonStr.put("shareInfoStatusDesc", shareInfoStatusDesc)
        } catch (e: JSONException) {
            // Rethrows as an unchecked exception so encoding never returns bytes for a half-filled
            // object.
            throw RuntimeException(e)
        }

        return try {
            jsonStr.toString().toByteArray(charset("UTF-8"))
        } catch (e: UnsupportedEncodingException) {
            null
        }
    }

    /**
     * Field order here defines the parcel layout. The Parcel constructor must read in exactly this
     * order, or values land in the wrong fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        ParcelUtils.writeToParcel(dest, shareInfoId)
        ParcelUtils.writeToParcel(dest, shareInfoTypeDesc)
        ParcelUtils.writeToParcel(dest, shareInfoTitle)
        ParcelUtils.writeToParcel(dest, shareInfoBudgetaryPrice)
        ParcelUtils.writeToParcel(dest, shareInfoDeadline)
        ParcelUtils.writeToParcel(dest, shareInfoStatusDesc)
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor()

    /**
     * The null check sits inside the try, but its return still leaves the constructor with all
     * fields null.
     */
    constructor(data: ByteArray?) {
        val jsonStr: String? = try {
            if (data == null) {
                return
            }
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
            // Without shareInfoId no field is set. With it, each other missing key becomes ""
            // through optString; for example, {"shareInfoId":"12","shareInfoTitle":"A"} gives a
            // title of "A" and a budget of "".
            if (jsonObject.has("shareInfoId")) {
                this.shareInfoId = jsonObject.optString("shareInfoId")
                this.shareInfoTypeDesc = jsonObject.optString("shareInfoTypeDesc")
                this.shareInfoTitle = jsonObject.optString("shareInfoTitle")
                this.shareInfoBudgetaryPrice = jsonObject.optString("shareInfoBudgetaryPrice")
                this.shareInfoDeadline = jsonObject.optString("shareInfoDeadline")
                this.shareInfoStatusDesc = jsonObject.optString("shareInfoStatusDesc")
            }
        } catch (e: JSONException) {
            // Reached only when the text is not a valid JSON object. The error is logged and the
            // fields remain null.
            L.e("JSONException ${e.message}")
        }
    }

    /**
     * Reads back the six strings in the order writeToParcel wrote them.
     */
    constructor(source: Parcel) {
        this.shareInfoId = ParcelUtils.readFromParcel(source)
        this.shareInfoTypeDesc = ParcelUtils.readFromParcel(source)
        this.shareInfoTitle = ParcelUtils.readFromParcel(source)
        this.shareInfoBudgetaryPrice = ParcelUtils.readFromParcel(source)
        this.shareInfoDeadline = ParcelUtils.readFromParcel(source)
        this.shareInfoStatusDesc = ParcelUtils.readFromParcel(source)
    }

    companion object {
        /**
         * Static CREATOR field that Parcelable lookup uses to rebuild messages from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ShareRequirementMessage> = object : Parcelable.Creator<ShareRequirementMessage> {
            override fun createFromParcel(source: Parcel): ShareRequirementMessage {
                return ShareRequirementMessage(source)
            }

            override fun newArray(size: Int): Array<ShareRequirementMessage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
