/*
 * Shows an http or https page in a WebView, with the URL, title, nav bar, fullscreen flag and
 * share details taken from intent extras. Both initView and onNewIntent go through parseIntent,
 * which checks the URL, records its host and sets up the title bar before the URL is loaded.
 * Payment, diamond, login, real-name and address events from RxBus are passed to the JavaScript
 * bridge exposed as "ssmAndroid". The back key steps through WebView history before leaving the
 * activity.
 */
package com.aldafen.ssm.module.home.webview

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.net.Uri
import android.os.SystemClock
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.activity.viewModels
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ResourceUtils
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.LoginEvent
import com.aldafen.ssm.base.event.RealNameAuthEvent
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.utils.SelectAddressEvent
import com.aldafen.ssm.common.event.DiamondChangeEvent
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.pay.WxPayEvent
import com.aldafen.ssm.common.ui.dialog.ShareDialog
import com.aldafen.ssm.common.ui.webview.AndroidBug5497Workaround
import com.aldafen.ssm.common.ui.webview.BrowserView
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.home.R
import com.aldafen.ssm.module.home.databinding.HomeBrowserActivityBinding
import com.aldafen.ssm.module.home.vm.HomeViewModel
import com.tencent.bugly.crashreport.CrashReport
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
open class BrowserActivity : Hilt_BrowserActivity<HomeBrowserActivityBinding, HomeViewModel>(){

    override val mViewModel: HomeViewModel by viewModels()

    /**
     * Assigned in registerHandler and used by every subscriber in initObserve, so an event
     * delivered before registerHandler has run would throw on the uninitialized lateinit property.
     */
    private lateinit var jsBridgeObject: JsBridge

    /**
     * A non-empty value from the intent fixes the title, so onReceivedTitle no longer replaces it
     * with the page's own title.
     */
    private var titleParams = ""

    /**
     * Kept as strings from the intent, and only the exact value "0" changes behaviour in
     * parseIntent.
     */
    private var showNav = "1"
    private var fullscreen = "0"

    /** Host of the page the app opened; the bridge answers only pages on it, not sites they go on to. */
    private var pageHost: String? = null

    override fun createVB() = HomeBrowserActivityBinding.inflate(layoutInflater)

    override fun HomeBrowserActivityBinding.initView() {
        // If the URL is rejected, parseIntent has already called finish and returns an empty
        // string, which is still passed to loadUrl below.
        val url = parseIntent()
        mBinding.wv.run {
            setBackgroundColor(ThemeKtx.getThemeColor(context, R.attr.skin_bg_page))
            registerHandler()
            setBrowserViewClient(AppBrowserViewClient())
            setBrowserChromeClient(AppBrowserChromeClient(this))
            loadUrl(url)
        }
        AndroidBug5497Workaround.assistActivity(this@BrowserActivity, true)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // parseIntent reads the activity's intent, so switch to the new one first
        setIntent(intent)
        val url = parseIntent()
        mBinding.wv.run {
            loadUrl(url)
        }
    }

    private fun parseIntent(): String {
        val url = intent?.extras?.getString("url").orEmpty()
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            LogUtils.e("BrowserActivity 传入了无效的 url：$url")
            finish()
            return ""
        }
        // Each new intent overwrites the host, so showsOwnPage always compares against the page
        // opened most recently.
        pageHost = Uri.parse(url).host
        titleParams = intent.getStringExtra("webview_title").orEmpty()

        // A missing extra defaults to a visible nav bar and non-fullscreen layout.
        showNav = intent.getStringExtra("key_web_show_nav") ?: "1"
        fullscreen = intent.getStringExtra("key_web_show_screen") ?: "0"

        val shareTitle = intent.getStringExtra("key_web_share_title")
        val shareLink = intent.getStringExtra("key_web_share_url")
        val shareIcon = intent.getStringExtra("key_web_share_img_url")

