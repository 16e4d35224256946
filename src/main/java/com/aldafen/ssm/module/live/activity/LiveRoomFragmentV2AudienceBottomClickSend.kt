/*
 * Debounced send handler for the chat box. Non-blank text closes the chat panel and disables the
 * send button. It then launches a coroutine that re-enables the button after a delay and sends the
 * message. The coroutine's Job is kept in the shared ref, and that ref is handed to the result
 * handler. Blank text shows a toast and leaves the panel open.
 */
package com.aldafen.ssm.module.live.activity

import android.os.SystemClock
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.aldafen.ssm.base.utils.toast
import com.aldafen.ssm.module.live.R
import com.aldafen.ssm.module.live.bean.req.SendMsgRequest
import com.blankj.utilcode.util.KeyboardUtils
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class LiveRoomFragmentV2AudienceBottomClickSend(
    private val hasClick: Ref.BooleanRef,
    private val lastClickTime: Ref.LongRef,
    private val duration: Long,
    private val audience: LiveRoomFragmentV2Audience,
    private val job: Ref.ObjectRef<Job?>
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentClickTime = SystemClock.elapsedRealtime()
        if (hasClick.element && currentClickTime - lastClickTime.element < duration) {
            // 点击太快了，将事件消耗掉
        } else {
            hasClick.element = true
            // The debounce timestamp is set before the blank check, so a quick retry after the
            // empty-input toast is also ignored.
            lastClickTime.element = currentClickTime
            val msg =
                audience.roomContentBinding.liveRoomChat.etBottomMsg.text.toString() // 禁止发布空的字符串消息
            // Only the check uses the trimmed text: "  hi " passes and is sent with its spaces,
            // while "   " fails.
            if (msg.trim().isNotEmpty()) {
                // 隐藏聊天框，恢复底部布局
                audience.roomContentBinding.liveRoomBottom.root.visibility = View.VISIBLE
                audience.roomContentBinding.liveRoomChat.root.visibility = View.GONE
                KeyboardUtils.hideSoftInput(audience.activity)
                audience.roomContentBinding.liveRoomChat.btnMsgSend.isEnabled = false
                // The Job goes into the ref so SendMessageResultHandler, which gets the same ref,
                // can reach the pending re-enable coroutine.
                job.element = audience.lifecycleScope.launch {
                    enableSendButtonAfterDelay(audience)
                }
                audience.mViewModel.sendMessage(
                    SendMsgRequest(msg, audience.roomNum, audience.liveRecordDetailId),
                    SendMessageResultHandler(audience, job)
                )
            } else {
                toast(R.string.live_txt_input_msg_isempty)
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
