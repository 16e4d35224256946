package com.aldafen.ssm.module.home.activity

import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.aldafen.ssm.base.utils.permission.PermissionInterceptor
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.UpdateUserWorkEvent
import com.aldafen.ssm.base.event.VideoContentActionEvent
import com.aldafen.ssm.base.event.VideoInsertFirstEvent
import com.aldafen.ssm.base.ktx.dp2px
import com.aldafen.ssm.base.utils.ActivityStackManager
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.base.utils.OAIDHelper
import com.aldafen.ssm.base.utils.RegisterEventBus
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.base.utils.toast
import com.aldafen.ssm.common.aliyun.OSSUtil
import com.aldafen.ssm.common.bean.PostFeed
import com.aldafen.ssm.common.bean.UGSCOSSConfigBean
import com.aldafen.ssm.common.helper.RouterHelper
import com.aldafen.ssm.common.manage.MapManager
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.home.R
import com.aldafen.ssm.module.home.databinding.ActivityHomeBinding
import com.aldafen.ssm.module.home.fragment.HomeNewFragment
import com.aldafen.ssm.module.home.vm.HomeViewModel
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@RegisterEventBus
@AndroidEntryPoint
class HomeActivity : Hilt_HomeActivity<ActivityHomeBinding, HomeViewModel>(), OAIDHelper.AppIdsUpdater, ScreenAutoTracker {

    lateinit var homeFragment: HomeNewFragment
    private var publishErrorTipView: android.widget.TextView? = null

    private var currentFragmentTag = "home"

    private val mHandler: Handler = Handler { msg ->

        when (msg.what) {
            1000 -> {
                mViewModel.getUGSCOSSConfigs()
            }

            10000 -> {

            }
        }

        // Returning false leaves the message unconsumed. 1000 refetches the OSS config, and 10000
        // does nothing here.
        false
    }

    /**
     * Uploads the feed's images with the given UGSC OSS config.
     */
    private fun ossConfig(bean: UGSCOSSConfigBean?) {

        // Without a config, the publish indicator is still closed at 100% so the UI does not stay
        // in a loading state.
        if (bean == null) {
            L.e("获取oss 上传凭证失败")
            runOnUiThread {
                homeFragment.showPublish(false)
                homeFragment.updateRoundProgressPercent(100)
            }
            mHandler.sendEmptyMessage(10000)
            return
        }
        //筛选掉路径开头的"/"

        val targetDir = bean.targetDir.substring(1, bean.targetDir.length) + "/"
        L.e("上传图片地址：$targetDir")
        var mOSSUtil = OSSUtil(
            this,
            bean.accessEndpoint + "/",
            targetDir,
            bean.stsSecurityToken,
            bean.stsAccessKeyId,
            bean.stsAccessKeySecret,
            bean.uploadEndpoint,
            bean.bucket
        )
        mOSSUtil.OSSStas()

        // With no images to upload, the publish indicator is closed and nothing is sent to OSS.
        if (bean.postFeed.upload == null) {
            runOnUiThread {
                homeFragment.showPublish(false)
                homeFragment.updateRoundProgressPercent(100)
            }
            mHandler.sendEmptyMessage(10000)
            return
        }
        //图片.
        mOSSUtil.uploadImages(
            bean.postFeed.upload!!,
            "post",
            ossUploadCallback(bean, this)
        )

    }


    /**
     * 创建动态
     */
    fun postFeedCreate(bean: PostFeed) {
        // The upload list is cleared before the request, so the feed is sent without local files.
        bean.upload = null
        runOnUiThread {
            homeFragment.showPublish(false)
            homeFragment.updateRoundProgressPercent(100)
        }
        LogUtils.json(bean)
        mHandler.sendEmptyMessage(10000)
        // Edited posts go through a Flow collected in lifecycleScope, which stops when the
        // activity is destroyed. New posts use a callback instead.
        if (bean.isEditPost) {
            lifecycleScope.launch {
                mViewModel.postFeedUpdate(bean, postFeedUpdateCallback(this@HomeActivity)).collect(
                    postFeedCollector(this@HomeActivity, bean)
                )
            }
        } else {
            mViewModel.postFeedCreate(bean, postFeedCreateCallback(bean, this))
        }

    }

