package com.aldafen.ssm.base.utils

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator

/**
 * Utility class for vibration haptic feedback
 */
object VibrationUtils {

    /**
     * Check if device has vibrator
     */
    fun hasVibrator(context: Context): Boolean {
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
        // This is false when the service is unavailable, so every method below becomes a no-op.
        return vibrator?.hasVibrator() ?: false
    }

    /**
     * Vibrate with single haptic feedback
     * @param milliseconds Duration of vibration in milliseconds
     */
    fun vibrate(context: Context, milliseconds: Long) {
        if (!hasVibrator(context)) return

        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator

        try {
            // A duration of zero or less makes createOneShot throw. The catch below logs that and
            // skips vibrating.
            val vibrationEffect = VibrationEffect.createOneShot(
                milliseconds,
                VibrationEffect.DEFAULT_AMPLITUDE
            )
            vibrator?.vibrate(vibrationEffect)
        } catch (e: Exception) {
            L.e("Vibration failed $e")
        }
    }

    /**
     * Vibrate with pattern
     * @param pattern Array of timing values [wait, vibrate, wait, vibrate, ...]
     * @param repeat Index in pattern to repeat from (-1 for no repeat)
     */
    fun vibratePattern(context: Context, pattern: LongArray, repeat: Int = -1) {
        if (!hasVibrator(context)) return

        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator

        try {
            // repeat must be -1 or a valid index into pattern, otherwise this throws. With repeat
            // >= 0 the pattern loops until cancelVibration is called.
            val vibrationEffect = VibrationEffect.createWaveform(
                pattern,
                repeat
            )
            vibrator?.vibrate(vibrationEffect)
        } catch (e: Exception) {
            L.e("Pattern vibration failed $e")
        }
    }

    /**
     * Cancel ongoing vibration
     */
    fun cancelVibration(context: Context) {
        if (!hasVibrator(context)) return

        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
        try {
            vibrator?.cancel()
        } catch (e: Exception) {
            L.e("Cancel vibration failed $e")
        }
    }

    /**
     * Single short vibration for button press
     */
    fun vibrateClick(context: Context) {
        vibrate(context, 10) // Very short vibration for click feedback
    }

    /**
     * Single 50ms vibration feedback for long presses
     */
    fun vibrateLongPress(context: Context) {
        vibrate(context, 50)
    }
}
