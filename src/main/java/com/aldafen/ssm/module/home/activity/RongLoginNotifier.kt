package com.aldafen.ssm.module.home.activity

import com.aldafen.ssm.common.manage.MessageNotice
import com.aldafen.ssm.common.manage.NotifyManager
import io.rong.imkit.RongIM

/** Shows the in-app banner for a new IM message; a tap opens its conversation. */
object RongLoginNotifier {
    fun showNotify(activity: HomeActivity, notice: MessageNotice) {
        val message = notice.message
        NotifyManager.show(notice.title, notice.content, notice.avatar, message) {
            RongIM.getInstance().startConversation(activity, message.conversationType, message.targetId, null)
        }
    }
}
