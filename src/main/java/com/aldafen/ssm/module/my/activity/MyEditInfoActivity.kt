/*
 * Edit screen for the signed-in user's profile: it shows the profile fields that mViewModel loads,
 * opens a picker or dialog for each field, and saves each change through mViewModel.updateInfo.
 * Images take two steps. A picked or cropped LocalMedia is held in mAvatarPath or
 * mTopBackgroundPath and getOSSVoucher is requested. When ossconfig emits, ossConfig uploads the
 * held file and saves the returned URL. Text edits arriving as UpdateUserInfoRequest over EventBus
 * are saved in onMessageEvent. Labels live in allSystemLabel and selectSystemLabel, which
 * initRequestData fills and the label dialog merges. onResume re-requests the profile so the
 * userDetail observer repaints the fields.
 */
package com.aldafen.ssm.module.my.activity

import android.annotation.SuppressLint
import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.utils.DateUtils
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.base.utils.RegisterEventBus
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.base.utils.media.VYMedia
import com.aldafen.ssm.base.utils.media.base.ImageInfo
import com.aldafen.ssm.base.utils.media.preview.MyCenterTopBackgroundChangeEvent
import com.aldafen.ssm.base.utils.toast
import com.aldafen.ssm.common.aliyun.OSSUtil
import com.aldafen.ssm.common.aliyun.OssAddBean
import com.aldafen.ssm.common.bean.LabelSelectItem
import com.aldafen.ssm.common.bean.MyAvatarChangeEvent
import com.aldafen.ssm.common.bean.UGSCOSSConfigBean
import com.aldafen.ssm.common.bean.UpdateUserInfoRequest
import com.aldafen.ssm.common.manage.MapManager
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.ui.BaseActivity
import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.my.R
import com.aldafen.ssm.module.my.bean.UpdateInfoEvent
import com.aldafen.ssm.module.my.databinding.MyEditInfoActivityBinding
import com.aldafen.ssm.module.my.di.bean.MyEditTopBackgroundChangeEvent
import com.aldafen.ssm.module.my.di.bean.UserDetailBean
import com.aldafen.ssm.module.my.dialog.DialogLabel
import com.aldafen.ssm.module.my.dialog.DialogSelect
import com.aldafen.ssm.module.my.dialog.MyPickImageOptionDialog
import com.aldafen.ssm.module.my.vm.MyViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Date
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@RegisterEventBus
@AndroidEntryPoint
class MyEditInfoActivity :
    Hilt_MyEditInfoActivity<MyEditInfoActivityBinding, MyViewModel>() {
    override val mViewModel: MyViewModel by viewModels()

    /**
     * URL shown in imgHeader and handed to the image browser; it starts from the intent extra and
     * is replaced after a cover upload succeeds.
     */
    var headerImageUrl = ""

    /**
     * Kept as a field so the bindLabelsWithType callback, which runs after the dialog is built,
     * can dismiss the same dialog.
     */
    var labelDialog: DialogLabel? = null

    /** 头像图片路径 */
    private var mAvatarPath: LocalMedia? = null

    /** 头部背景图片路径 */
    private var mTopBackgroundPath: LocalMedia? = null

    /**
     * Stays null until parseProvince returns in initRequestData; showPickerView refuses to open
     * while it is null.
     */
    private var provinceCityAreaBean: MapManager.ProvinceCityAreaBean? = null

    //昵称
    private var nickName = ""

    //简介
    private var desc = ""

    /** 本页发出的性别事件，已保存过，本页订阅时跳过 */
    private var ownGenderEvent: UpdateUserInfoRequest? = null

    override fun createVB() = MyEditInfoActivityBinding.inflate(layoutInflater)

    /** 维护的系统标签 */
    private val allSystemLabel = ArrayList<LabelSelectItem>()

    /**
     * Holds both system labels (type 1) and custom labels; type 1 entries are matched by labelName
     * against allSystemLabel when the label dialog opens.
     */
    private val selectSystemLabel = ArrayList<LabelSelectItem>() // 用户绑定标签


    /**
     * Wires every row of the screen to its editor, sets up the header image and subscribes to
     * cover-crop results from the image browser.
     */
    @SuppressLint("SetTextI18n")
    override fun MyEditInfoActivityBinding.initView() {
        // 未传头部背景时使用头像
        headerImageUrl = intent.getStringExtra("user_home_header_bg") ?: SpManager.avatar()
        fixedViewPaddingTop(mBinding.clTitle)
        // statusBarDarkFont(false) gives light status bar icons over the header image.
        ImmersionBar.with(this@MyEditInfoActivity).statusBarDarkFont(false).init()
        //返回键
        mBinding.imgBack.singleClickListener {
            finish()
        }
        Glide.with(this@MyEditInfoActivity).load(headerImageUrl).centerCrop().into(mBinding.imgHeader)
        mBinding.imgHeader.setOnSingleClickListener {
            // Opens the browser on the single header image with the tag "MyEditInfoActivity" and
            // the same 1183:777 crop ratio the cover picker uses, so a new cover can be cropped
            // straight from the preview.
            VYMedia.openMultiImageBrowser(
                this@MyEditInfoActivity,
                arrayListOf(ImageInfo().apply {
                    url = headerImageUrl
                }),
                0,
                null,
                "MyEditInfoActivity",
                true,
                cropType = 1,
                cropRatioX = 1183f,
                cropRatioY = 777f,
            )
        }
        // Only events whose from equals the tag passed to the browser are handled. A non-null
        // newPath becomes the pending cover, and getOSSVoucher starts the upload that ossConfig
        // finishes.
        compositeDisposable.add(
            RxBus.toFlowableUI(MyCenterTopBackgroundChangeEvent::class.java).subscribe {
            if (it.from=="MyEditInfoActivity"){
                mTopBackgroundPath = it.newPath
                if (mTopBackgroundPath != null){
                    mViewModel.getOSSVoucher()
                }
            }
        })


        //头像
        mBinding.imgAvatar.setOnClickListener {
            // true selects the avatar branch of the picker: free crop and the avatar field.
            showPickImageOptionDialog(true)
        }

        //昵称
        mBinding.llNickname.singleClickListener {
            // Passes TYPE "1" with the nickname cached from the last userDetail.
            ARouter.getInstance().build("/module_my/ModifyPersonalInformationActivity")
                .withString("TYPE", "1")
                .withString("UPDATENAME", nickName)
                .navigation()

        }
        //id
        mBinding.llId.singleClickListener {
            // Does nothing until the profile has loaded at least once.
            val myPersonalDetail = mViewModel.userDetail.value ?: return@singleClickListener
            // 未绑定手机号
            if (!SpManager.isBoundPhoneNumber()){
                aRouterJump("/module_login/BindPhoneNumberActivity")
            }else if (myPersonalDetail.ssmIdModifiable == true){
                ARouter.getInstance().build("/module_my/ModifyPersonalInformationActivity")
                    .withString("TYPE", "3")
                    .withString("UPDATE_SSM_ID", myPersonalDetail.ssmId )
                    .navigation()
            }else{
                toast("柴门号仅支持修改一次")
            }
        }
        //个人简介
        mBinding.llIntroduce.singleClickListener {
            ARouter.getInstance().build("/module_my/ModifyPersonalInformationActivity")
                .withString("TYPE", "2")
                .withString("UPDATESLOGAN", desc)
                .navigation()

        }
        //个性封面
        mBinding.tvUpdateCover.setOnSingleClickListener {
            showPickImageOptionDialog(false)
        }

        //性别
        mBinding.llSex.singleClickListener {
            // The dialog returns an index into this list, and the chosen string is both the saved
            // gender and the text shown in tvSex.
            val list = mutableListOf("男", "女")
            DialogSelect(this@MyEditInfoActivity, list) {
                val content = list[it]

                // The gender is saved first. Only on success is a new event built, its instance
                // kept in ownGenderEvent and then posted, so onMessageEvent can recognise that
                // same object and not save it a second time.
                mViewModel.updateInfo(UpdateUserInfoRequest(null, null, null, content, null, null)) {
                    val genderEvent = UpdateUserInfoRequest(null, null, null, content, null, null)
                    ownGenderEvent = genderEvent
                    EventBus.getDefault().post(genderEvent)
                    mBinding.tvSex.text = content
                    toastBlack("修改成功")
                }

            }.show()
        }

        // Both calendars are built once when initView runs. endTime (now) is the upper bound and
        // the initial selection, and startTime is 110 years earlier.
        val startTime = Calendar.getInstance()
        val endTime = Calendar.getInstance()
        startTime.add(Calendar.YEAR, -110); //设置起始时间
        //选择生日
        mBinding.llBirthday.singleClickListener {
            TimePickerBuilder(this@MyEditInfoActivity, object : OnTimeSelectListener {
                override fun onTimeSelect(date: Date, v: View?) {
                    // A date formatted "2000-03-05" becomes "2000.03.05"; the text is shown before
                    // the save returns and stays even if the save fails.
                    val birthday = DateUtils.getDateFormatString(date.time, "yyyy-MM-dd").replace("-", ".")
                    mBinding.tvBirthday.text = birthday

                    mViewModel.updateInfo(
                        UpdateUserInfoRequest(
                            birthday = birthday,
                        )
                    ) {
                        toastBlack("修改成功")
                    }
                }
            })
                //年月日时分秒 的显示与否
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .setCancelText("取消")
                .setDate(endTime)
                .setSubmitText("确定")
                .setContentTextSize(16)
                .setTitleSize(16)
                .setRangDate(startTime, endTime)
                .setTitleText("选择时间")
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleColor(ThemeKtx.getThemeColor(this@MyEditInfoActivity, R.attr.skin_text_title))
                .setSubmitColor(ThemeKtx.getThemeColor(this@MyEditInfoActivity, R.attr.skin_text_theme_main))
                .setCancelColor(ThemeKtx.getThemeColor(this@MyEditInfoActivity, R.attr.skin_text_theme_main))
                .setTitleBgColor(ThemeKtx.getThemeColor(this@MyEditInfoActivity, R.attr.skin_bg_dialog))
                .setBgColor(ThemeKtx.getThemeColor(this@MyEditInfoActivity, R.attr.skin_bg_dialog))
                .setTextColorCenter(ThemeKtx.getThemeColor(this@MyEditInfoActivity, R.attr.skin_text_main))
                .setTextColorOut(ThemeKtx.getThemeColor(this@MyEditInfoActivity, R.attr.skin_text_theme_secondary))
                .build()
                .show()
        }

        //地区选择
        mBinding.llLocation.singleClickListener {
            showPickerView()
        }

        // 输入标签
        mBinding.llLabel.singleClickListener {
            // The dialog cannot open until the default labels have loaded.
            if (allSystemLabel.isEmpty()) {
                return@singleClickListener
            }

            // Splits the user's labels: type 1 entries tick the matching system items, and other
            // types are pre-filled as custom labels.
            val customLabels = arrayListOf<LabelSelectItem>()
            selectSystemLabel.forEach {
                if (it.type == 1) { // 自定义标签是系统标签时，要检查系统标签列表标上选中
                    allSystemLabel.forEach { selectItem ->
                        if (!selectItem.isSelect) {
                            // Only unticked items are assigned, so an item ticked by an earlier
                            // label stays ticked. For user labels "A" and "B", items A and B end
                            // up selected and the rest keep their state.
                            selectItem.isSelect = selectItem.labelName == it.labelName
                        }
                    }
                } else { // 自定义标签是自定义标签时，直接显示在自定义输入框上
                    customLabels.add(it)
                }
            }

            // The result lists custom labels first, then every ticked system label. tvLabel is
            // updated before the server call. On a non-null result the list is posted, the dialog
            // closed and initRequestData reloads both label lists and the province data.
            labelDialog = DialogLabel(this@MyEditInfoActivity, customLabels, allSystemLabel) { customLabels, allLabelList ->
                val selectLabelList = arrayListOf<LabelSelectItem>()
                selectLabelList.addAll(customLabels)
                allLabelList.forEach {
                    if (it.isSelect) {
                        selectLabelList.add(it)
                    }
                }

                updateLabelData(selectLabelList)

                mViewModel.bindLabelsWithType(selectLabelList) {
                    if (it != null) {
                        toastBlack("修改成功")
                        EventBus.getDefault().post(selectLabelList)

                        labelDialog?.dismiss()
                        initRequestData()
                    }
                }
            }
            labelDialog!!.show()
        }
    }

    /**
     * The avatar uses crop type 0 with no ratio, and the cover uses type 1 at 1183:777. Album and
     * camera both feed handleImageResult with the same flag.
     */
    private fun showPickImageOptionDialog(setAvatar: Boolean) {
        val cropType = if (setAvatar) 0 else 1
        val w = if (setAvatar) null else 1183f
        val h = if (setAvatar) null else 777f
        MyPickImageOptionDialog(
            context = this,
            album = {
                VYMedia.pickSingleImageWithCrop(this, cropType, w, h) {
                    handleImageResult(setAvatar, it)
                }
            },
            camera = {
                VYMedia.openCameraWithCrop(
                    activity = this,
                    mode = 1,
                    customCropType = cropType,
                    ratioX = w,
                    ratioY= h
                ) {
                    handleImageResult(setAvatar, it)
                }
            }
        ).apply { show() }
    }

    /**
     * Ignores an empty result or a first item without availablePath. Only the first item is kept,
     * in the slot the flag chooses; the upload waits until ossconfig delivers credentials.
     */
    private fun handleImageResult(setAvatar: Boolean, result: ArrayList<LocalMedia>) {
        if (result.isNullOrEmpty() ||  result[0] == null || result[0].availablePath == null) {
            return
        }
        if (setAvatar) {
            mAvatarPath = result[0]
        } else {
            mTopBackgroundPath = result[0]
        }
        mViewModel.getOSSVoucher()
    }

    /**
     * Null emissions are ignored. Profile data repaints the fields, and each OSS config triggers
     * one pending upload.
     */
    override fun initObserve() = mViewModel.run {
        userDetail.observe(this@MyEditInfoActivity) {
            it?.run {
                this@MyEditInfoActivity.userDetail(it)
            }
        }
        ossconfig.observe(this@MyEditInfoActivity) {
            it?.run {
                ossConfig(it)
            }
        }
    }


    /**
     * Province parsing, default labels and user labels are requested independently, so their
     * callbacks may return in any order.
     */
    override fun initRequestData() {
        mViewModel.parseProvince("province.json"){
            provinceCityAreaBean = it
        }
        //查询系统标签
        mViewModel.getDefaultLabels() {
            // Clearing first keeps repeat calls (after each label save) from duplicating entries.
            // Every default label is wrapped as type 1.
            allSystemLabel.clear()
            if (!it.isNullOrEmpty()) {
                it.forEach {
                    allSystemLabel.add(LabelSelectItem(1, it))
                }
            }
        }

        //查询该用户标签
        mViewModel.getLabelsWithType {
            // When the server returns no labels the list is emptied, but tvLabel keeps its
            // previous text because updateLabelData is not called.
            selectSystemLabel.clear()
            if (!it.isNullOrEmpty()) {
                it.forEach {
                    selectSystemLabel.add(it)
                }

                updateLabelData(it)
            }
        }
    }

    /**
     * Joins names with "、" and drops the trailing separator: ["A","B"] builds "A、B、" and shows
     * "A、B". An empty list leaves tvLabel unchanged.
     */
    private fun updateLabelData(selectLabelList: ArrayList<LabelSelectItem>) {
        if (selectLabelList.isNotEmpty()) {
            val sb = StringBuilder()
            selectLabelList.forEach {
                sb.append(it.labelName).append("、")
            }
            mBinding.tvLabel.text = sb.toString().substring(0, sb.length - 1)
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-requesting on every resume lets edits made on the modify screens appear when the user
        // returns.
        mViewModel.postMyPersonalDetail()
    }

    /**
     * 个人资料出参
     */
    @SuppressLint("SetTextI18n", "NewApi")
    private fun userDetail(userDetail: UserDetailBean) {
        nickName = userDetail.nickname
        if (userDetail.avatar != null) {
            // With a null avatar the previously loaded image stays in imgAvatar.
            Glide.with(this).load(userDetail.avatar).into(mBinding.imgAvatar)
        }
        desc = userDetail.slogan
        //昵称
        mBinding.tvNickname.text = userDetail.nickname
        //id
        mBinding.tvId.text = userDetail.ssmId
        userDetail.slogan.let {
            if (!it.isNullOrEmpty()) {
                mBinding.tvIntroduce.text = it
            } else {
                mBinding.tvIntroduce.hint = "介绍一下自己吧"
                mBinding.tvIntroduce.text = ""

            }
        }
        userDetail.gender.let {
            if (!it.isNullOrEmpty()) {
                mBinding.tvSex.text = it
            } else {
                mBinding.tvSex.hint = "请选择性别"
                mBinding.tvSex.text = ""

            }
        }
        userDetail.birthday.let {
            if (!it.isNullOrEmpty()) {
                mBinding.tvBirthday.text = it
            } else {
                mBinding.tvBirthday.hint = "生日当天有专属祝福"
                mBinding.tvBirthday.text = ""

            }
        }
        userDetail.hometown.let {
            if (!it.isNullOrEmpty()) {
                mBinding.tvLocation.text = it
            } else {
                mBinding.tvLocation.hint = "请选择"
                mBinding.tvLocation.text = ""

            }
        }
    }


    /**
     * oss出参
     */
    private fun ossConfig(ossConfig: UGSCOSSConfigBean) {
        //处理地址
        val targetDir = ossConfig.targetDir.substring(1, ossConfig.targetDir.length)
        val path = targetDir + "/"

        L.e("上传图片地址：$path")

        //创建OSS工具类
        val ossUtil = OSSUtil(
            this,
            ossConfig.accessEndpoint + "/",
            path,
            ossConfig.stsSecurityToken,
            ossConfig.stsAccessKeyId,
            ossConfig.stsAccessKeySecret,
            ossConfig.uploadEndpoint,
            ossConfig.bucket
        )
        ossUtil.OSSStas()

        // 头像优先上传，否则上传头部背景
        val isAvatar = mAvatarPath != null
        // The avatar wins when both slots are set. Both are cleared before uploading, so a pending
        // cover picked alongside an avatar is discarded and a later voucher does not upload the
        // same file again.
        val media = mAvatarPath ?: mTopBackgroundPath
        mAvatarPath = null
        mTopBackgroundPath = null
        if (media == null) {
            return
        }

        // Only the single chosen file is uploaded, under the "feedback" argument as given.
        ossUtil.uploadImages(arrayListOf(media),
            "feedback", object : OSSUtil.OSSUploadHelperCallback {
                override fun onFailure(
                    clientException: ClientException?,
                    serviceException: ServiceException?
                ) {
                    L.e("onFailure:${clientException?.message}")
                    // The toast is run through runOnUiThread so it shows on the main thread
                    // whatever thread reports the failure.
                    runOnUiThread {
                        toastBlack("上传失败，请重试")
                    }
                }

                override fun onSuccess(allPath: List<String>) {
                    L.e("上传成功：${allPath[0]}")
                    L.e("上传" + allPath)
                    // An avatar URL is saved, the profile refreshed and the change announced on
                    // EventBus and RxBus with the user id. onMessageEvent ignores that EventBus
                    // post because its avatar is set. A cover URL is saved as a one-item
                    // bgImageUrlList, then shown in the header and announced with
                    // MyEditTopBackgroundChangeEvent.
                    if (isAvatar) {
                        mViewModel.updateInfo(UpdateUserInfoRequest(null, null, allPath[0], null, null, null)) {
                            toastBlack("修改成功")
                            mViewModel.postMyPersonalDetail()
                            EventBus.getDefault().post(UpdateUserInfoRequest(avatar = allPath[0]))

                            RxBus.post(MyAvatarChangeEvent(SpManager.userId() ,allPath[0]))
                        }
                    } else {
                        mViewModel.updateInfo(UpdateUserInfoRequest(bgImageUrlList = mutableListOf(allPath[0]))) {
                            toastBlack("修改成功")
                            headerImageUrl = allPath[0]
                            Glide.with(this@MyEditInfoActivity).load(headerImageUrl).centerCrop()
                                .into(mBinding.imgHeader)
                            RxBus.post(MyEditTopBackgroundChangeEvent(headerImageUrl))
                        }
                    }
                }

                // These remaining callbacks only log.
                override fun onSuccessben(allossbean: MutableList<OssAddBean>?) {
                    L.e("progress:${allossbean?.size}")
                }
                override fun onSuccess(allPathMap: MutableMap<String, String>) {
                    L.e("progress:${allPathMap.size}")
                }

                override fun onProgres(progress: Int) {
                    L.e("progress:$progress")
                }


            })
    }


    //地址选择
    private fun showPickerView() { //弹出选择器
        // Parsing has not finished or failed, so the picker is not built.
        if (provinceCityAreaBean == null) {
            toast("解析地址出错")
            return
        }
        val pickerView = com.bigkoo.pickerview.builder.OptionsPickerBuilder(
            this
        ) { options1, option2, options3, v ->
            //返回的分别是三个级别的选中位置
            val tx: String =
                if (provinceCityAreaBean!!.province.size > 0) provinceCityAreaBean!!.province[options1] else ""
            val tx2 = if (provinceCityAreaBean!!.city.size > 0) {
                if (provinceCityAreaBean!!.city[options1].size > 0) provinceCityAreaBean!!.city[options1][option2] else ""
            } else ""
            val tx3 = if (provinceCityAreaBean!!.city.size > 0) {
                if (provinceCityAreaBean!!.area[options1].size > 0 && provinceCityAreaBean!!.area[options1][option2].size > 0) provinceCityAreaBean!!.area[options1][option2][options3] else ""
            } else ""
            val op = tx + tx2 + tx3
            mBinding.tvLocation.text = op
            mViewModel.updateInfo(UpdateUserInfoRequest(hometown = op)) {
                toastBlack("修改成功")
            }
        }
            .setTitleText("城市选择")
            .setContentTextSize(16)
            .setTitleSize(16)
            .setTitleColor(ThemeKtx.getThemeColor(this, R.attr.skin_text_title))
            .setSubmitColor(ThemeKtx.getThemeColor(this, R.attr.skin_text_theme_main))
            .setCancelColor(ThemeKtx.getThemeColor(this, R.attr.skin_text_theme_main))
            .setTitleBgColor(ThemeKtx.getThemeColor(this, R.attr.skin_bg_dialog))
            .setBgColor(ThemeKtx.getThemeColor(this, R.attr.skin_bg_dialog))
            .setTextColorCenter(ThemeKtx.getThemeColor(this, R.attr.skin_text_main))
            .setTextColorOut(ThemeKtx.getThemeColor(this, R.attr.skin_text_theme_secondary))
            .build<String>()

        // Three linked lists: each province's cities and each city's areas share indices with the
        // outer list.
        pickerView.setPicker(
            provinceCityAreaBean!!.province,
            provinceCityAreaBean!!.city as List<MutableList<String>>,
            provinceCityAreaBean!!.area
        ) //三级选择器
        pickerView.show()
    }

    companion object {
        const val TAG = "MyEditInfoActivity"
    }


    /**
     * 保存信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(eventMessage: UpdateUserInfoRequest) {

        if (!eventMessage.avatar.isNullOrEmpty()){
            return
        }

        // The gender event this activity posts after saving the gender is skipped as well.
        if (eventMessage === ownGenderEvent) {
            // The check is by identity and the field is reset, so only that one posted instance is
            // skipped; an equal request posted elsewhere is still saved.
            ownGenderEvent = null
            return
        }

        mViewModel.updateInfo(eventMessage) {
            LiveEventBus.get(UpdateInfoEvent::class.java)
                .post(UpdateInfoEvent(true))
            runOnUiThread {
                if (!eventMessage.ssmId.isNullOrEmpty()) {
                    toastBlack("柴门号修改成功", 500)
                } else {
                    toastBlack("修改成功")
                }
            }
            mViewModel.postMyPersonalDetail()
        }
    }

    /**
     * 保存信息
     */
    private fun update(eventMessage: UpdateUserInfoRequest) {

        mViewModel.updateInfo(eventMessage) {
            toastBlack("修改成功")
            mViewModel.postMyPersonalDetail()
            if (!eventMessage.avatar.isNullOrEmpty()){
                EventBus.getDefault().post(UpdateUserInfoRequest(avatar = eventMessage.avatar))
            }
        }
    }


}
