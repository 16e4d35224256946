/*
 * Shared contract for promotion rows: adapter item type, selection flag and two identifiers.
 */
package com.aldafen.ssm.module.live.bean.resp

import com.chad.library.adapter.base.entity.MultiItemEntity

interface LivePromotionInfo : MultiItemEntity {
    var isChecked: Boolean

    override var itemType: Int

    val explainId: Int

    val targetId: String

    val itemLiveType: Int
}
