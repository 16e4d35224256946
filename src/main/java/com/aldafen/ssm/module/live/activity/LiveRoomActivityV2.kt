/*
 * Hosts the audience view of a live room, or forwards hosts to a separate host activity. initView
 * reads the intent extras and makes the choice. A host launch is routed onward and this activity
 * finishes. An audience launch builds a list of room cards, either from a JSON extra or from a
 * room-info fetch, and then attaches a container fragment once. Audiences can drop into
 * picture-in-picture when they leave the screen or when the container view model asks for it.
 * onDestroy releases audio focus and the shared TRTC instance.
 */
package com.aldafen.ssm.module.live.activity

import android.app.PictureInPictureParams
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioManager
import android.util.Rational
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.aldafen.ssm.base.utils.EventMessageBean
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.base.utils.RegisterEventBus
import com.aldafen.ssm.base.utils.toast
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.ui.comment.Creator
import com.aldafen.ssm.module.live.R
import com.aldafen.ssm.module.live.bean.resp.StartLiveResponseV2
import com.aldafen.ssm.module.live.databinding.ActivityLiveRoomV2Binding
import com.aldafen.ssm.module.live.vm.LiveAudienceContainerViewModel
import com.aldafen.ssm.module.live.vm.LiveViewModel
import com.aldafen.ssm.module.live.vm.RoomMessageViewModel
import com.aldafen.ssm.module.live.vm.collectOnStarted
import com.tencent.live2.V2TXLivePremier
import com.tencent.trtc.TRTCCloud
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@RegisterEventBus
@AndroidEntryPoint
class LiveRoomActivityV2 : Hilt_LiveRoomActivityV2<ActivityLiveRoomV2Binding, LiveViewModel>() {


    /**
     * Set from the "isHost" extra. It picks the forwarding branch in initView and keeps
     * picture-in-picture off for hosts.
     */
    private var isHoster = false

    /**
     * Makes loadVideoAndChatRoomV2 attach the fragment at most once per activity instance, even if
     * it is called again.
     */
    private var mInit = false

    private var roomInfos: StartLiveResponseV2? = null

    /**
     * Taken from the "room_num" extra. For an audience launch, 0 means the room is unknown and the
     * activity closes.
     */
    private var roomNum = 0

    private lateinit var viewModel: RoomMessageViewModel

    private var mRoomId = -1

    /**
     * The card list handed to the container fragment. It is either replaced by the decoded "list"
     * extra or gets one fetched card appended.
     */
    private var liveCardInfos = ArrayList<VideoDetailsBean>()

    // 当前设备是否支持画中画模式
    private val isPipSupported by lazy {
        packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
    }

    override fun createVB(): ActivityLiveRoomV2Binding {
        return ActivityLiveRoomV2Binding.inflate(layoutInflater)
    }

    override fun setStatusBar() {
        super.setStatusBar()
        ImmersionBar.with(this)
            .keyboardEnable(true)
            .statusBarDarkFont(false)
            .navigationBarColor(R.color.black)
            .transparentStatusBar()
            .init()
    }

    override val mViewModel: LiveViewModel by viewModels()

    private val audienceContainerViewModel: LiveAudienceContainerViewModel by viewModels()

