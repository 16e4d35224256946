/*
 * A list entry with a nullable id; its adapter item type is always 3.
 */
package com.aldafen.ssm.common.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class CrowdfundingDiv(
    val id : Int?
): MultiItemEntity {

    override val itemType: Int
        get() = 3

}
