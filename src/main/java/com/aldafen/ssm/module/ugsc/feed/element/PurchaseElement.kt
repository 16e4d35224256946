/*
 * Runs the purchase flow for paid feed videos when an item reports BuyCharge. After the login,
 * phone and real-name gates pass, it stops playback, seeks the item to 0 and shows a buy dialog.
 * The dialog is built lazily and kept until onDetach. Its confirm callback compares the stored
 * diamond balance with the item's price and either asks for a recharge or asks the view model to
 * buy the post. On success the item is marked bought, its row is refreshed and a success dialog is
 * shown whose callback restarts playback.
 */
package com.aldafen.ssm.module.ugsc.feed.element

import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.common.bean.BuyCultureVideoRequest
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.ui.comment.CreativityBean
import com.aldafen.ssm.module.dialog.DialogBuyVideo
import com.aldafen.ssm.module.dialog.DialogBuyVideoSuccess
import com.aldafen.ssm.module.ugsc.feed.state.VideoItemAction
import com.hjq.toast.Toaster
import com.aldafen.ssm.base.utils.SpUtils

class PurchaseElement(
    private val onLoginGate: () -> Boolean,
    private val onPhoneGate: () -> Boolean,
    private val onRealNameGate: () -> Boolean,
    internal val onRecharge: () -> Unit,
) : FeedElement() {

    private var ctx: FeedElementContext? = null
    /**
     * Built once on the first show and reused afterwards; it is cleared together with the context
     * on detach.
     */
    private var buyDialog: DialogBuyVideo? = null

    override fun onAttach(context: FeedElementContext) {
        this.ctx = context
    }

    override fun onDetach() {
        buyDialog = null
        ctx = null
    }

    override fun onVideoItemAction(
        position: Int,
        videoInfo: VideoDetailsBean?,
        action: VideoItemAction,
    ): Boolean {
        // BuyCharge is reported as handled even when videoInfo is null and nothing is shown.
        if (action != VideoItemAction.BuyCharge) return false
        videoInfo?.let { show(position, it) }
        return true
    }

    fun show(position: Int, videoInfo: VideoDetailsBean) {
        if (!onLoginGate.invoke()) return
        if (!onPhoneGate.invoke()) return
        if (!onRealNameGate.invoke()) return
        val fvc = ctx ?: return
        L.e("DialogBuyVideo->$position")
        // Items without culture data get no dialog, which also keeps the culture!! dereferences
        // below from running on null.
        if (videoInfo.culture == null) return

        if (buyDialog == null) {
            buyDialog = DialogBuyVideo(fvc.activity) {
                // The balance comes from the stored "diamond" value and falls back to 0. For
                // example, with 50 stored and a price of 80, 50 < 80 opens the recharge path and
                // no purchase request is sent.
                val diamond = SpUtils.getLong("diamond", 0L) ?: 0L
                if (diamond < videoInfo.culture!!.consumeWallet) {
                    onRecharge.invoke()
                    Toaster.show("余额不足～")
                    return@DialogBuyVideo
                }
                fvc.mViewModel.buyCultureVideo(
                    BuyCultureVideoRequest(
                        arrayListOf(videoInfo.postId!!),
                        videoInfo.culture!!.consumeWallet.toString()
                    )
                ) {
                    // Marks the item as bought in the local bean so the refreshed row shows the
                    // purchased state.
                    videoInfo.culture?.buyIf = true
                    fvc.videoListView?.notifyItemChanged(position, videoInfo)
                    DialogBuyVideoSuccess(fvc.activity) {
                        fvc.videoListView?.startPlay()
                    }.show()
                }
            }
        }

        // The dialog is set up only when it is not already visible, so a repeated BuyCharge while
        // it is open does nothing. It first stops all playback and rewinds this item to 0 ms.
        if (buyDialog?.isShowing == false) {
            fvc.videoListView?.stopAllPlay()
            fvc.videoListView?.onSeekPosition(position, 0L)
            buyDialog?.show()
            // The list holds just this post, built from its content, title, price, postId and
            // cover image, with null text replaced by an empty string.
            buyDialog?.setList(arrayListOf(
                CreativityBean(
                    videoInfo.content ?: "",
                    videoInfo.title ?: "",
                    videoInfo.culture!!.consumeWallet,
                    videoInfo.postId!!,
                    false,
                    videoInfo.video?.image,
                    false,
                    true
                )
            ))
            buyDialog?.setSubTitle("如若观看更多精彩内容，请用柴门币购买")
            buyDialog?.setTitle("试看已结束")
        }
    }
}
