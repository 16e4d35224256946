/*
 * Shows a floating notice at the top of the current activity for incoming messages, reusing one
 * popup while it is visible. show returns early if the activity is missing or finishing, or if the
 * message uId matches the last one shown. Otherwise it updates the visible popup or creates and
 * shows a new one. Each call restarts a single 4-second timer on the main-thread scope; when it
 * fires, the timer dismisses the popup and clears the repeat guard.
 */
package com.aldafen.ssm.common.manage

import com.aldafen.ssm.base.utils.ActivityStackManager
import com.aldafen.ssm.common.dialog.ViewTopNotifyPop
import com.aldafen.ssm.common.helper.XPopupHelper
import io.rong.imlib.model.Message
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object NotifyManager {
    private var currentPopup: WeakReference<ViewTopNotifyPop>? = null
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    private var dismissJob: Job? = null
    private var lastMessageId: String? = null
    fun show(
        title: String,
        content: String,
        avatar: String?,
        message: Message,
        clickAction: (() -> Unit)? = null
    ) {
        val currentActivity = ActivityStackManager.getCurrentActivity()
        if (currentActivity == null
            || currentActivity.isFinishing || currentActivity.isDestroyed
         ) return

        // 同一条消息不重复弹出
        if (!message.uId.isNullOrEmpty() && message.uId == lastMessageId) {
            return
        }
        lastMessageId = message.uId
        // Cancelling first gives a newer message a full 4 seconds instead of whatever was left on
        // the old timer.
        dismissJob?.cancel()

        val popup = currentPopup?.get()
        if (popup != null && popup.isShow) {
            popup.updateContent(title, content, avatar)
            popup.clickCallback = clickAction
            startDismissTimer(popup)
        } else {
            val newPopup = ViewTopNotifyPop(currentActivity, title, content,avatar, clickAction)
            XPopupHelper.showTopFloatNotify(newPopup)
            currentPopup = WeakReference(newPopup)
            startDismissTimer(newPopup)
        }



    }

    private fun startDismissTimer(popup: ViewTopNotifyPop) {
        dismissJob = scope.launch {
            delay(4000) // 4秒后自动关闭

            // 2. 核心：如果这时气泡还在，就主动关掉
            if (popup.isShow) {
                popup.dismiss()
            }

            // 3. 引用清理
            if (currentPopup?.get() == popup) {
                lastMessageId = null
            }
        }
    }
}
