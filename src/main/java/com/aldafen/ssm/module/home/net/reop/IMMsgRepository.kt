/*
 * Bridges incoming Rong IM messages into a cold Flow. Each collector registers its own receive
 * listener, null messages are skipped, and that listener is removed when collection ends.
 */
package com.aldafen.ssm.module.home.net.reop

import io.rong.imlib.RongCoreClient
import io.rong.imlib.listener.OnReceiveMessageWrapperListener
import io.rong.imlib.model.Message
import io.rong.imlib.model.ReceivedProfile
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class IMMsgRepository @Inject constructor() {

    fun receiveMessages(): Flow<Message> = callbackFlow {
        val messageReceiveListener = object : OnReceiveMessageWrapperListener() {
            override fun onReceivedMessage(message: Message?, profile: ReceivedProfile?) {
                // trySend never suspends, so if the callbackFlow buffer is full this message is
                // dropped.
                message?.let { trySend(it) }
            }
        }
        RongCoreClient.addOnReceiveMessageListener(messageReceiveListener)
        // awaitClose keeps the flow alive until cancelled, then unregisters the listener.
        awaitClose { RongCoreClient.removeOnReceiveMessageListener(messageReceiveListener) }
    }

}
