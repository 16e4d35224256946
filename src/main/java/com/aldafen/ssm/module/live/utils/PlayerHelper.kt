/*
 * Wraps one process-wide Tencent live player and fans its events out to per-screen observers keyed
 * by stream URL. startLivePlay records the playing URL in currentPlayUrl. registerObserver maps an
 * observer to a URL until its lifecycle is destroyed. The single observer installed in init
 * forwards each player callback to the observer whose URL matches currentPlayUrl. A screen
 * therefore receives events only while its URL is the one most recently started.
 */
package com.aldafen.ssm.module.live.utils

import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.SurfaceView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.aldafen.ssm.base.BaseApplication
import com.aldafen.ssm.base.utils.L
import com.tencent.live2.V2TXLivePlayer
import com.tencent.live2.V2TXLivePlayerObserver
import com.tencent.live2.impl.V2TXLivePlayerImpl
import com.tencent.rtmp.ui.TXCloudVideoView

import java.util.HashMap

object PlayerHelper {

    /**
     * Created when PlayerHelper is first used, because the init block touches it, and built with
     * the application context, so it outlives any one screen.
     */
    private val player: V2TXLivePlayer by lazy { V2TXLivePlayerImpl(BaseApplication.context) }

    /**
     * Set to true by the first startLivePlay and never reset; it decides whether a start must
     * first stop the running stream.
     */
    @Volatile
    private var isInited = false

    /**
     * Holds the URL of the latest startLivePlay and is null before the first start; every
     * forwarded callback is routed by comparing against it.
     */
    @Volatile
    private var currentPlayUrl: String? = null

    /**
     * Maps each observer to its URL. registerObserver refuses a URL that is already present, so
     * each URL has at most one observer and each loop below matches at most one entry.
     */
    private val observers: HashMap<V2TXLivePlayerObserver, String> by lazy {
        HashMap()
    }

    /**
     * Must stay below the player and observers declarations, because object initializers run in
     * source order and the delegates are unset until their declarations run.
     */
    init {
        // Each override logs the event, calls the base method, then delivers the event to the
        // observer registered for currentPlayUrl and stops at the first match.
        player.setObserver(object : V2TXLivePlayerObserver() {
            override fun onError(
                player: V2TXLivePlayer?,
                code: Int,
                msg: String?,
                extraInfo: Bundle?
            ) {
                super.onError(player, code, msg, extraInfo)
                L.e("Helper---player---Observer---onError---code=$code---$msg---$currentPlayUrl")
                for (entry in observers.entries) {
                    // Registered URLs are non-null, so nothing is delivered while currentPlayUrl
                    // is still null.
                    if (TextUtils.equals(entry.value, currentPlayUrl)) {
                        entry.key.onError(player, code, msg, extraInfo)
                        L.e("Helper---player---Observer---onError---code---123=$code---$msg---$currentPlayUrl")
                        break
                    }
                }
            }

            override fun onConnected(player: V2TXLivePlayer?, extraInfo: Bundle?) {
                super.onConnected(player, extraInfo)
                L.e("Helper---player---Observer---onConnected---$extraInfo---$currentPlayUrl")
                for (entry in observers.entries) {
                    if (TextUtils.equals(entry.value, currentPlayUrl)) {
                        entry.key.onConnected(player, extraInfo)
                        break
                    }
                }
            }

            override fun onVideoLoading(player: V2TXLivePlayer?, extraInfo: Bundle?) {
                super.onVideoLoading(player, extraInfo)
                L.e("Helper---player---Observer---onVideoLoading---$extraInfo---$currentPlayUrl")
                for (entry in observers.entries) {
                    if (TextUtils.equals(entry.value, currentPlayUrl)) {
                        entry.key.onVideoLoading(player, extraInfo)
                        break
                    }
                }
            }

            override fun onAudioLoading(player: V2TXLivePlayer?, extraInfo: Bundle?) {
                super.onAudioLoading(player, extraInfo)
                L.e("Helper---player---Observer---onAudioLoading---$extraInfo---$currentPlayUrl")
                for (entry in observers.entries) {
                    if (TextUtils.equals(entry.value, currentPlayUrl)) {
                        entry.key.onAudioLoading(player, extraInfo)
                        break
                    }
                }
            }

            override fun onVideoPlaying(player: V2TXLivePlayer?, firstPlay: Boolean, extraInfo: Bundle?) {
                super.onVideoPlaying(player, firstPlay, extraInfo)
                L.e("Helper---player---Observer---onVideoPlaying---$firstPlay---observers.size=${observers.size}---$currentPlayUrl")
                for (entry in observers.entries) {
                    if (TextUtils.equals(entry.value, currentPlayUrl)) {
                        L.e("Helper---player---Observer---onVideoPlaying---for--")
                        entry.key.onVideoPlaying(player, firstPlay, extraInfo)
                        break
                    }
                }
            }

            override fun onAudioPlaying(player: V2TXLivePlayer?, firstPlay: Boolean, extraInfo: Bundle?) {
                super.onAudioPlaying(player, firstPlay, extraInfo)
                L.e("Helper---player---Observer---onAudioPlaying---$firstPlay---$currentPlayUrl")
                for (entry in observers.entries) {
                    if (TextUtils.equals(entry.value, currentPlayUrl)) {
                        entry.key.onAudioPlaying(player, firstPlay, extraInfo)
                        break
                    }
                }
            }

            override fun onPlayoutVolumeUpdate(player: V2TXLivePlayer?, volume: Int) {
                super.onPlayoutVolumeUpdate(player, volume)
                L.e("Helper---player---Observer---onPlayoutVolumeUpdate---$volume---$currentPlayUrl")
                for (entry in observers.entries) {
                    if (TextUtils.equals(entry.value, currentPlayUrl)) {
                        entry.key.onPlayoutVolumeUpdate(player, volume)
                        break
                    }
                }
            }

            override fun onSnapshotComplete(
                player: V2TXLivePlayer?,
                image: Bitmap?
            ) {
                super.onSnapshotComplete(player, image)
                L.e("Helper---player---Observer---onSnapshotComplete---image=$image---$currentPlayUrl")
                for (entry in observers.entries) {
                    if (TextUtils.equals(entry.value, currentPlayUrl)) {
                        entry.key.onSnapshotComplete(player, image)
                        break
                    }
                }
            }
        })
    }