    /**
     * Runs when the user navigates away, for example with the home button, so an audience member
     * keeps watching in a small window.
     */
    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        enterPipMode()
    }

    /**
     * 开启画中画
     */
    private fun enterPipMode() {
        if (isHoster) return
        if (!isPipSupported) {
            return
        }
        // A 9:16 ratio gives a portrait window, 9 units wide by 16 tall.
        val pipAspectRatio = Rational(9, 16)
        enterPictureInPictureMode(
            PictureInPictureParams.Builder().setAspectRatio(pipAspectRatio).build()
        )
    }

    override fun initObserve() {
        super.initObserve()
        // Each emission while the activity is started asks for picture-in-picture. The check skips
        // the request when the window is already in that mode.
        audienceContainerViewModel.pipMode.collectOnStarted(this) {
            if (!isInPictureInPictureMode) {
                enterPipMode()
            }
        }
    }

    override fun ActivityLiveRoomV2Binding.initView() {
        // Registers the live SDK licence before the fragment, loaded later in this method, can use
        // the SDK.
        V2TXLivePremier.setLicence(
            this@LiveRoomActivityV2,
            getString(R.string.UGCLICENCEURL),
            getString(R.string.UGCKEY)
        )
        // Scoped to this activity, so any later request for this view model from the same activity
        // gets this instance.
        viewModel = ViewModelProvider(this@LiveRoomActivityV2)[RoomMessageViewModel::class.java]
        isHoster = intent.getBooleanExtra("isHost", false)
        roomNum = intent.getIntExtra("room_num", 0)

        L.e("RoomActivityV2--------initView---roomNum=$roomNum")

        // Runs before either branch, so neither the host path nor the audience path runs when it
        // returns true.
        if (isToLogin()) {
            finish()
            return
        }

        if (!isHoster) {
            if (roomNum == 0) {
                toast("未获取到直播信息")
                finish()
                return
            }
        }

        if (!isHoster) {
            val liveClassBeanList = intent.getStringExtra("list")
            if (!liveClassBeanList.isNullOrEmpty()) {
                // Cards passed in by the caller are used as they are, and no room-info request is
                // made.
                liveCardInfos = GsonUtils.get().gson.fromJson(
                    liveClassBeanList,
                    object : TypeToken<List<VideoDetailsBean>>() {}.type
                )
                loadVideoAndChatRoomV2()
            } else {
                // With no list extra, the card is built from the fetched info. A null response
                // leaves the text fields null and sets the card's room number to 0.
                mViewModel.roomInfo(roomNum) {
                    val bean = getVideoBean()
                    bean.apply {
                        chatId = it?.chatId
                        roomNum = it?.roomNum ?: 0
                        title = it?.liveTitle
                        livePhotoUrl = it?.livePhotoUrl
                        liveShowUrl = it?.liveShowUrl
                        liveCardInfos.add(this)
                    }
                    loadVideoAndChatRoomV2()
                }
            }
        } else {//跳转到直播间
            // Passes the "liveinfo" and category extras on unchanged, then finishes so only the
            // host activity stays on the back stack.
            ARouter.getInstance()
                .build("/module_live/LiveRoomActivityHoster")
                .withString("liveinfo", intent.getStringExtra("liveinfo"))
                .withParcelable(
                    "key_select_live_category",
                    intent.getParcelableExtra("key_select_live_category"),
                ).navigation()
            finish()
        }
    }

    private fun loadVideoAndChatRoomV2() {
        if (!mInit) {
            val ft = supportFragmentManager.beginTransaction()
            val fragment = LiveRoomFragmentV2AudienceContainer.newInstance(roomNum, liveCardInfos)
            // This commit can also run from the asynchronous roomInfo callback. It still goes
            // through after state is saved, but it may be lost if the activity is restored.
            ft.replace(mBinding.fragmentContainer.id, fragment).commitAllowingStateLoss()
            mInit = true
        }
        mRoomId = 0
    }

    /**
     * Builds a card with an empty creator and the fixed type "直播". The roomInfo callback then
     * overwrites its title, chat, room and URL fields.
     */
    private fun getVideoBean(): VideoDetailsBean {
        return VideoDetailsBean(
            creator = Creator("", "", 0),
            title = roomInfos?.liveTitle,
            type = "直播",
            chatId = roomInfos?.chatId,
            roomNum = roomNum,
            liveShowUrl = roomInfos?.liveShowUrl,
            livePhotoUrl = roomInfos?.liveCoverUrl,
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        val mAudioManager =
            applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Audio focus and the shared TRTC engine are released only when the room activity is
        // destroyed.
        mAudioManager.abandonAudioFocus(null)
        TRTCCloud.destroySharedInstance()
        L.e("RoomActivityV2---onDestroy---")
    }

    /**
     * Delivered on the main thread. Only the "JUMP_TO_LOGINFAILURE" key closes the room, and all
     * other keys are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventMessageBean) {
        when (event.key) {
            "JUMP_TO_LOGINFAILURE" -> {
                finish()
            }
        }
    }

}
