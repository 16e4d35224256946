/*
 * This fragment is the screen where a host sets up a broadcast before it starts. It shows a camera
 * preview through a Tencent live pusher in RTMP mode, and it collects the title, cover, category
 * and location before submitting a start-live request and opening the live room. initRequestData
 * sets the SDK licence, fills in a location from the saved city and POI, and keeps a loading
 * dialog up until preLive answers; it then runs checkPermission. Once the camera and microphone
 * are granted, startPre builds or reuses the pusher, starts the camera and applies the LiveConfig
 * held by the activity-scoped LiveConfigViewModel. Later changes to that config come back through
 * the initObserve observers into updateLiveConfig. onStop and every start-live response tear the
 * preview down through stopPreView, and onResume rebuilds it when permissions are already held.
 */
package com.aldafen.ssm.module.live.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SpanUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.hjq.permissions.permission.base.IPermission
import com.hjq.toast.Toaster
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.interfaces.BaseDialog
import com.luck.picture.lib.dialog.PictureLoadingDialog
import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.base.utils.permission.PermissionInterceptor
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.ktx.singleClick
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.ktx.getStatusBarHeight
import com.aldafen.ssm.base.utils.ActivityStackManager
import com.aldafen.ssm.base.utils.EventMessageBean
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.base.utils.KeyBoardUtils
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.base.utils.RegisterEventBus
import com.aldafen.ssm.base.utils.SelectAddressEvent
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.base.utils.bottomDialogWrap
import com.aldafen.ssm.base.utils.media.VYMedia
import com.aldafen.ssm.base.utils.toast
import com.aldafen.ssm.common.aliyun.OSSUtil
import com.aldafen.ssm.common.aliyun.OssAddBean
import com.aldafen.ssm.common.bean.CultureCreate
import com.aldafen.ssm.common.bean.Location
import com.aldafen.ssm.common.bean.PostFeed
import com.aldafen.ssm.common.bean.UGSCOSSConfigBean
import com.aldafen.ssm.common.dialog.RealNameAuthDialog
import com.aldafen.ssm.common.ktx.singleClickLoginIntercept
import com.aldafen.ssm.common.manage.MapManager
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.ui.toast.toastLight
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.live.R
import com.aldafen.ssm.module.live.bean.LiveConfig
import com.aldafen.ssm.module.live.bean.req.StartLiveRequestV2
import com.aldafen.ssm.module.live.bean.resp.LiveApplyInfoResponse
import com.aldafen.ssm.module.live.bean.resp.LiveCategoryItem
import com.aldafen.ssm.module.live.databinding.ActivityUgsvLiveStartFragmentBinding
import com.aldafen.ssm.module.live.databinding.DialogLiveStartVersionSwitchTipBinding
import com.aldafen.ssm.module.live.databinding.LiveStartStreamingPrivilegeTipBinding
import com.aldafen.ssm.module.live.dialog.BottomDialogLiveBeauty
import com.aldafen.ssm.module.live.dialog.BottomDialogLiveCategorySelect
import com.aldafen.ssm.module.live.dialog.BottomDialogLiveFilter
import com.aldafen.ssm.module.live.dialog.BottomDialogLiveModeSelect
import com.aldafen.ssm.module.live.dialog.BottomDialogLivePromotionSelect
import com.aldafen.ssm.module.live.vm.LiveConfigViewModel
import com.aldafen.ssm.module.live.vm.LiveViewModel
import com.tencent.live2.V2TXLiveDef
import com.tencent.live2.V2TXLivePremier
import com.tencent.live2.V2TXLivePusher
import com.tencent.live2.V2TXLivePusherObserver
import com.tencent.live2.impl.V2TXLivePusherImpl
import com.tencent.rtmp.TXLiveBase
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 开始直播
 * */