    /**
     * The player reports its state as an int, and only PLAYING_YES (1) counts as playing.
     */
    fun isPlaying(): Boolean {
        return player.isPlaying == PLAYING_YES
    }

    fun setRenderView(surface: SurfaceView) {
        player.setRenderView(surface)
    }

    fun setRenderView(renderView: TXCloudVideoView) {
        player.setRenderView(renderView)
    }

    /**
     * Audio is resumed before video, and pause uses the same order.
     */
    fun resume() {
        resumeAudio()
        resumeVideo()
    }

    fun resumeAudio() {
        player.resumeAudio()
    }

    fun resumeVideo() {
        player.resumeVideo()
    }

    fun pause() {
        pauseAudio()
        pauseVideo()
    }

    fun pauseAudio() {
        player.pauseAudio()
    }

    fun pauseVideo() {
        player.pauseVideo()
    }

    /**
     * Synchronized, so two concurrent starts cannot interleave the stop, the start and the URL
     * update.
     */
    @Synchronized
    fun startLivePlay(url: String) {
        // Example: starting A and then B runs the else branch for A. The call for B comes here: it
        // stops A, starts B, points currentPlayUrl at B and resumes audio and video.
        if (isInited) {
            // 先停止当前播放
            player.stopPlay()
            val startLivePlay = player.startLivePlay(url)
            // Set after startLivePlay returns, so events are routed to the new URL's observer from
            // then on; the player's return code is only logged.
            currentPlayUrl = url
            resume()
            L.e("Helper---player---Observer---onError---switchStreamCode=${startLivePlay}---observers.size=${observers.size}---$currentPlayUrl")
        } else {
            val startLivePlay = player.startLivePlay(url)
            currentPlayUrl = url
            isInited = true
            L.e("Helper---player---Observer---onError---playerCode=${startLivePlay}---")
        }
    }

    /**
     * When the URL already has an observer, the call returns before adding a lifecycle hook, so
     * the second caller gets no events and must register again after the first owner is destroyed.
     */
    fun registerObserver(lifecycle: Lifecycle, url: String, observer: V2TXLivePlayerObserver) {

        if (observers.containsValue(url)) {
            L.e("Helper---player---Observer---registerObserver---已存在不新加")
            return
        }

        // The map is keyed by observer, so registering the same observer again with a new URL
        // replaces its old URL.
        observers[observer] = url
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // Only ON_DESTROY unregisters, so a paused or stopped owner still receives events
                // for its URL; the hook then removes itself so it runs only once.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    val s = observers.remove(observer)
                    L.e("Helper---player---Observer---registerObserver---remove---${observers.size}---$s")
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    const val PLAYING_NO = 0
    const val PLAYING_YES = 1
}
