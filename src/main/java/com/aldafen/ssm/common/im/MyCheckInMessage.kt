/*
 * Defines a chat message content type for the Rong IM library that carries an avatar string
 * (avar), a nickname and a video flag, along with the inherited user and mention info. It has two
 * wire forms. encode() and the ByteArray constructor convert to and from UTF-8 JSON. writeToParcel
 * and the Parcel constructor handle Android Parcels, reached through CREATOR. The two Parcel
 * methods share one field order, so adding a field means changing both in step.
 */
package com.aldafen.ssm.common.im

import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import io.rong.common.ParcelUtils
import io.rong.imlib.MessageTag
import io.rong.imlib.model.MentionedInfo
import io.rong.imlib.model.MessageContent
import io.rong.imlib.model.UserInfo
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import org.json.JSONException
import org.json.JSONObject

/**
 * The tag value names this message type for the library, and ISCOUNTED marks it as one that counts
 * toward unread totals.
 */
@MessageTag(value = "RCC:InviteCheckIn", flag = MessageTag.ISCOUNTED)
class MyCheckInMessage : MessageContent {
    private val TAG = "Smoke"
    var avar: String? = null
    var nickName: String? = null
    var isVideo: Boolean = false

    /**
     * Leaves every field at its default: null strings and isVideo false.
     */
    constructor() : super() {
    }

    /**
     * user, mentionedInfo, avar, nickName and isVideo are taken from the payload; a missing key
     * leaves its field at its default.
     */
    constructor(data: ByteArray?) : super() {
        Log.i(TAG, "message:+++++++++++++" + (data == null))
        // A null payload gives a message with all fields at their defaults.
        if (data == null) {
            return
        }
        var jsonStr: String? = null
        try {
            jsonStr = String(data, Charset.forName("UTF-8"))
            Log.i(TAG, "MySharePostMessage:    $jsonStr")
        } catch (e: UnsupportedEncodingException) {
            Log.e("SSM", "UnsupportedEncodingException ", e)
        }

        if (jsonStr == null) {
            Log.e("SSM", "jsonStr is null ")
            return
        }
        Log.i(TAG, "MySharePostMessage:  " + "huoquxiaoxi ")
        // A JSONException here, for example a "user" value that is not an object, is swallowed.
        // Fields assigned before the failure keep their values and the rest stay at their
        // defaults.
        try {
            val obj = JSONObject(jsonStr)
            if (obj.has("user")) {
                setUserInfo(parseJsonToUserInfo(obj.getJSONObject("user")))
            }

            if (obj.has("mentionedInfo")) {
                setMentionedInfo(
                    parseJsonToMentionInfo(
                        obj.getJSONObject("mentionedInfo")
                    )
                )
            }
            if (obj.has("avar")) {
                avar = obj.optString("avar")
            }
            if (obj.has("nickName")) {
                nickName = obj.optString("nickName")
            }
            // optBoolean yields false when the key is absent and also accepts the strings "true"
            // or "false".
            isVideo = obj.optBoolean("isVideo")
        } catch (e: JSONException) {
        }
    }

    /**
     * Null fields are left out, so a message with nothing set encodes to {"isVideo":false}.
     */
    override fun encode(): ByteArray? {
        val jsonObj = JSONObject()
        try {
            if (getJSONUserInfo() != null) {
                jsonObj.putOpt("user", getJSONUserInfo())
            }

            if (getJsonMentionInfo() != null) {
                jsonObj.putOpt("mentionedInfo", getJsonMentionInfo())
            }
            jsonObj.putOpt("avar", avar)
            jsonObj.putOpt("nickName", nickName)
            jsonObj.put("isVideo", isVideo)
        } catch (e: JSONException) {
            throw RuntimeException(e)
        }

        var data: ByteArray? = null
        try {
            data = jsonObj.toString().toByteArray(Charset.forName("UTF-8"))
        } catch (e: UnsupportedEncodingException) {
        }

        return data
    }

    /**
     * Writes extra, user info, mention info, avar, nickName, then isVideo. The Parcel constructor
     * must read them in this order.
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        ParcelUtils.writeToParcel(parcel, this.getExtra())
        ParcelUtils.writeToParcel(parcel, this.getUserInfo())
        ParcelUtils.writeToParcel(parcel, this.getMentionedInfo())
        ParcelUtils.writeToParcel(parcel, avar)
        ParcelUtils.writeToParcel(parcel, nickName)
        // The flag goes into the Parcel as an int, 1 or 0, because it is written as a number
        // rather than a boolean.
        ParcelUtils.writeToParcel(parcel, if (isVideo) 1 else 0)
    }

    constructor(source: Parcel) : super() {
        setExtra(ParcelUtils.readFromParcel(source))
        setUserInfo(ParcelUtils.readFromParcel(source, UserInfo::class.java))
        setMentionedInfo(ParcelUtils.readFromParcel(source, MentionedInfo::class.java))
        avar = ParcelUtils.readFromParcel(source)
        nickName = ParcelUtils.readFromParcel(source)
        // Any stored value other than 1, such as 0 or 2, reads back as false.
        isVideo = ParcelUtils.readIntFromParcel(source) == 1
    }

    /**
     * Zero means the Parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MyCheckInMessage> =
            object : Parcelable.Creator<MyCheckInMessage> {
                override fun createFromParcel(source: Parcel): MyCheckInMessage {
                    return MyCheckInMessage(source)
                }

                // Returns an array of the requested size filled with nulls. The framework fills it
                // from the Parcel.
                override fun newArray(size: Int): Array<MyCheckInMessage?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
