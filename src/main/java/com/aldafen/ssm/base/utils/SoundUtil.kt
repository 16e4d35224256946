package com.aldafen.ssm.base.utils

import android.content.Context
import android.media.MediaPlayer

class SoundUtil private constructor() {
    companion object {
        private val soundUtil by lazy { SoundUtil() }

        fun getInstance(): SoundUtil = soundUtil
    }

    private var player: MediaPlayer? = null

    /** Plays the raw sound once; a new call stops the one still playing. */
    fun playDiSound(context: Context, rawId: Int) {
        player?.release()
        player = MediaPlayer.create(context.applicationContext, rawId)?.apply {
            setOnCompletionListener {
                it.release()
                if (player === it) player = null
            }
            start()
        }
    }
}
