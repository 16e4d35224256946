/*
 * Drives a publish screen with two modes, switched by the tvQsls and tvCircle tabs: a meetup post
 * with title, date range, member count, cost mode, destination and an agreement tick, and a circle
 * post whose content holds inline topics picked from a paged label search. Switching tabs resets
 * every input through showlsqsUi or showCircleUi, which also move the tab indicator and rebind the
 * content watchers. Media state is split between imageAdapter, whose list ends with a placeholder
 * entry while fewer than six items are picked, and videoLocalMedia, shown as a separate view in
 * llUpload. Tapping publish runs toPublish, which checks the current mode's fields and builds a
 * PostFeed; toUploadVideo then has the view model upload the media and publish, and the activity
 * finishes.
 */
package com.aldafen.ssm.module.together.publish

import android.graphics.Rect
import android.graphics.Typeface
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.kongzue.dialogx.dialogs.WaitDialog
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.ktx.canVerticalScroll
import com.aldafen.ssm.base.ktx.dp2px
import com.aldafen.ssm.base.ktx.filterEnter
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.screenHeight
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.ktx.string
import com.aldafen.ssm.base.ktx.viewId
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.DateUtils
import com.aldafen.ssm.base.utils.KeyBoardUtils
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.base.utils.SelectAddressEvent
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.base.utils.media.VYMedia
import com.aldafen.ssm.common.bean.Invite
import com.aldafen.ssm.common.bean.Location
import com.aldafen.ssm.common.bean.LocationPoiItem
import com.aldafen.ssm.common.bean.PostFeed
import com.aldafen.ssm.common.dialog.RealNameAuthDialog
import com.aldafen.ssm.common.manage.MapManager
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.together.R
import com.aldafen.ssm.module.together.databinding.TogetherPublishFragmentBinding
import com.aldafen.ssm.module.together.vm.TogetherViewModel
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar

