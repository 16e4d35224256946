/*
 * Handles an upload result: the wait dialog is always closed, and only state 0 with a non-empty
 * result counts as success. On success it shows a toast, posts RxBus events for the topic circle
 * and home tabs, then finishes the host activity.
 */
package com.aldafen.ssm.module.together.publish

import com.kongzue.dialogx.dialogs.WaitDialog
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.HomeSelectTabEvent
import com.aldafen.ssm.base.event.HomeTabEvent
import com.aldafen.ssm.common.bean.PublishTopicCircleSuccessEvent
import com.aldafen.ssm.common.ui.toast.toastBlack

internal class TogetherPublishFragmentToUploadCallback(
    private val fragment: TogetherPublishFragment
) : (Int, String?) -> Unit {
    override fun invoke(state: Int, result: String?) {
        // Dismissed before the state check so a failed upload still closes the dialog.
        WaitDialog.dismiss()
        if (state != 0) return
        if (result.isNullOrEmpty()) return
        // The message with a video adds a notice that the video is under compliance review.
        val message = if (fragment.videoLocalMedia != null) {
            "发布成功,视频合规审核中"
        } else {
            "发布成功"
        }
        message.toastBlack()
        val label = fragment.arguments?.getString("key_topic_label")
        // Comparing with true lets a null label, from missing arguments or key, skip the event.
        if (true == label?.isNotEmpty()) {
            RxBus.post(PublishTopicCircleSuccessEvent())
        }
        RxBus.post(HomeTabEvent("home"))
        // result.toInt() throws NumberFormatException for a non-numeric result; the last field
        // follows whether tvQsls is selected.
        RxBus.post(
            HomeSelectTabEvent(
                result.toInt(),
                "new_get_together",
                if (fragment.binding.tvQsls.isSelected) {
                    "new_invite"
                } else {
                    "invite_dynamic"
                }
            )
        )
        fragment.requireActivity().finish()
    }
}
