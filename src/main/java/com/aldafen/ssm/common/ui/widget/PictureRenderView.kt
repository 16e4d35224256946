/*
 * Plays the music track of a VideoDetailsBean through an Aliyun player taken from
 * MusicPlayerManager, and forwards the player's events to one PlayerListener, always with index
 * -1. bindMusicUrl sets the data source and prepares it. The prepared callback then seeks to the
 * track's start time, and the info callback loops a clipped segment between startTimeX and
 * endTimeX. Some error codes increase errorTryCount, which changes how the next prepare is handled
 * until rendering starts or a new bean is bound. The remaining public methods pass straight
 * through to the player.
 */
package com.aldafen.ssm.common.ui.widget

import android.content.Context
import android.text.TextUtils
import com.aliyun.player.AliPlayer
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.ErrorCode
import com.aliyun.player.bean.InfoCode
import com.aliyun.player.source.UrlSource
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.manage.MusicPlayerManager

class PictureRenderView(context: Context) {
    /**
     * Assigned once in init; every control method here delegates to it.
     */
    private val aliPlayer: AliPlayer
    private var onPlayerListener: PlayerListener? = null
    private var videoBean: VideoDetailsBean? = null
    /**
     * Holds the last state reported by the state-changed callback; isPlaying compares it to 3 and
     * isPause compares it to 4.
     */
    private var playerState: Int = 0
    /**
     * hasCreateSurface and hasPrepared together gate invokeSeekTo: both must be true for the
     * start-time seek, and both are cleared after it.
     */
    private var hasCreateSurface: Boolean = false
    private var hasPrepared: Boolean = false
    /**
     * Counts errors with the listed codes. While it is above zero, a prepared callback only
     * restarts playback. The rendering-start callback and bindMusicUrl reset it to 0.
     */
    private var errorTryCount: Int

    init {
        aliPlayer = MusicPlayerManager.getPlayer(context.applicationContext)
        L.i("AliyunRenderView:$aliPlayer")
        errorTryCount = 0
        initListener()
    }

    private fun initListener() {
        aliPlayer.setOnPreparedListener {
            L.i("aliplayer  ")
            // After a counted error, prepare only resumes playback and skips both the start-time
            // seek and onPrepared.
            if (errorTryCount > 0) {
                aliPlayer.start()
            } else {
                hasPrepared = true
                invokeSeekTo()
                onPlayerListener?.onPrepared(-1)
            }
        }
        aliPlayer.setOnInfoListener(IPlayer.OnInfoListener { infoBean ->
            if (infoBean.code == InfoCode.SwitchToSoftwareVideoDecoder) {
                L.i("aliplayer  切换到软解")
            }
            if (infoBean.code == InfoCode.CurrentPosition) {
                val extraValue = infoBean.extraValue
                //截取了音乐片段时，播放到片段结束位置后回到片段开始位置循环播放
                val endTime = videoBean?.musicDto?.endTime
                val totalTime = videoBean?.musicDto?.totalTime
                // A segment is clipped only when endTime differs from totalTime. For example, with
                // endTimeX 30000, a position report of 30010 pauses, seeks to startTimeX and
                // starts again.
                if (endTime != totalTime) {
                    val endTimeX = videoBean?.musicDto?.endTimeX ?: 0L
                    if (extraValue >= endTimeX) {
                        aliPlayer.pause()
                        val startTimeX = videoBean?.musicDto?.startTimeX ?: 0L
                        aliPlayer.seekTo(startTimeX, IPlayer.SeekMode.Accurate)
                        aliPlayer.start()
                    }
                }
            }
            // Every info event is forwarded, including the ones that triggered the loop seek
            // above.
            onPlayerListener?.onInfo(-1, infoBean)
        })
        aliPlayer.setOnVideoSizeChangedListener { width, height ->
            L.i("aliplayer  $width:$height")
            aliPlayer.scaleMode = IPlayer.ScaleMode.SCALE_ASPECT_FILL
            // Landscape and square sizes use FIT, and portrait keeps FILL; 1920x1080 gets FIT,
            // while 720x1280 stays FILL.
            if (width >= height) {
                aliPlayer.scaleMode = IPlayer.ScaleMode.SCALE_ASPECT_FIT
            }
        }
        aliPlayer.setOnStateChangedListener { newState ->
            playerState = newState
            // The boolean passed is true only for state 4, the same test that isPause uses.
            onPlayerListener?.onPlayStateChanged(-1, playerState == 4)
        }
        aliPlayer.setOnRenderingStartListener {
            errorTryCount = 0
            onPlayerListener?.let {
                it.onRenderingStart(
                    -1,
                    aliPlayer.duration,
                    videoBean!!
                )
            }
        }
        aliPlayer.setOnCompletionListener {
            onPlayerListener?.let { it.onCompletion(-1, videoBean!!) }
        }
        aliPlayer.setOnErrorListener { errorInfo ->
            if (videoBean!!.liveShowUrl?.isNotEmpty() == true) {
                return@setOnErrorListener
            }
            if (videoBean?.musicDto?.url.isNullOrEmpty()) {
                return@setOnErrorListener
            }
            if (errorInfo.code == ErrorCode.ERROR_UNKNOWN_ERROR
                || errorInfo.code == ErrorCode.ERROR_DEMUXER_OPENURL
                || errorInfo.code == ErrorCode.ERROR_DEMUXER_NO_VALID_STREAM
                || errorInfo.code == ErrorCode.ERROR_DEMUXER_OPENSTREAM
                || errorInfo.code == ErrorCode.ERROR_LOADING_TIMEOUT
                || errorInfo.code == ErrorCode.ERROR_DECODE_VIDEO
                || errorInfo.code == ErrorCode.ERROR_DECODE_AUDIO
                || errorInfo.code == ErrorCode.ERROR_NETWORK_UNKNOWN
                || errorInfo.code == ErrorCode.ERROR_NETWORK_RESOLVE
                || errorInfo.code == ErrorCode.ERROR_NETWORK_CONNECT_TIMEOUT
                || errorInfo.code == ErrorCode.ERROR_NETWORK_COULD_NOT_CONNECT
                || errorInfo.code == ErrorCode.ERROR_CODEC_UNKNOWN
                || errorInfo.code == ErrorCode.ERROR_UNKNOWN
                || errorInfo.code == ErrorCode.ERROR_INERNAL_EXIT
            ) {
                // These codes are counted and also reported. Any other code goes to onError.
                errorTryCount++
                onPlayerListener?.let { it.onError(videoBean!!) }
            } else {
                onPlayerListener?.let { it.onError(videoBean!!) }
            }
        }
        aliPlayer.setOnLoadingStatusListener(object : IPlayer.OnLoadingStatusListener {
            override fun onLoadingBegin() {

            }

            override fun onLoadingProgress(percent: Int, netSpeed: Float) {

            }

            override fun onLoadingEnd() {

            }
        })
        // Sets one of the two flags that invokeSeekTo needs before any bean has been bound.
        hasCreateSurface = true
    }

