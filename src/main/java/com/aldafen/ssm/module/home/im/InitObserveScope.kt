/*
 * Starts all five flow observers of the conversation screen at the same time.
 */
package com.aldafen.ssm.module.home.im

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Each collect suspends until its flow ends, so a separate launch for each keeps one observer from
 * holding back the next; cancelling the receiver scope stops them all.
 */
internal fun CoroutineScope.observeFlows(activity: MyConversationActivity) {
    launch { collectChatViewEvents(activity) }
    launch { collectGroupInfo(activity) }
    launch { collectVoiceGestures(activity) }
    launch { collectTranscribeText(activity) }
    launch { collectAudioPermission(activity) }
}
