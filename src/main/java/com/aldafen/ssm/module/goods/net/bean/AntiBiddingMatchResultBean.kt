/*
 * Carries the result of matching a SKU, with its price, delivery text and optional media, and
 * implements Parcelable by hand so it can be passed between Android components. writeToParcel
 * writes the fields in a fixed order and createFromParcel reads them back in exactly that order.
 * Nested ImageBean and VideoBean values are written and read by their own writeToParcel and
 * CREATOR. The nullable video and images are each preceded by a 0/1 presence flag.
 */
package com.aldafen.ssm.module.goods.net.bean

import android.os.Parcel
import android.os.Parcelable
import com.aldafen.ssm.common.utils.formatPrice

/**
 * matchingResult : 0
 * aiDesc : string
 * skuId : 0
 * skuImg : {}
 * skuName : string
 * price : 0
 * goodsReverseId : 0
 * deliveryTimeTxt : string
 * video : {}
 * images : [{}]
 */
data class AntiBiddingMatchResultBean(
    val matchingResult: Int,
    val aiDesc: String?,
    val skuId: Int,
    val skuImg: ImageBean,
    val skuName: String,
    val price: Double,
    val goodsReverseId: Int,
    val deliveryTimeTxt: String,
    val video: VideoBean?,
    val images: List<ImageBean>?
) : Parcelable {
    fun isSuccess(): Boolean {
        // Only a matchingResult of 0 counts as success; any other code is treated as a failure.
        return matchingResult == 0
    }

    val priceStr get() = formatPrice(price)
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(matchingResult)
        parcel.writeString(aiDesc)
        parcel.writeInt(skuId)
        skuImg.writeToParcel(parcel, flags)
        parcel.writeString(skuName)
        parcel.writeDouble(price)
        parcel.writeInt(goodsReverseId)
        parcel.writeString(deliveryTimeTxt)
        // A flag of 0 tells createFromParcel that no VideoBean follows, while 1 means one is
        // written next.
        if (video == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            video.writeToParcel(parcel, flags)
        }

        if (images == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the elements so the reader knows how many ImageBeans to read;
            // for example, two images write 1, then 2, then both beans.
            parcel.writeInt(images.size)
            images.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<AntiBiddingMatchResultBean> {
        override fun createFromParcel(parcel: Parcel): AntiBiddingMatchResultBean {
            val matchingResult = parcel.readInt()
            val aiDesc = parcel.readString()
            val skuId = parcel.readInt()
            val skuImg = ImageBean.CREATOR.createFromParcel(parcel)
            // The !! relies on writeToParcel having written a non-null skuName, so a null read
            // here throws.
            val skuName = parcel.readString()!!
            val price = parcel.readDouble()
            val goodsReverseId = parcel.readInt()
            val deliveryTimeTxt = parcel.readString()!!
            val videoFlag = parcel.readInt()
            val video = if (videoFlag == 0) null else VideoBean.CREATOR.createFromParcel(parcel)
            val imagesFlag = parcel.readInt()
            val images = if (imagesFlag == 0) {
                null
            } else {
                ArrayList<ImageBean>().apply {
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        this.add(ImageBean.CREATOR.createFromParcel(parcel))
                    }
                }
            }

            return AntiBiddingMatchResultBean(
                matchingResult,
                aiDesc,
                skuId,
                skuImg,
                skuName,
                price,
                goodsReverseId,
                deliveryTimeTxt,
                video,
                images,
            )
        }

        override fun newArray(size: Int): Array<AntiBiddingMatchResultBean?> {
            return arrayOfNulls(size)
        }
    }
}
