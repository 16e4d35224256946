/*
 * Sends RongCloud messages one at a time through a single coroutine consumer, with a fixed pause
 * between sends. Callers queue a message and an optional callback, and the consumer, started once
 * when the object initializes, reads the unbounded channel in order. Each caller callback is
 * wrapped, and successful sends also go to the shared onMessageSuccessAction hook on a background
 * coroutine. destroy() stops both the channel and the consumer, and nothing here starts them
 * again.
 */
package io.rong.imkit.manager

import com.aldafen.ssm.base.utils.L
import io.rong.imkit.IMCenter
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * 纯粹的 RongCloud 消息发送管理器 (单例)
 */
object RongMessageQueueManager {

    private const val TAG = "RongMsgQueue"
    /**
     * The pause is counted from when sendMessage returns, not from the SDK callback, so five
     * queued tasks are handed over at about 0, 220, 440, 660 and 880 ms.
     */
    private const val SEND_INTERVAL_MS = 220L

    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val msgChannel = Channel<MessageTask>(Channel.UNLIMITED)
    private var consumerJob: Job? = null

    var onMessageSuccessAction: ((message: Message) -> Unit)? = null

    init {
        startConsuming()
    }

    fun enqueueMessage(message: Message, callback: IRongCallback.ISendMessageCallback? = null) {
        // With UNLIMITED capacity, trySend fails only after destroy() has closed the channel; its
        // result is ignored, so such a task is dropped and its callback is never called.
        msgChannel.trySend(MessageTask(message, callback))
        L.d("Message enqueued. Target: ${message.targetId}")
    }

    private fun startConsuming() {
        if (consumerJob?.isActive == true) return

        // 逐条发送，每条之间间隔 SEND_INTERVAL_MS
        consumerJob = scope.launch {
            for (task in msgChannel) {
                performSend(task)
                delay(SEND_INTERVAL_MS)
            }
        }
    }

    private fun performSend(task: MessageTask) {
        IMCenter.getInstance().sendMessage(
            task.message,
            null,
            null,
            object : IRongCallback.ISendMessageCallback {
                override fun onAttached(message: Message?) {
                    task.callback?.onAttached(message)
                }

                override fun onSuccess(message: Message?) {
                    L.i("Send Success: ${task.message.targetId}")
                    task.callback?.onSuccess(message)
                    message?.let { validProtoMsg ->
                        if (onMessageSuccessAction != null) {
                            // The hook runs on its own coroutine so it does not hold up the SDK
                            // callback, and any exception it throws is caught and logged.
                            scope.launch(Dispatchers.IO) {
                                try {
                                    onMessageSuccessAction?.invoke(validProtoMsg)
                                } catch (e: Exception) {
                                    L.e("HTTP Report Failed: ${e.message}")
                                }
                            }
                        }
                    }
                }

                override fun onError(message: Message?, errorCode: RongIMClient.ErrorCode?) {
                    L.e("Send Failed: ${task.message.targetId}, Code: $errorCode")
                    task.callback?.onError(message, errorCode)
                }
            }
        )
    }

    fun destroy() {
        msgChannel.close()
        // Cancelling stops the consumer even when tasks are still queued, which closing alone
        // would not do, since the for loop drains a closed channel first.
        consumerJob?.cancel()
    }

    data class MessageTask(
        val message: Message,
        val callback: IRongCallback.ISendMessageCallback? = null
    )
}
