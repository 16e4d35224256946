/*
 * Lets the user edit an existing invite post. The post arrives as JSON in the fragment arguments
 * and is parsed into a VideoDetailsBean. initView parses it, wires the title and content fields,
 * and then runs one init method per section: media, dates, member count, cost, destination,
 * publish and agreement. Each init method fills its views from detailsBean and wires its tap
 * handlers. On publish, toPublish checks the form section by section and stops at the first
 * failure. toUploadVideo then checks that a phone number is bound and sends only the post id,
 * title and content to the view model. The activity finishes when that update calls back.
 */
package com.aldafen.ssm.module.together.publish

import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bumptech.glide.Glide
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.aldafen.ssm.base.ktx.color
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.ktx.viewId
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.DateUtils
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.base.utils.KeyBoardUtils
import com.aldafen.ssm.base.utils.SelectAddressEvent
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.base.utils.media.VYMedia
import com.aldafen.ssm.common.bean.Invite
import com.aldafen.ssm.common.bean.LocationPoiItem
import com.aldafen.ssm.common.bean.PostFeed
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.manage.MapManager
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.together.R
import com.aldafen.ssm.module.together.bean.RequestQslsUpdateBean
import com.aldafen.ssm.module.together.databinding.TogetherQslsEditFragmentBinding
import com.aldafen.ssm.module.together.vm.TogetherViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar

/**
 * Hilt entry point. Every section reads the shared binding and detailsBean, so initView must
 * assign both before any init method runs.
 */
@AndroidEntryPoint
class QslsEditFragment : Hilt_QslsEditFragment<TogetherQslsEditFragmentBinding,TogetherViewModel>() {

    /**
     * Assigned from mBinding in initView. Every helper below dereferences it, so none of them may
     * run before that assignment.
     */
    internal lateinit var binding: TogetherQslsEditFragmentBinding

    /**
     * Stays null when the argument is missing or cannot be parsed. Every later read uses safe
     * calls, so a null bean only skips the prefill.
     */
    private var detailsBean : VideoDetailsBean? = null

    /**
     * Set to true in initView and never reset here. From then on the media, date, count, cost and
     * destination handlers show editNoticeMsg and return before changing anything.
     */
    private var isEditModel : Boolean = false

    /**
     * Toast text shown whenever a locked section is tapped.
     */
    private val editNoticeMsg = "只能编辑标题和内容哦"
    override val mViewModel: TogetherViewModel by viewModels()

    override fun createVB(): TogetherQslsEditFragmentBinding {
        return TogetherQslsEditFragmentBinding.inflate(layoutInflater)
    }

    override fun initRequestData() {
    }


    /**
     * The attached video, or null when there is none. toPublish requires this or at least one
     * image.
     */
    private var videoLocalMedia : LocalMedia? = null

