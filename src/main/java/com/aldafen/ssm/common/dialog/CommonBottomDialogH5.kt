/*
 * Shows a web page inside a bottom dialog under a title line, with a JavaScript bridge attached.
 * initView styles the system bars, sets the web view height and settings, registers the bridge and
 * then loads mUrl, while onDismiss destroys the web view. The bridge is registered before any load
 * so the page can reach it, and the dialog's host activity must be a BaseActivity for registration
 * to succeed.
 */
package com.aldafen.ssm.common.dialog

import android.content.DialogInterface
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

@AndroidEntryPoint
@SensorsDataFragmentTitle(title = "公共h5底部弹窗")
class CommonBottomDialogH5(
    private val mUrl: String,
    private val mTitle: String,
    private val mWebViewHeightDp: Int? = 300.getDp()
) : Hilt_CommonBottomDialogH5() {

    override fun initView(view: View) {
        val immersionBar: ImmersionBar = ImmersionBar.with(this).transparentStatusBar()
        immersionBar.navigationBarColorInt(
            ThemeKtx.getThemeColor(
                view.context, R.attr.skin_bg_page
            )
        ).navigationBarDarkIcon(ThemeManager.isStatusDarkFont()).init()
        mViewBinding.tvTitle.text = mTitle
        with(mViewBinding.webView) {
            mWebViewHeightDp?.let { layoutParams.height = it }
            registerHandler()
            settings.apply {
                // Every open fetches the page from the network instead of from the HTTP cache.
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
        // JavaScript is switched on before the interface is added, and the page sees the object
        // under the name ssmAndroid; the cast throws ClassCastException if the hosting activity is
        // not a BaseActivity.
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
        // The web view is destroyed before the base dismissal runs, so nothing, bridge callbacks
        // included, may use it after this point.
        mViewBinding.webView.destroy()
        super.onDismiss(dialog)
    }
}
