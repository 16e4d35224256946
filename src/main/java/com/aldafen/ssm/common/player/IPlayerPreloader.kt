/*
 * Queues PlaySources for pre-buffering with a default priority of 0, and supports reordering and
 * cancelling them.
 */
package com.aldafen.ssm.common.player

interface IPlayerPreloader {
    fun preload(source: PlaySource, priority: Int = 0)
    fun moveToFront(source: PlaySource)
    fun cancel(source: PlaySource)
    fun clear()
}
