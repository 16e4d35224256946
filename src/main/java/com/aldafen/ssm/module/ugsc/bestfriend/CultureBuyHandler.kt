/*
 * Handles a paid "culture" video purchase once the caller supplies a creativity list, which the
 * code does not read. It compares the locally stored diamond balance against the video's price and
 * sends the user to recharge when short. Otherwise it buys through the fragment's view model, and
 * on success marks the video bought, refreshes its list row and offers a dialog that resumes
 * playback.
 */
package com.aldafen.ssm.module.ugsc.bestfriend

import com.hjq.toast.Toaster
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.common.bean.BuyCultureVideoRequest
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.ui.comment.CreativityBean
import com.aldafen.ssm.module.dialog.DialogBuyVideoSuccess

internal class CultureBuyHandler(
    private val videoInfo: VideoDetailsBean,
    private val fragment: BestFriendListFragment,
    private val position: Int
) : (ArrayList<CreativityBean>) -> Unit {
    override fun invoke(creativityList: ArrayList<CreativityBean>) {
        val wallet = SpUtils.getLong("diamond", 0L) ?: 0L
        // Strict less-than: a balance of 50 against a price of 80 goes to recharge, while a
        // balance equal to the price proceeds to purchase.
        if (wallet < videoInfo.culture!!.consumeWallet) {
            aRouterJump("/module_my/RechargeActivity")
            Toaster.show("余额不足～")
            return
        }
        fragment.mViewModel.buyCultureVideo(
            BuyCultureVideoRequest(
                arrayListOf(videoInfo.postId!!),
                videoInfo.culture!!.consumeWallet.toString()
            )
        ) {
            // Set before the row refresh so the rebind at this position sees the bought state.
            videoInfo.culture?.buyIf = true
            fragment.videoListView!!.notifyItemChanged(position, videoInfo)
            DialogBuyVideoSuccess(fragment.requireActivity()) {
                fragment.videoListView!!.startPlay()
            }.show()
        }
    }
}
