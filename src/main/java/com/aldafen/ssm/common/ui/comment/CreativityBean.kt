/*
 * A selectable list entry for a multi-type adapter, with amount, post id and purchase flags.
 */
package com.aldafen.ssm.common.ui.comment

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.aldafen.ssm.common.bean.ImageX

data class CreativityBean(
    val comment: String,
    var title: String,
    var amount:Int = 0,
    var postId:Int = 0,
    var isSelect:Boolean = false,
    var image:ImageX?,
    var buyIf:Boolean,
    var freeIf:Boolean
): MultiItemEntity {

    override val itemType: Int get() {
        // Type 0 when no image is set, type 1 otherwise.
        return if (image == null) 0 else 1
    }
}
