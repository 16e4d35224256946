/*
 * Shows a web page in a bottom dialog under a title, with a JavaScript bridge the page can call as
 * ssmAndroid. The address, title and optional height come from the constructor, go into the saved
 * state and are read back in onCreate before initView uses them. initView themes the system bars,
 * sizes and configures the WebView, adds the bridge and then loads the address, and onDismiss
 * destroys the WebView as the dialog closes.
 */
package com.aldafen.ssm.common.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import com.blankj.utilcode.util.LogUtils
import com.gyf.immersionbar.ImmersionBar
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import com.aldafen.ssm.base.dialog.BaseDialogFragment
import com.aldafen.ssm.base.ktx.getDp
import com.aldafen.ssm.common.R
import com.aldafen.ssm.common.databinding.CommonBottomDialogH5Binding
import com.aldafen.ssm.common.ui.BaseActivity
import com.aldafen.ssm.common.web.CommonJsBridge
import com.aldafen.ssm.lib.theme.ThemeManager
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import dagger.hilt.android.AndroidEntryPoint

/**
 * Every constructor parameter has a default, so Kotlin also provides a no-argument constructor for
 * when the system re-creates the fragment; onCreate then replaces those defaults with the saved
 * values.
 */
@AndroidEntryPoint
@SensorsDataFragmentTitle(title = "公共h5底部弹窗")
class CommonBottomDialogH5(
    private var mUrl: String = "",
    private var mTitle: String = "",
    private var mWebViewHeightDp: Int? = 300.getDp()
) : Hilt_CommonBottomDialogH5() {

    /**
     * Address, title and height are kept in the saved state, so a dialog the system re-creates
     * (rotation, process restore) loads the same page.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.run {
            mUrl = getString(KEY_URL, mUrl)
            mTitle = getString(KEY_TITLE, mTitle)
            // The height is saved only when it is non-null, so a missing key means it was null and
            // the layout's own height is kept.
            mWebViewHeightDp = if (containsKey(KEY_HEIGHT)) getInt(KEY_HEIGHT) else null
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_URL, mUrl)
        outState.putString(KEY_TITLE, mTitle)
        mWebViewHeightDp?.let { outState.putInt(KEY_HEIGHT, it) }
    }

    override fun initView(view: View) {
        // The status bar goes transparent, the navigation bar takes the theme's page background
        // colour, and its icons turn dark when the theme uses dark status text.
        val immersionBar: ImmersionBar = ImmersionBar.with(this).transparentStatusBar()
        immersionBar.navigationBarColorInt(
            ThemeKtx.getThemeColor(
                view.context, R.attr.skin_bg_page
            )
        ).navigationBarDarkIcon(ThemeManager.isStatusDarkFont()).init()
        mViewBinding.tvTitle.text = mTitle
        with(mViewBinding.webView) {
            // A null height leaves the height from the layout file as it is.
            mWebViewHeightDp?.let { layoutParams.height = it }
            // The bridge is added before the first load, so the page's scripts can reach it from
            // the start.
            registerHandler()
            settings.apply {
                // Every load goes to the network instead of the cache, and DOM storage lets the
                // page use localStorage and sessionStorage.
                cacheMode = WebSettings.LOAD_NO_CACHE
                domStorageEnabled = true

                allowFileAccess = true

                allowFileAccessFromFileURLs = false
                allowUniversalAccessFromFileURLs = false
            }
            setBackgroundColor(
                ThemeKtx.getThemeColor(
                    context, R.attr.skin_bg_dialog
                )
            )
            LogUtils.d("CommonBottomDialogH5：加载H5地址：url=${mUrl}")
            JSHookAop.loadUrl(mViewBinding.webView, mUrl);
            loadUrl(mUrl)
        }
    }

    private fun registerHandler() {
        mViewBinding.webView.settings.javaScriptEnabled = true
        //为Web JavaScript设置JavaScriptInterface。这里name参数，就是JS里调用的bridge的name
        mViewBinding.webView.addJavascriptInterface(
            CommonJsBridge(requireActivity() as BaseActivity<*, *>, mViewBinding.webView), "ssmAndroid"
        )
    }

    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): CommonBottomDialogH5Binding {
        return CommonBottomDialogH5Binding.inflate(layoutInflater)
    }

    override fun onDismiss(dialog: DialogInterface) {
        mViewBinding.webView.destroy()
        super.onDismiss(dialog)
    }

    companion object {
        private const val KEY_URL = "h5_url"
        private const val KEY_TITLE = "h5_title"
        private const val KEY_HEIGHT = "h5_height"
    }
}