    override fun TogetherQslsEditFragmentBinding.initView() {

        // A missing argument or bad JSON is caught and printed, which leaves detailsBean null.
        try {
            detailsBean = GsonUtils.get().fromJson<VideoDetailsBean>(
                arguments?.getString("video_detail_bean"),
                VideoDetailsBean::class.java
            )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        // finish() only asks the activity to close, so the rest of initView still runs with a null
        // bean.
        if (detailsBean == null) {
            activity?.finish()
        }

        isEditModel = true

        // Throws if the base class has not created the binding yet.
        binding = mBinding!!

        binding.etTitle.addTextChangedListener()
        // Keeps the character counter in step with the content field.
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Counts the whole text after each change. At 500 or more the toast fires on every
                // further change. This watcher does not trim the text.
                val length: Int = binding.etContent.text.toString().length
                binding.tvContentLen.text = length.toString()
                if (length >= 500) {
                    toastBlack("字数已达上限")
                }
            }
        })

        // Both setText calls come after the watcher is added, so loading existing content also
        // fills the counter.
        binding.etTitle.setText(detailsBean?.title)
        binding.etContent.setText(detailsBean?.content)

        // These run in sequence. Each one reads detailsBean and binding, which are already set at
        // this point.
        initUpload()

        initDate()

        initPersonCount()

        initCost()

        initLocal()

        initPublish()

        initAgreement()

    }

    /**
     * Wires the video button and the horizontal image list, then shows any media already on the
     * post.
     */
    private fun initUpload() {

        // With isEditModel true, the tap shows the notice. Otherwise it opens a picker for a
        // single video and hands the first result to onAddVideo.
        binding.imgUploadVideo.singleClickListener {

            if (isEditModel) {
                toastBlack(editNoticeMsg)
                return@singleClickListener
            }

            VYMedia.selectImageOrVideo(requireActivity(), SelectMimeType.ofVideo()
                , 1, 1) { result ->
                if (!result.isNullOrEmpty()) {
                    onAddVideo(result[0])
                }
            }
        }

        // Rebuilds the existing video as a LocalMedia whose path is the cover image URL. videoTime
        // is taken as seconds, so 75 becomes 75000 ms, and a missing value becomes 0.
        if (detailsBean?.video != null) {
            val media = LocalMedia()
            media.apply {
                path = detailsBean?.video?.image?.resizeUrl
                duration = (detailsBean?.video?.videoTime?.toLong()?:0) * 1000
            }
            onAddVideo(media)
        }

        binding.rvImg.layoutManager = LinearLayoutManager(requireActivity()).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        binding.rvImg.adapter = imageAdapter
        // Registering imgClose is what lets the child-click listener below receive taps on the
        // close icon.
        imageAdapter.addChildClickViewIds(R.id.imgClose)
        imageAdapter.setOnItemClickListener { adapter, view, position ->
            if (isEditModel) {
                toastBlack(editNoticeMsg)
                return@setOnItemClickListener
            }
            // The "add" mimeType marks the placeholder tile that opens the image picker.
            if (imageAdapter.data[position].mimeType == "add") {
                addImage()
            } else {
                // Passes the adapter position against the list without the placeholder. This works
                // because the placeholder only ever sits at the end, so real items keep the same
                // indices.
                VYMedia.preVideo(requireActivity(),imageAdapter.data.filter { it.mimeType != "add" }.toCollection(ArrayList()),position) {}
            }
        }

        imageAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.viewId == R.id.imgClose) {
                if (isEditModel) {
                    toastBlack(editNoticeMsg)
                    return@setOnItemChildClickListener
                }
                // After a removal the placeholder is put back at the end if it is missing. For
                // example, 5 images with no tile, minus one, gives 4 images plus the tile.
                imageAdapter.removeAt(position)
                val lastOrNull = imageAdapter.data.lastOrNull()
                if (lastOrNull?.mimeType != "add") {
                    imageAdapter.addData(imageAddLocalMedia)
                }
            }
        }

        // Turns each existing image URL into a LocalMedia. The add tile is appended unless the
        // count equals maxImageSize: 3 images give 4 items, 5 images give exactly 5.
        if (!detailsBean?.images.isNullOrEmpty()) {
            detailsBean?.images?.run {
                val images = arrayListOf<LocalMedia>()
                this.indices.forEach{
                    val url = this[it].url
                    val mediaImage = LocalMedia()
                    mediaImage.path = url
                    images.add(mediaImage)
                }
                if (images.size != maxImageSize) {
                    images.add(imageAddLocalMedia)
                }
                imageAdapter.setList(images)
            }
        }
    }

    /**
     * Both pickers share one range, from now until 10 years and 1 day later.
     */
    private fun initDate() {
        // 时间选择器
        val startTime = Calendar.getInstance()
        val endTime = Calendar.getInstance()
        endTime.add(Calendar.DAY_OF_YEAR, 1)
        endTime.add(Calendar.YEAR, 10)
        binding.tvTimeStart.setOnSingleClickListener {
            KeyBoardUtils.closeKeybord(requireActivity(), binding.etTitle)
            if (isEditModel) {
                toastBlack(editNoticeMsg)
                return@setOnSingleClickListener
            }
            // The type array shows year, month and day only. The chosen date is written as
            // yyyy-MM-dd, and isSelected marks the field as filled for toPublish.
            val pvCustomTime = TimePickerBuilder(requireActivity(), OnTimeSelectListener { date, v ->
                val dateStr = DateUtils.getDateFormatString(date.time, "yyyy-MM-dd")
                binding.tvTimeStart.text = dateStr
                binding.tvTimeStart.isSelected = true
            })
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .setCancelText("取消")
                .setDate(startTime)//设置选中时间
                .setSubmitText("确定")
                .setContentTextSize(16)
                .setTitleSize(16)
                .setRangDate(startTime, endTime)
                .setTitleText("选择时间")
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleColor(ThemeKtx.getThemeColor(requireContext(), R.attr.skin_text_title))
                .setSubmitColor(ThemeKtx.getThemeColor(requireContext(), R.attr.skin_text_theme_main))            // 确定文字
                .setCancelColor(ThemeKtx.getThemeColor(requireContext(), R.attr.skin_text_theme_main))
                .setTitleBgColor(ThemeKtx.getThemeColor(requireContext(), R.attr.skin_bg_dialog))                    //标题背景颜色
                .setBgColor(ThemeKtx.getThemeColor(requireContext(), R.attr.skin_bg_dialog))                    //滚轮背景颜色
                .setTextColorCenter(ThemeKtx.getThemeColor(requireContext(), R.attr.skin_text_main))
                .setTextColorOut(ThemeKtx.getThemeColor(requireContext(), R.attr.skin_text_theme_secondary))
                .build()
            // A new picker is built on every tap, so it always starts from the current range.
            pvCustomTime.show()
        }
        binding.tvTimeEnd.setOnSingleClickListener {
            KeyBoardUtils.closeKeybord(requireActivity(), binding.etTitle)
            if (isEditModel) {
                toastBlack(editNoticeMsg)
                return@setOnSingleClickListener
            }
            // Same setup as the start picker but without setDate, so the picker opens at its own
            // default date.
            val pvCustomTime = TimePickerBuilder(requireActivity(),
                OnTimeSelectListener { date, v ->
                    DateUtils.getDateFormatString(date.time, "yyyy-MM-dd").run {
                        binding.tvTimeEnd.text = this
                        binding.tvTimeEnd.isSelected = true
                    }

                })
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(16)
                .setTitleSize(16)
                .setTitleText("选择时间")
                .setRangDate(startTime, endTime)
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleColor(ThemeKtx.getThemeColor(requireContext(), R.attr.skin_text_title))
                .setSubmitColor(ThemeKtx.getThemeColor(requireContext(), R.attr.skin_text_theme_main))            // 确定文字
                .setCancelColor(ThemeKtx.getThemeColor(requireContext(), R.attr.skin_text_theme_main))
                .setTitleBgColor(ThemeKtx.getThemeColor(requireContext(), R.attr.skin_bg_dialog))                    //标题背景颜色
                .setBgColor(ThemeKtx.getThemeColor(requireContext(), R.attr.skin_bg_dialog))                    //滚轮背景颜色
                .setTextColorCenter(ThemeKtx.getThemeColor(requireContext(), R.attr.skin_text_main))
                .setTextColorOut(ThemeKtx.getThemeColor(requireContext(), R.attr.skin_text_theme_secondary))
                .build()
            pvCustomTime.show()
        }

        // Existing invite dates are shown as already selected, which satisfies the isSelected
        // checks in toPublish.
        if (detailsBean?.inviteInfo != null){
            binding.tvTimeStart.text = detailsBean?.inviteInfo?.beginDate
            binding.tvTimeStart.isSelected = true
            binding.tvTimeEnd.text = detailsBean?.inviteInfo?.endDate
            binding.tvTimeEnd.isSelected = true
        }
    }

    /**
     * Picker entries. toPublish parses the chosen text with toInt, so every entry must stay
     * numeric.
     */
    private val personCountList = mutableListOf("1", "2", "3", "4", "5")
    /**
     * Both the count text and its arrow open the same selector.
     */
    private fun initPersonCount() {
        binding.tvPersonCount.singleClickListener {
            showPersonalCountSelector()
        }

        binding.imgPersonCountArrow.setOnSingleClickListener {
            showPersonalCountSelector()
        }

        if (detailsBean?.inviteInfo != null){
            // Prefills the member count and marks it selected so validation passes.
            binding.tvPersonCount.text = "${detailsBean?.inviteInfo?.members}"
            binding.tvPersonCount.isSelected = true
        }
    }

    /**
     * Closes the keyboard first, then applies the same edit-mode lock as the other sections.
     */
    private fun showPersonalCountSelector() {
        KeyBoardUtils.closeKeybord(requireActivity(), binding.etTitle)
        if (isEditModel) {
            toastBlack(editNoticeMsg)
            return
        }
        // options1 is an index into personCountList, so index 2 shows "3". The other two levels
        // are unused with a single-column picker.
        val pvOptions = OptionsPickerBuilder(requireActivity(), OnOptionsSelectListener { options1, option2, options3, v ->
            //返回的分别是三个级别的选中位置
            binding.tvPersonCount.text = personCountList[options1]
            binding.tvPersonCount.isSelected = true
        })
            .setTitleColor(color(R.color.color_37261B))

            .setTitleColor(ThemeKtx.getThemeColor(requireContext(), R.attr.skin_text_title))
            .setSubmitColor(ThemeKtx.getThemeColor(requireContext(), R.attr.skin_text_theme_main))            // 确定文字
            .setCancelColor(ThemeKtx.getThemeColor(requireContext(), R.attr.skin_text_theme_main))
            .setTitleBgColor(ThemeKtx.getThemeColor(requireContext(), R.attr.skin_bg_dialog))                    //标题背景颜色
            .setBgColor(ThemeKtx.getThemeColor(requireContext(), R.attr.skin_bg_dialog))                    //滚轮背景颜色
            .setTextColorCenter(ThemeKtx.getThemeColor(requireContext(), R.attr.skin_text_main))
            .setTextColorOut(ThemeKtx.getThemeColor(requireContext(), R.attr.skin_text_theme_secondary))
            .build<String>()
        // One list means one wheel.
        pvOptions.setPicker(personCountList)
        pvOptions.show()
    }

    /**
     * tvCostaa and tvCost0 act as a two-way toggle. Tapping the side that is already selected does
     * nothing, so exactly one side stays selected.
     */
    private fun initCost() {
        binding.tvCostaa.singleClickListener {
            KeyBoardUtils.closeKeybord(requireActivity(), binding.etTitle)
            if (isEditModel) {
                toastBlack(editNoticeMsg)
                return@singleClickListener
            }
            if (binding.tvCostaa.isSelected) {
                return@singleClickListener
            }
            binding.tvCostaa.isSelected = true
            binding.tvCost0.isSelected = false
        }
        binding.tvCost0.singleClickListener {
            KeyBoardUtils.closeKeybord(requireActivity(), binding.etTitle)
            if (isEditModel) {
                toastBlack(editNoticeMsg)
                return@singleClickListener
            }
            if (binding.tvCost0.isSelected) {
                return@singleClickListener
            }

            binding.tvCostaa.isSelected = false
            binding.tvCost0.isSelected = true
        }

        // An AA string match or an empty string selects tvCostaa. Any other value, including a
        // null payMode, falls to else and selects tvCost0.
        when (detailsBean?.inviteInfo?.payMode) {
            resources.getString(R.string.together_txt_cost_aa) -> {
                binding.tvCostaa.isSelected = true //AA
                binding.tvCost0.isSelected = false
            }
            "" -> {
                binding.tvCostaa.isSelected = true
                binding.tvCost0.isSelected = false
            }
            else -> {
                binding.tvCostaa.isSelected = false //0元
                binding.tvCost0.isSelected = true
            }
        }
    }

    /**
     * Its selectProvince and selectCity become toProvince and toCity in toPublish, as empty
     * strings when null.
     */
    private var targetAddress: SelectAddressEvent? = null
    /**
     * Holds a selected POI item.
     */
    private var locationPoiItem : LocationPoiItem? = null

    /**
     * Shows the existing destination point. The tap handler only closes the keyboard and applies
     * the edit lock.
     */
    private fun initLocal() {
        if (detailsBean?.inviteInfo?.toLocation != null){
            binding.tvTargetAddress.text = detailsBean?.inviteInfo?.toLocation?.point
        }
        binding.tvTargetAddress.singleClickListener {
            KeyBoardUtils.closeKeybord(requireActivity(), binding.etTitle)
            if (isEditModel) {
                toastBlack(editNoticeMsg)
                return@singleClickListener
            }
        }
    }

    /**
     * The button is disabled for 1000 ms after each tap so a fast second tap cannot submit twice.
     */
    private fun initPublish() {

        binding.tvPublish.singleClickListener {
            binding.tvPublish.isEnabled = false
            binding.tvPublish.postDelayed({
                binding.tvPublish.isEnabled = true
            }, 1000)
            toPublish()
        }
    }

    /**
     * Reads the stored city code and POI name, using empty strings when they are absent. It then
     * runs a nearby POI search and passes the result list to initLocationLabels.
     */
    private fun initLocation() {
        val cityCode = SpUtils.getString("CITYCODE", "") ?: ""
        val poiName = SpUtils.getString("POINAME", "") ?: ""
        MapManager.gaodeNearByPoiSearch(poiName, cityCode, "", 1, 3) {
            initLocationLabels(it)
        }
    }


    /**
     * Sets the hint and replaces the destination tap handler with a jump to the location selection
     * screen.
     */
    private fun initLocationLabels(locationList: ArrayList<LocationPoiItem>) {
        binding.tvTargetAddress.hint = "去选择"
        binding.tvTargetAddress.singleClickListener {
            KeyBoardUtils.closeKeybord(requireActivity(), binding.etTitle)
            aRouterJump(
                "/module_ugsc/LocationSelectActivity",
                "JUMP_TO_GO_ADDRESS", "1"
            )
        }
    }

    /**
     * Makes two parts of the agreement text clickable. The text must be at least 25 characters
     * long, or setSpan throws for the fixed offsets.
     */
    private fun initAgreement() {
        //设置部分文字点击事件
        val ss1 = SpannableStringBuilder(binding.tvAgreement.text.toString())

        // Characters 7 to 23 (the end offset 24 is exclusive) open document 0.
        ss1.setSpan(
            AgreementClickSpan(0),
            7,
            24,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // Characters from 25 to the end open document 1. The character at 24 belongs to neither
        // link.
        ss1.setSpan(
            AgreementClickSpan(1),
            25,
            binding.tvAgreement.text.toString().length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        // Without LinkMovementMethod, the ClickableSpans would not receive taps.
        binding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        binding.tvAgreement.text = ss1

        // Tapping anywhere on the text, or on the icon, flips the consent state that toPublish
        // checks.
        binding.tvAgreement.setOnSingleClickListener {
            binding.imgAgreement.isSelected = !binding.imgAgreement.isSelected
        }

        binding.imgAgreement.singleClickListener {
            binding.imgAgreement.isSelected = !binding.imgAgreement.isSelected
        }
    }

    /**
     * One shared placeholder instance. The same object is appended wherever an add tile is needed.
     */
    private val imageAddLocalMedia = LocalMedia().also {
        it.mimeType = "add"
    }

    /**
     * Limit for the image picker and the count at which the add tile is left out.
     */
    private val maxImageSize = 5
    /**
     * The list starts with only the add tile.
     */
    private val imageAdapter = PublishImageAdapter(mutableListOf(imageAddLocalMedia))

    /**
     * Opens the picker with the current images preselected. The result replaces the whole list,
     * and the add tile is appended unless 5 were chosen.
     */
    private fun addImage() {
        VYMedia.selectImageOrVideo(
            requireActivity(), SelectMimeType.ofImage(),
            maxImageSize, 1, select = imageAdapter.data.filter { it.mimeType != "add" }
        ) { result ->
            if (result != null) {
                if (result.size != maxImageSize) {
                    result.add(imageAddLocalMedia)
                }
                imageAdapter.setList(result)
            }
        }
    }

    /**
     * Stores the video, hides the upload button and inserts a video tile at the front of llUpload.
     */
    fun onAddVideo(item: LocalMedia) {
        videoLocalMedia = item
        binding.imgUploadVideo.gone()
        val rootView =
            layoutInflater.inflate(R.layout.together_publish_image_item, binding.llUpload, false)
        val image: AppCompatImageView = rootView.findViewById(R.id.image)
        val tvVideoTime: AppCompatTextView = rootView.findViewById(R.id.tvVideoTime)
        rootView.findViewById<View>(R.id.tvNum)
            .gone()
        rootView.findViewById<View>(R.id.iconPlay)
            .visible()
        tvVideoTime.visible()
        // duration is in milliseconds, matching the seconds-to-ms conversion in initUpload.
        tvVideoTime.text = DateUtils.millsToMinuteSecond(item.duration)
        // Removing the video clears videoLocalMedia and restores the upload button, so toPublish
        // sees no video.
        rootView.findViewById<AppCompatImageView>(R.id.imgClose)?.singleClickListener {
            if (isEditModel) {
                toastBlack(editNoticeMsg)
                return@singleClickListener
            }
            this.videoLocalMedia = null
            binding.llUpload.removeView(rootView)
            binding.imgUploadVideo.visible()
            binding.rvImg.visible()
        }
        // A tap previews the stored video as a one-item list starting at index 0.
        rootView.singleClickListener {
            if (isEditModel) {
                toastBlack(editNoticeMsg)
                return@singleClickListener
            }
            videoLocalMedia?.let { media -> VYMedia.preVideo(requireActivity(), arrayListOf(media),0) {} }
        }
        binding.llUpload.addView(rootView, 0)
        // Loads the thumbnail from the item path, which for a prefilled video is the cover image
        // URL.
        Glide.with(this).load(item.path).into(image)
    }

    /**
     * Checks fields in a fixed order: title, content, media, start date, end date, count,
     * destination and agreement. The first failure shows a toast and returns.
     */
    private fun toPublish() {
        val postFeed = PostFeed("视图")
        postFeed.publicity = "all"
        postFeed.title = binding.etTitle.text.toString()
        if (postFeed.title.isNullOrEmpty()) {
            toastBlack("请填写标题")
            return
        }
        postFeed.content = binding.etContent.text.toString()
        if (postFeed.content.isNullOrEmpty()) {
            toastBlack("请填写内容")
            return
        }
        postFeed.businessType = 4
        // Keeps only items with a non-empty path. Images count by path here, not by the add
        // mimeType.
        val imageLocalMediaList = imageAdapter.data.filter { !it.path.isNullOrEmpty() }
        if (videoLocalMedia == null && imageLocalMediaList.isEmpty()) {
            toastBlack("请上传视频或图片")
            return
        }
        // isSelected is set only by a picker choice or a prefill, so an untouched date field fails
        // here.
        if (!binding.tvTimeStart.isSelected) {
            toastBlack("请选择开始时间")
            return
        }
        if (!binding.tvTimeEnd.isSelected) {
            toastBlack("请选择结束时间")
            return
        }
        if (!binding.tvPersonCount.isSelected) {
            toastBlack("请选择人数")
            return
        }

        // Chooses the combined label when both video and images exist, the video label for video
        // only, and the image label otherwise.
        postFeed.type = if (videoLocalMedia != null && imageLocalMediaList.isNotEmpty()) "视图" else
            if (videoLocalMedia != null) "视频" else "图"
        // The pay mode is the visible text of whichever cost option is selected.
        val payMode = if (binding.tvCostaa.isSelected) {
            binding.tvCostaa.text.toString()
        } else {
            binding.tvCost0.text.toString()
        }
        val city = targetAddress?.selectProvince
        val selectArea = targetAddress?.selectCity

        // The destination comes from the loaded post, not from targetAddress.
        val toLocation = detailsBean?.inviteInfo?.toLocation
        if (toLocation == null) {
            toastBlack("请选择目的地")
            return
        }

        // members can be parsed because its text is a picker value or the prefilled count.
        postFeed.invite = Invite( //邀约信息
            beginDate = binding.tvTimeStart.text.toString(),
            endDate = binding.tvTimeEnd.text.toString(),
            members = binding.tvPersonCount.text.toString().toInt(),
            payMode = payMode,
            toCity = selectArea ?: "",
            toProvince = city ?: "",
            toLocation = toLocation,
        )
        // The invite is built before this check, but nothing is sent unless the agreement icon is
        // selected.
        if (!binding.imgAgreement.isSelected) {
            toastBlack("请同意《示例平台聚一聚信息发布管理规范》、\n《聚一聚活动免责声明》")
            return
        }
        // Passes on the validated feed and the filtered image list.
        toUploadVideo(postFeed, imageLocalMediaList)

    }

    /**
     * Without a bound phone number, this routes to the binding screen and sends nothing.
     */
    private fun toUploadVideo(postFeed: PostFeed, imageLocalMediaList: List<LocalMedia>) {
        if (!SpManager.isBoundPhoneNumber()) {
            aRouterJump("/module_login/BindPhoneNumberActivity")
            return
        }

        // A null postId skips the request entirely.
        detailsBean?.postId?.toInt()?.let { postId ->

            val title = binding.etTitle.text.toString()
            val content = binding.etContent.text.toString()

            // Only postId, title and content go into the update request. The activity closes when
            // the view model invokes the callback.
            mViewModel.postFeedUpdate(RequestQslsUpdateBean(postId, title, content)) {
                activity?.finish()
            }

        }
    }



    /**
     * pos 0 opens the first agreement page in the in-app browser, and any other value opens the
     * second. The click is then passed to the tracking helper.
     */
    private inner class AgreementClickSpan constructor(private val pos: Int) : ClickableSpan() {
        override fun onClick(widget: View) {
            aRouterJump(
                "/module_home/BrowserActivity", "url",
                if (pos == 0) "https://common.example/agreement/ManagementNormsForGathering.html"
                else "https://common.example/agreement/disclaimerForGatheringActivities.html"
            )
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }

        /**
         * Draws the link in the theme's link colour with no underline.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)

            ds.color = ThemeKtx.getThemeColor(requireContext(), R.attr.skin_text_link_click)
            ds.isUnderlineText = false
        }
    }

}
