/*
 * Takes a selected fan list entry and hands its content to the fragment's bottom-sheet comment
 * dialog as the friend.
 */
package com.aldafen.ssm.module.ugsc.picture

import com.aldafen.ssm.common.bean.FanListBean

internal class FanSelectedHandler(private val fragment: PictureTextPlayerFragment) :
    (FanListBean) -> Unit {
    override fun invoke(bean: FanListBean) {
        fragment.mBottomSheetCommentDialog.setFriend(bean.content)
    }
}
