/*
 * List item with nullable id, always reporting multi-item view type 3.
 */
package com.aldafen.ssm.module.share.main.crowdfunding.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class CrowdfundingDiv(
    val id: Int?
) : MultiItemEntity {

    override val itemType: Int get() {
        return 3
    }
}
