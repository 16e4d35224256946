/*
 * Works out how the app was launched, gets privacy consent, then hands control to the home screen.
 * onCreate calls parseDeepLink, which reads the intent's push extras, WeChat or scheme link and
 * RongCloud push options into the startType, extraParams, shareType, videoId and conversation-type
 * fields. It then either plays a startup sound and waits for a VideoPlayEndEvent, or shows the
 * consent dialog at once. Agreeing, now or on an earlier launch, leads to toHome. toHome may
 * prefetch a shared video post, then goHome forwards every parsed field to HomeActivity through
 * ARouter and finishes. Declining in both dialogs ends the activity.
 */
package com.aldafen.ssm.module.home.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.InitSdk
import com.aldafen.ssm.base.event.VideoPlayEndEvent
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.utils.AppUtils
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.base.utils.SoundUtil
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.base.utils.replaceWithIcon
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.lib.theme.ThemeManager
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.home.R
import com.aldafen.ssm.module.home.databinding.HomeActivitySplashBinding
import com.aldafen.ssm.module.home.databinding.HomeSplashDialogBinding
import com.aldafen.ssm.module.home.databinding.HomeSplashDialogReconfirmBinding
import com.aldafen.ssm.module.home.vm.HomeViewModel
import com.aldafen.ssm.push.SsmPushManager
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONException
import org.json.JSONObject

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity<HomeActivitySplashBinding, HomeViewModel>() {
    override var setThemeEnable: Boolean = false

    //跳转其他界面参数
    private var startType = 0//0 引导页普通启动进入 1分享链接启动 2推送链接启动
    private var videoId: String? = null//视频id
    override val mViewModel: HomeViewModel by viewModels()
    private var shareType = ""//分享类型
    /**
     * Stays "group" unless a RongCloud push URI contains "conversation/private".
     */
    private var pushConversationTypeType = "group"
    /**
     * Holds whichever source parseDeepLink wrote last: the push bundle as JSON, the launcher's
     * JUMP_SPLASH_PARAMETERS, a share link's query, or a RongCloud targetId.
     */
    private var extraParams = ""//跳转参数
    /**
     * Compared against intent.scheme: "ssm" marks a share link and "rong" a RongCloud link.
     */
    private val mSchemeSsm = "ssm"
    private val mSchemeRong = "rong"

    override fun createVB(): HomeActivitySplashBinding =
        HomeActivitySplashBinding.inflate(layoutInflater)

    override fun setStatusBar() {
        ImmersionBar.with(this)
            .transparentNavigationBar()
            .statusBarDarkFont(true)
            .fullScreen(true)
            .init()
    }
    override fun onDestroy() {
        super.onDestroy()
        // Tracked whenever this screen is destroyed, which includes finishing after goHome or
        // after the user declines.
        SensorsAnalyticsAPI.getInstance().track("APP_START")
    }
    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On API 28+ the window is allowed to draw into the display cutout; the field does not
        // exist on older releases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp: WindowManager.LayoutParams = window.getAttributes()
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.setAttributes(lp)
        }
        // These two flags are rewritten on every launch through this screen, whatever they held
        // before.
        SpUtils.putBoolean("SWITCH_BASEURL", false)
        SpUtils.putBoolean("key_video_danmu_switch", true)//弹幕开启
        // Runs before either branch below so that the fields are filled before toHome can read
        // them.
        parseDeepLink()
        mViewModel.refreshUserRemarks()
        // When no sound plays, the consent dialog opens at once. Otherwise the start time is
        // stored and agreeDialog is reached later through the VideoPlayEndEvent subscription made
        // in initView.
        if (!AppUtils.isPlaySound()) {
            agreeDialog()
        } else {
            SpUtils.putLong("PLAY_TIME", System.currentTimeMillis())
            SoundUtil.getInstance().playDiSound(this, R.raw.normal_video)
        }
    }

    /**
     * Later steps override earlier ones. Push extras or launcher extras come first, then the
     * WeChat ext, then an ssm link with a type parameter, then a RongCloud push with valid
     * options.
     */
    private fun parseDeepLink() {
        val intent = intent ?: return
        var params = ""
        // The presence of the "pushLink" key alone marks a push launch, and the whole extras
        // bundle becomes the parameters.
        if (intent.extras != null && intent.extras != null && intent.extras!!.containsKey("pushLink")) {//点击推送消息进行跳转
            startType = 2//推送进入
            params = SsmPushManager.bundleToJson(intent.extras!!)
        }
        else {
            // Without push extras, the type and parameters come from the extras set by whoever
            // started this screen, defaulting to 0 and "".
            startType = intent.getIntExtra("JUMP_OTHER_TYPE", 0)
            params = intent.getStringExtra("JUMP_SPLASH_PARAMETERS") ?: ""
        }
        extraParams = params
        // WeChat's open-app link (WXEntryActivity) hands on only the share link or its query as
        // the ext: it is read as the link's query is read below.
        if (startType == 1 && intent.data == null && params.isNotEmpty()) {
            // Example: params "type=video&postId=42" has no '?', so it is parsed as
            // "?type=video&postId=42". That gives shareType "video" and videoId "42"; any other
            // type sets only shareType.
            val ext = Uri.parse(if (params.contains("?")) params else "?$params")
            ext.getQueryParameter("type")?.let {
                shareType = it
                if ("video" == it) {
                    videoId = ext.getQueryParameter("postId")
                }
            }
        }
        L.e("parseDeepLink----1---:$params:$startType")
        val mUri = intent.data
        val mScheme = intent.scheme
        L.e("parseDeepLink----2---data=$mUri")
        mUri?.let {
            L.e("启动参数：" + StringBuilder("\n")
                .append("data:$it\n")
                .append("参数解析：\n").append("scheme:$mScheme\n")
                .append("host:${it.host}\n")
                .append("encodedPath:${it.encodedPath}\n")
                .append("queryString:${it.query}\n"))
        }
        // Read for every scheme but used only when the scheme is ssm.
        val type = mUri?.getQueryParameter("type")
        // An ssm link with a type parameter overrides any push or launcher values with startType 1
        // and the raw query. Without a type, nothing changes.
        if (mSchemeSsm == mScheme) {//分享链接
            type?.let {
                L.e("分享参数：${mUri!!.query}")
                extraParams = mUri.query ?: ""
                shareType = it
                startType = 1//分享进入
                if ("video" == it) {
                    videoId = mUri.getQueryParameter("postId")
                }
            }
        }
        var isFromPush = false
        if (mSchemeRong == mScheme) {
            // Only a rong scheme whose isFromPush parameter equals exactly "true" counts as a
            // RongCloud push.
            if (mUri?.getQueryParameter("isFromPush") != null && mUri.getQueryParameter("isFromPush") == "true") {
                isFromPush = true
            }
        }

        if (isFromPush) {
            val options = intent.getStringExtra("options")
            L.e("融云推送消息：" + options)
            if (mUri.toString().contains("conversation/private"))
                pushConversationTypeType = "private"
            else
                pushConversationTypeType = "group"
            // options must be JSON whose "rc" member is itself a JSON string holding "targetId".
            // If parsing fails or a key is missing, the JSONException is logged and the earlier
            // startType and extraParams stay. The conversation type set above is kept either way.
            if (options != null) {
                try {
                    val json = JSONObject(options)
                    if (json.has("rc")) {
                        val optionsRong = json.getString("rc")
                        val data = JSONObject(optionsRong)
                        val targetId = data.getString("targetId")
                        extraParams = targetId
                        startType = 3
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
    }


    override fun HomeActivitySplashBinding.initView() {

        // Each VideoPlayEndEvent opens the consent flow again. The subscription is added to
        // compositeDisposable rather than kept here.
        compositeDisposable.add(RxBus.toFlowableUI(VideoPlayEndEvent::class.java)
            .subscribe {
                agreeDialog()
            })
    }

    private fun agreeDialog() {
        // A missing key reads as true, so a first launch always asks. After agreement, false is
        // stored and later launches go straight to toHome.
        if (SpUtils.getBoolean("DO_USERS_AGREE_TO_PRIVACY_TERMS", true)) {
            CustomDialog.build().run {
                // The dialog can't be dismissed by back or outside touches; only its buttons close
                // it.
                setCancelable(false)
                setBkgInterceptTouch(false)
                // Inflating and resolving colours through this wrapper ties the dialog to
                // ThemeManager's current theme rather than the activity's own theme.
                val wrapper = ContextThemeWrapper(this@SplashActivity, ThemeManager.currentThemeRes)
                setMaskColor(ContextCompat.getColor(this@SplashActivity, R.color.black30))
                val view = LayoutInflater.from(wrapper)
                    .inflate(R.layout.home_splash_dialog, RelativeLayout(wrapper), false)
                setCustomView(object : OnBindView<CustomDialog>(view) {
                    override fun onBind(dialog: CustomDialog?, v: View) {
                        val binding = HomeSplashDialogBinding.bind(v)
                        val textAgreement = this@run.resources.getString(R.string.common_splash_dialog)
                        val string=ResourcesCompat.getFont(this@SplashActivity,R.font.icon_font)

                        // The returned text is treated below as a mutable spanned string: it is
                        // searched with indexOf and given clickable and bold spans.
                        val text_link = replaceWithIcon(
                            textAgreement,
                            this@SplashActivity,
                            "柴门小童",
                            string,
                            ThemeKtx.getThemeColor(wrapper, R.attr.skin_text_link),
                            14f,
                            0.25f
                        )
                        binding.homeDialogSplashContent.setText(text_link)

                        binding.apply {
                            // Agreeing stores false so future launches skip the dialog, then
                            // starts the move to HomeActivity.
                            homeDialogSplashAgree.setOnClickListener {
                                SpUtils.put("DO_USERS_AGREE_TO_PRIVACY_TERMS", false)
                                toHome()
                                this@run.dismiss()
                            }
                            // Declining here only moves the user to a second confirmation dialog.
                            homeDialogSplashDisagree.setOnClickListener {
                                this@run.dismiss()
                                disagreeDialog()
                            }
                        }

                        //用户协议点击跳转
                        val user_index_left = text_link.indexOf("《")
                        // The resource text must contain "《"; the span assumes the bracketed
                        // title, both brackets included, is six characters long.
                        val user_index_right = user_index_left + 6
                        // Tapping this range opens the user agreement page in BrowserActivity.
                        // updateDrawState gives it the skin_text_link_click colour with no
                        // underline.
                        text_link.setSpan(object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                aRouterJump(
                                    "/module_home/BrowserActivity",
                                    "url",
                                    "https://common.host.example/agreement/UserAgreement.html"
                                )
                            }

                            override fun updateDrawState(ds: TextPaint) {
                                super.updateDrawState(ds)
                                ds.color =
                                    ThemeKtx.getThemeColor(wrapper, R.attr.skin_text_link_click)
                                ds.isUnderlineText = false
                            }
                        }, user_index_left, user_index_right, 0)
                        text_link.setSpan(
                            StyleSpan(Typeface.BOLD),
                            user_index_left,
                            user_index_right,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        //隐私政策点击跳转
                        val privacy_index_left = text_link.lastIndexOf("《")
                        text_link.setSpan(
                            StyleSpan(Typeface.BOLD),
                            privacy_index_left,
                            privacy_index_left + 6,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        text_link.setSpan(object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                aRouterJump(
                                    "/module_home/BrowserActivity",
                                    "url",
                                    "https://common.host.example/agreement/privacyPolicy.html"
                                )
                            }

                            override fun updateDrawState(ds: TextPaint) {
                                super.updateDrawState(ds)
                                ds.color =
                                    ThemeKtx.getThemeColor(wrapper, R.attr.skin_text_link_click)
                                ds.isUnderlineText = false
                            }
                        }, privacy_index_left, privacy_index_left + 6, 0)
                        // Without LinkMovementMethod the TextView would not dispatch taps to the
                        // ClickableSpans.
                        binding.homeDialogSplashContent.movementMethod = LinkMovementMethod.getInstance()
                        // Set again after the spans are attached, as SPANNABLE, so the view shows
                        // the styled and clickable text.
                        binding.homeDialogSplashContent.setText(text_link, TextView.BufferType.SPANNABLE)
                    }
                })
                show()
            }
        } else
            toHome()
    }

    private fun disagreeDialog() {
        // Second chance after a refusal. Agreeing stores false and continues to toHome; declining
        // stores true, so the next launch asks again, and closes this screen.
        CustomDialog.build().run {
            setCancelable(false)
            setBkgInterceptTouch(false)
            setMaskColor(ContextCompat.getColor(this@SplashActivity, R.color.black30))
            val wrapper = ContextThemeWrapper(this@SplashActivity, ThemeManager.currentThemeRes)
            val view = LayoutInflater.from(wrapper)
                .inflate(R.layout.home_splash_dialog_reconfirm, RelativeLayout(wrapper), false)
            setCustomView(object : OnBindView<CustomDialog>(view) {
                override fun onBind(dialog: CustomDialog?, v: View) {
                    val binding = HomeSplashDialogReconfirmBinding.bind(v)
                    binding.apply {
                        homeDialogSplashAgreeReconfirm.singleClickListener {
                            SpUtils.put("DO_USERS_AGREE_TO_PRIVACY_TERMS", false)
                            this@run.dismiss()
                            this@SplashActivity.toHome()
                        }
                        homeDialogSplashDisagree.singleClickListener {
                            SpUtils.put("DO_USERS_AGREE_TO_PRIVACY_TERMS", true)
                            this@run.dismiss()
                            finish()
                        }
                    }
                }
            })
            show()
        }
    }

    /**
     * Nothing proceeds until pushGetVendorType calls back. Only a share link that carried a postId
     * triggers the post lookup.
     */
    private fun toHome(){
        mViewModel.pushGetVendorType {
            if (videoId.isNullOrEmpty()) {
                goHome()
            } else {
                mViewModel.getPostDetail(
                    videoId!!,
                    if (SpManager.userId() == 0) null else SpManager.userId().toString()
                ) {
                    // A found post is cached as JSON under key_local_share. A null result skips
                    // the cache but still goes home, so a failed lookup never blocks startup.
                    if (it != null) {
                        val postBeanJson = GsonUtils.get().toJson(it)
                        SpUtils.put("key_local_share", postBeanJson)
                    }
                    goHome()
                }
            }
        }
    }

    private fun goHome() {
        // NEW_TASK with CLEAR_TASK makes HomeActivity the root of a fresh task, and the 0,0
        // transition removes the animation. JUMP_SPLASH_PARAMETERS_URI carries the raw launch URI,
        // or null when there is none.
        ARouter.getInstance()
            .build("/module_home/HomeActivity")
            .withString("JUMP_SPLASH_PARAMETERS", extraParams)
            .withInt("JUMP_OTHER_TYPE", startType)
            .withString("JUMP_SHARE_TYPE", shareType)
            .withString("JUMP_PUSH_CONVERSATION_TYPE", pushConversationTypeType)
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .withString(
                "JUMP_SPLASH_PARAMETERS_URI",
                intent.data?.toString()
            )
            .withTransition(0, 0)
            .navigation()
        // goHome is reached only through toHome, so InitSdk is posted only once consent has been
        // given, either now or on an earlier launch.
        RxBus.post(InitSdk(true))
        finish()
    }
}
