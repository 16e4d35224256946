/*
 * Hosts a live broadcast room on the streaming side. initView registers the Tencent live licence,
 * parses the room info passed as JSON in the "liveinfo" extra, and rewrites the viewer count as a
 * whole number. It then hands that info and the chosen category to a host fragment placed in the
 * container. On destroy it abandons audio focus and destroys the shared TRTC instance, and it
 * closes itself when a login-failure event arrives.
 */
package com.aldafen.ssm.module.live.activity

import android.content.Context
import android.media.AudioManager
import android.text.TextUtils
import androidx.activity.viewModels
import com.gyf.immersionbar.ImmersionBar
import com.aldafen.ssm.base.utils.EventMessageBean
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.base.utils.RegisterEventBus
import com.aldafen.ssm.module.live.R
import com.aldafen.ssm.module.live.bean.resp.LiveCategoryItem
import com.aldafen.ssm.module.live.bean.resp.StartLiveResponseV2
import com.aldafen.ssm.module.live.databinding.ActivityLiveRoomV2Binding
import com.aldafen.ssm.module.live.vm.LiveViewModel
import com.tencent.live2.V2TXLivePremier
import com.tencent.trtc.TRTCCloud
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The annotation registers the activity with the event bus, which is how onMessageEvent receives
 * broadcast events.
 */
@RegisterEventBus
@AndroidEntryPoint
class LiveRoomActivityV2Hoster :
    Hilt_LiveRoomActivityV2Hoster<ActivityLiveRoomV2Binding, LiveViewModel>() {

    override val mViewModel: LiveViewModel by viewModels()

    // 房间信息
    private var roomInfos: StartLiveResponseV2? = null
    override fun createVB(): ActivityLiveRoomV2Binding {
        return ActivityLiveRoomV2Binding.inflate(layoutInflater)
    }

    private var mRoomId: Int = -1



    /**
     * 设置状态栏
     */
    override fun setStatusBar() {
        super.setStatusBar()
        ImmersionBar.with(this)
            .keyboardEnable(true)
            .statusBarDarkFont(false)// 状态栏字色
            .navigationBarColor(R.color.black)
            .transparentStatusBar()
            .init()
    }


    override fun ActivityLiveRoomV2Binding.initView() {
        V2TXLivePremier.setLicence(
            this@LiveRoomActivityV2Hoster,
            getString(R.string.UGCLICENCEURL),
            getString(R.string.UGCKEY)
        )
        // 直播间基本信息
        val info = intent.getStringExtra("liveinfo")
        val liveInfo = GsonUtils.get().jsonToBean(
            info,
            StartLiveResponseV2::class.java
        )
        // A non-empty count such as "1234.0" becomes 1234.0, then 1234, then "1234"; a fraction is
        // truncated ("12.9" gives "12"), and non-numeric text throws NumberFormatException.
        if (!TextUtils.isEmpty(liveInfo.viewUserTotal)) {
            val str = liveInfo.viewUserTotal.toDouble().toInt().toString()
            L.e("LiveRoomActivityV2Host---initView---tvOnlineNum=${liveInfo.viewUserTotal}--str=${str}")
            liveInfo.viewUserTotal = str
            L.e("LiveRoomActivityV2Host---initView---tvOnlineNum=${liveInfo.viewUserTotal}")
        }
        // This must be assigned before loadVideoAndChatRoomV2 runs, because that method copies
        // roomInfos into the fragment.
        roomInfos = liveInfo

        loadVideoAndChatRoomV2()
    }



    private var mInit: Boolean = false
    /**
     * tx直播 音视频聊天室
     */
    private fun loadVideoAndChatRoomV2() {
        // The mInit flag stops a second call from replacing the fragment again within this
        // activity instance.
        if (!mInit) {
            val liveCategory =
                intent.getParcelableExtra<LiveCategoryItem>("key_select_live_category")

            val liveV2Hoster = LiveRoomFragmentV2Host.newInstance()
            // Both values are set before the transaction is committed, so they are present when
            // the fragment is attached.
            liveV2Hoster.startLiveInfo = roomInfos
            liveV2Hoster.liveCategory = liveCategory


            // The commit does not throw if the activity state is already saved, but then the replace
            // may be lost on restore.
            supportFragmentManager.beginTransaction().replace(mBinding.fragmentContainer.id,liveV2Hoster)
                .commitAllowingStateLoss()

            mInit = true
        }
        mRoomId= 0
    }


    override fun onDestroy() {
        super.onDestroy()
        // 取消焦点，在关闭直播间的时候
        val audioManager = applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager.abandonAudioFocus(null)
        // Runs after super.onDestroy, releasing the process-wide TRTC instance when the room
        // closes.
        TRTCCloud.destroySharedInstance()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventMessageBean) {
        // Only "JUMP_TO_LOGINFAILURE" does anything; it finishes the room, and every other key is
        // ignored.
        when (event.key) {
            "JUMP_TO_LOGINFAILURE" -> {
                finish()
            }
            else -> {}
        }
    }

}