        // Any value other than "0", including "false", keeps the title bar shown.
        if (showNav == "0") {
            mBinding.titleBar.gone()
        }
        mBinding.titleBar.run {
            setBackClickListener { finish() }
            setTitleText(titleParams)
            setRightShareTextView(shareTitle, shareLink, shareIcon)
        }
        // Top padding is added only when fullscreen is exactly "0". The default is "0", so padding
        // applies unless the intent sets another value.
        if (fullscreen == "0") {
            fixedViewPaddingTop(mBinding.titleBar)
        }
        return url
    }

    /**
     * 初始化顶部分享按钮
     */
    private fun setRightShareTextView(shareTitle: String?, shareUrl: String?, shareImgUrl: String?) {
        // The share button appears only when both title and link are non-empty; a missing icon is
        // still allowed.
        if (shareTitle.isNullOrEmpty()) {
            return
        }
        if (shareUrl.isNullOrEmpty()) {
            return
        }
        val textView = TextView(this)
        textView.apply {
            textSize = 14f
            gravity = Gravity.CENTER_VERTICAL
            text = getString(com.aldafen.ssm.common.R.string.txt_common_forward)
            setTextColor(getColor(com.aldafen.ssm.base.R.color.AccentColor))
            setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawable(R.drawable.home_ic_title_bar_share), null, null, null)
            // Debounce for the share button. The first click always opens the dialog, and a later
            // click counts only if at least 800 ms have passed since the last accepted one. For
            // clicks at 0, 500 and 900 ms, the 0 and 900 ms clicks open the dialog and the 500 ms
            // click is ignored.
            var mHasMultiClick: Boolean = false
            var mLastClickTime: Long = 0
            setOnClickListener {
                val curClickTime = SystemClock.elapsedRealtime()
                if (!mHasMultiClick || curClickTime - mLastClickTime >= 800) {
                    mHasMultiClick = true
                    mLastClickTime = curClickTime
                    showShareDialog(shareTitle, shareUrl, shareImgUrl)
                }
            }
        }
        mBinding.titleBar.setRightView(textView)
    }

    @SuppressLint("SetJavaScriptEnabled")
    protected fun registerHandler() {
        mBinding.wv.run {
            // JavaScript is enabled and the bridge attached here, before initView calls loadUrl,
            // so the first page already sees "ssmAndroid".
            settings.javaScriptEnabled = true
            jsBridgeObject = JsBridge(this@BrowserActivity, mBinding.wv, mViewModel)
            addJavascriptInterface(jsBridgeObject, "ssmAndroid")
        }
    }

    /** Whether the page shown is on the host of the page the app opened. */
    fun showsOwnPage() = Uri.parse(mBinding.wv.url.orEmpty()).host.equals(pageHost, ignoreCase = true)

    override fun initObserve() {
        compositeDisposable.add(RxBus.toFlowableUI(WxPayEvent::class.java).subscribe { event ->
            jsBridgeObject.wxParResult(event)
        })
        compositeDisposable.add(
            RxBus.toFlowableUI(DiamondChangeEvent::class.java).subscribe {
                jsBridgeObject.diamondChangeResult()
            })

        // Only code 0 reaches the bridge; events with any other code are dropped.
        compositeDisposable.add(RxBus.toFlowableUI(LoginEvent::class.java).subscribe { event ->
            if (event.code == 0) {
                jsBridgeObject.loginResult()
            }
        })

        // Any code other than 200 is reported to the page as a failed authentication.
        compositeDisposable.add(RxBus.toFlowableUI(RealNameAuthEvent::class.java).subscribe { event ->
            jsBridgeObject.authResult(event.code == 200)
        })

        compositeDisposable.add(RxBus.toFlowableUI(SelectAddressEvent::class.java).subscribe { event ->
            jsBridgeObject.addAddressResult(event)
        })

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // While the WebView has history, back goes to the previous page and the key is consumed.
        // Otherwise the activity's default handling applies.
        if (keyCode == KeyEvent.KEYCODE_BACK && mBinding.wv.canGoBack()) {
            mBinding.wv.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

     fun showShareDialog(shareTitle: String?, shareUrl: String?, shareImgUrl: String?) {
        val userId = SpManager.userId()
        // A null icon URL is passed as an empty string.
        ShareDialog(
            this@BrowserActivity,
            "link",
            "",
            userId,
            shareImgUrl ?: "",
            shareTitle,
            "",
            4,
            true,
            shareUrl = shareUrl
        ) {}.show()
    }

    private inner class AppBrowserViewClient : BrowserView.BrowserViewClient() {

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            // The progress bar is shown when each page load starts and hidden in onPageFinished,
            // while onProgressChanged fills it in between.
            mBinding.pb.visibility = View.VISIBLE
        }

        override fun onPageFinished(view: WebView, url: String) {
            mBinding.pb.visibility = View.GONE
        }

        override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {

        }
    }

    private inner class AppBrowserChromeClient(view: BrowserView) : BrowserView.BrowserViewClient.BrowserChromeClient(view) {

        /**
         * The page's own title is used only when the intent gave no title, and a null title leaves
         * the bar unchanged.
         */
        override fun onReceivedTitle(view: WebView, title: String?) {
            if (title == null) {
                return
            }
            if (titleParams.isNotEmpty()) {
                return
            }
            mBinding.titleBar.setTitleText(title)
        }

        override fun onReceivedIcon(view: WebView, icon: Bitmap?) {
        }

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            // Called again on every progress update, not only once per page.
            CrashReport.setJavascriptMonitor(view, true);
            mBinding.pb.progress = newProgress
        }
    }
}
