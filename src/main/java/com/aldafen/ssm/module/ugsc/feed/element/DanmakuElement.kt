/*
 * Feeds danmaku between the view model and the video list view: onAttach pushes observed danmaku
 * lists and sent items to the view and listens for show/hide events. onPositionUpdate stores the
 * playback position and requests danmaku once, until onPageSelected or onDetach re-arms the
 * request. That stored position is the resume point in onPlayToggle and the timestamp of danmaku
 * sent from the input dialog.
 */
package com.aldafen.ssm.module.ugsc.feed.element

import androidx.lifecycle.Observer
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.UpdateSwitchDanmu
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.base.utils.toast
import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.danmu.bytedance.data.DanmakuData
import com.aldafen.ssm.module.ugsc.dialog.DanmuInputDialog
import com.aldafen.ssm.module.ugsc.dialog.DanmuSettingDialog
import android.text.TextUtils
import io.reactivex.disposables.CompositeDisposable

class DanmakuElement : FeedElement() {

    /**
     * Set by onAttach and nulled by onDetach; play toggling and both dialogs return early while it
     * is null.
     */
    private var ctx: FeedElementContext? = null

    private val disposables = CompositeDisposable()

    var currentPositionMs: Long = 0L
        private set
    /**
     * Stays true after the first request so repeated position ticks don't reload danmaku; only
     * onPageSelected and onDetach reset it.
     */
    private var isDanmuLoading = false

    override fun onAttach(context: FeedElementContext) {
        this.ctx = context
        
        context.mViewModel.danmuData.observe(context.owner, Observer { danmuList: List<DanmakuData>? ->
            danmuList?.let {
                context.videoListView?.setDamuData(it)
            }
        })

        context.mViewModel.sendDanmuData.observe(context.owner, Observer { danmaku: DanmakuData? ->
            danmaku?.let {
                context.videoListView?.sendDanmu(it)
            }
        })

        val updateSwitchDanmuFlowable = RxBus.toFlowableUI(UpdateSwitchDanmu::class.java)
        disposables.add(updateSwitchDanmuFlowable.subscribe { event ->
            context.videoListView?.updateCurrentShowDanmu(event.showDanmu)
        })
    }

    override fun onDetach() {
        // clear() rather than dispose() keeps the container usable, so a later onAttach can add
        // new subscriptions.
        disposables.clear()
        ctx = null
        currentPositionMs = 0L
        isDanmuLoading = false
    }

    /**
     * E.g. ticks at 1000 then 2000 ms: the first stores 1000 and requests danmaku, the second only
     * stores 2000.
     */
    fun onPositionUpdate(positionMs: Long, durationMs: Long, postId: Int, creatorUserId: Int?) {
        currentPositionMs = positionMs
        if (!isDanmuLoading) {
            isDanmuLoading = true
            ctx?.mViewModel?.danmuData(postId, creatorUserId, durationMs)
        }
    }

    fun onPageSelected() {
        isDanmuLoading = false
    }

    fun onPlayToggle(isPlaying: Boolean) {
        val context = ctx ?: return
        if (isPlaying) {
            context.videoListView?.danmuStart(currentPositionMs)
        } else {
            context.videoListView?.danmuPause()
        }
    }

    fun showSettingDialog() {
        val context = ctx ?: return
        // type：0 透明度，1 显示行数，2 弹幕开关
        DanmuSettingDialog(context.activity) { type, value ->
            when (type) {
                0 -> {
                    // The dialog value is a percentage, so 60 becomes alpha 0.6, which is also
                    // saved under the alpha key.
                    val alpha = value.toFloat() / 100
                    context.videoListView?.updateDanmuAlpha(alpha)
                    SpUtils.putFloat("key_video_danmu_alpha", alpha)
                }
                1 -> {
                    context.videoListView?.updateDanmuLineNum(context.currentPosition, value)
                    SpUtils.putInt("key_video_danmu_line_num", value)
                }
                2 -> {
                    // Only 1 means on; any other value turns danmaku off.
                    val isOpen = value == 1
                    // This event also reaches the subscriber from onAttach, so the view gets
                    // updateCurrentShowDanmu as well as showDanmu below.
                    RxBus.post(UpdateSwitchDanmu(isOpen))
                    
                    val isShowDanmu = isOpen
                    context.videoListView?.let { listView ->
                        val currentPosition = context.currentPosition
                        if (isShowDanmu) toastBlack("弹幕已开启") else toastBlack("弹幕已关闭")
                        listView.showDanmu(currentPosition, isShowDanmu)
                    }
                }
            }
        }.show()
    }

    fun showInputDialog() {
        val context = ctx ?: return
        val dialog = DanmuInputDialog(context.activity)
        dialog.show()
        dialog.sendListener = (object : DanmuInputDialog.OnDanmuInputListener {
            override fun onClickSend(content: String) {
                if (!TextUtils.isEmpty(content)) {
                    // A missing or non-numeric post id drops the send without any feedback; the
                    // danmaku is stamped with currentPositionMs.
                    val postId = context.currentPostId?.toIntOrNull() ?: return
                    context.mViewModel.sendDanmu(postId, currentPositionMs, content)
                } else {
                    toast("请输入弹幕内容")
                }
            }

            // Turns danmaku off three ways: a broadcast event, the current item's view, and the
            // saved switch key.
            override fun onCloseDanmu() {
                RxBus.post(UpdateSwitchDanmu(false))
                toast("弹幕已关闭，可长按视频开启")
                context.videoListView?.showDanmu(context.currentPosition, false)
                SpUtils.putBoolean("key_video_danmu_switch", false)
            }
        })
    }
}
