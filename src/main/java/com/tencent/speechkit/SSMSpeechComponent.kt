/*
 * Streams microphone audio to AAIClient for speech recognition and reports the accumulated text
 * through ResMsgListener. Building the view inflates its layout, sets connection and write
 * timeouts, creates one result listener and one state listener, and creates the client once.
 * start() clears earlier text, cancels any running session and asks for record-audio permission;
 * once it is granted, recognition starts on a new thread with those shared listeners. Each partial
 * or final sentence is stored in resMap by its sequence number, all stored text is joined and
 * passed to the listener, and isRecording follows the SDK's start and stop callbacks.
 */
package com.tencent.speechkit

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.Toast
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.hjq.permissions.permission.base.IPermission
import com.tencent.aai.AAIClient
import com.tencent.aai.audio.data.AudioRecordDataSource
import com.tencent.aai.audio.data.PcmAudioDataSource
import com.tencent.aai.auth.LocalCredentialProvider
import com.tencent.aai.config.ClientConfiguration
import com.tencent.aai.exception.ClientException
import com.tencent.aai.exception.ServerException
import com.tencent.aai.listener.AudioRecognizeResultListener
import com.tencent.aai.listener.AudioRecognizeStateListener
import com.tencent.aai.model.AudioRecognizeConfiguration
import com.tencent.aai.model.AudioRecognizeRequest
import com.tencent.aai.model.AudioRecognizeResult
import java.util.concurrent.RejectedExecutionException