    internal fun showPublishErrorTip(message: String) {
        if (message.isBlank() || isFinishing || isDestroyed) return

        // Attaches the tip to the topmost live activity so it stays visible after another screen
        // opens over home; falls back to this activity.
        val currentActivity = ActivityStackManager.getCurrentActivity()?.takeUnless {
            it.isFinishing || it.isDestroyed
        } ?: this
        val contentView = currentActivity.findViewById<FrameLayout?>(android.R.id.content) ?: return
        // Only one tip is shown at a time; a previous one is detached before the new one is added.
        publishErrorTipView?.let { oldView ->
            (oldView.parent as? ViewGroup)?.removeView(oldView)
        }

        val tipView = android.widget.TextView(currentActivity).apply {
            text = message
            gravity = android.view.Gravity.CENTER
            maxLines = 2
            // Caps the width at screen width minus 64 dp, leaving at least 32 dp on each side.
            maxWidth = currentActivity.resources.displayMetrics.widthPixels - currentActivity.dp2px(64f)
            // Colours come from this activity's theme even when the view is hosted elsewhere.
            setTextColor(ThemeKtx.getThemeColor(this@HomeActivity, R.attr.skin_text_toast))
            textSize = 15f
            setPadding(
                currentActivity.dp2px(16f),
                currentActivity.dp2px(10f),
                currentActivity.dp2px(16f),
                currentActivity.dp2px(10f)
            )
            background = GradientDrawable().apply {
                setColor(ThemeKtx.getThemeColor(this@HomeActivity, R.attr.skin_bg_toast))
                cornerRadius = currentActivity.dp2px(20f).toFloat()
            }
            // Starts fully transparent so the fade-in below is visible.
            alpha = 0f
            // 设置z轴阴影（Android 5.0及以上）
            elevation = currentActivity.dp2px(8f).toFloat()
        }
        publishErrorTipView = tipView
        contentView.addView(
            tipView,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = android.view.Gravity.BOTTOM or android.view.Gravity.CENTER_HORIZONTAL
                bottomMargin = currentActivity.dp2px(94f)
            }
        )
        tipView.animate()
            .alpha(1f)
            .setDuration(150)
            .start()
        // Timeline: 150 ms fade-in, visible until 2 s after it is posted, then a 180 ms fade-out
        // before removal.
        tipView.postDelayed({
            tipView.animate()
                .alpha(0f)
                .setDuration(180)
                .withEndAction {
                    (tipView.parent as? ViewGroup)?.removeView(tipView)
                    // Identity check: if a newer tip replaced this one, its reference must survive
                    // this older tip's removal.
                    if (publishErrorTipView === tipView) {
                        publishErrorTipView = null
                    }
                }
                .start()
        }, 2_000)
    }

    internal fun showPublishNotification(bean: PostFeed) {
        RxBus.post(UpdateUserWorkEvent(SpManager.userId()))
        if (bean.isEditPost) {
            toast("发布成功")
            // Off the home tab only the toast shows, and the feed is not scrolled or updated.
            if (currentFragmentTag != "home") return
            homeFragment.scrollPage()
            // postId must hold a numeric string here, or toInt() throws.
            RxBus.post(VideoInsertFirstEvent(1, bean.postId!!.toInt()))
        } else {
            // A new post without an id ends here with no toast and no events.
            if (bean.postId == null || bean.postId!!.isEmpty()) return
            toast("发布成功")
            if (currentFragmentTag != "home") return
            homeFragment.scrollPage()
            var list = mutableListOf<String>()
            bean.postId?.let { SpManager.saveUploadVideoPathCache(it, bean.videoLocalPath) }
            mViewModel.convertPublishVideoListData(mutableListOf(bean)).forEach {
                var realVideoBeanList = GsonUtils.get().toJson(it)
                // Each item overwrites the same key, so only the last converted item is kept.
                SpUtils.put("key_video_local", realVideoBeanList)
                list.add(realVideoBeanList)
            }
            // businessFrom 2 posts a different insert type than all other sources.
            if (bean.businessFrom == 2) {
                RxBus.post(VideoInsertFirstEvent(3, bean.postId!!.toInt()))
            } else {
                RxBus.post(VideoInsertFirstEvent(0, bean.postId!!.toInt()))
            }
            // Only a positive originPostId also notifies the originating post.
            if (bean.originPostId != null && bean.originPostId!! > 0) {
                RxBus.post(VideoContentActionEvent(14, bean.originPostId!!.toInt()))
            }
        }
    }


    /**
     * 去发布界面
     *
     */
    private fun toPublish() {
        // An unbound phone number blocks publishing from every tab.
        if (!SpManager.isBoundPhoneNumber()) {
            aRouterJump("/module_login/BindPhoneNumberActivity")
            return
        }


        // Outside the home tab, publishing always opens the video type and reports index 0.
        if (currentFragmentTag != "home") {
            RouterHelper.toPublish("video")
            SensorsAnalyticsAPI.getInstance().homePublishClick(0)
            return
        }

        when (homeFragment.getCurrentTabKey()) {
            "new_get_together" -> {
                RouterHelper.toPublish("together", homeFragment.getSubCurrentItem())
            }
            "share" -> {
                RouterHelper.toPublish("share", homeFragment.getSubCurrentItem())
            }
            "image" -> {
                RouterHelper.toPublish("image")
            }
            else -> {
                RouterHelper.toPublish("video")
            }
        }
        //神策上报
        SensorsAnalyticsAPI.getInstance().homePublishClick(homeFragment.getCurrentItem())

    }


    internal fun toLocation() {
        toLocationCallback.let { MapManager.toLocation(this, it) }
    }

    private fun requestLocationPermissions() {
        mViewModel.queryOne(
            "location_require_if",
            "default"
        ) { value: String? ->
            if (value != null && value == "1") {
                LogUtils.d("Home requestLocationPermissions: requestPermission Location")
                XXPermissions.with(this@HomeActivity)
                    .permission(PermissionLists.getAccessCoarseLocationPermission())
                    .permission(PermissionLists.getAccessFineLocationPermission())
                    .interceptor(PermissionInterceptor())
                    .request(locationPermissionCallback(this))

            }
        }
    }

    /**
     * Returns true only when the user is not logged in, after starting login.
     */
    private fun isTologin(isNeedClearHome: Boolean = false): Boolean {
        if (SpManager.isNotLogin()) {
            toLogin(isNeedClearHome)
            return true
        } else {
            if (!SpManager.isBoundPhoneNumber()) {
                //判断用户是否绑定手机号
                return false
            }
        }

        return false
    }


}
