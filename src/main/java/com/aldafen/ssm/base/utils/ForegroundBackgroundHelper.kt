/*
 * Tracks whether the app is visible from activity start and stop calls, which the caller must
 * deliver in pairs. Observers are told only when the count goes from 0 to 1 or from 1 to 0.
 */
package com.aldafen.ssm.base.utils

/**
 * Counts started activities: the first start means foreground, the last stop background.
 */
object ForegroundBackgroundHelper {
    private var startedCount = 0
    private val observers = mutableListOf<ForegroundBackgroundObserver>()

    fun addObserver(observer: ForegroundBackgroundObserver) {
        if (observer !in observers) observers.add(observer)
    }

    fun onActivityStarted() {
        if (startedCount++ == 0) notify(true)
    }

    fun onActivityStopped() {
        // The greater-than-zero guard keeps an unmatched stop from pushing the count below zero.
        if (startedCount > 0 && --startedCount == 0) notify(false)
    }

    private fun notify(isForeground: Boolean) {
        observers.toList().forEach { it.foregroundBackgroundNotify(isForeground) }
    }
}
