/*
 * Passes the chosen fan's content to the fragment's comment bottom sheet; does nothing when there
 * is no sheet.
 */
package com.aldafen.ssm.module.ugsc.bestfriend

import com.aldafen.ssm.common.bean.FanListBean

internal class FanSelectCallback(
    private val fragment: BestFriendListFragment
) : (FanListBean) -> Unit {
    override fun invoke(bean: FanListBean) {
        fragment.mBottomSheetCommentDialog?.setFriend(bean.content)
    }
}