@RegisterEventBus
@AndroidEntryPoint
class LiveStartFragment :
    Hilt_LiveStartFragment<ActivityUgsvLiveStartFragmentBinding, LiveViewModel>() {

    /**
     * Fragment-scoped model behind the preLive, startLiveV2, getOSSVoucher and changeCoverUrl
     * calls made below.
     */
    override val mViewModel: LiveViewModel by viewModels()
    /**
     * Scoped to the host activity, so whatever else writes to this model in that activity reaches
     * this screen through the category, mode and config observers in initObserve.
     */
    private val mConfigVm: LiveConfigViewModel by activityViewModels()
    /**
     * Null whenever no preview is running: startPre creates it, stopPreView releases it and sets
     * it back to null, and updateLiveConfig returns early while it is null.
     */
    private var mLivePusher: V2TXLivePusher? = null
    /**
     * Only newInstance sets this to true; onViewCreated then gives the title bar a top padding
     * equal to the status bar height, and otherwise a padding of 0.
     */
    private var mIsFullScreen: Boolean = false
    /**
     * Stays null until showStreamingPrivilegeTip first inflates the ViewStub; the together button
     * uses that null check to choose between inflating the tip and just unhiding it.
     */
    private var bindingStupPrivilege: LiveStartStreamingPrivilegeTipBinding? = null
    /**
     * Location sent with the start request; filled by the nearby POI search or by an address
     * selection event, and null means none, in which case the label shows the change-location
     * text.
     */
    private var selectLocation: Location? = null
    /**
     * Always mirrors the itemCode of selectLiveCategory, since both are set from
     * liveCategoryConfig; startLive refuses to submit while it is null or empty.
     */
    private var selectCategoryCode: String? = null
    private var selectLiveCategory:LiveCategoryItem?= null

    /**
     * Cover URL that is written into the start-live response and passed to the live room; it
     * starts as the saved avatar (empty if none is stored) and is replaced by the uploaded path
     * after a successful upload.
     */
    internal var liveCover = ""
    override fun ActivityUgsvLiveStartFragmentBinding.initView() {
        val binding = this
        // Posted so the popup is placed after the first layout pass, when getLocationOnScreen and
        // the widths used for its offsets hold real values.
        binding.root.post { showVersionSwitchTips() }
        binding.tvVersionType.singleClickListener {//选择直播类型
            BottomDialogLiveModeSelect.show(childFragmentManager)
        }
        // Forwards to the label so that the arrow and the label open the same mode dialog.
        binding.arrowDown.singleClickListener {
            binding.tvVersionType.performClick()
        }
        // Flips the button's selected state and reports a camera orientation change to the shared
        // config; any change that makes to liveConfig reaches the pusher through the observer in
        // initObserve.
        binding.btnTurnOver.singleClickListener { view ->
            view.isSelected = !view.isSelected
            view.isSelected
            mConfigVm.updateCameraOrientationValue(true)
        }
        binding.btnBeauty.singleClick {
            BottomDialogLiveBeauty.show(childFragmentManager)
        }
        binding.btnFilter.singleClick {
            BottomDialogLiveFilter.show(childFragmentManager)
        }
        // 默认开启用户昵称作为标题
        @Suppress("SpellCheckingInspection")
        val string =
            getString(R.string.live_txt_live_streaming_now)//now正在直播
        // Prefills the title by formatting the string resource with the saved username; the text
        // listener is attached after this, so the prefill does not update ivStart's selected
        // state.
        mBinding?.let {
            it.etEditName?.setText(String.format(string, SpManager.username()))
        }
        // ivStart looks selected only while the title has text; startLive checks for an empty
        // title on its own.
        binding.etEditName.doOnTextChanged { text, _, _, _ ->
            binding.ivStart.isSelected = !text.isNullOrEmpty()
        }
        liveCover = SpUtils.getString("AVATAR", "") ?: ""
        binding.root.singleClickListener {
            KeyBoardUtils.closeKeybord(requireContext(), binding.etEditName)
        }
        // Choosing a cover requires real-name auth: users without it get the auth dialog, and
        // verified users go on to the image picker and upload.
        binding.ivConver.setOnSingleClickListener {
            if (!SpManager.isRealNameAuth()) {
                RealNameAuthDialog.show()
            } else {
                selectPic()
            }
        }
        binding.ivClose.setOnSingleClickListener {
            activity?.finish()//关闭直播
        }

        binding.ivStart.setOnSingleClickListener {//开始直播
            startLive()
        }
        // The current selection is passed in so the dialog can show what is already chosen.
        binding.tvSelectCategory.singleClick {
            BottomDialogLiveCategorySelect.show(childFragmentManager, selectLiveCategory)
        }
        binding.iconSelectCategory.singleClick { binding.tvSelectCategory.performClick() }
        // Only toggles the activated state; startLive does not read this state.
        binding.btnShare.singleClick {
            it.isActivated = !it.isActivated
        }
        // On activation, the first time inflates the tip with a local response and later times
        // just unhide it; deactivating hides the tip again.
        binding.btnTogether.singleClick {
            it.isActivated = !it.isActivated
            if (it.isActivated) {
                val newBean = bindingStupPrivilege == null
                if (newBean) {
                    // An auditStatus of -1 falls into the default label branch and makes the
                    // request button open the apply screen.
                    showStreamingPrivilegeTip(LiveApplyInfoResponse(
                        auditStatus = -1,
                        promptMsg = "通过连麦，粉丝可以和你语音通话，给你现场加油鼓劲！\n申请连麦需要满足以下任一条件：\n[1]直播间流量>=…\n[2]主播等级>=…\n[3]同 时 在 线 不 少 于…"
                    ))
                } else {
                    bindingStupPrivilege?.root?.isGone = false
                }
            } else {
                bindingStupPrivilege?.root?.isGone = true
            }
        }
        binding.btnCulturalMarket.singleClick {
            BottomDialogLivePromotionSelect.show(childFragmentManager, 2)
        }
        // The jump runs in onResult whether the location permissions were granted or denied.
        binding.etEditLocation.singleClickListener {
            XXPermissions.with(requireActivity())
                .permission(PermissionLists.getAccessCoarseLocationPermission())
                .permission(PermissionLists.getAccessFineLocationPermission())
                .interceptor(PermissionInterceptor())
                .request(object : OnPermissionCallback {
                    override fun onResult(grantedList: List<IPermission>, deniedList: List<IPermission>) {
                        aRouterJump("/module_ugsc/LocationSelectActivity", "JUMP_TO_GO_ADDRESS", "0")
                    }
                })
        }
        // Called at the end so that tvLiveHint already exists when the spans are attached.
        getLiveProtocol()
    }

    override fun createVB(): ActivityUgsvLiveStartFragmentBinding =
        ActivityUgsvLiveStartFragmentBinding.inflate(layoutInflater)


    override fun initObserve() {
        super.initObserve()
        // Only events whose type is 0 are handled; all others are ignored.
        compositeDisposable.add(
            RxBus.toFlowableUI(SelectAddressEvent::class.java)
                .subscribe { bean ->
                    if (bean.type == 0) {
                        if (bean.selectAddress) {
                            L.e("LiveStartActivity---指定接收到的 SMS :" + bean.message)
                            // The message is read by slash-separated index: for
                            // "x/30.5/114.3/Park", the title is Park, the latitude is 30.5 and the
                            // longitude is 114.3, in the same argument order that searchLocation
                            // uses.
                            val split = bean.message.split("/")
                            mBinding?.etEditLocation?.text = split[3]
                            selectLocation = Location(bean.selectProvince,
                                split[3],
                                bean.selectCity,
                                split[1].toDouble(),
                                split[2].toDouble(),
                                null)
                        } else {
                            // Clearing the selection sends no location with the start request and
                            // resets the label text.
                            selectLocation = null
                            mBinding?.etEditLocation?.text = getString(R.string.txt_change_location)
                        }
                    }
                })
        // Sets the same reviewing text, without a drawable, that auditStatus 0 gives in
        // showStreamingPrivilegeTip; it does nothing if the tip was never inflated.
        LiveEventBus.get("anchor_apply_result_notify", Boolean::class.java)
            .observe(this) { hasApplied ->
                if (hasApplied) {
                    bindingStupPrivilege?.requestPermission?.setCompoundDrawables(null, null, null, null)
                    bindingStupPrivilege?.requestPermission?.text = getString(R.string.live_txt_request_live_permission_reviewing)
                }
            }
        // A null category clears both the code and the item and sets the label text to null, so
        // startLive will then refuse to submit.
        lifecycleScope.launch {
            mConfigVm.liveCategoryConfig.collect {
                selectCategoryCode = it?.itemCode
                selectLiveCategory = it
                mBinding?.tvSelectCategory?.text = it?.itemName

            }
        }

        // Full mode shows the second toolbar and switches the label to the complete-version text;
        // otherwise the toolbar is hidden and the label shows the simple-version text.
        mConfigVm.liveModeIsFull.observe(this, Observer {
            mBinding?.toolsBar2?.isVisible = it
            mBinding?.tvVersionType?.let { tvVersionType ->
                tvVersionType.text =
                    getString(if (it) R.string.live_txt_version_complete else R.string.live_txt_version_simple)
            }
        })
        // Null configs are skipped, and updateLiveConfig also ignores configs that arrive while no
        // pusher exists.
        mConfigVm.liveConfig.observe(this) { newValue: LiveConfig? ->
            newValue?.let { updateLiveConfig(it) }
        }
    }


    /**
     * The licence is set here, before startPre can create a pusher.
     */
    override fun initRequestData() {
        V2TXLivePremier.setLicence(
            requireContext(),
            getString(R.string.UGCLICENCEURL),
            getString(R.string.UGCKEY)
        )
        V2TXLivePremier.setObserver(object : V2TXLivePremier.V2TXLivePremierObserver() {
            override fun onLicenceLoaded(result: Int, reason: String?) {
            }
        })
        TXLiveBase.getInstance().getLicenceInfo(requireContext())
        searchLocation()
        // The dialog stays over the activity until the preLive callback dismisses it.
        val pictureLoadingDialog = PictureLoadingDialog(requireActivity())
        pictureLoadingDialog.show()
        // The loading dialog stays up until preLive answers; preview and permissions stay on this page.
        mViewModel.preLive {
            pictureLoadingDialog.dismiss()
            // checkPermission also runs from onViewCreated; startPre reuses an existing pusher
            // instead of building a second one.
            checkPermission()//检查权限,包含在前置版本内
        }
    }




    /**
     * 开始直播
     * */
    private fun startLive() {
        // Checks run in this order: agreement checkbox, title, then category. Each failure shows a
        // toast and returns before the wait dialog appears.
        val binding = mBinding ?: return
        if (!binding.cbLive.isChecked) {
            Toaster.show(R.string.live_txt_live_protocol)//未同意开播协议
            return
        }

        val liveTitle = binding.etEditName.text.toString()
        if (liveTitle.isEmpty()) {
            toast(R.string.live_txt_enter_your_description)//请输入您的标题
            return
        }

        if (TextUtils.isEmpty(selectCategoryCode)) {
            toast(R.string.live_txt_category_cannot_empty)//直播分类不能为空
            return
        }

        // Lets the user cancel the wait dialog while the request runs.
        WaitDialog.overrideCancelable = BaseDialog.BOOLEAN.TRUE
        WaitDialog.show(getString(R.string.live_txt_submitting_please_wait))//直播信息提交中,请稍后...
        // categoryItemCode is checked above to be non-empty; the product list comes from the
        // shared config model.
        mViewModel.startLiveV2(
            StartLiveRequestV2(
                userId = SpManager.userId(),
                liveTitle = liveTitle,
                newLocation = selectLocation,
                categoryItemCode = selectCategoryCode!!,
                productList = mConfigVm.getProductList(),
            ),
        ) {
            // The preview is stopped before the null check, so a null response also leaves the
            // page without a preview until onResume or a permission grant calls startPre again.
            WaitDialog.dismiss()
            stopPreView()
            if (it == null) {
                return@startLiveV2
            }
            // The response is given the local title and cover and then serialized to JSON for the
            // live room, together with the host flag and the chosen category.
            it.liveTitle = liveTitle
            it.liveCoverUrl = liveCover
            // Other live activities are finished before the room opens, and this activity finishes
            // after navigation.
            ActivityStackManager.finishLiveActivity()
            ARouter.getInstance()
                .build("/module_live/LiveRoomActivity")
                .withString("liveinfo", GsonUtils.get().toJson(it))
                .withBoolean("isHost", true)
                .withParcelable("key_select_live_category", selectLiveCategory)
                .navigation()
            L.e("LiveStartActivity--->itemCode=${selectCategoryCode}----ivStart")
            activity?.finish()
        }
    }

    /**
     * Only the first search result is used; an empty result clears the location and resets the
     * label to the change-location text.
     */
    private fun searchLocation() {
        val cityCode = SpUtils.getString("CITYCODE", "") ?: ""
        val poiName = SpUtils.getString("POINAME", "") ?: ""
        MapManager.gaodeNearByPoiSearch(poiName, cityCode, "", 1, 10) {
            if (it.isNotEmpty()) {
                selectLocation = Location(it[0].provinceName, it[0].title, it[0].cityName, it[0].latLonPoint?.latitude, it[0].latLonPoint?.longitude, it[0].latLonPoint.toString())
                mBinding?.etEditLocation?.text = it[0].title
                L.e("LiveStartActivity--->searchLoc---" + selectLocation.toString())
            } else {
                selectLocation = null
                mBinding?.etEditLocation?.text = getString(R.string.txt_change_location)
            }
        }
    }


    /**
     * Rebuilds the preview on return only when both camera and microphone are already granted; the
     * call is posted so it runs after pending layout.
     */
    override fun onResume() {
        super.onResume()
        LogUtils.d("LiveStartFragment: onResume")
        if (XXPermissions.isGrantedPermissions(requireContext(), livePermissions)) {
            mBinding?.root?.post { startPre() }
        }
    }

    /**
     * The pusher is released on every stop, so each return through onResume builds a new one.
     */
    override fun onStop() {
        super.onStop()
        stopPreView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fixedViewPaddingTop(mBinding?.llTitleBar,
            if (mIsFullScreen) getStatusBarHeight() else 0)
        // Starts the permission request as soon as the view exists, in parallel with the preLive
        // flow.
        checkPermission()
    }


    /**
     * Used both by the grant check in onResume and by the request in checkPermission.
     */
    private val livePermissions: Array<IPermission> = arrayOf(
        PermissionLists.getCameraPermission(),//相机权限
        PermissionLists.getRecordAudioPermission()//麦克风权限
    )
    private val iPermissions33: Array<IPermission> = arrayOf(
        PermissionLists.getCameraPermission(),
        PermissionLists.getRecordAudioPermission(),
        PermissionLists.getReadMediaImagesPermission(),
        PermissionLists.getReadMediaVideoPermission()
    )

    /**
     * The preview starts only when nothing was denied; any denial shows a toast and leaves the
     * preview off.
     */
    private fun checkPermission() {
        XXPermissions.with(this).permissions(livePermissions).interceptor(PermissionInterceptor())
            .request { _, denied ->
                if (denied.isEmpty()) {
                    //开始前置摄像头
                    mBinding?.root?.post { startPre() }
                } else {
                    toastLight(getString(R.string.common_permission_fail_hint))
                }
            }
    }

    private fun startPre() {
        LogUtils.d("LiveStartFragment: startPreView")
        if (mLivePusher == null) {
            // Created once per preview session in RTMP mode, rendering into pusherTxCloudView; its
            // observer only logs errors and warnings.
            mLivePusher = V2TXLivePusherImpl(requireContext(), V2TXLiveDef.V2TXLiveMode.TXLiveMode_RTMP)
            mLivePusher?.setRenderView(mBinding?.pusherTxCloudView)
            mLivePusher?.setObserver(object : V2TXLivePusherObserver() {
                override fun onError(code: Int, msg: String?, extraInfo: Bundle?) {
                    L.e("mLivePusher:Error${code}-msg:$msg")
                }

                override fun onWarning(code: Int, msg: String?, extraInfo: Bundle?) {
                    L.e("mLivePusher:Warn${code}-msg:$msg")
                }
            })
        }

        // true requests the front camera; updateLiveConfig, run right after, switches cameras if
        // the shared config says otherwise.
        mLivePusher?.startCamera(true)
        val liveConfig2 = mConfigVm.getLiveConfig()
        updateLiveConfig(liveConfig2)
    }

    private fun stopPreView() {
        if (mLivePusher != null) {
            LogUtils.d("LiveStartFragment: stopPreView")
            mLivePusher?.stopCamera()
            mLivePusher?.stopMicrophone()
            // isPushing is an Int here, and 1 means pushing; the push is stopped only in that
            // case.
            if (mLivePusher?.isPushing == 1) {
                mLivePusher?.stopPush()
            }
            // The render view is destroyed along with the pusher, and the field is set to null so
            // the next startPre builds a fresh pusher.
            mBinding?.pusherTxCloudView?.onDestroy()
            mLivePusher = null
        }
    }


    /**
     * Applies camera, beauty and filter settings to the live pusher; the camera is switched only
     * when its front/back state differs from the config.
     */
    private fun updateLiveConfig(config: LiveConfig) {
        val livePusher = mLivePusher ?: return
        LogUtils.d("updateLiveConfig: $config")

        // 前置摄像头开关
        val configByCamera = config.camera
        mLivePusher?.deviceManager?.let { device ->
            if (device.isFrontCamera != configByCamera.isFront) {
                device.switchCamera(configByCamera.isFront)
            }
            // 画面水平翻转开关
            livePusher.apply {
                this.setEncoderMirror(configByCamera.isMirror)
            }
        }


        //美颜
        val configByBeauty = config.beauty
        // Applies beauty style, ruddy, beauty and whiteness levels, and sharpness enhancement from
        // the beauty part of the config.
        mLivePusher?.beautyManager?.let { beauty ->
            beauty.setBeautyStyle(configByBeauty.beautyStyle)
            beauty.setRuddyLevel(configByBeauty.ruddyLevel)
            beauty.setBeautyLevel(configByBeauty.beautyLevel)
            beauty.setWhitenessLevel(configByBeauty.whitenessLevel)
            beauty.enableSharpnessEnhancement(configByBeauty.enableSharpnessEnhancement)
        }

        //滤镜
        val configByFilter = config.filter
        mLivePusher?.beautyManager?.let { beauty ->
            beauty.setFilter(mConfigVm.getBitmap(configByFilter.filter))
            beauty.setFilterStrength(configByFilter.level)
        }
    }

    /**
     * Shows the tip only once: the flag is written when the popup is dismissed, so a tip that is
     * never dismissed appears again next time.
     */
    private fun showVersionSwitchTips() {
        if (SpUtils.getBoolean("key_is_version_switch_tip_has_showed", false)) {
            L.e("LiveStartActivity--->showVersionSwitchTips---提示已展示，不再提示")
            return
        }
        val mPopupWindow = PopupWindow(DialogLiveStartVersionSwitchTipBinding.inflate(layoutInflater).root,
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            true)
        val contentViewWidth: Int
        val referencePosition: IntArray = IntArray(2)
        // UNSPECIFIED specs measure the content at its natural width, which is needed before the
        // popup is shown to compute the x offset.
        val wMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val hMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        mPopupWindow.contentView.measure(wMeasureSpec, hMeasureSpec)
        contentViewWidth = mPopupWindow.contentView.measuredWidth
        //1. 对齐箭头
        val offsetX = mBinding?.arrowDown?.let {
            it.getLocationOnScreen(referencePosition)
            referencePosition[0] + it.width - contentViewWidth
        }!!

        //2. 垂直方向 top
        val offsetY = mBinding?.tvVersionType?.let {
            it.getLocationOnScreen(referencePosition)
            referencePosition[1] + it.height
        }!!
        mPopupWindow.setOnDismissListener {
            SpUtils.putBoolean("key_is_version_switch_tip_has_showed", true)
        }
        // NO_GRAVITY makes the offsets absolute positions over the content root.
        mPopupWindow.showAtLocation(requireActivity().findViewById<View>(android.R.id.content), Gravity.NO_GRAVITY, offsetX, offsetY)
        L.e("LiveStartActivity--->showVersionSwitchTips---展示")
    }

    /**
     * A ViewStub has a parent only until it is inflated, so only the first call builds the tip and
     * any later calls leave it unchanged.
     */
    internal fun showStreamingPrivilegeTip(resp: LiveApplyInfoResponse) {
        mBinding?.viewStubPrivilege?.let {
            if (it.parent != null) {
                val bindingNew = LiveStartStreamingPrivilegeTipBinding.bind(it.inflate())
                bindingNew.msg.text = resp.promptMsg
                // Status 0 shows the reviewing text with no drawable, 2 shows the reject text, and
                // every other value shows the request text.
                bindingNew.requestPermission.text = when (resp.auditStatus) {
                    0 -> {
                        bindingNew.requestPermission.setCompoundDrawables(null, null, null, null)
                        getString(R.string.live_txt_request_live_permission_reviewing)
                    }

                    2 -> {
                        getString(R.string.live_txt_request_live_permission_reject)
                    }

                    else -> getString(R.string.live_txt_request_live_permission)
                }
                // Only statuses -1 and 2 make the button open the apply screen; while a request is
                // under review it does nothing.
                if (resp.auditStatus == -1 || resp.auditStatus == 2) {
                    bindingNew.requestPermission.singleClickLoginIntercept {
                        aRouterJump("/module_live/LiveAnchorApplyActivity")//弹出连麦申请
                    }
                }
                this.bindingStupPrivilege = bindingNew
            }
        }

    }

    /**
     * Holds the picked image until ossConfig uploads it.
     */
    private var mSelectPath: LocalMedia? = null

    /**
     * 选择封面
     * */
    private fun selectPic() {
        // Only a first item with a non-null availablePath is kept; the voucher request then uses a
        // PostFeed built from empty and default values.
        VYMedia.pickSingleImage(requireActivity()) {
            if (it.isNotEmpty() && it[0] != null && it[0]?.availablePath != null) {
                mSelectPath = it[0]
                mViewModel.getOSSVoucher(
                    PostFeed(
                        "", "", "", null, null, null, arrayListOf(),
                        Location("", "", "", 0.0, 0.0, null), "", arrayListOf(),
                        null, null, null, null, null, null, true, false, false, false, false, null,
                        CultureCreate(false, 0), null, null, null, 0L
                    )
                ) { data ->
                    ossConfig(data)
                }
            }
        }
    }

    internal fun ossConfig(bean: UGSCOSSConfigBean) {
        // Drops the first character of targetDir and adds a slash: "/a/b" becomes "a/b/".
        val substring = bean.targetDir.substring(1, bean.targetDir.length)
        val url = "$substring/"
        L.e("上传图片地址：$url")
        val uploadType="post"
        val oss = OSSUtil(
            requireContext(),
            bean.accessEndpoint + "/",
            url,
            bean.stsSecurityToken,
            bean.stsAccessKeyId,
            bean.stsAccessKeySecret,
            bean.uploadEndpoint,
            bean.bucket
        )
        // Called before uploadImages, using the STS credentials from the voucher.
        oss.OSSStas()
        mSelectPath?.let {
            oss.uploadImages(arrayListOf(it),uploadType, object : OSSUtil.OSSUploadHelperCallback {
                override fun onSuccess(allPath: List<String>) {
                    // Only the first path is used, both for the model's cover URL and for
                    // liveCover.
                    val path = allPath[0]
                    L.e("上传成功：$path")
                    mViewModel.changeCoverUrl(path)
                    L.e("上传$allPath")
                    // lifecycleScope runs on the main dispatcher, so liveCover is set on the main
                    // thread and only while the fragment has not been destroyed.
                    lifecycleScope.launch {
                        liveCover = allPath[0]
                    }

                }

                override fun onSuccessben(allossbean: List<OssAddBean>?) {
                    L.e("progress:" + allossbean?.size.toString())
                }


                // Upload failures only log the client message and show a toast; the previous cover
                // is kept.
                override fun onFailure(
                    clientException: ClientException?,
                    serviceException: ServiceException?,
                ) {
                    L.e("onFailure:" + clientException?.message)
                    toast("图片上传失败")
                }

                override fun onSuccess(coverMap: MutableMap<String, String>) {
                    L.e("progress:" + coverMap.size)
                }

                override fun onProgres(currentstep: Int) {
                    L.e("progress:$currentstep")
                }
            })
        }
    }

    /**
     * Builds the text as agree + agreement one + and + agreement two, where each agreement part is
     * bold and opens the browser screen with its own title.
     */
    @Suppress("SpellCheckingInspection", "LocalVariableName")
    private fun getLiveProtocol() {
        val agree = getString(R.string.live_txt_read_and_agreed)//我已阅读并同意
        val live_streaming_usage_agreement1 =
            getString(R.string.live_txt_live_streaming_usage_agreement1)//《直播使用协议》
        val live_streaming_usage_agreement2 =
            getString(R.string.live_txt_live_streaming_usage_agreement2)//《开播内容审核规则》
        val and = getString(R.string.live_txt_live_streaming_and)//和
        mBinding?.tvLiveHint?.also {
            SpanUtils.with(it)
                .append(agree)
                .append(live_streaming_usage_agreement1)
                .setBold()
                .setClickSpan(ThemeKtx.getThemeColor(it.context, R.attr.skin_text_live_start_link_click),
                    false) {
                    //直播使用协议
                    val title =
                        getString(R.string.live_txt_live_firewood_gate_streaming_usage_agreement1)
                    aRouterJump("/module_home/BrowserActivity",
                        "url",
                        "https://common.example/agreement/anchorManagementMeasures.html",
                        "webview_title",
                        title)
                }
                .append(and)
                .append(live_streaming_usage_agreement2)
                .setBold()
                .setClickSpan(ThemeKtx.getThemeColor(it.context, R.attr.skin_text_live_start_link_click),
                    false) {
                    //开播内容审核规则
                    val title =
                        getString(R.string.live_txt_live_firewood_gate_streaming_usage_agreement2)
                    aRouterJump("/module_home/BrowserActivity", "url",
                        "https://common.example/agreement/auditRule.html",
                        "webview_title",
                        title)
                }
                .create()
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(bean: EventMessageBean) {
    }

    companion object {
        fun newInstance(): LiveStartFragment {
            return LiveStartFragment().apply {
                // Only instances made here get full-screen padding; direct construction leaves
                // mIsFullScreen false.
                this.mIsFullScreen = true
            }
        }
    }
}
