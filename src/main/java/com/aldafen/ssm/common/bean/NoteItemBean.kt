/*
 * A list row whose itemType lets the multi-type adapter pick its layout.
 */
package com.aldafen.ssm.common.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

class NoteItemBean(
    override val itemType: Int,
    val nickName: String,

    ) : MultiItemEntity
