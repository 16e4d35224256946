package com.aldafen.ssm.base.utils

import android.content.Context
import android.media.MediaPlayer
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.VideoPlayEndEvent

class SoundUtil private constructor() {
    companion object {
        private val soundUtil by lazy { SoundUtil() }

        fun getInstance(): SoundUtil = soundUtil
    }

    private var player: MediaPlayer? = null

    /**
     * Plays the raw sound once; a new call stops the one still playing. VideoPlayEndEvent is posted
     * when it ends, or at once when it can't be played (the splash waits for it).
     */
    fun playDiSound(context: Context, rawId: Int) {
        player?.release()
        player = MediaPlayer.create(context.applicationContext, rawId)?.apply {
            setOnCompletionListener {
                it.release()
                if (player === it) player = null
                RxBus.post(VideoPlayEndEvent(true))
            }
            start()
        }
        if (player == null) RxBus.post(VideoPlayEndEvent(true))
    }
}
