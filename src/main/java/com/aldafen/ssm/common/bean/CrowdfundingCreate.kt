/*
 * A list entry carrying a nullable share id.
 */
package com.aldafen.ssm.common.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class CrowdfundingCreate(
    val shareId : String?
): MultiItemEntity {

    /**
     * Always 2, so a multi-type adapter can give this entry its own layout.
     */
    override val itemType: Int
        get() = 2

}
