/*
 * Shows a bottom dialog that loads an H5 page into a WebView under a title, used for the goods
 * rule and price-trend pop-up. The URL and title come from the constructor, and onCreate restores
 * them from saved state. initView then sizes the web view by title, registers the JavaScript
 * bridge, applies the WebView settings and loads the page. onDismiss destroys the WebView when the
 * dialog closes.
 */
package com.aldafen.ssm.module.goods.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.gyf.immersionbar.ImmersionBar
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import com.aldafen.ssm.common.ui.BaseActivity
import com.aldafen.ssm.common.web.CommonJsBridge
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.goods.R
import com.aldafen.ssm.module.goods.databinding.GoodsDialogGoodsH5Binding
import dagger.hilt.android.AndroidEntryPoint

/**
 * 商品规则弹框
 */
@SensorsDataFragmentTitle(title = "活动规则、价格走势弹窗")
@AndroidEntryPoint
class BottomDialogGoodsH5(
    private var mUrl: String = "",
    private var mTitle: String = ""
) : Hilt_BottomDialogGoodsH5<GoodsDialogGoodsH5Binding>() {

    /**
     * The dialog is 325 dp tall when the title equals the goods_rule_more_price_action string and
     * 467 dp for any other title. On re-creation this value is replaced by the saved height in
     * onCreate.
     */
    override var dialogHeight: Int =
        if (mTitle == StringUtils.getString(R.string.goods_rule_more_price_action)) {
            SizeUtils.dp2px(325f)
        } else {
            SizeUtils.dp2px(467f)
        }

    /**
     * Address, title and height are kept in the saved state, so a dialog the system re-creates
     * (rotation, process restore) loads the same page.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.run {
            mUrl = getString(KEY_URL, mUrl)
            mTitle = getString(KEY_TITLE, mTitle)
            dialogHeight = getInt(KEY_HEIGHT, dialogHeight)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_URL, mUrl)
        outState.putString(KEY_TITLE, mTitle)
        outState.putInt(KEY_HEIGHT, dialogHeight)
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): GoodsDialogGoodsH5Binding {
        return GoodsDialogGoodsH5Binding.inflate(layoutInflater)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The WebView is destroyed before the base dismiss handling runs, so the page and its
        // bridge stop as soon as the dialog closes. The binding's web view must not be used after
        // this point.
        mViewBinding.webView.destroy()
        super.onDismiss(dialog)
    }

    override fun initView(view: View) {
        ImmersionBar.with(this).transparentStatusBar().init() //透明状态栏，不写默认透明色
        mViewBinding.tvTitle.text = mTitle

        // ignore repeated clicks within 800 ms
        var hasClick = false
        // The flag and timestamp live in this listener's closure, so the first tap always
        // dismisses the dialog.
        var lastClickTime = 0L
        mViewBinding.ivClose.setOnClickListener { v ->
            val now = SystemClock.elapsedRealtime()
            if (!hasClick || now - lastClickTime >= 800L) {
                hasClick = true
                lastClickTime = now
                dismissAllowingStateLoss()
            }
            // Tracking is reported on every tap, including taps that the 800 ms check ignores.
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        val webView = mViewBinding.webView
        // The web view height uses the same title test as dialogHeight: 221 dp inside the 325 dp
        // dialog, and 400 dp inside the 467 dp one.
        if (mTitle == getString(R.string.goods_rule_more_price_action)) {
            webView.layoutParams.height = SizeUtils.dp2px(221f)
        } else {
            webView.layoutParams.height = SizeUtils.dp2px(400f)
        }
        // The bridge is attached before any page is loaded, so the page's scripts can find it.
        registerHandler()
        val localSettings: WebSettings = webView.settings
        localSettings.setJavaScriptEnabled(true)
        localSettings.setCacheMode(2)
        localSettings.setDomStorageEnabled(true)
        // File URLs may be opened, but pages loaded from them cannot read other files or
        // cross-origin content.
        localSettings.setAllowFileAccess(true)
        localSettings.setAllowFileAccessFromFileURLs(false)
        localSettings.setAllowUniversalAccessFromFileURLs(false)
        // The page background follows the current theme's skin_bg_page attribute.
        webView.setBackgroundColor(ThemeKtx.getThemeColor(webView.context, R.attr.skin_bg_page))

        LogUtils.d("加载H5地址：url=${mUrl}")
        JSHookAop.loadUrl(webView, mUrl)
        webView.loadUrl(mUrl)
    }

    //注册js交互（供js调用android的方法，放在js的命名空间中）
    private fun registerHandler() {
        // JavaScript is enabled here as well, so the bridge is usable even though the other
        // settings are applied only after this call.
        mViewBinding.webView.settings.javaScriptEnabled = true
        // The cast requires the host activity to be a BaseActivity; any other host throws
        // ClassCastException. Pages reach the bridge as ssmAndroid.
        mViewBinding.webView.addJavascriptInterface(
            CommonJsBridge(requireActivity() as BaseActivity<*, *>, mViewBinding.webView),
            "ssmAndroid"
        )
    }

    companion object {
        /**
         * These are the Bundle keys for the saved URL, title and height.
         */
        private const val KEY_URL = "h5_url"
        private const val KEY_TITLE = "h5_title"
        private const val KEY_HEIGHT = "h5_height"
    }
}
