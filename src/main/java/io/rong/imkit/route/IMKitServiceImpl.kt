/*
 * Connects the app's IM routing interface to the Rong IM kit. Opening a conversation only happens
 * once the SDK is initialised. Queueing, quiet-hour and logout calls are passed unchanged to the
 * kit's singletons. Opening the customer chat first stores the current user's profile in shared
 * static state.
 */
package io.rong.imkit.route

import android.content.Context
import android.os.Bundle
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.InitSdk
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.common.bean.UserForCustomerIm
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.route.IIMKitService
import io.rong.imkit.IMCenter
import io.rong.imkit.RongIM
import io.rong.imkit.manager.RongMessageQueueManager
import io.rong.imkit.notification.RongNotificationManager
import io.rong.imkit.utils.RouteUtils
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.ConversationIdentifier
import io.rong.imlib.model.Message

class IMKitServiceImpl : IIMKitService {
    /**
     * Opens the private chat whose target is IMCenter.CUSTOMER_ID, so toConversation takes its
     * profile-storing branch.
     */
    override fun toCustomer(context: Context) {
        toConversation(
            context,
            ConversationIdentifier(Conversation.ConversationType.PRIVATE, IMCenter.CUSTOMER_ID)
        )
    }

    override fun toConversation(
        context: Context,
        conversationIdentifier: ConversationIdentifier,
        disableSystemEmoji: Boolean,
        bundle: Bundle?
    ) {
        // If the SDK is not initialised, no screen opens and an InitSdk(true) event is posted on
        // RxBus instead; this navigation request is dropped, not queued.
        if (!IMCenter.getInstance().isInitialized) {
            RxBus.post(InitSdk(true))
        } else {
            // Only the private chat with CUSTOMER_ID gets profile data; any other conversation
            // leaves IMCenter.USER_INFO as it was.
            if (conversationIdentifier.type == Conversation.ConversationType.PRIVATE && conversationIdentifier.targetId == IMCenter.CUSTOMER_ID) {
                val userForCustomerIm = UserForCustomerIm(SpManager.avatar(), SpManager.username())
                // Avatar and username are stored as JSON in a static field before routing, and
                // each call overwrites the previous value.
                IMCenter.USER_INFO = GsonUtils.get().toJson(userForCustomerIm)
            }
            RouteUtils.routeToConversationActivity(context, conversationIdentifier, disableSystemEmoji, bundle)
        }
    }

    override fun enqueueMessage(message: Message, callback: IRongCallback.ISendMessageCallback?) {
        RongMessageQueueManager.enqueueMessage(message, callback)
    }

    override fun removeNotificationQuietHours(callback: RongIMClient.OperationCallback) {
        RongNotificationManager.getInstance().removeNotificationQuietHours(callback)
    }

    /**
     * startTime and spanMinutes are passed on unchecked; RongNotificationManager decides what
     * format and range it accepts.
     */
    override fun setNotificationQuietHours(
        startTime: String,
        spanMinutes: Int,
        callback: RongIMClient.OperationCallback
    ) {
        RongNotificationManager.getInstance().setNotificationQuietHours(startTime, spanMinutes, callback)
    }

    override fun imLogout() {
        RongIM.getInstance().logout()
    }

    override fun init(context: Context?) {
    }
}
