package com.aldafen.ssm.common.route.intent.goods

import android.os.Parcel
import android.os.Parcelable
import com.aldafen.ssm.common.route.intent.common.ListSyncIntent
import kotlinx.parcelize.Parcelize

/**
 * 品牌故事页入口参数
 *
 * - ByMerchantId：按商家（品牌）ID进入。
 * - ByCategory：携带RequestType与分类代码。
 * - ByListData：传递缓存键。
 */
sealed class BrandStoryIntent : Parcelable {

    /** 按RequestType+分类代码进入 */
    @Parcelize
    data class ByCategory(
        override val flag: String,
        override val position: Int = 0,
        val categoryCode: String?,
        val requestType: Int
    ) : BrandStoryIntent(), ListSyncIntent

    /**
     * 按缓存键进入。
     *
     * - 数据由进入方通过 [com.aldafen.ssm.common.route.IDataCacheService] 保存，并传递key
     */
    @Parcelize
    data class ByListData(
        override val flag: String,
        override val position: Int,
        val cacheKey: String
    ) : BrandStoryIntent(), ListSyncIntent

    /** 按商家（品牌）ID进入 */
    @Parcelize
    data class ByMerchantId(val merchantId: String) : BrandStoryIntent()
}