    fun onInvokeSeekTo() {
        hasCreateSurface = true
    }


    private fun invokeSeekTo() {
        if (hasCreateSurface && hasPrepared) {
            val startTime = videoBean?.musicDto?.startTime
            // startTime is multiplied by 1000 before seekTo, so 12.5 becomes 12500; a missing
            // value seeks to 0.
            val realStartTime = (startTime ?: 0.00f) * 1000
            val startLong = realStartTime.toLong()
            aliPlayer.seekTo(startLong, IPlayer.SeekMode.Accurate)
            // Clearing both flags means the seek runs at most once until both are set again.
            hasCreateSurface = false
            hasPrepared = false
        }
    }

    fun bindMusicUrl(bean: VideoDetailsBean?) {
        this.videoBean = bean
        errorTryCount = 0
        // A bean with a non-empty music URL is prepared; otherwise an empty UrlSource is set and
        // the player is stopped, so no prepared callback follows.
        if (bean?.musicDto != null && !TextUtils.isEmpty(videoBean?.musicDto?.url)) {
            val urlSource = UrlSource()
            urlSource.uri = videoBean!!.musicDto!!.url
            aliPlayer.setDataSource(urlSource)
            aliPlayer.prepare()
        } else {
            val urlSource = UrlSource()
            aliPlayer.setDataSource(urlSource)
            aliPlayer.stop()
        }
    }

    fun getVideoBean() = videoBean

    fun getAliPlayer(): AliPlayer = aliPlayer

    fun isPlaying() = playerState == 3

    fun isPause() = playerState == 4

    fun release() {
        aliPlayer.stop()
        aliPlayer.release()
    }

    fun setOnPlayerListener(playerListener: PlayerListener?) {
        onPlayerListener = playerListener
    }

    fun playerListenerIsNull() = onPlayerListener == null

    fun start() {
        aliPlayer.start()
    }

    fun pause() {
        aliPlayer.pause()
    }

    fun reset() {
        aliPlayer.reset()
    }

    fun clearScreen() {
        aliPlayer.clearScreen()
    }

    fun stop() {
        aliPlayer.stop()
    }

    fun openLoopPlay(openLoopPlay: Boolean) {
        aliPlayer.setLoop(openLoopPlay)
    }

    fun setSpeed(speed: Float) {
        aliPlayer.setSpeed(speed)
    }

    fun setMute(mute: Boolean) {
        aliPlayer.setMute(mute)
    }

    /**
     * progress reaches the player unchanged, so it is in the same unit as the scaled start time
     * from invokeSeekTo, and it also uses accurate seeking.
     */
    fun seekTo(progress: Long) {
        aliPlayer.seekTo(progress, IPlayer.SeekMode.Accurate)
    }
}
