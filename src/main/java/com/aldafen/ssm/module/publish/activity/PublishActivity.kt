/*
 * Hosts a publish screen whose tabs switch among video, image, together, share and live fragments
 * in one container, with one CameraX preview shared by the video and image tabs. initView picks
 * the starting type from the intent, creates the camera manager and builds the tabs. Tab selection
 * updates currentType and then calls switchTab, which pauses or restarts the camera, sets status
 * bar colours and commits a transaction built by switchFragment and swapFragment. currentType is
 * shared state read by the tab callbacks, requestPermissions, getPermission and openGallery, so it
 * must hold the new type before switchTab runs. Each switch into a camera tab asks for camera,
 * microphone and media-read permissions; granted results start the preview and load the latest
 * media through the view model.
 */
package com.aldafen.ssm.module.publish.activity

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.camera.view.PreviewView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.hjq.permissions.permission.base.IPermission
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.base.utils.permission.PermissionInterceptor
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.aldafen.ssm.base.ktx.invisible
import com.aldafen.ssm.base.ktx.loadImg
import com.aldafen.ssm.base.ktx.showPermissionDialog
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.common.constant.EventPublishRouter
import com.aldafen.ssm.common.helper.RouterHelper
import com.aldafen.ssm.common.manage.PublishConfigManager
import com.aldafen.ssm.common.manage.PublishType
import com.aldafen.ssm.lib.media.CameraXManager
import com.aldafen.ssm.lib.theme.ThemeManager
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.publish.R
import com.aldafen.ssm.module.publish.databinding.PublishActivityPublishBinding
import com.aldafen.ssm.module.publish.databinding.PublishItemPublishContentTabBinding
import com.aldafen.ssm.module.publish.util.MediaSelector
import com.aldafen.ssm.module.publish.util.OnMediaCallbackListener
import com.aldafen.ssm.module.publish.vm.PublishViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PublishActivity : Hilt_PublishActivity<PublishActivityPublishBinding, PublishViewModel>() {

    
    override val mViewModel: PublishViewModel by viewModels()
    /**
     * Cached tab fragments. Each stays null until its tab is first shown or a fragment with the
     * same tag is found in the FragmentManager.
     */
    private var videoPublishFragment: Fragment? = null
    private var imagePublishFragment: Fragment? = null
    private var togetherPublishFragment: Fragment? = null
    private var sharePublishFragment: Fragment? = null
    private var liveStartFragment: Fragment? = null
    /**
     * Assigned in initView. startCamera, switchTab and onDestroy all use it, so they must not run
     * before initView.
     */
    lateinit var cameraManager: CameraXManager
    var currentFilePath: String? = null
    /**
     * Holds VIDEO only until initView replaces it with the requested or fallback type.
     */
    private var currentType = PublishType.VIDEO
    /**
     * Forwarded to the together and share fragments when they are created; defaults to 0.
     */
    private val subIndex: Int by lazy {
        intent.getIntExtra("key_publish_sub_index", 0)
    }
    /**
     * Forwarded to the together fragment and to the photo cover route after an image pick.
     */
    internal val topicTitle: String? by lazy {
        intent.getStringExtra("key_publish_post_topic")
    }
    /**
     * This value and the next two are passed on only to the video publish route in openGallery.
     */
    internal val returnHomeAfterPublish: Boolean by lazy {
        intent.getBooleanExtra("key_return_home_after_publish", false)
    }
    internal val returnHomeTabKey: String by lazy {
        intent.getStringExtra("key_return_home_tab_key") ?: "video"
    }
    internal val finishActivityAfterPublishClassName: String? by lazy {
        intent.getStringExtra("key_finish_activity_after_publish")
    }

    /**
     * Lets the first camera-tab switch start the preview even when fromVideoOrImage is true.
     * Example: the intent asks for IMAGE at tab index 1. currentType is already IMAGE when the
     * posted select fires onTabSelected, so isFromVideoOrImage comes out true and only this flag
     * starts the camera.
     */
    private var isFirstSwitch = true


    override fun createVB() = PublishActivityPublishBinding.inflate(layoutInflater)

    /**
     * Black status bar with light text, and a navigation bar in the themed bottom colour with
     * light icons.
     */
    override fun setStatusBar() {
        super.setStatusBar()
        ImmersionBar.with(this).statusBarColor(R.color.black)
            .navigationBarColorInt(ThemeKtx.getThemeColor(this, R.attr.skin_bg_publish_bottom))
            .navigationBarDarkIcon(false)
            .statusBarDarkFont(false).init()
    }

    /**
     * Unknown or missing type strings map to VIDEO. A type that is not visible falls back to the
     * first visible type, e.g. "live" when live is hidden. typeList.first() requires at least one
     * visible type.
     */
    override fun PublishActivityPublishBinding.initView() {

        val typeStr = intent.getStringExtra("key_publish_type") ?: "video"
        var publishType = when (typeStr) {
            "image" -> PublishType.IMAGE
            "share" -> PublishType.SHARE
            "together" -> PublishType.TOGETHER
            "live" -> PublishType.LIVE
            else -> PublishType.VIDEO
        }

        val typeList = PublishConfigManager.getVisibleTypes()
        if (!typeList.contains(publishType)) {
            publishType = typeList.first()
        }
        currentType = publishType
        // Only binds the manager to viewFinder. The preview is started later through startCamera,
        // after the permission check.
        cameraManager = CameraXManager(this@PublishActivity, this@PublishActivity, viewFinder)
        // Loading cover stays over the viewfinder until the preview reports STREAMING.
        ivCameraLoading.loadImg(R.drawable.publish_bg_camera_loading)

        initTab()

    }

    /**
     * Tabs are added in getVisibleTypes order, so a tab position lines up with getTypeAt and
     * getIndex. The selected look is applied here from currentType, because the listener is
     * attached only after the tabs are added.
     */
    private fun initTab() {
        val typeList = PublishConfigManager.getVisibleTypes()
        mBinding.tabLayout.removeAllTabs()
        for (type in typeList) {
            mBinding.tabLayout.addTab(
                mBinding.tabLayout.newTab().setCustomView(
                    getTabView(currentType == type, mBinding.tabLayout.resources.getString(type.titleResId))
                )
            )
        }
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                var isFromVideoOrImage = false
                if (tab?.customView != null) {
                    val customView = PublishItemPublishContentTabBinding.bind(tab.customView!!)
                    // Looks up the type by position, which relies on the same ordering used when
                    // the tabs were built.
                    val typeAt = PublishConfigManager.getTypeAt(tab.position)
                    // whether the previously selected tab was a camera tab
                    isFromVideoOrImage =
                        currentType == PublishType.VIDEO || currentType == PublishType.IMAGE
                    // Must be set before switchTab, because requestPermissions and getPermission
                    // read currentType, not the switchTab argument.
                    currentType = typeAt
                    customView.tvTitle.setTextColor(
                        ThemeKtx.getThemeColor(
                            this@PublishActivity,
                            R.attr.skin_text_publish_bottom_selected
                        )
                    )
                    customView.tvTitle.setTypeface(null, Typeface.BOLD)
                    customView.indicator.visible()

                }
                // Runs even when the tab has no custom view. In that case currentType is unchanged
                // and the previous type is switched to again.
                switchTab(currentType, isFromVideoOrImage)
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
            }

            // Restores the unselected colour, normal weight and hidden indicator, mirroring
            // onTabSelected.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                if (tab?.customView != null) {
                    val customView = PublishItemPublishContentTabBinding.bind(tab.customView!!)
                    customView.tvTitle.setTextColor(
                        ThemeKtx.getThemeColor(
                            this@PublishActivity,
                            R.attr.skin_text_publish_bottom_unselect
                        )
                    )
                    customView.tvTitle.setTypeface(null, Typeface.NORMAL)
                    customView.indicator.invisible()
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        // Posted so the selection happens after layout. TabLayout already selects the first tab
        // added, and the listener is attached only afterwards. Calling select on index 0 therefore
        // only triggers onTabReselected, which does nothing, so switchTab is called directly. Any
        // other index goes through onTabSelected.
        mBinding.tabLayout.post {
            val idx = PublishConfigManager.getIndex(currentType)
            mBinding.tabLayout.getTabAt(idx)?.select()
            if (idx == 0) {
                switchTab(currentType, false)
            }
        }
    }

    /**
     * Four collectors start when the activity reaches STARTED and are cancelled when it drops
     * below STARTED. They restart on each return to STARTED.
     */
    override fun initObserve() {
        super.initObserve()

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                initObserveFlow1()
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                initObserveFlow2()
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                initObserveFlow3()
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                initObserveFlow4()
            }
        }

        // The cover fades only on STREAMING. Other stream states leave it as it is.
        mBinding.viewFinder.previewStreamState.observe(this) { state ->
            if (state == PreviewView.StreamState.STREAMING) {
                hideMaskWithAnimation()
            }
        }

        
        // Maps the event's tab key labels to types, with any other key treated as VIDEO. Selecting
        // the tab routes through onTabSelected. If the target tab is already selected, nothing
        // happens because reselection is ignored.
        LiveEventBus.get<EventPublishRouter>("event_switch_tab").observe(this) { event ->
            event?.let {
                val targetTypeString = it.tabKey
                val targetType = when (targetTypeString) {
                    "图文" -> PublishType.IMAGE
                    "聚一聚" -> PublishType.TOGETHER
                    "共享" -> PublishType.SHARE
                    "直播" -> PublishType.LIVE
                    else -> PublishType.VIDEO
                }

                val targetIndex = PublishConfigManager.getIndex(targetType)
                val tab = mBinding.tabLayout.getTabAt(targetIndex)

                tab?.select()
            }
        }
    }


    /**
     * Returns early if the cover is already gone. Otherwise it fades it to alpha 0 over 600 ms and
     * then sets it GONE; showMask depends on resetting that alpha.
     */
    private fun hideMaskWithAnimation() {
        if (mBinding.ivCameraLoading.visibility == View.GONE) return

        mBinding.ivCameraLoading.animate()
            .alpha(0f)
            .setDuration(600)
            .withEndAction {
                mBinding.ivCameraLoading.visibility = View.GONE
            }
            .start()
    }

    private fun showMask() {
        // hideMaskWithAnimation leaves alpha at 0, so it has to be reset or the cover would be
        // visible but transparent. A fade still running is cancelled so its end action cannot hide
        // the cover again.
        mBinding.ivCameraLoading.animate().cancel()
        mBinding.ivCameraLoading.alpha = 1f
        mBinding.ivCameraLoading.visibility = View.VISIBLE
    }

    
    /**
     * Does nothing without camera permission. requestPermissions calls it again once the
     * permission is granted.
     */
    fun startCamera() {

        if (XXPermissions.isGrantedPermission(this, PermissionLists.getCameraPermission())) {
            cameraManager.startCamera()
        }
    }

    /**
     * Order matters: camera handling first, then the status bar, then one committed transaction
     * for all five fragments, and finally clearing isFirstSwitch. The delayed permission request
     * therefore reads isFirstSwitch only through the value already captured in startPreview.
     */
    private fun switchTab(switchTabType: PublishType, fromVideoOrImage: Boolean) {

        if (switchTabType == PublishType.VIDEO || switchTabType == PublishType.IMAGE) {
            // Called directly on the fragment object, separate from the lifecycle cap that
            // swapFragment sets on the hidden live fragment.
            liveStartFragment?.onStop()
            // The permissions and latest media of the new type are requested on every switch, but
            // the preview starts only when arriving from a non-camera tab, or on the very first
            // switch. Moving between VIDEO and IMAGE keeps the running camera. The 80 ms post runs
            // after this method has committed the transaction below.
            val startPreview = !fromVideoOrImage || isFirstSwitch
            mBinding.root.postDelayed({
                requestPermissions(true, startPreview)
            }, 80)
        } else {
            // Non-camera tabs stop the preview and bring back the opaque cover, so returning to a
            // camera tab shows the cover until streaming resumes.
            cameraManager.pausePreview()
            showMask()
            // The live fragment is resumed manually only if it already exists. On the first visit
            // it is created and resumed by the transaction below.
            if (switchTabType == PublishType.LIVE) {
                if (liveStartFragment != null) {
                    mBinding.root.postDelayed({
                        liveStartFragment?.onResume()
                    }, 80)
                }
            } else {
                liveStartFragment?.onStop()
            }
        }

        // VIDEO, IMAGE and LIVE use a black bar with light text. TOGETHER and SHARE use the themed
        // page background with the theme's font darkness.
        if (switchTabType == PublishType.VIDEO) {
            ImmersionBar.with(this)
                .statusBarColor(R.color.black)
                .statusBarDarkFont(false)
                .init()
        } else if (switchTabType == PublishType.IMAGE) {
            ImmersionBar.with(this)
            .statusBarColor(R.color.black)
            .statusBarDarkFont(false)
            .init()
        }else if (switchTabType == PublishType.TOGETHER) {
            ImmersionBar.with(this)
                .statusBarColorInt((ThemeKtx.getThemeColor(this, R.attr.skin_bg_page)))
                .statusBarDarkFont(ThemeManager.isStatusDarkFont())
                .init()
        }else if (switchTabType == PublishType.SHARE) {
            ImmersionBar.with(this)
                .statusBarColorInt((ThemeKtx.getThemeColor(this, R.attr.skin_bg_page)))
                .statusBarDarkFont(ThemeManager.isStatusDarkFont())
                .init()
        }else if (switchTabType == PublishType.LIVE) {
            ImmersionBar.with(this)
                .statusBarColor(R.color.black)
                .statusBarDarkFont(false)
                .init()
        }

        val transaction = supportFragmentManager.beginTransaction()
        switchFragment(transaction, switchTabType)
        // commitAllowingStateLoss avoids the exception thrown when committing after the state is
        // saved. Such a switch may not be restored after recreation.
        transaction.commitAllowingStateLoss()
        isFirstSwitch = false
    }

    /**
     * Shows or hides one fragment inside the caller's transaction and returns the instance to
     * cache. When showing, a fragment not yet added is added to fragment_container under the tag.
     * When hiding, a null fragment is skipped and returned as null.
     */
    private fun <T : Fragment> swapFragment(
        transaction: FragmentTransaction,
        show: Boolean,
        fragment: T?,
        tag: String,
        create: () -> T?
    ): T? {
        if (show) {
            // If there is no cached fragment and create returns null, the null is returned and
            // nothing is added, so the tab stays empty.
            val fragmentExist =
                fragment ?: create.invoke() ?: return fragment
            if (fragmentExist.isAdded) {
                transaction.show(fragmentExist)
            } else {
                transaction.add(R.id.fragment_container, fragmentExist, tag)
                transaction.show(fragmentExist)
            }
            // RESUMED for the shown fragment and STARTED for hidden ones, so a hidden tab is
            // paused but not stopped.
            transaction.setMaxLifecycle(fragmentExist, Lifecycle.State.RESUMED)
            return fragmentExist
        }
        fragment?.let {
            transaction.hide(it)
            transaction.setMaxLifecycle(it, Lifecycle.State.STARTED)
        }
        return fragment
    }

    /**
     * Every call handles all five fragments: the matching type is shown and the other four are
     * hidden. Each cache falls back to a tag lookup, so fragments the FragmentManager restored
     * after recreation are reused instead of added twice.
     */
    private fun switchFragment(transaction: FragmentTransaction, type: PublishType) {
        videoPublishFragment =
            swapFragment(transaction, type == PublishType.VIDEO, videoPublishFragment
                ?: supportFragmentManager.findFragmentByTag("videoPublishFragment"),"videoPublishFragment") {
                createVideoPublishFragment()
            }
        imagePublishFragment =
            swapFragment(transaction, type == PublishType.IMAGE, imagePublishFragment
                ?: supportFragmentManager.findFragmentByTag("imagePublishFragment"), "imagePublishFragment") {
                createImagePublishFragment()
            }
        togetherPublishFragment =
            swapFragment(transaction, type == PublishType.TOGETHER, togetherPublishFragment
                ?: supportFragmentManager.findFragmentByTag("togetherPublishFragment"), "togetherPublishFragment") {
                // Created through an ARouter route with subIndex and topicTitle. If navigation
                // returns null, swapFragment adds nothing.
                supportFragmentManager.findFragmentByTag( "togetherPublishFragment")
                    ?: ARouter.getInstance().build("/module_together/PublishFragment")
                    .withInt("key_topic_sub_type", subIndex)
                    .withString("key_topic_label", topicTitle)
                    .navigation() as Fragment?
            }
        sharePublishFragment =
            swapFragment(transaction, type == PublishType.SHARE, sharePublishFragment
                ?: supportFragmentManager.findFragmentByTag("sharePublishFragment"), "sharePublishFragment") {
                supportFragmentManager.findFragmentByTag( "sharePublishFragment")
                    ?: ARouter.getInstance().build("/module_share/SharePublishFragment")
                    .withInt("key_topic_sub_type", subIndex)
                    .navigation() as Fragment?
            }
        liveStartFragment =
            swapFragment(transaction, type == PublishType.LIVE, liveStartFragment
                ?: supportFragmentManager.findFragmentByTag("liveStartFragment"), "liveStartFragment") {
                supportFragmentManager.findFragmentByTag("liveStartFragment")
                    ?: ARouter.getInstance().build("/module_live/LiveStartFragment")
                    .navigation() as Fragment?
            }

    }

    /**
     * Inflated without a parent so the tab supplies its own layout. Selection styling matches the
     * colours, weight and indicator visibility used in the tab listener.
     */
    private fun getTabView(isSelect: Boolean, titleStr: String): View {
        val view: View =
            LayoutInflater.from(this).inflate(R.layout.publish_item_publish_content_tab, null)
        val title = view.findViewById<AppCompatTextView>(R.id.tv_title)
        val indicator = view.findViewById<View>(R.id.indicator)
        // The indicator tint is always the unselected colour; only its visibility changes with
        // selection.
        indicator.backgroundTintList = ThemeKtx.getThemeColorStateList(
            this@PublishActivity,
            R.attr.skin_text_publish_bottom_unselect
        )
        if (isSelect) {
            indicator.visibility = View.VISIBLE
            title.setTextColor(
                ThemeKtx.getThemeColor(
                    this@PublishActivity,
                    R.attr.skin_text_publish_bottom_selected
                )
            )
            title.setTypeface(null, Typeface.BOLD)
        } else {
            indicator.visibility = View.INVISIBLE
            title.setTextColor(
                ThemeKtx.getThemeColor(
                    this@PublishActivity,
                    R.attr.skin_text_publish_bottom_unselect
                )
            )
            title.setTypeface(null, Typeface.NORMAL)
        }
        title.text = titleStr
        return view
    }

    
    /**
     * For VIDEO, the first picked item is routed to video publish with the return-home extras, and
     * then the activity finishes. For any other type, the whole picked list goes to the photo
     * cover route with topicTitle. A null result does nothing. For VIDEO, an empty list also does
     * nothing.
     */
    fun openGallery(type: PublishType) {

        if (type == PublishType.VIDEO) {
            MediaSelector.selectImageOrVideo(
                this@PublishActivity,
                SelectMimeType.ofVideo(),
                1,
                1,
                null,
                object : OnMediaCallbackListener<LocalMedia> {
                    override fun onResult(data: List<LocalMedia>?) {
                        if (data != null) {
                            data.getOrNull(0)?.let {
                                RouterHelper.toPublishVideo(
                                    videoPath = it.availablePath,
                                    returnHomeAfterPublish = returnHomeAfterPublish,
                                    returnHomeTabKey = returnHomeTabKey,
                                    finishActivityAfterPublishClassName = finishActivityAfterPublishClassName
                                )
                                finish()
                            }
                        }
                    }
                }
            )
        } else {
            MediaSelector.selectImageOrVideo(
                this@PublishActivity,
                SelectMimeType.ofImage(),
                5,
                1,
                null,
                object : OnMediaCallbackListener<LocalMedia> {
                    override fun onResult(data: List<LocalMedia>?) {
                        if (data != null) {
                            RouterHelper.toPhotoCover(topicTitle, data.toMutableList())
                            finish()
                        }
                    }
                }
            )
        }
    }


    /**
     * Camera permission is always included. Microphone permission is added only while currentType
     * is VIDEO.
     */
    fun getPermission(): List<IPermission> {
        val list = mutableListOf<IPermission>()
        list.add(PermissionLists.getCameraPermission())
        if (currentType == PublishType.VIDEO) {
            list.add(PermissionLists.getRecordAudioPermission())
        }
        return list
    }

    
    /**
     * With isPageSelect, the read permission for the current media type is asked together with
     * camera and microphone in one request. Latest media loads at once if access is already
     * granted, or after it is granted. Without startPreview, granted camera access does not
     * restart the running preview.
     */
    fun requestPermissions(isPageSelect: Boolean = false, startPreview: Boolean = true) {

        
        // A media-read permission is only considered when isPageSelect is set and the type is
        // VIDEO or IMAGE. In every other case the media branch below is skipped.
        val imageVideoPermission = if (isPageSelect) {
            if (currentType == PublishType.VIDEO) {
                listOf(PermissionLists.getReadMediaVideoPermission())
            } else if (currentType == PublishType.IMAGE) {
                listOf(PermissionLists.getReadMediaImagesPermission())
            }else{
                emptyList()
            }
        } else {
            emptyList()
        }
        val cameraAndMicroPermission = getPermission()


        val allPermission: MutableList<IPermission> = mutableListOf()
        val isRequestMedia =
            imageVideoPermission.isNotEmpty() && !XXPermissions.isGrantedPermissions(
                this, imageVideoPermission
            )
        // Media access is already granted, so the latest media loads now and is left out of the
        // request.
        if (imageVideoPermission.isNotEmpty() && !isRequestMedia) {
            mViewModel.loadLatestMedia(this, currentType)
        }
        if (isRequestMedia) {
            allPermission.addAll(imageVideoPermission)
        }

        // Granted camera and microphone start the preview right away (when startPreview) without
        // waiting for the media request.
        val isRequestCameraAndMicro =
            !XXPermissions.isGrantedPermissions(this, cameraAndMicroPermission)

        if(isRequestCameraAndMicro){
            allPermission.addAll(cameraAndMicroPermission)
        }else if (startPreview) {
            startCamera()
        }


        // Nothing is missing, so no request dialog is shown.
        if (allPermission.isEmpty()) return

        XXPermissions.with(this)
            .permissions(allPermission)
            .interceptor(PermissionInterceptor())
            .request { allGranted, deniedList ->
                val cameraPermission=PermissionLists.getCameraPermission().permissionName
                // Starts the camera only if camera access was part of this request and was
                // granted. This happens even when startPreview is false.
                if (isRequestCameraAndMicro && allGranted.any { it.permissionName==cameraPermission }){
                    startCamera()
                }
                // Loads media only if a media permission was requested and at least one of them
                // was granted.
                val rMedia = imageVideoPermission.any { per ->  allGranted.any { it.permissionName == per.permissionName }  }
                if(isRequestMedia && rMedia) {
                    mViewModel.loadLatestMedia(this,currentType)
                }
                // Permissions denied with do-not-ask-again get a dialog that leads to the system
                // permission page.
                val permanentDeniedList = deniedList.filter {
                    it.isDoNotAskAgainPermission(this)
                }
                if(permanentDeniedList.isNotEmpty()){
                    showPermissionDialog(permanentDeniedList) {
                        XXPermissions.startPermissionActivity(this, permanentDeniedList)
                    }
                }

            }


    }

    /**
     * Each collector delegates to a helper given this activity. They are launched from initObserve
     * under repeatOnLifecycle.
     */
    private suspend fun initObserveFlow1() = observeLensFacing()
    private suspend fun initObserveFlow2() = observeRecordState()
    private suspend fun initObserveFlow3() = TakePhotoStateCollector(this).collectTakePhotoState()
    private suspend fun initObserveFlow4() = ActionFlowObserver(this).collectActions()
    private fun createVideoPublishFragment(): Fragment = VideoCaptureFragmentFactory()
    private fun createImagePublishFragment(): Fragment = ImageCaptureFragmentFactory()

    override fun onDestroy() {
        super.onDestroy()
        // Releases every camera use case bound by the manager when the activity is destroyed.
        cameraManager.unbindAll()
    }
}
