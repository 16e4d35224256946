/*
 * Parcelable image description holding a source url, format, dimensions and three optional
 * quality-variant urls. Each quality getter first tries its own tier, then falls back through the
 * other tiers, then to url. GIFs skip the variants and always return url. The parcel constructor
 * and writeToParcel must keep the same field order.
 */
package com.aldafen.ssm.base.utils.media.base

import android.os.Parcel
import android.os.Parcelable
import java.util.Locale

class ImageInfo() : Parcelable {
    var resId: Int = 0
    var url: String? = ""
    var format: String? = null
    var size: String? = null
    var width: Int = 0
    var height: Int = 0
    /**
     * These three variants are private, and in this class only the parcel constructor sets them.
     */
    private var highOssQualityParam: String? = null
    private var middleOssQualityParam: String? = null
    private var lowOssQualityParam: String? = null

    companion object CREATOR : Parcelable.Creator<ImageInfo> {
        override fun createFromParcel(parcel: Parcel): ImageInfo {
            return ImageInfo(parcel)
        }

        override fun newArray(size: Int): Array<ImageInfo?> {
            return arrayOfNulls(size)
        }
    }

    fun getHighQualityUrl(): String? {
        return if (isGifImg()) {
            this.url
        } else {
            // Falls back from high to middle to low to url. If only low is set, that low value is
            // returned.
            this.highOssQualityParam
                ?: (this.middleOssQualityParam
                    ?: (this.lowOssQualityParam ?: this.url))
        }
    }

    fun getMidQualityUrl(): String? {
        return if (isGifImg()) {
            this.url
        } else {
            // Falls back from middle to low to high to url.
            this.middleOssQualityParam
                ?: (this.lowOssQualityParam
                    ?: (this.highOssQualityParam ?: this.url))
        }
    }

    fun getLowQualityUrl(): String? {
        return if (isGifImg()) {
            this.url
        } else {
            // Falls back from low to middle to high to url.
            this.lowOssQualityParam
                ?: (this.middleOssQualityParam
                    ?: (this.highOssQualityParam ?: this.url))
        }
    }

    fun isLongImg(): Boolean {
        // A zero width counts as not long, so there is no division by zero. A 1080x2400 image
        // gives 2.22 and is long, while a ratio of exactly 2.0 is not.
        return this.width != 0 && this.height.toFloat() / this.width > 2.0f
    }

    fun isGifImg(): Boolean {
        // Returns true when format is "gif" in any case, or when url ends in ".gif".
        return this.format?.lowercase(Locale.getDefault()) == "gif" || this.url?.endsWith(".gif") == true
    }

    fun isLottie(): Boolean {
        return this.format?.lowercase(Locale.getDefault()) == "lottie"
    }

    constructor(parcel: Parcel) : this() {
        // Fields are read in the order writeToParcel writes them. Reordering either side misaligns
        // every value after the change.
        resId = parcel.readInt()
        url = parcel.readString()
        format = parcel.readString()
        size = parcel.readString()
        width = parcel.readInt()
        height = parcel.readInt()
        highOssQualityParam = parcel.readString()
        middleOssQualityParam = parcel.readString()
        lowOssQualityParam = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(resId)
        parcel.writeString(url)
        parcel.writeString(format)
        parcel.writeString(size)
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeString(highOssQualityParam)
        parcel.writeString(middleOssQualityParam)
        parcel.writeString(lowOssQualityParam)
    }

    override fun describeContents(): Int {
        return 0
    }
}
