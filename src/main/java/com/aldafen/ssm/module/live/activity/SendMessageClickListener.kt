/*
 * Sends the chat input as a room message when tapped, using the same ref-based click debounce as
 * the other listeners. A valid send closes the chat panel, restores the bottom bar, hides the
 * keyboard and disables the send button for a timed cool-down. The server reply then decides
 * whether to clear the input or re-enable the button early. Empty input only shows a toast.
 */
package com.aldafen.ssm.module.live.activity

import android.os.SystemClock
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.KeyboardUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.aldafen.ssm.base.utils.toast
import com.aldafen.ssm.common.helper.ResponseCodeEnum
import com.aldafen.ssm.module.live.R
import com.aldafen.ssm.module.live.bean.req.SendMsgRequest
import com.aldafen.ssm.module.live.databinding.LiveRoomChatBinding
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SendMessageClickListener (
    private val hasClick: Ref.BooleanRef,
    private val lastClickTime: Ref.LongRef,
    private val duration:Long,
    private val binding: LiveRoomChatBinding,
    private val host: LiveRoomFragmentV2Host,
    private val job: Ref.ObjectRef<Job?>,
) : View.OnClickListener {
     override fun onClick(v: View?) {
         val now = SystemClock.elapsedRealtime()
         if (!hasClick.element || now - lastClickTime.element >= duration) {
             hasClick.element = true
             lastClickTime.element = now
             val msg = binding.etBottomMsg.text.toString()
             // Whitespace-only text counts as empty, but the untrimmed text is what gets sent.
             if (msg.trim().isNotEmpty()) {
                 host.roomContentBinding.liveRoomBottom.root.visibility = View.VISIBLE
                 binding.root.visibility = View.GONE
                 KeyboardUtils.hideSoftInput(host.activity)
                 binding.btnMsgSend.alpha = 0.65f
                 binding.btnMsgSend.isEnabled = false
                 // Re-enable the send button after a cool-down
                 job.element = host.lifecycleScope.launch {
                     // The delay is 4500 ms, and the job is stored in the shared ref so that the
                     // reply handler can cancel it when it re-enables the button itself.
                     delay(4500L)
                     binding.btnMsgSend.alpha = 1f
                     binding.btnMsgSend.isEnabled = true
                 }
                 host.mViewModel.sendMessage(
                     SendMsgRequest(msg, host.roomNum, host.liveRecordDetailId)
                 ) { code ->
                     when {
                         // On success the input is cleared, but the button stays disabled until
                         // the cool-down job finishes.
                         code == ResponseCodeEnum.SUCCESS.code -> binding.etBottomMsg.setText("")
                         // LIVE_MESSAGE_WAIT leaves the cool-down running. Any other failure
                         // cancels the job and re-enables the button at once, keeping the typed
                         // text.
                         code != ResponseCodeEnum.LIVE_MESSAGE_WAIT.code -> {
                             job.element?.cancel()
                             binding.btnMsgSend.alpha = 1f
                             binding.btnMsgSend.isEnabled = true
                         }
                     }
                 }
             } else {
                 toast(R.string.live_txt_input_msg_isempty)
             }
         }
         SensorsDataAutoTrackHelper.trackViewOnClick(v)
     }
}