class SSMSpeechComponent : RelativeLayout {
    /**
     * Set only by the state listener's onStartRecord and onStopRecord callbacks; start() and
     * stop() do not change it directly.
     */
    var isRecording = false
    var resMsgListener: ResMsgListener? = null
    /**
     * Insertion-ordered, so text joins in the order each seq first appears; a later result for the
     * same seq replaces its value without moving it, e.g. a slice "你好" for seq 0 is overwritten by
     * the segment "你好。".
     */
    var resMap = linkedMapOf<String, String>()
    var audioResultListener: AudioRecognizeResultListener? = null
    var audioRecognizeStateListener: AudioRecognizeStateListener? = null
    private var aaiClient :AAIClient? = null


    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        init(context)
    }

    constructor(context: Context, attr: AttributeSet, defStyleAttr: Int) : super(
        context,
        attr,
        defStyleAttr
    ) {
        init(context)
    }

    private fun init(context: Context) {
        // The two-argument inflate attaches the inflated layout as children of this view.
        LayoutInflater.from(context).inflate(R.layout.speech_layout_component, this)
        configClient()
    }

    private fun configClient() {
        // Both values are in milliseconds and are set through static calls on ClientConfiguration,
        // not on this component's client.
        ClientConfiguration.setAudioRecognizeConnectTimeout(3000)
        ClientConfiguration.setAudioRecognizeWriteTimeout(5000)
        audioResultListener = object : AudioRecognizeResultListener {
            // Interim text for sentence seq replaces the earlier text for that seq, and the whole
            // message is rebuilt from every stored sentence; a null result throws because of the
            // !! operator.
            override fun onSliceSuccess(
                request: AudioRecognizeRequest?,
                result: AudioRecognizeResult?,
                seq: Int
            ) {
                // 按句子序号保存当前识别文本
                resMap[seq.toString()] = result!!.text
                val s = buildMessage(resMap)
                showMsg(s)
            }

            // The full-width period is removed from the whole joined string, so "你好。" plus "再见。"
            // is delivered as "你好再见".
            override fun onSegmentSuccess(
                request: AudioRecognizeRequest?,
                result: AudioRecognizeResult?,
                seq: Int
            ) {
                // 按句子序号保存识别结果，并去掉句号
                resMap[seq.toString()] = result!!.text
                val s = buildMessage(resMap)
                showMsg(s.replace("。",""))
            }

            override fun onSuccess(request: AudioRecognizeRequest?, response: String?) {
                Log.d("onSuccess", response.toString())
            }

            // Only serverException is logged; failures are not forwarded to resMsgListener.
            override fun onFailure(
                request: AudioRecognizeRequest?,
                clientException: ClientException?,
                serverException: ServerException?,
                response: String?
            ) {
                Log.d("onFailure", serverException.toString())
            }

        }

        audioRecognizeStateListener = object : AudioRecognizeStateListener {
            override fun onStartRecord(request: AudioRecognizeRequest?) {
                isRecording = true;
            }

            override fun onNextAudioData(audioData: ShortArray?, length: Int) {
            }

            override fun onStopRecord(request: AudioRecognizeRequest?) {
                isRecording = false;
            }

            override fun onVoiceDb(db: Float) {
            }

            override fun onVoiceVolume(request: AudioRecognizeRequest?, volume: Int) {
            }

            override fun onSilentDetectTimeOut() {
            }

        }
        // configClient runs only from init, so each component builds exactly one client.
        if(aaiClient == null) {
            aaiClient = AAIClient(context, SSMSpeechConstant.AppId, SSMSpeechConstant.ProjectId, SSMSpeechConstant.SecretId, LocalCredentialProvider(SSMSpeechConstant.Secretkey))
        }
    }

    fun start(msgListener:ResMsgListener){
        resMsgListener = msgListener
        // Cleared before the permission check, so earlier text is dropped even when permission is
        // later denied.
        resMap.clear()
        if (aaiClient != null) {
            // Ends any session still running so the new one does not overlap it.
            aaiClient?.cancelAudioRecognize()
        }
        XXPermissions.with(this.context)
            .permission(PermissionLists.getRecordAudioPermission())
            .request(object : OnPermissionCallback {
                override fun onResult(
                    grantedList: List<IPermission>,
                    deniedList: List<IPermission>
                ) {
                    // If any permission is denied, only a toast is shown; no recognition starts
                    // and the listener receives nothing.
                    if (deniedList.isNotEmpty()) {
                        Toast.makeText(this@SSMSpeechComponent.context, "获取部分权限成功，但部分权限未正常授予", Toast.LENGTH_SHORT)
                            .show()
                        return
                    }
                    val audioRecognizeRequest = AudioRecognizeRequest.Builder()
                        .pcmAudioDataSource(AudioRecordDataSource(false) as PcmAudioDataSource?) //设置数据源
                        .setEngineModelType("16k_zh")
                        .setFilterDirty(0)
                        .setFilterModal(0)
                        .setFilterPunc(0)
                        .setConvert_num_mode(1)
                        .setNeedvad(1)
                        .build()


                    val audioRecognizeConfiguration = AudioRecognizeConfiguration.Builder()
                        .setSilentDetectTimeOut(false) //关闭静音检测
                        .audioFlowSilenceTimeOut(5000) //静音判定时长
                        .minVolumeCallbackTime(80) //设置音量回调间隔
                        .build()


                    Thread {
                        // When context is not an Activity, both safe casts yield null, neither
                        // comparison is true, and recognition proceeds.
                        if ((context as? Activity)?.isFinishing == true || (context as? Activity)?.isDestroyed == true) {
                            return@Thread
                        }
                        try {
                            // Runs on a new thread, not on the thread that delivered the
                            // permission result.
                            aaiClient?.startAudioRecognize(
                                audioRecognizeRequest,
                                audioResultListener,
                                audioRecognizeStateListener,
                                audioRecognizeConfiguration
                            )
                        } catch (_: RejectedExecutionException) {
                            // 忽略
                        } catch (e: Exception) {
                            // A RejectedExecutionException is dropped without logging; any other
                            // exception only has its stack trace printed.
                            e.printStackTrace()
                        }
                    }.start()
                }
            })
    }
    fun stop(){
        // Dispatched to a new thread so the caller does not wait on the client; cancel() works the
        // same way.
        Thread {
            if (aaiClient != null) {
                aaiClient?.stopAudioRecognize()
            }
        }.start()
    }

    fun cancel(){
        Thread {
            if (aaiClient != null) {
                aaiClient?.cancelAudioRecognize()
            }
        }.start()
    }

    /**
     * Unlike stop() and cancel(), this runs on the caller's thread.
     */
    fun release(){
        if (aaiClient != null) {
            aaiClient?.release()
        }
    }


    private fun showMsg(msg : String){
        // If start() has not set a listener yet, the message is only logged.
        resMsgListener?.receiveMsg(msg)
        Log.d("ssmcomponent_msg","showMsg: $msg")
    }

    private fun buildMessage(msg : Map<String,String>):String{
        // Values are joined in map order with no separator and keys are ignored, e.g.
        // {"0":"a","1":"b"} gives "ab".
        val sb = StringBuffer()
        msg.forEach { (_, v) ->
            sb.append(v)
        }
        return sb.toString()
    }



    /**
     * Each call carries the whole accumulated text, not only the newest sentence.
     */
    interface ResMsgListener {
        fun receiveMsg(result: String)
    }

}
