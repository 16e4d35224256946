/*
 * List item with a nullable shareId, always reporting multi-item view type 2.
 */
package com.aldafen.ssm.module.share.main.crowdfunding.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class CrowdfundingCreate(
    val shareId: String?
) : MultiItemEntity {

    override val itemType: Int get() {
        return 2
    }
}
