/*
 * Shows a web page in a BrowserView and links its JavaScript to native app features. initView
 * checks the url argument, enables JavaScript, exposes a JsBridge as "ssmAndroid", installs
 * clients that drive a progress bar, and then loads the page. initObserve passes WeChat pay,
 * login, real-name auth and address selection events from RxBus on to that bridge. The binding and
 * the bridge are set only when the url is accepted, so every event handler first checks that the
 * bridge exists.
 */
package com.aldafen.ssm.module.home.webview.fragment

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.viewModels
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.LoginEvent
import com.aldafen.ssm.base.event.RealNameAuthEvent
import com.aldafen.ssm.base.utils.SelectAddressEvent
import com.aldafen.ssm.base.utils.toast
import com.aldafen.ssm.common.pay.WxPayEvent
import com.aldafen.ssm.common.ui.BaseActivity
import com.aldafen.ssm.common.ui.webview.BrowserView
import com.aldafen.ssm.module.home.databinding.HomeBrowserFragmentBinding
import com.aldafen.ssm.module.home.vm.HomeViewModel
import com.aldafen.ssm.module.home.webview.JsBridge
import com.tencent.bugly.crashreport.CrashReport
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WebViewFragment :
    Hilt_WebViewFragment<HomeBrowserFragmentBinding, HomeViewModel>() {
    /**
     * The Hilt-scoped view model is exposed to the base class through mViewModel and is also
     * handed to the JsBridge.
     */
    private val mViewModelDelegate:HomeViewModel by viewModels()
    private lateinit var binding: HomeBrowserFragmentBinding

    private lateinit var jsBridgeObject:JsBridge

    override val mViewModel: HomeViewModel get() = mViewModelDelegate

    override fun createVB(): HomeBrowserFragmentBinding {
        return HomeBrowserFragmentBinding.inflate(layoutInflater)
    }

    override  fun HomeBrowserFragmentBinding.initView() {
        // A missing argument becomes an empty string, which then fails the http check below.
        val url=  arguments?.getString("url") ?:""
        // Any url not starting with "http", the empty string included, shows a toast and returns
        // before binding and jsBridgeObject are assigned.
        if (!url.startsWith("http")){
            toast("无效的url地址")
            return  }
        // This must come before registerHandler, because that method reads binding.wv.
        binding=this
        val wv:BrowserView = binding.wv
            registerHandler()
        wv.setBrowserViewClient(AppBrowserViewClient())
        wv.setBrowserChromeClient(AppBrowserChromeClient(wv))
        JSHookAop.loadUrl(wv,url)
        wv.loadUrl(url)
        // The refresh indicator is closed right after reload is requested, without waiting for the
        // page to finish.
        binding.refreshLayout.setOnRefreshListener {
            binding.wv.reload()
            binding.refreshLayout.finishRefresh()
        }
        }

    @SuppressLint("SetJavaScriptEnabled")
    private fun registerHandler() {
        binding. wv.settings.apply {
            javaScriptEnabled = true
        }
        // The cast throws if the hosting activity is not a BaseActivity.
        jsBridgeObject=JsBridge((requireActivity() as BaseActivity<*,*>) ,binding.wv,this@WebViewFragment.mViewModel)

        // Page scripts reach the bridge under the global name ssmAndroid.
        binding.wv.addJavascriptInterface(jsBridgeObject, "ssmAndroid")
    }

    override fun initObserve() {
        compositeDisposable.add(
            RxBus.toFlowableUI(WxPayEvent::class.java)
                .subscribe {
                    if (::jsBridgeObject.isInitialized) jsBridgeObject.wxParResult(it)
                }
        )
        compositeDisposable.add(
            RxBus.toFlowableUI(LoginEvent::class.java)
                .subscribe {
                    // A login is forwarded only when its code is 0.
                    if (it.code == 0 && ::jsBridgeObject.isInitialized) {
                        jsBridgeObject.loginResult()
                    }
                }
        )
        compositeDisposable.add(
            RxBus.toFlowableUI(RealNameAuthEvent::class.java)
                .subscribe {
                    // An auth code of exactly 200 counts as success, and any other code is
                    // reported as failure.
                    if (::jsBridgeObject.isInitialized) jsBridgeObject.authResult(it.code == 200)
                }
        )
        compositeDisposable.add(
            RxBus.toFlowableUI(SelectAddressEvent::class.java)
                .subscribe {
                    if (::jsBridgeObject.isInitialized) jsBridgeObject.addAddressResult(it)
                }
        )
}

    private  inner class AppBrowserChromeClient (view: BrowserView) : BrowserView.BrowserViewClient.BrowserChromeClient(view) {
        override fun onReceivedTitle(view: WebView, title: String?) {
        }

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            // This runs again on every progress update, not just once per page.
            CrashReport.setJavascriptMonitor(view, true);
            binding.pb.progress = newProgress
        }

        override fun onReceivedIcon(view: WebView, icon: Bitmap?) {
        }
    }

    private inner class AppBrowserViewClient : BrowserView.BrowserViewClient() {
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            // The progress bar is visible from page start until onPageFinished hides it.
            binding.pb.visibility = View.VISIBLE
        }

        override fun onPageFinished(view: WebView, url: String) {
            binding.pb.visibility = View.GONE
        }

        override fun onReceivedError(
            view: WebView,
            errorCode: Int,
            description: String,
            failingUrl: String
        ) {
        }
    }
}
