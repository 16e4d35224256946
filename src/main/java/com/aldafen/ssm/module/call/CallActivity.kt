/*
 * Runs a one-to-one audio call over a TRTC room, taking the call id, type and peer user id from
 * the intent. The room is entered when the permission request returns with a positive call id, or
 * when a CallStartInfoBean event of type 1 arrives on RxBus. Once the room is entered, a
 * main-looper Handler drives two self-rescheduling loops: a 25 s keep-alive sent to the view model
 * and a 1 s on-screen call timer. Hanging up, the remote user leaving, the room-exit callback, a
 * type 2 or 3 event or the countdown ending each finish the screen, and onDestroy detaches the
 * listener, leaves the room and clears queued messages.
 */
package com.aldafen.ssm.module.call

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.hjq.permissions.permission.base.IPermission
import com.hjq.toast.Toaster
import com.aldafen.ssm.base.utils.permission.PermissionInterceptor
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.DateUtils
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.common.event.CallStartInfoBean
import com.aldafen.ssm.common.manage.UserRemarkManager
import com.aldafen.ssm.module.ugsc.databinding.ActivityCallBinding
import com.aldafen.ssm.module.live.bean.req.CallRequest
import com.aldafen.ssm.module.ugsc.vm.UGSCViewModel
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef
import com.tencent.trtc.TRTCCloudListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CallActivity : Hilt_CallActivity<ActivityCallBinding, UGSCViewModel>() {
    companion object {
        /**
         * These are the message codes for the handler below; each loop removes its own code before
         * re-posting, so at most one of each is queued.
         */
        const val LIVE_KEEP_ALIVE = 10002
        const val CALL_TOTAL_TIME = 10004
    }

    private var mCloud: TRTCCloud? = null
    private var trtcListener: TRTCCloudListener? = null
    /**
     * callId serves both as the TRTC room id in enterRoom and as the id sent on hangup; 0 means
     * none is known yet.
     */
    private var callId: Int = 0
    private var type: Int = 0
    private var toUserId = 0
    /**
     * Only onEnterRoom sets this, and it picks the hangup status code: 2 once the room was
     * entered, otherwise 3.
     */
    private var isCalling = false

    private var keep_im_alive_time: Long = 25 * 1000  //保活时间
    private var call_time_delay: Long = 1 * 1000  //计时时间
    /**
     * Each tick adds one before display, so the first tick, one second after entering, shows 2000
     * ms and the nth tick shows (n + 1) * 1000 ms.
     */
    private var callTime: Int = 1
    /**
     * Runs on the main looper so both branches may touch the view model and views; each branch
     * re-posts its own message, forming a loop until the messages are removed.
     */
    private val handler: Handler =
        Handler(Looper.getMainLooper()) { msg ->
            when (msg.what) {
                LIVE_KEEP_ALIVE -> {
                    mViewModel.keepCall()
                    sendKeepLive()
                }

                CALL_TOTAL_TIME -> {
                    callTime += 1
                    mBinding.tvTime.text = DateUtils.getGapTime(callTime * 1000L)
                    callTime()
                }
            }
            true
        }

    override fun ActivityCallBinding.initView() {
        // Missing extras default to 0, and a callId of 0 keeps the permission callback from
        // entering the room.
        callId = intent.getIntExtra("callId", 0)
        type = intent.getIntExtra("type", 0)
        toUserId = intent.getIntExtra("userId", 0)


        compositeDisposable.add(
            RxBus.toFlowable(CallStartInfoBean::class.java).subscribe({ it ->
                lifecycleScope.launch {
                    // callId is replaced before the branch so enterRoom joins the room named by
                    // the event; event types other than 1, 2 and 3 do nothing.
                    callId = it.callId
                    if (it.type == 1) {
                        enterRoom()
                    } else if (it.type == 2 || it.type == 3) {
                        Toaster.show(if (it.type == 2) "连麦已挂断" else "对方拒绝连麦")
                        finish()
                    }
                }
            }, {

            })
        )
        //用户信息
        getUserInfo()
        // The listener is kept in trtcListener so onDestroy can remove the same instance.
        mCloud = TRTCCloud.sharedInstance(this@CallActivity)
        mCloud?.let {
            it.addListener(object : TRTCCloudListener() {
                /**
                 *  onExitRoom : 用户退出房间事件
                 */
                override fun onExitRoom(reason: Int) {
                    super.onExitRoom(reason)
                    L.e("onExitRoom:$reason ")
                    finish()
                }
                /**
                 *  onEnterRoom : 进入房间
                 */
                override fun onEnterRoom(result: Long) {
                    super.onEnterRoom(result)
                    // TRTC reports a positive elapsed time on success and a negative error code on
                    // failure.
                    if (result > 0) {
                        isCalling = true
                        sendKeepLive()
                        mCloud?.startLocalAudio(TRTCCloudDef.TRTCAudioQualityDefault)
                        L.e("onEnterRoom:$result warningMsg:$result")
                        mCloud?.muteRemoteAudio(toUserId.toString(), false)
                    } else {
                        isCalling = false

                    }
                    // The timer starts after any enter result, success or not, and the hasMessages
                    // check keeps a repeated callback from queuing a second tick.
                    if (handler != null && !handler.hasMessages(CALL_TOTAL_TIME)) {
                        handler.sendEmptyMessageDelayed(CALL_TOTAL_TIME, call_time_delay)
                    }
                    L.e("onEnterRoom:$result warningMsg:$result")
                }

                override fun onError(errCode: Int, errMsg: String?, extraInfo: Bundle?) {
                    super.onError(errCode, errMsg, extraInfo)
                    L.e("errCode:$errCode errMsg:$errMsg")

                }

                override fun onWarning(warningCode: Int, warningMsg: String?, extraInfo: Bundle?) {
                    super.onWarning(warningCode, warningMsg, extraInfo)
                    L.e("warningCode:$warningCode warningMsg:$warningMsg")

                }

                //退出房间
                override fun onRemoteUserLeaveRoom(userId: String?, reason: Int) {
                    super.onRemoteUserLeaveRoom(userId, reason)
                    L.e("onRemoteUserLeaveRoom$userId reason:$reason")
                    finish()

                }

                //退出直播间
                override fun onUserExit(userId: String?, reason: Int) {
                    super.onUserExit(userId, reason)
                    L.e("onUserExit$userId reason:$reason")

                }


                override fun onConnectionLost() {
                    super.onConnectionLost()
                    L.e("onConnectionLost")
                }

            }.also { listener -> trtcListener = listener })
        }

        // enterRoom runs when the request callback fires with a positive callId, whatever
        // grantList holds; otherwise the room is entered from the RxBus event.
        XXPermissions.with(this@CallActivity).permissions(permission33)
            .interceptor(PermissionInterceptor())
            .request { grantList, _ ->
                if (callId > 0) {
                    enterRoom()
                }
            }

        // The two icons swap visibility so only the action not in effect is shown: silence mutes
        // the peer's audio and hands-free unmutes it.
        mBinding.ivCallSilence.setOnSingleClickListener {
            mCloud?.muteRemoteAudio(toUserId.toString(), true)
            mBinding.ivCallHandsFree.visible()
            mBinding.ivCallSilence.gone()
        }
        mBinding.ivCallHandsFree.setOnSingleClickListener {
            mCloud?.muteRemoteAudio(toUserId.toString(), false)
            mBinding.ivCallSilence.visible()
            mBinding.ivCallHandsFree.gone()
        }
        // Leaves the room first, then reports the hangup with status 2 if the call was entered or
        // 3 if not, and finishes when the request returns.
        mBinding.ivHeadHangup.setOnSingleClickListener {
            mCloud?.exitRoom()
            mViewModel.call(
                CallRequest(
                    toUserId,
                    if (isCalling) 2 else 3,
                    callId
                )
            ) { finish() }
        }
        mBinding.cvCountdown.setOnCountdownEndListener {
            L.e("setOnCountdownEndListener   end ")
            finish()
        }
    }

    private fun setBottomStatus(value: Int) {

    }

    private val permission33: Array<IPermission> =
        arrayOf(
            PermissionLists.getCameraPermission(),
            PermissionLists.getRecordAudioPermission(),
            PermissionLists.getReadMediaImagesPermission(),
            PermissionLists.getReadMediaVideoPermission(),
            PermissionLists.getReadMediaAudioPermission()
        )


    override fun initObserve() {

    }


    override fun initRequestData() {

    }

    /**
     * Because super is not called, the back key does nothing, so the screen closes only through
     * the paths that call finish.
     */
    override fun onBackPressed() {


    }

    override val mViewModel: UGSCViewModel by viewModels()

    override fun createVB(): ActivityCallBinding {
        return ActivityCallBinding.inflate(layoutInflater)
    }

    /**
     *  页面销毁
     */
    override fun onDestroy() {
        super.onDestroy()
        // The listener is removed before exitRoom so the exit callback no longer reaches it and
        // its finish call.
        trtcListener?.let { mCloud?.removeListener(it) }
        trtcListener = null
        mCloud?.exitRoom()
        handler.removeMessages(CALL_TOTAL_TIME)
        handler.removeMessages(LIVE_KEEP_ALIVE)
        // Passing null removes every callback and message on this handler, so nothing it queued
        // runs after destruction.
        handler.removeCallbacksAndMessages(null)
    }

    private fun enterRoom() {
        mViewModel.callConfig {
            val trtcParams = TRTCCloudDef.TRTCParams()
            // The local user id is read from SpUtils under "USERID", defaulting to 0, and sent as
            // a string; sdkAppId and userSig come from the callConfig result.
            val userId = SpUtils.getInt("USERID", 0).toString()
            trtcParams.userId = userId
            trtcParams.sdkAppId = it.sdkAppId
            trtcParams.roomId = callId
            trtcParams.userSig = it.userSig
            mCloud?.enterRoom(trtcParams, TRTCCloudDef.TRTC_APP_SCENE_AUDIOCALL)
        }
    }

    private fun getUserInfo() {
        // Shows the peer's display name from UserRemarkManager, given the user id and nickname,
        // and the avatar from the same profile.
        mViewModel.postMyPersonal(toUserId.toString()) {
            mBinding.tvCallName.text =
                UserRemarkManager.getDisplayName(toUserId.toLong(), it.baseInfo.nickname)
            mBinding.ivHead.setHeadUrl(it.baseInfo.avatar)
        }
    }

    /**
     * Replacing any queued keep-alive before re-posting means repeated calls, such as from
     * onEnterRoom and the handler, still leave one pending message every 25 seconds.
     */
    private fun sendKeepLive() {
        if (handler != null) {
            handler.removeMessages(LIVE_KEEP_ALIVE)
            handler.sendEmptyMessageDelayed(LIVE_KEEP_ALIVE, keep_im_alive_time)
        }
    }

    /**
     * Uses the same replace-then-post pattern as sendKeepLive, at a one-second period.
     */
    private fun callTime() {
        if (handler != null) {
            handler.removeMessages(CALL_TOTAL_TIME)
            handler.sendEmptyMessageDelayed(CALL_TOTAL_TIME, call_time_delay)
        }
    }
}
