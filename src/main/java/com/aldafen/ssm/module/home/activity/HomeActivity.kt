package com.aldafen.ssm.module.home.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.widget.TextView
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.ImmersionBar
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.aldafen.ssm.base.utils.ClipboardUtils
import com.aldafen.ssm.base.utils.OAIDHelper
import com.aldafen.ssm.base.utils.RegisterEventBus
import com.aldafen.ssm.common.aliyun.AliNumberAuthHelper
import com.aldafen.ssm.common.aliyun.AliyunVodUploader
import com.aldafen.ssm.common.bean.PostFeed
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.ui.widget.BottomTab
import com.aldafen.ssm.common.viewmodel.HomeShareViewModel
import com.aldafen.ssm.module.home.databinding.ActivityHomeBinding
import com.aldafen.ssm.module.home.fragment.HomeNewFragment
import com.aldafen.ssm.module.home.vm.HomeViewModel
import com.aldafen.ssm.push.SsmPushManager
import com.tencent.bugly.crashreport.CrashReport
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI
import dagger.hilt.android.AndroidEntryPoint
import java.util.LinkedList
import java.util.concurrent.CountDownLatch
import javax.inject.Inject
import kotlinx.coroutines.Job
import org.json.JSONObject

@AndroidEntryPoint
@RegisterEventBus
class HomeActivity : BaseActivity<ActivityHomeBinding, HomeViewModel>(),
    OAIDHelper.AppIdsUpdater, ScreenAutoTracker {


    private var isOnResume = false
    lateinit var homeFragment: HomeNewFragment

    @Inject
    lateinit var aliyunVodUploader: AliyunVodUploader

    var clickJob: Job? = null
    private var currentFragment: Fragment? = null
    private var fromType = 0
    var lastClickTime = 0L
    private var lastInvokeTime = 0L
    private var publishErrorTipView: TextView? = null
    var totalUnRead = 0
    private var tryCount = 0
    private var linkedList = LinkedList<PostFeed>()
    private var browseExtra = ""
    /**
     * The latch starts at 2, so changeLoginStatus runs only after two countDowns. Once it is at 0,
     * more countDowns leave it at 0, so each later valid clip calls changeLoginStatus again.
     */
    private val countDownLatchClip = CountDownLatch(2)
    private var inviteCode = ""
    private var clipShareType = ""
    private var invitePostId = ""
    private var shareType = ""
    private var pushConversationTypeType = "group"
    private var currentFragmentTag = TAG_FRAGMENT_HOME
    private val tabMap = HashMap<String, BottomTab>()

    private val homeShareViewModel: HomeShareViewModel by viewModels()

    val doubleTapTimeout = 250L

    /**
     * Bound to the main looper, so the homeFragment UI calls below run on the main thread.
     */
    private val mHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == UPLOAD) {
                //取出待发布的内容
                val feed = linkedList.poll()
                if (feed != null) {
                    if (feed.type == "视频") {
                        if (feed.isEditPost) {
                            // An edited video with an unchanged cover uploads nothing and creates
                            // the post at once, so progress jumps to 99.
                            if (!feed.isEditCover) {
                                postFeedCreate(feed)
                                homeFragment.updateRoundProgressPercent(99)
                                homeFragment.updatePublishImage(feed.upload?.getOrNull(0)?.customData)
                            } else {
                                uploadPic(feed)
                                homeFragment.updatePublishImage(feed.upload?.getOrNull(0)?.availablePath)
                            }
                        } else if (feed.businessFrom != 1 && feed.businessFrom != 2) {
                            initUpload(feed.videoLocalPath!!, System.currentTimeMillis().toString(), feed)
                            homeFragment.updatePublishImage(feed.upload?.getOrNull(0)?.availablePath)
                            homeFragment.showPublish(true)
                        } else {
                            postFeedCreate(feed)
                            homeFragment.updateRoundProgressPercent(99)
                            homeFragment.updatePublishImage(feed.upload?.getOrNull(0)?.customData)
                        }
                    } else if (feed.type == "图") {
                        homeFragment.publishPicture(feed)
                    } else {
                        // Any type other than the two handled ones hides the publish indicator and
                        // resets progress to 0.
                        homeFragment.showPublish(false)
                        homeFragment.updateRoundProgressPercent(0)
                    }
                }
            } else if (msg.what == GET_CLIIP) {
                //读取剪贴板中的邀请信息
                try {
                    // Clipboard text that is not a JSON object makes JSONObject throw, which the
                    // catch below absorbs.
                    val text = ClipboardUtils.getText(this@HomeActivity)
                    if (!text.isNullOrEmpty()) {
                        val json = JSONObject(text)
                        inviteCode = json.optString("inviteCode") ?: ""
                        invitePostId = json.optString("invitePostId") ?: ""
                        clipShareType = json.optString("shareType") ?: ""
                        val company = json.optString("company") ?: ""
                        // Only a clip with company "cmxt" and a non-empty inviteCode counts toward
                        // the latch.
                        if (company == "cmxt" && inviteCode.isNotEmpty()) {
                            countDownLatchClip.countDown()
                            if (countDownLatchClip.count == 0L) {
                                changeLoginStatus()
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    companion object {
        private const val KEY_CURRENT_FRAGMENT_TAG = "key_current_fragment_tag"
        const val TAG_FRAGMENT_HOME = "home"
        const val TAG_FRAGMENT_FRIEND = "friend"
        const val TAG_FRAGMENT_ACTIVITY = "activity"
        const val TAG_FRAGMENT_MY = "my"

        const val UPLOAD = 10000
        const val GET_CLIIP = 100001
    }

    override val mViewModel: HomeViewModel by viewModels()


    override fun createVB(): ActivityHomeBinding {
        return ActivityHomeBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the restored tag is already in place during it; a fresh
        // start falls back to the home tab.
        currentFragmentTag =
            normalizeFragmentTag(savedInstanceState?.getString(KEY_CURRENT_FRAGMENT_TAG) ?: TAG_FRAGMENT_HOME)
        super.onCreate(savedInstanceState)
        // With a stored OAID, push, crash reporting and analytics are set up at once and no
        // permission request is made.
        if (SpManager.oaid().isNotEmpty()) {
            SsmPushManager.init(application, SpManager.deviceManufacturer())
            CrashReport.setDeviceId(this, SpManager.oaid())

            SensorsAnalyticsAPI.getInstance()
                .setStaticProperties(SpManager.oaid(), SpManager.oaidOrigin())

            //采集信息
            mViewModel.collect(SpManager.oaid(), SpManager.oaidOrigin())
        } else {
            //先查询配置，再请求权限获取设备标识
            mViewModel.queryOne("android_oaid_pem", "default", callBack = {
                OAIDHelper(this@HomeActivity, "msaoaidsec").getDeviceIdsWithRequestPermission(
                    this@HomeActivity,
                    it
                )
            })
        }

        //修改顶部安全区颜色
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .init()

        //请求一键登录
        AliNumberAuthHelper.initAliCloudNumber(this)
    }
}