@AndroidEntryPoint
class TogetherPublishFragment :
    Hilt_TogetherPublishFragment<TogetherPublishFragmentBinding, TogetherViewModel>() {
    /**
     * Assigned from mBinding at the start of initView; every helper below reads views through this
     * field, so none of them may run before initView.
     */
    lateinit var binding: TogetherPublishFragmentBinding
    /**
     * The single picked video, or null when none is picked. addImage refuses new images while it
     * is set, and toPublish uses it both to require some media and to choose the feed type.
     */
    var videoLocalMedia: LocalMedia? = null
    /**
     * Marker entry for the "add" tile in the image list, recognised everywhere by its mimeType
     * "add" and also removed by identity. It has no path set here, so the path filter in toPublish
     * leaves it out of the upload list.
     */
    val imageAddLocalMedia = LocalMedia().apply {
        this.mimeType = "add"
    }
    /**
     * Starts with only the add tile; code below keeps that tile as the last entry whenever fewer
     * than six real items are present.
     */
    val imageAdapter = UploadFileAdapter(mutableListOf(imageAddLocalMedia))
    /**
     * Entries shown by the member-count picker; the chosen text is later parsed with toInt for
     * Invite.members, so each entry must stay a plain integer string.
     */
    private val personCountList = mutableListOf("1", "2", "3", "4", "5")
    override val mViewModel: TogetherViewModel by viewModels()
    override fun createVB(): TogetherPublishFragmentBinding {
        return TogetherPublishFragmentBinding.inflate(layoutInflater)
    }

    /**
     * First nearby POI returned by initLocation; toPublish turns it into feed.location and uses
     * its province and city when no destination was picked.
     */
    private var locationPoiItem: LocationPoiItem? = null

    /**
     * 0。求搭圈  1小圈子
     */
    private var subIndex = 0
    /**
     * Reads the mode and an optional topic label from the arguments, shows the matching mode, then
     * wires uploads, dates, member count, cost, publish and agreement. In circle mode a non-empty
     * label is inserted as a topic, with isTopicChangeIntercept set first so the topic-change
     * callback fired by that insert only hides the suggestion panel instead of starting a search.
     */
    override fun TogetherPublishFragmentBinding.initView() {
        subIndex = arguments?.getInt("key_topic_sub_type", 0) ?: 0
        topicTitle = arguments?.getString("key_topic_label", "") ?: ""
        // mBinding is asserted non-null here and copied, so later lambdas keep working through
        // binding.
        binding = mBinding!!
        // Tapping empty space on the root only dismisses the keyboard opened for the title field.
        binding.root.singleClickListener {
            KeyBoardUtils.closeKeybord(requireActivity(), binding.etTitle)
        }
        binding.imgClose.singleClickListener {
            requireActivity().finish()
        }

        binding.etTitle.filterEnter()
        // Limits the title to 20 code points, not 20 UTF-16 chars, so emoji made of surrogate
        // pairs count once.
        binding.etTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Example: 21 code points where two are surrogate-pair emoji make 23 chars;
                // offsetByCodePoints(0, 20) gives the char index just past the 20th code point, so
                // the cut never splits a pair. The setText below fires this watcher again, but the
                // text then has exactly 20 code points and the branch is skipped.
                if (s != null && s.toString().codePointCount(0, s.length) > 20) {
                    // 截取前20个字符
                    val newText = s.toString()
                        .substring(0, s.toString().offsetByCodePoints(0, 20))
                    binding.etTitle.setText(newText)
                    binding.etTitle.setSelection(newText.length)
                    toastBlack("标题不能超过20个字")
                }
            }
        });

        // Each tab click logs an analytics event and closes the keyboard; a click on the tab
        // already selected returns early, because showlsqsUi and showCircleUi wipe all entered
        // text and media.
        binding.tvQsls.singleClickListener {
            SensorsAnalyticsAPI.getInstance().track("PUBLISH_QSLS_CLICK")
            KeyBoardUtils.closeKeybord(requireActivity(), binding.etTitle)
            if (binding.tvQsls.isSelected) {
                return@singleClickListener
            }
            showlsqsUi()
        }
        binding.tvCircle.singleClickListener {
            SensorsAnalyticsAPI.getInstance().track("PUBLISH_DOOR_CLICK")
            KeyBoardUtils.closeKeybord(requireActivity(), binding.etTitle)
            if (binding.tvCircle.isSelected) {
                return@singleClickListener
            }
            showCircleUi()
        }
        // subIndex 0 starts in the meetup mode; any other value starts in circle mode.
        if (subIndex == 0) {
            showlsqsUi()
        } else {
            showCircleUi()
            if (topicTitle.isNotEmpty()) {
                isTopicChangeIntercept = true
                // replace removes every "#" in the label, not only a leading one, before
                // insertTopic adds its own topic formatting.
                if (topicTitle.startsWith("#")) {
                    topicTitle = topicTitle.replace("#", "")
                }
                binding.etTopicContent.insertTopic(topicTitle)
            }
        }
        initUpload()
        initDate()
        initPersonCount()
        initCost()
        initPublish()
        initAgreement()
    }

    /**
     * 显示拼局求搭UI
     */
    private fun showlsqsUi() {
        // The isSelected state of the two tabs is the mode flag read throughout the fragment, so
        // both must be flipped together.
        binding.tvQsls.isSelected = true
        binding.tvQsls.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        binding.tvCircle.isSelected = false
        binding.tvCircle.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        binding.etTitle.visible()
        binding.etTitle.setText("")

        binding.llTime.visible()

        binding.llPersonCount.visible()
        binding.llCost.visible()

        binding.tvTopic.gone()
        binding.etContent.visible()
        binding.etContent.setText("")
        binding.tvContentLen.text = "0"

        binding.etTopicContent.gone()
        binding.etTopicContent.setText("")

        binding.clTopic.gone()
        binding.rvSearchLabel.gone()

        // Cost defaults back to tvCostaa; tvCost0 was already cleared by showCircleUi when the
        // user came from circle mode.
        binding.tvCostaa.isSelected = true
        binding.llAgreement.visible()

        // The picked destination is dropped on every mode switch so it cannot leak from one mode's
        // post into the other.
        this.targetAddress = null
        binding.tvTargetAddress.text = ""
        binding.tvTargetAddress.hint = "去选择"

        // Resets the image list to just the add tile; notifyDataSetChanged is needed because the
        // backing list is changed directly.
        imageAdapter.data.clear()
        imageAdapter.data.add(imageAddLocalMedia)
        imageAdapter.notifyDataSetChanged()
        // When a video view was ever added, its close listener is replayed to drop the video and
        // restore the upload views. The field stays non-null afterwards, so later switches replay
        // it again on a view that may already be gone from llUpload.
        if (uploadVideoClose != null) {
            this.uploadVideoClose!!.callOnClick()
        } else {
            this.videoLocalMedia = null
            binding.imgUploadVideo.visible()
            binding.rvImg.visible()
        }
        qslsIndicator()
        // Runs after the close listener above, which made imgUploadVideo visible, so in this mode
        // the video button ends up hidden.
        binding.imgUploadVideo.gone()
    }


    /**
     * 显示兴趣圈子UI
     */
    private fun showCircleUi() {
        // Mirrors showlsqsUi for circle mode, also clearing the date, member-count and agreement
        // state that only the meetup mode uses.
        binding.tvCircle.isSelected = true
        binding.tvCircle.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        binding.tvQsls.isSelected = false
        binding.tvQsls.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        binding.etTitle.gone()
        binding.etTitle.setText("")

        binding.llTime.gone()

        binding.llPersonCount.gone()
        binding.llCost.gone()
        binding.tvTopic.visible()
        binding.etContent.gone()
        binding.etContent.setText("")

        binding.etTopicContent.visible()
        binding.etTopicContent.setText("")
        binding.tvContentLen.text = "0"
        binding.tvPersonCount.hint = "≤5"
        binding.tvPersonCount.setText("")
        binding.tvPersonCount.isSelected = false
        // tvCostaa is set true here and false a few lines down; the later assignment wins, so
        // neither cost option is selected in circle mode.
        binding.tvCostaa.isSelected = true
        binding.tvCost0.isSelected = false
        binding.tvTimeStart.text = string(R.string.together_txt_time_start)
        binding.tvTimeStart.isSelected = false
        binding.tvTimeEnd.text = string(R.string.together_txt_time_end)
        binding.tvTimeEnd.isSelected = false
        binding.tvCostaa.isSelected = false
        binding.tvCost0.isSelected = false
        binding.llAgreement.gone()
        binding.imgAgreement.isSelected = false

        this.targetAddress = null
        binding.tvTargetAddress.text = ""
        binding.tvTargetAddress.hint = "去选择"

        imageAdapter.data.clear()
        imageAdapter.data.add(imageAddLocalMedia)
        imageAdapter.notifyDataSetChanged()
        if (uploadVideoClose != null) {
            this.uploadVideoClose!!.callOnClick()
        } else {
            this.videoLocalMedia = null
            binding.imgUploadVideo.visible()
            binding.rvImg.visible()
        }
        // initSearchLabel runs on every switch into circle mode; it removes its previous layout
        // listener and watcher before adding new ones, so they do not pile up.
        circleIndicator()
        initSearchLabel()
        binding.imgUploadVideo.gone()
    }

    /**
     * 拼局求搭 切换指示器动画位置
     */
    private fun qslsIndicator() {
        // Posted so the widths and left positions are read after layout. The indicator's start
        // margin centres it under tvQsls, which is taken to sit at llTitle's left edge: with
        // llTitle.left 30, tab width 100 and indicator width 20 the margin is 30 + 50 - 10 = 70.
        binding.tvQsls.post {
            val start = binding.llTitle.left
            val firstDx = binding.tvQsls.width
            val indicatorWidth = binding.vIndicator.width
            val params = binding.vIndicator.layoutParams as ConstraintLayout.LayoutParams
            params.marginStart = start + firstDx / 2 - indicatorWidth / 2
            binding.vIndicator.layoutParams = params
        }
        this.initContentInput()
    }

    /**
     * 兴趣圈子 切换指示器动画位置
     */
    private fun circleIndicator() {
        // Same centring under tvCircle, adding its left offset inside llTitle: with llTitle.left
        // 30, tvCircle.left 120, width 100 and indicator 20 the margin is 30 + 120 + 50 - 10 =
        // 190.
        binding.tvQsls.post {
            val start = binding.llTitle.left
            val firstDx = binding.tvCircle.left
            val secondDx = binding.tvCircle.width
            val indicatorWidth = binding.vIndicator.width
            val params = binding.vIndicator.layoutParams as ConstraintLayout.LayoutParams
            params.marginStart = start + firstDx + secondDx / 2 - indicatorWidth / 2
            binding.vIndicator.layoutParams = params
        }
        this.initContentInput()
    }

    /**
     * Held so initContentInput can detach the previous counter before attaching a new one; without
     * that each switch back to meetup mode would add another watcher.
     */
    private var contentWatcher: TextWatcher? = null

    /**
     * Called from both indicator helpers. In meetup mode it installs the length counter and scroll
     * handling on etContent; in circle mode it only swaps visibility, because etTopicContent's
     * watcher is set up in initSearchLabel.
     */
    private fun initContentInput() {
        if (binding.tvQsls.isSelected) {
            binding.etContent.visible()
            binding.etTopicContent.gone()
            contentWatcher?.let { binding.etContent.removeTextChangedListener(it) }
            contentWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // Shows the raw char length of the body; at 500 or more it only warns and does
                    // not trim the text.
                    val len = binding.etContent.text.toString().length
                    binding.tvContentLen.text = "$len"
                    if (len >= 500) {
                        toastBlack("字数已达上限")
                    }
                }

            }.also { binding.etContent.addTextChangedListener(it) }
            // While the body can scroll vertically, the parent is asked not to intercept touches
            // so a drag scrolls the text instead of the page; the request is released on
            // ACTION_UP. Returning false lets the EditText still handle the event normally.
            binding.etContent.setOnTouchListener { v, event ->
                if (v.id == R.id.et_content) {
                    if (binding.etContent.canVerticalScroll()) {
                        v.parent.requestDisallowInterceptTouchEvent(true)
                        if (event.action == MotionEvent.ACTION_UP) {
                            v.parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
                false;
            }
        } else {
            binding.etContent.gone()
            binding.etTopicContent.visible()
        }
    }

    /**
     * The video button is hidden at start; the picker is limited to exactly one video, and only
     * its first result is used.
     */
    private fun initUpload() {
        binding.imgUploadVideo.gone()
        binding.imgUploadVideo.singleClickListener {
            VYMedia.selectImageOrVideo(
                requireActivity(),
                SelectMimeType.ofVideo(),
                maxSelectNum = 1,
                minSelectNum = 1, isDisplayCamera = true
            ) { data ->
                if (data.firstOrNull() != null) {
                    onAddVideo(data.first())
                }
            }
        }
        // Picked images and the add tile are laid out in one horizontal row.
        binding.rvImg.layoutManager = LinearLayoutManager(requireActivity()).apply {
            this.orientation = RecyclerView.HORIZONTAL
        }
        binding.rvImg.adapter = imageAdapter
        imageAdapter.addChildClickViewIds(R.id.imgClose)
        // Tapping the add tile opens the picker; tapping any other item previews the real items.
        // The adapter position works as an index into the filtered list because the add tile, when
        // present, is always the last entry.
        imageAdapter.setOnItemClickListener { _, _, position ->
            if (imageAdapter.data[position].mimeType == "add") {
                addImage()
            } else {
                VYMedia.preVideo(
                    requireActivity(),
                    imageAdapter.data.filter { it.mimeType != "add" }.toCollection(ArrayList()),
                    position
                ) {}
            }
        }
        // After removing an item the add tile is appended again when the list lacks it. Example:
        // six images and no tile, remove one, leaving five images plus the tile. In circle mode
        // the video button is shown only once the tile alone remains (size 1), since there images
        // and video are exclusive.
        imageAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.viewId == R.id.imgClose) {
                imageAdapter.removeAt(position)
                val lastData = imageAdapter.data.lastOrNull()
                if (lastData?.mimeType != "add") {
                    imageAdapter.addData(imageAddLocalMedia)
                }
                if (binding.tvCircle.isSelected) {
                    if (imageAdapter.data.size > 1) {
                        binding.imgUploadVideo.gone()
                    } else {
                        binding.imgUploadVideo.visible()
                    }
                }
            }
        }
    }

    /**
     * Close button of the current video view, kept so the mode-switch helpers can remove the video
     * by replaying its click.
     */
    private var uploadVideoClose: View? = null

    /**
     * Stores the picked video and shows it as a new item at the front of llUpload, with its
     * duration formatted by DateUtils and the play icon in place of the number. In circle mode the
     * image row is hidden so only the video shows; in meetup mode the row stays visible.
     */
    internal fun onAddVideo(item: LocalMedia) {
        this.videoLocalMedia = item
        if (binding.tvCircle.isSelected) {
            binding.rvImg.gone()
        }
        binding.imgUploadVideo.gone()
        val view = layoutInflater.inflate(
            R.layout.together_publish_image_item,
            binding.llUpload,
            false
        )

        val image = view.findViewById<AppCompatImageView>(R.id.image)

        val tvVideoTime = view.findViewById<AppCompatTextView>(R.id.tvVideoTime)
        val tvNum = view.findViewById<View>(R.id.tvNum)
        val iconPlay = view.findViewById<View>(R.id.iconPlay)
        tvNum.gone()
        iconPlay.visible()
        tvVideoTime.visible()
        tvVideoTime.text = DateUtils.millsToMinuteSecond(item.duration)
        uploadVideoClose = view.findViewById(R.id.imgClose)
        // Closing drops the video, removes this view, and shows both the video button and the
        // image row again.
        uploadVideoClose?.singleClickListener {
            this.videoLocalMedia = null
            binding.llUpload.removeView(view)
            binding.imgUploadVideo.visible()
            binding.rvImg.visible()
        }
        view.singleClickListener {
            VYMedia.preVideo(
                requireActivity(),
                arrayListOf(videoLocalMedia!!),
                0
            ) {}
        }
        binding.llUpload.addView(view, 0)
        Glide.with(this).load(item.path).into(image)
    }

    /**
     * Opens a mixed picker allowing one to six items, preselected with the current real items. In
     * the callback a picked video blocks the result, then the list is rebuilt as old entries plus
     * picked ones with the add tile moved to the end, or dropped at six. Example: two images and
     * the tile, three more picked, giving five images plus the tile.
     */
    private fun addImage() {
        VYMedia.selectImageOrVideo(
            requireActivity(),
            SelectMimeType.ofAll(),
            6,
            1,
            imageAdapter.data.filter { it.mimeType != "add" },
            30,
            30,
            isDisplayCamera = true
        ) addImage2@{
            // Only one video may exist in total, so any result arriving while a video is held is
            // refused with a toast.
            if (videoLocalMedia != null) {
                toastBlack("视频最多上传1个")
                return@addImage2
            }
            val arr = imageAdapter.data.toMutableList()
            arr.addAll(it)
            arr.remove(imageAddLocalMedia)
            if (arr.size < 6) {
                arr.add(imageAddLocalMedia)
            }
            imageAdapter.data.clear()
            imageAdapter.setNewInstance(arr)
            imageAdapter.notifyDataSetChanged()
            binding.rvImg.visible()
        }
    }

    /**
     * Both pickers share one range, from now until one day plus ten years ahead, computed once
     * when the screen is set up. The two Calendar objects are also the start picker's preselected
     * date and its bounds.
     */
    private fun initDate() {
        val startTime = Calendar.getInstance()
        val endTime = Calendar.getInstance()
        endTime.add(Calendar.DAY_OF_YEAR, 1) //设置为明天
        endTime.add(Calendar.YEAR, 10) //设置为10年后
        // Picks year, month and day only, formatted yyyy-MM-dd; setting isSelected marks the field
        // as filled, and toPublish checks that flag rather than the text.
        binding.tvTimeStart.setOnSingleClickListener {
            KeyBoardUtils.closeKeybord(requireActivity(), binding.etTitle)
            val builder = TimePickerBuilder(
                requireActivity()
            ) { date, v ->
                val format = DateUtils.getDateFormatString(date.time, "yyyy-MM-dd")
                binding.tvTimeStart.text = format
                binding.tvTimeStart.isSelected = true
            }
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .setCancelText("取消")
                .setDate(startTime)
                .setSubmitText("确定")
                .setContentTextSize(16)
                .setTitleSize(16)
                .setRangDate(startTime, endTime)
                .setTitleText("选择时间")
                .setOutSideCancelable(true)
                .isCyclic(false)
            builder
                .setTitleColor(
                    ThemeKtx.getThemeColor(
                        requireContext(),
                        R.attr.skin_text_title
                    )
                )
                .setSubmitColor(
                    ThemeKtx.getThemeColor(
                        requireContext(),
                        R.attr.skin_text_theme_main
                    )
                )
                .setCancelColor(
                    ThemeKtx.getThemeColor(
                        requireContext(),
                        R.attr.skin_text_theme_main
                    )
                )
                .setTitleBgColor(
                    ThemeKtx.getThemeColor(
                        requireContext(),
                        R.attr.skin_bg_page
                    )
                )
                .setBgColor(
                    ThemeKtx.getThemeColor(
                        requireContext(),
                        R.attr.skin_bg_page
                    )
                )
                .setTextColorCenter(
                    ThemeKtx.getThemeColor(
                        requireContext(),
                        R.attr.skin_text_main
                    )
                )
                .setTextColorOut(
                    ThemeKtx.getThemeColor(
                        requireContext(),
                        R.attr.skin_text_theme_secondary
                    )
                )
            builder.build().show()

        }
        // Same picker for the end date, without a preselected date, so it opens on the library's
        // default.
        binding.tvTimeEnd.setOnSingleClickListener {
            KeyBoardUtils.closeKeybord(requireActivity(), binding.etTitle)
            val builder = TimePickerBuilder(
                requireActivity()
            ) { date, v ->
                val format = DateUtils.getDateFormatString(date.time, "yyyy-MM-dd")
                binding.tvTimeEnd.text = format
                binding.tvTimeEnd.isSelected = true
            }
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(16)
                .setTitleSize(16)
                .setTitleText("选择时间")
                .setRangDate(startTime, endTime)
                .setOutSideCancelable(true)
                .isCyclic(false)
            builder
                .setTitleColor(
                    ThemeKtx.getThemeColor(
                        requireContext(),
                        R.attr.skin_text_title
                    )
                )
                .setSubmitColor(
                    ThemeKtx.getThemeColor(
                        requireContext(),
                        R.attr.skin_text_theme_main
                    )
                )
                .setCancelColor(
                    ThemeKtx.getThemeColor(
                        requireContext(),
                        R.attr.skin_text_theme_main
                    )
                )
                .setTitleBgColor(
                    ThemeKtx.getThemeColor(
                        requireContext(),
                        R.attr.skin_bg_dialog
                    )
                )
                .setBgColor(
                    ThemeKtx.getThemeColor(
                        requireContext(),
                        R.attr.skin_bg_dialog
                    )
                )
                .setTextColorCenter(
                    ThemeKtx.getThemeColor(
                        requireContext(),
                        R.attr.skin_text_main
                    )
                )
                .setTextColorOut(
                    ThemeKtx.getThemeColor(
                        requireContext(),
                        R.attr.skin_text_theme_secondary
                    )
                )
            builder.build().show()
        }
    }

    private fun initPersonCount() {
        binding.tvPersonCount.singleClickListener {
            showPersonalCountSelector()
        }
        binding.imgPersonCountArrow.setOnSingleClickListener {
            showPersonalCountSelector()
        }
    }

    /**
     * Shows a single-column picker over personCountList; options1 indexes that list, so the
     * displayed text is one of its entries and isSelected marks the count as chosen.
     */
    private fun showPersonalCountSelector() {
        KeyBoardUtils.closeKeybord(requireActivity(), binding.etTitle)
        val builder = OptionsPickerBuilder(requireActivity()
        ) { options1, option2, options3, _ ->
            binding.tvPersonCount.text = this@TogetherPublishFragment.personCountList[options1]
            binding.tvPersonCount.isSelected = true
        }
        val pvOptions: OptionsPickerView<String> = builder
            .setTitleColor(
                ThemeKtx.getThemeColor(
                    requireContext(),
                    R.attr.skin_text_title
                )
            )
            .setSubmitColor(
                ThemeKtx.getThemeColor(
                    requireContext(),
                    R.attr.skin_text_theme_main
                )
            )
            .setCancelColor(
                ThemeKtx.getThemeColor(
                    requireContext(),
                    R.attr.skin_text_theme_main
                )
            )
            .setTitleBgColor(
                ThemeKtx.getThemeColor(
                    requireContext(),
                    R.attr.skin_bg_dialog
                )
            )
            .setBgColor(
                ThemeKtx.getThemeColor(
                    requireContext(),
                    R.attr.skin_bg_dialog
                )
            )
            .setTextColorCenter(
                ThemeKtx.getThemeColor(
                    requireContext(),
                    R.attr.skin_text_main
                )
            )
            .setTextColorOut(
                ThemeKtx.getThemeColor(
                    requireContext(),
                    R.attr.skin_text_theme_secondary
                )
            )
            .build()
        pvOptions.setPicker(this.personCountList)
        pvOptions.show()
    }

    /**
     * The two cost options act as a radio pair: a click on the selected one returns early,
     * otherwise it takes the selection from the other one. Only the meetup mode reads them.
     */
    private fun initCost() {
        binding.tvCostaa.isSelected = true
        binding.tvCostaa.singleClickListener {
            KeyBoardUtils.closeKeybord(requireActivity(), binding.etTitle)
            if (binding.tvCostaa.isSelected) {
                return@singleClickListener
            }
            binding.tvCostaa.isSelected = true
            binding.tvCost0.isSelected = false
        }
        binding.tvCost0.singleClickListener {
            KeyBoardUtils.closeKeybord(requireActivity(), binding.etTitle)
            if (binding.tvCost0.isSelected) {
                return@singleClickListener
            }
            binding.tvCostaa.isSelected = false
            binding.tvCost0.isSelected = true
        }
    }

    /**
     * Disabling the button for one second before calling toPublish keeps quick repeated taps from
     * starting several publishes.
     */
    private fun initPublish() {
        binding.tvPublish.singleClickListener {
            binding.tvPublish.isEnabled = false
            binding.tvPublish.postDelayed({ binding.tvPublish.isEnabled = true }, 1000L)
            this.toPublish()
        }
    }

    /**
     * When true, the next topic-change callback is swallowed: it only hides the panel and resets
     * this flag. It is set before programmatic topic inserts and panel closes.
     */
    private var isTopicChangeIntercept = false
    private var topicTitle = ""
    /**
     * Created in initSearchLabel, so matchLabel and load-more must not run before circle mode has
     * been shown once.
     */
    private lateinit var searchLabelAdapter: PublishCircleLabelAdapter
    private var rootLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private var topicWatcher: TextWatcher? = null
    /**
     * Sets up circle-mode topic entry: keyboard tracking that lifts the suggestion list above the
     * keyboard, the topic button, the label adapter with paging, the topic-change callback, the
     * exit buttons, and the length watcher on etTopicContent.
     */
    private fun initSearchLabel() {
        // Local baseline height captured by the layout listener, restarted from zero each time
        // this method installs a new listener.
        var rootViewVisibleHeight = 0
        rootLayoutListener?.let { binding.clRoot.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        rootLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val rect = Rect()
            binding.clRoot.getWindowVisibleDisplayFrame(rect)
            val visibleHeight: Int = rect.height()
            if (rootViewVisibleHeight == 0) {
                rootViewVisibleHeight = visibleHeight
            }
            // A shrink of more than 200 pixels in the visible frame is treated as the keyboard
            // opening, and a growth of more than 200 as it closing, which also re-enables the
            // topic button. Example: 2200 at first, then 1400 when the keyboard opens, so the
            // baseline becomes 1400; back to 2200 and the baseline returns to 2200.
            if (rootViewVisibleHeight - visibleHeight > 200) {
                // 软键盘弹出
                rootViewVisibleHeight = visibleHeight
            }
            if (visibleHeight - rootViewVisibleHeight > 200) {
                // 软键盘隐藏
                rootViewVisibleHeight = visibleHeight
                binding.tvTopic.isEnabled = true
            }
            L.i("viewTreeObserver${visibleHeight}:${rootViewVisibleHeight}:${screenHeight}")
            val params = binding.rvSearchLabel.layoutParams as ConstraintLayout.LayoutParams
            val topMargin = requireActivity().dp2px(40f)
            // With screenHeight 2400, baseline 1400 and 40dp equal to 120 pixels, the bottom
            // margin is 2400 - 1400 - 120 = 880, keeping the list above the keyboard. A baseline
            // of 2100 or more, within 300 of the screen height, gives 0.
            params.bottomMargin =
                if (rootViewVisibleHeight < screenHeight - 300) {
                    (screenHeight - rootViewVisibleHeight) - topMargin
                } else {
                    0
                }
            binding.rvSearchLabel.layoutParams = params
        }.also { binding.clRoot.viewTreeObserver.addOnGlobalLayoutListener(it) }
        binding.clRoot.singleClickListener {
            KeyBoardUtils.closeKeybord(requireActivity(), binding.etTopicContent)
        }
        binding.tvTopic.isEnabled = true
        // Inserts "# " at the cursor, replacing any selection, and places the cursor right after
        // "#". Example: "abc" with the cursor at 1 becomes "a# bc" with the cursor at 2. The
        // button stays disabled until the topic is finished, and 300 ms later the first page of
        // labels is loaded with an empty keyword.
        binding.tvTopic.singleClickListener {
            oldContent = binding.etTopicContent.text.toString()
            binding.etTopicContent.requestFocus()
            val str = binding.etTopicContent.text.toString()
            var index = binding.etTopicContent.selectionStart
            val end = binding.etTopicContent.selectionEnd
            var leftStr = str.substring(0, index)
            val rightStr = str.substring(end)
            leftStr += "# $rightStr"
            // Checked before setText, so an insert that would pass 500 chars is refused and the
            // text stays unchanged.
            if (leftStr.length > 500) {
                toastBlack("字数已达上限")
                return@singleClickListener
            }
            binding.etTopicContent.setText(leftStr)
            index++
            binding.etTopicContent.setSelection(index)
            binding.tvTopic.isEnabled = false
            KeyBoardUtils.openKeybord(requireActivity(), binding.etTopicContent)
            binding.etContent.postDelayed({
                pageIndex = 1
                matchLabel("")
            }, 300)
            binding.clTopic.visible()
            binding.clTopic.startAnimation(
                AnimationUtils.loadAnimation(
                    requireActivity(),
                    R.anim.anim_top_in
                )
            )
        }
        // Picking a suggestion inserts it as a topic with the intercept flag set, so the change
        // callback that insert causes does not reopen the search, then snapshots the current
        // topics into confirmLabelsList.
        searchLabelAdapter = PublishCircleLabelAdapter { info ->
            isTopicChangeIntercept = true
            binding.tvTopic.isEnabled = true
            binding.rvSearchLabel.gone()
            binding.etTopicContent.insertTopic(info.labelName)
            binding.etTopicContent.requestFocus()
            confirmLabelsList = binding.etTopicContent.topics.toMutableList()
        }
        binding.rvSearchLabel.adapter = searchLabelAdapter
        // Each load-more request asks for the next page with the last keyword matchLabel stored.
        // isEnableLoadMoreIfNotFullPage is turned off so a first page shorter than the list height
        // does not trigger it.
        searchLabelAdapter.loadMoreModule.setOnLoadMoreListener {
            this.pageIndex++
            this.matchLabel(labelKeyword)
        }
        searchLabelAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false

        // text tells whether a topic is being typed, and content is its keyword. A typed topic
        // restarts the search at page 1 and shows the panel with its animation if hidden;
        // otherwise the topic button is re-enabled and the list and panel are hidden.
        binding.etTopicContent.setOnTopicChange { text, content ->
            L.e("onTopicChange:$text")
            if (isTopicChangeIntercept) {
                isTopicChangeIntercept = false
                binding.clTopic.gone()
            } else {
                if (text) {
                    L.e("onTopicChange:$content")
                    pageIndex = 1
                    matchLabel(content)
                    if (binding.clTopic.visibility == View.GONE) {
                        binding.clTopic.visible()
                        binding.clTopic.startAnimation(
                            AnimationUtils.loadAnimation(
                                requireActivity(),
                                R.anim.anim_top_in
                            )
                        )
                    }
                } else {
                    binding.tvTopic.isEnabled = true
                    binding.rvSearchLabel.gone()
                    binding.clTopic.gone()
                }
            }
        }
        // Closing the panel without confirming restores a topic: when a confirmed label contains
        // the topic being edited, ignoring case, the first such label is inserted again without
        // its first character. The none check above ensures firstOrNull finds a match at the
        // assertion.
        binding.tvExit.singleClickListener {
            isTopicChangeIntercept = true
            binding.tvTopic.isEnabled = true
            binding.clTopic.gone()
            binding.rvSearchLabel.gone()
            val value = confirmLabelsList.none { it.contains(binding.etTopicContent.currentEditTopic, true) }
            if (value) {
                return@singleClickListener
            }
            val newLabel = confirmLabelsList.firstOrNull { it.contains(binding.etTopicContent.currentEditTopic, true) }!!
            binding.etTopicContent.insertTopic(newLabel.substring(1))
        }
        // Confirming keeps the text as typed and snapshots its topics into confirmLabelsList for
        // later exits.
        binding.tvExitConfirm.singleClickListener {
            isTopicChangeIntercept = true
            binding.clTopic.gone()
            val str = binding.etTopicContent.text.toString()
            binding.rvSearchLabel.gone()
            confirmLabelsList = binding.etTopicContent.topics.toMutableList()
        }
        // Like contentWatcher, the previous watcher is removed first because this method runs on
        // every switch into circle mode.
        topicWatcher?.let { binding.etTopicContent.removeTextChangedListener(it) }
        topicWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                if (s?.endsWith(" ") == true) {
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                LogUtils.i("onTextChanged:" + s)
                // When the field is emptied, the suggestion list is hidden and the topic button
                // enabled again, since no topic can be in progress.
                if (s == null || s.isEmpty()) {
                    binding.rvSearchLabel.gone()
                    binding.tvTopic.isEnabled = true
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // Counts chars of the whole topic text into the shared tvContentLen; at 500 or
                // more it only warns.
                val len = s.toString().length
                binding.tvContentLen.text = "$len"
                if (len >= 500) {
                    toastBlack("字数已达上限")
                }
            }

        }.also { binding.etTopicContent.addTextChangedListener(it) }
        // Same scroll handling as etContent, keeping a drag inside the text while it can scroll
        // vertically.
        binding.etTopicContent.setOnTouchListener { v, event ->
            if (binding.etTopicContent.canVerticalScroll()) {
                v.parent.requestDisallowInterceptTouchEvent(true)
                if (event.action == MotionEvent.ACTION_UP) {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            false;
        }
    }

    private var oldContent = ""
    /**
     * Topics last confirmed by picking a suggestion or by tvExitConfirm; tvExit restores a topic
     * from this list.
     */
    var confirmLabelsList: MutableList<String> = ArrayList()
    /**
     * Page number for label search; set to 1 by every new search and raised only by the load-more
     * listener.
     */
    private var pageIndex = 1
    private var pageSize = 20
    private var labelKeyword = ""
    /**
     * Stores the keyword for load-more and asks the view model for one page. Page 1 replaces the
     * list and shows it, or hides it and re-enables the topic button on no results. Later pages
     * append results and report the load finished, or mark the end of paging when the page is
     * empty.
     */
    private fun matchLabel(name: String) {
        labelKeyword = name
        mViewModel.matchLabelsV1(
            name,
            pageIndex,
            pageSize,
            matchLabelsComplete@{ data ->
                if (pageIndex == 1) {
                    if (!data.isNullOrEmpty()) {
                        searchLabelAdapter.setList(data)
                        binding.rvSearchLabel.visible()
                    } else {
                        binding.tvTopic.isEnabled = true
                        binding.rvSearchLabel.gone()
                    }
                } else {
                    if (!data.isNullOrEmpty()) {
                        searchLabelAdapter.addData(data)
                        searchLabelAdapter.loadMoreModule.loadMoreComplete()
                    } else {
                        searchLabelAdapter.loadMoreModule.loadMoreEnd(false)
                    }
                }
            })
    }

    /**
     * Raises the publish button's alpha to 1 only when the current mode's fields are filled; every
     * early return leaves the alpha as it was. Meetup mode needs some text or media, both dates, a
     * member count and a cost option; circle mode needs body text, a video, or at least one real
     * image.
     */
    private fun checkPublish() {
        if (binding.tvQsls.isSelected) {//拼局求搭
            if (binding.etTitle.text.toString().isNullOrEmpty()
                && binding.etContent.text.toString().isNullOrEmpty()
                && videoLocalMedia == null
                && imageAdapter.data.isNullOrEmpty()
            ) {
                return
            }
            if (!binding.tvTimeStart.isSelected
                || !binding.tvTimeEnd.isSelected
            ) {
                return
            }
            if (!binding.tvPersonCount.isSelected || (!binding.tvCostaa.isSelected && !binding.tvCost0.isSelected)) {
                return
            }
            binding.tvPublish.alpha = 1f
        } else {//兴趣圈子
            if (binding.etContent.text.toString().isNullOrEmpty()
                && videoLocalMedia == null
                && imageAdapter.data.all { it.mimeType == "add" }
            ) {
                return
            }
            binding.tvPublish.alpha = 1f
        }
    }

    /**
     * Listens on the UI thread for address-picker results with key "LOACTIONSELECT" and type 1,
     * keeping them in compositeDisposable, then starts the nearby location lookup.
     */
    override fun initRequestData() {
        this.compositeDisposable.add(
            RxBus.toFlowableUI(SelectAddressEvent::class.java)
                .subscribe { event ->
                    if (event.key == "LOACTIONSELECT" && event.type == 1) {
                        // The event is stored even when no address was selected, in which case
                        // only the label text changes.
                        this.targetAddress = event
                        if (event.selectAddress) {
                            // message holds slash-separated fields: label, latitude, longitude and
                            // display name. Example: "A/31.2/121.4/B" shows "B". Fewer than four
                            // fields or a non-numeric coordinate would throw here.
                            val locationLabels = this.targetAddress!!.message.split("/")
                            val addressLabel =
                                locationLabels[0]
                            val latitude =
                                locationLabels[1].toDouble()
                            val longitude =
                                locationLabels[2].toDouble()
                            val targetAddress =
                                locationLabels[3]
                            binding.tvTargetAddress.text = targetAddress
                        } else {
                            binding.tvTargetAddress.text = "不显示"
                        }
                    }
                })
        this.initLocation()
    }


    private var targetAddress: SelectAddressEvent? = null
    /**
     * Reads the saved city code and POI name, asks MapManager for nearby POIs, keeps the first
     * result, or null when none, as the post location, and then enables the destination picker.
     */
    private fun initLocation() {
        val cityCode = SpUtils.getString("CITYCODE", "") ?: ""
        val address = SpUtils.getString("POINAME", "") ?: ""
        MapManager.gaodeNearByPoiSearch(
            address,
            cityCode,
            "",
            1,
            3
        ) { gaodeNearByPoiSearch ->
            locationPoiItem = gaodeNearByPoiSearch.firstOrNull()
            initLocationLabels(gaodeNearByPoiSearch)
        }
    }

    private fun initLocationLabels(
        locationList: ArrayList<LocationPoiItem>
    ) {
        // The list argument is not read; this only sets the hint and opens the location picker
        // route with the extra that the event filter above expects back as type 1.
        binding.tvTargetAddress.hint = "去选择"
        binding.tvTargetAddress.singleClickListener {
            KeyBoardUtils.closeKeybord(requireActivity(), binding.etTitle)
            aRouterJump("/module_ugsc/LocationSelectActivity", "JUMP_TO_GO_ADDRESS", "1")
        }
    }

    /**
     * Makes two parts of the agreement text clickable: chars 7 to 24 open the first document and
     * char 25 to the end open the second. The offsets are fixed, so they must follow any change to
     * that text. LinkMovementMethod is required for the spans to get clicks.
     */
    private fun initAgreement() {
        val agreementValue = binding.tvAgreement.text.toString()
        val agreementBuilder = SpannableStringBuilder(agreementValue)
        val clickSpan = AgreementClickSpan(0)
        agreementBuilder.setSpan(clickSpan, 7, 24, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        val clickSpan1 = AgreementClickSpan(1)
        agreementBuilder.setSpan(
            clickSpan1,
            25,
            binding.tvAgreement.text.toString().length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        binding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        binding.tvAgreement.text = agreementBuilder
        binding.tvAgreement.setOnSingleClickListener { }
        // The tick toggles on each tap; toPublish requires it only in meetup mode.
        binding.imgAgreement.singleClickListener {
            binding.imgAgreement.isSelected = !binding.imgAgreement.isSelected
        }
    }

    /**
     * pos 0 opens the first agreement page in the in-app browser and any other value opens the
     * second. The click is also reported to the analytics auto-tracker.
     */
    private inner class AgreementClickSpan(private val pos: Int) : ClickableSpan() {
        override fun onClick(widget: View) {
            aRouterJump(
                "/module_home/BrowserActivity",
                "url", if (pos == 0) {
                    "https://common.publisher.example/agreement/ManagementNormsForGathering.html"
                } else {
                    "https://common.publisher.example/agreement/disclaimerForGatheringActivities.html"
                }
            )
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }

        /**
         * Applies the theme link color and turns off the default underline that ClickableSpan
         * draws.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color =
                ThemeKtx.getThemeColor(
                    requireContext(),
                    R.attr.skin_text_link_click
                ) //设置文字颜色
            ds.isUnderlineText = false
        }
    }

    /**
     * Checks run in order and each failure stops with a toast or redirect: bound phone, real-name
     * check, the mode's required text, at least one media item, and in meetup mode the dates,
     * count, destination and agreement. Only after all of them does toUploadVideo start.
     */
    private fun toPublish() {
        if (!SpManager.isBoundPhoneNumber()) {
            aRouterJump("/module_login/BindPhoneNumberActivity");
            return
        }
        val realNameAuth = SpManager.isRealNameAuth()
        if (!realNameAuth) {
            RealNameAuthDialog.show()
            return
        }
        val feed = PostFeed("视图")
        feed.publicity = "all"
        if (binding.tvQsls.isSelected) {
            feed.title = binding.etTitle.text.toString()
            // Meetup posts require a title and use businessType 4; circle posts require body text,
            // carry the editor's topics as labels, and use businessType 3.
            if (feed.title.length == 0) {
                toastBlack("请填写标题")
                return
            }
            feed.content = binding.etContent.text.toString()
            feed.businessType = 4
        } else {
            feed.content = binding.etTopicContent.text.toString()
            if (feed.content.length == 0) {
                toastBlack("请填写内容")
                return
            }
            feed.labels = binding.etTopicContent.topics
            feed.businessType = 3
        }
        val imageList = mutableListOf<LocalMedia>()
        // Keeps only entries with a path, which leaves out the add tile; these are the images
        // handed to upload.
        imageAdapter.data.forEach {
            if (!it.path.isNullOrEmpty()) {
                imageList.add(it)
            }
        }
        if (videoLocalMedia == null && imageList.isEmpty()
        ) {
            toastBlack("请上传视频或图片")
            return
        }
        feed.location =
            if (locationPoiItem == null) {
                null
            } else {
                // The address field is the province, city, district and snippet joined without
                // separators.
                Location(
                    locationPoiItem!!.provinceName,
                    locationPoiItem!!.provinceName + locationPoiItem!!.cityName +
                            locationPoiItem!!.adName + locationPoiItem!!.snippet,
                    locationPoiItem!!.cityName,
                    locationPoiItem!!.latLonPoint?.latitude,
                    locationPoiItem!!.latLonPoint?.longitude,
                    locationPoiItem!!.title
                )
            }
        // Images plus a video give the mixed type, a video alone gives the video type, and
        // otherwise the image type. The first check asks for at least one non-video item in
        // imageList together with a set videoLocalMedia.
        feed.type =
            if (imageList.find { !PictureMimeType.isHasVideo(it.mimeType) } != null && (videoLocalMedia != null)
            ) {
                "视图"
            } else {
                if (videoLocalMedia != null)
                    "视频"
                else
                    "图"
            }
        // Only circle posts set feed.toLocation here; meetup posts carry the destination inside
        // Invite.
        if (!binding.tvQsls.isSelected) {
            feed.toLocation =
                if (targetAddress == null) {
                    null
                } else {
                    val locationLabels = targetAddress!!.message.split("/")
                    val addressLabel =
                        locationLabels[0]
                    val latitude =
                        locationLabels[1].toDouble()
                    val longitude =
                        locationLabels[2].toDouble()
                    val targetAddressName =
                        locationLabels[3]
                    Location(
                        targetAddress!!.selectProvince,
                        addressLabel,
                        targetAddress!!.selectCity,
                        latitude,
                        longitude,
                        targetAddressName
                    )
                }
        }
        var invite: Invite? = null
        if (binding.tvQsls.isSelected) {//拼局求搭
            if (!binding.tvTimeStart.isSelected) {
                toastBlack("请选择开始时间")
                return
            }
            if (!binding.tvTimeEnd.isSelected) {
                toastBlack("请选择结束时间")
                return
            }
            // Both texts are yyyy-MM-dd, zero-padded from year down, so string order matches date
            // order; an end date equal to the start passes.
            if (binding.tvTimeEnd.text.toString() < binding.tvTimeStart.text.toString()) {
                toastBlack("结束时间不能早于开始时间")
                return
            }
            if (!binding.tvPersonCount.isSelected) {
                toastBlack("请选择人数")
                return
            }
            val inviteType: String
            if (binding.tvCostaa.isSelected) {
                inviteType = binding.tvCostaa.text.toString()
            } else {
                inviteType = binding.tvCost0.text.toString()
            }
            // Province and city come from the picked destination when there is one, otherwise from
            // the nearby POI, and become "" in the Invite when both are missing.
            val provinceName =
                if (targetAddress != null) targetAddress!!.selectProvince else locationPoiItem?.provinceName
            val cityName =
                if (targetAddress != null) targetAddress!!.selectCity else locationPoiItem?.cityName
            val targetLocation = if (targetAddress == null) {
                null
            } else {
                val locationLabels = targetAddress!!.message.split("/")
                val addressLabel =
                    locationLabels[0]
                val latitude =
                    locationLabels[1].toDouble()
                val longitude =
                    locationLabels[2].toDouble()
                val targetAddressName =
                    locationLabels[3]
                Location(
                    targetAddress!!.selectProvince,
                    addressLabel,
                    targetAddress!!.selectCity,
                    latitude,
                    longitude,
                    targetAddressName
                )
            }
            // The return inside run leaves toPublish itself, so a meetup post without a picked
            // destination stops here.
            val toLocation = targetLocation
                ?: run {
                    toastBlack("请选择目的地")
                    return
                }
            invite = Invite(
                beginDate = binding.tvTimeStart.text.toString(),
                endDate = binding.tvTimeEnd.text.toString(),
                members = binding.tvPersonCount.text.toString().toInt(),
                payMode = inviteType,
                toCity = cityName ?: "",
                toProvince = provinceName ?: "",
                toLocation = toLocation,
            )
        }
        feed.invite = invite
        if (binding.tvQsls.isSelected) {//拼局求搭
            if (!binding.imgAgreement.isSelected) {
                toastBlack("请同意《示例应用聚一聚信息发布管理规范》、\n《聚一聚活动免责声明》")
                return
            }
        }
        toUploadVideo(feed, imageList, binding.tvQsls.isSelected)
    }

    /**
     * needColor receives whether meetup mode is selected. The phone check repeats the one in
     * toPublish before the wait dialog is shown and the upload starts.
     */
    private fun toUploadVideo(postFeed: PostFeed, imageList: List<LocalMedia>, needColor: Boolean) {

        SensorsAnalyticsAPI.getInstance().track(
            if (binding.tvQsls.isSelected) {
                "PUBLISH_QSLS_COMMIT_CLICK"
            } else {
                "PUBLISH_CIRCLE_COMMIT_CLICK"
            }
        )
        if (!SpManager.isBoundPhoneNumber()) {
            aRouterJump("/module_login/BindPhoneNumberActivity");
            return
        }
        WaitDialog.show("提交中，请等待")
        // CODE_ERROR dismisses the dialog and stops without publishing.
        mViewModel.ossVideoAndImage(requireActivity(), videoLocalMedia, imageList, postFeed, needColor) { resultCode ->
            if (resultCode == TogetherViewModel.CODE_ERROR) {
                WaitDialog.dismiss()
                return@ossVideoAndImage
            }
            // In either mode an empty image list from the upload step is replaced by null before
            // publishing.
            if (binding.tvCircle.isSelected) {
                if (postFeed.images.isNullOrEmpty()) {
                    postFeed.images = null
                }
            }
            if (binding.tvQsls.isSelected) {
                if (postFeed.images.isNullOrEmpty()) {
                    postFeed.images = null
                }
            }
            // The publish result is not inspected; once the callback arrives the dialog is
            // dismissed and the activity finishes.
            mViewModel.publishTogether(postFeed) { _, _ ->
                WaitDialog.dismiss()
                requireActivity().finish()
            }
        }
    }
}
