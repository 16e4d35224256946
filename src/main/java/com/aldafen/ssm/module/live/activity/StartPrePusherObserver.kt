/*
 * Logs pusher errors and warnings during the pre-push stage with their code and message. The GL
 * context and audio-frame overrides only defer to the base class.
 */
package com.aldafen.ssm.module.live.activity

import android.os.Bundle
import com.aldafen.ssm.base.utils.L
import com.tencent.live2.V2TXLiveDef
import com.tencent.live2.V2TXLivePusherObserver

class StartPrePusherObserver : V2TXLivePusherObserver() {

    /**
     * Both errors and warnings are logged at error level, and extraInfo is not logged.
     */
    override fun onError(code: Int, msg: String?, extraInfo: Bundle?) {
        super.onError(code, msg, extraInfo)
        L.e("startPre---onError---code:$code msg:$msg ")
    }

    override fun onWarning(code: Int, msg: String?, extraInfo: Bundle?) {
        super.onWarning(code, msg, extraInfo)
        L.e("startPre---onWarning---code:$code msg:$msg ")
    }

    override fun onGLContextCreated() {
        super.onGLContextCreated()
    }

    override fun onProcessAudioFrame(frame: V2TXLiveDef.V2TXLiveAudioFrame?) {
        super.onProcessAudioFrame(frame)
    }

    override fun onGLContextDestroyed() {
        super.onGLContextDestroyed()
    }
}
