/*
 * Sends a single event scrolling the list to position 0.
 */
package com.aldafen.ssm.module.together.vm

private class ScrollToTopSender(private val model: TogetherViewModel) {
    suspend fun send() {
        model._viewEvent.send(ViewEvent.ScrollToPosition(0, true))
    }
}
