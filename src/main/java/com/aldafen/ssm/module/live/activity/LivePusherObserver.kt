/*
 * Listens to live pusher callbacks and logs error and warning codes and messages under a startPre
 * prefix; extraInfo is passed to the base class but never logged.
 */
package com.aldafen.ssm.module.live.activity

import android.os.Bundle
import com.aldafen.ssm.base.utils.L
import com.tencent.live2.V2TXLiveDef
import com.tencent.live2.V2TXLivePusherObserver

private class LivePusherObserver : V2TXLivePusherObserver() {
    override fun onError(code: Int, msg: String?, extraInfo: Bundle?) {
        super.onError(code, msg, extraInfo)
        L.e("startPre---onError---code:${code} msg:${msg} ")

    }

    override fun onWarning(code: Int, msg: String?, extraInfo: Bundle?) {
        super.onWarning(code, msg, extraInfo)
        L.e("startPre---onWarning---code:${code} msg:${msg} ")
    }

    /**
     * The GL context and audio frame hooks only defer to the base implementation and add nothing.
     */
    override fun onGLContextCreated() {
        super.onGLContextCreated()
    }

    override fun onProcessAudioFrame(srcFrame: V2TXLiveDef.V2TXLiveAudioFrame?) {
        super.onProcessAudioFrame(srcFrame)
    }

    override fun onGLContextDestroyed() {
        super.onGLContextDestroyed()
    }


}
