/*
 * Creates audio-only Aliyun players, tracks whether each is in use, saves the playback speed, and
 * handles music volume and audio focus. getPlayer builds a fresh looping player on each call, with
 * video disabled and the stored mute flag applied. Callers then flag that player through setInUse
 * and setIdle, which only write to playerMap. Speed changes go through switchVideoSpeed, which
 * picks the next step in a fixed cycle and saves it with setSpeed. getSpeed and videoSpeedStr read
 * the value back through SpManager.
 */
package com.aldafen.ssm.common.manage

import android.content.Context
import android.media.AudioManager
import com.aliyun.player.AliPlayer
import com.aliyun.player.AliPlayerFactory
import com.aliyun.player.IPlayer
import com.aldafen.ssm.base.BaseApplication
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.base.utils.SpUtils

object MusicPlayerManager {
    //设置播放器大小
    private const val PLAYER_SIZE = 5
    /**
     * Read once when the object is first loaded. getPlayer applies it only when it creates a
     * player, so changing it later leaves existing players as they were.
     */
    var isMute = SpUtils.getBoolean("video_sound", false)

    /**
     * Maps each player passed to setInUse or setIdle to true (in use) or false (idle). getPlayer
     * does not add entries here.
     */
    private val playerMap = HashMap<AliPlayer, Boolean>()

    fun getPlayer(context: Context = BaseApplication.Companion.application): AliPlayer {
        return AliPlayerFactory.createAliPlayer(context).also { player ->
            // 3. 跨GOP精准帧服务（120s内）
            player.maxAccurateSeekDelta = 2 * 60 * 1000
            // 4. 设置播放器参数，方便播放器对一些数据的回调进行调节
            val config = player.config
            // 单位毫秒（ms），指播放中每间隔200ms会收到一次Position回调
            config.mPositionTimerIntervalMs = 200
            // 缓冲区大小，单位毫秒（ms），缓冲区时长达到10s认为达到可播放标准，开始播放
            config.mStartBufferLimit = 10000
            // 停止后清空画面
            config.mClearFrameWhenStop = true
            //开启磁盘缓存seek快
            config.mEnableLocalCache = true
            //禁用视频
            config.mDisableVideo = true
            // 更新设置的参数
            player.config = config

            //设置适应模式，循环播放
            player.scaleMode = IPlayer.ScaleMode.SCALE_ASPECT_FIT
            player.setLoop(true)
            player.setMute(isMute)


        }
    }

    /**
     *  说明：播放器标记为正在使用
     */
    fun setInUse(player: AliPlayer) {
        playerMap[player] = true
        L.i("PlayerManager:setInUse:$player")
        playerMap.forEach { (key, value) ->
            L.i("PlayerManager:$key:$value")
        }
    }

    /**
     *  说明：把播放器标记为闲置
     *
     */
    fun setIdle(player: AliPlayer) {
        L.i("PlayerManager:setIdle:$player")
        playerMap[player] = false
    }


    /**
     * 切换视频速率
     */
    fun setSpeed(speed: Float) {
        SpUtils.putFloat("key_video_speed", speed)
    }
    /**
     * 获取速率
     */
    fun getSpeed(): Float = SpManager.videoSpeed()


    /**
     * 切换视频速率
     */
    fun switchVideoSpeed(speed: String): VideoSpeedBean {
        // Cycles 1x → 1.5x → 2x → 3x → 0.75x → 1x; any label outside the cycle restarts at 1x.
        val speedBean = when (speed) {
            "1x" -> {
                VideoSpeedBean("1.5x", 1.5f)
            }

            "1.5x" -> {
                VideoSpeedBean("2x", 2.0f)
            }

            "2x" -> {
                VideoSpeedBean("3x", 3.0f)
            }

            "3x" -> {
                VideoSpeedBean("0.75x", 0.75f)
            }

            "0.75x" -> {
                VideoSpeedBean("1x", 1.0f)
            }

            else -> {
                VideoSpeedBean("1x", 1.0f)
            }
        }
        setSpeed(speedBean.speedValue)
        return speedBean
    }

    fun videoSpeedStr(): String {
        val videoSpeed = SpManager.videoSpeed()
        // Drops the trailing .0 from whole speeds. For example, 2.0 gives "2.0", which contains
        // ".0", so it becomes "2". 1.5 stays "1.5" and 0.75 stays "0.75".
        return if (videoSpeed < 1.0f) {
            videoSpeed.toString()
        } else {
            val toString = videoSpeed.toString()
            if (toString.contains(".0")) {
                toString.toFloat().toInt().toString()
            } else {
                toString
            }
        }
    }


    /**
     * Its body is empty, so losing or regaining focus after takeAudioFocus triggers no action.
     */
    private val audioChangListener = AudioManager.OnAudioFocusChangeListener {
    }

    /**
     * 获取当前音量大小
     */
    fun getAudioVolume(): Int {
        val audioManager =
            BaseApplication.Companion.application.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        L.i("getAudioVolume:${audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)}")
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
    }

    /**
     * 独占音乐，如果其他地方原来在播放音乐会自动暂停
     * AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK只短暂占用并不会使其他音乐停止
     */
    fun takeAudioFocus() {
        val audioManager = BaseApplication.Companion.context
            .getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Requests lasting focus on the music stream; the result is only logged and is not
        // returned to the caller.
        val result = audioManager.requestAudioFocus(
            audioChangListener,
            AudioManager.STREAM_MUSIC,
            AudioManager.AUDIOFOCUS_GAIN
        )
        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            L.i("takeAudioFocus:获取成功")
        } else {
            L.i("takeAudioFocus:获取失败")
        }
    }


}
