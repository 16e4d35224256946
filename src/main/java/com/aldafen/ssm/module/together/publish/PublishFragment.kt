/*
 * Builds a publish screen with two modes, chosen by the tvQsls and tvCircle tabs: an invite form
 * with title, dates, member count, cost mode, destination and agreement, and a circle post whose
 * text can carry topics that are searched as the user types. The isSelected flags of views such as
 * the tabs, time labels, count and cost options hold the form's state, and checkPublish and
 * toPublish read them. Switching tabs clears the inputs, resets the image list to the add tile,
 * drops any picked video and reinstalls the content or topic listeners. Publishing goes from
 * toPublish, which validates the input and builds a PostFeed, to toUploadVideo, which uploads
 * media through TogetherViewModel, calls publishTogether and then finishes the activity.
 * Destination picks arrive as RxBus SelectAddressEvent posts, and a nearby place search supplies
 * the current location.
 */
package com.aldafen.ssm.module.together.publish

import android.graphics.Rect
import android.graphics.Typeface
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AnimationUtils
import android.widget.EditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.kongzue.dialogx.dialogs.WaitDialog
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.common.ui.BaseFragment
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.ktx.canVerticalScroll
import com.aldafen.ssm.base.ktx.color
import com.aldafen.ssm.base.ktx.dp2px
import com.aldafen.ssm.base.ktx.getScreenHeight
import com.aldafen.ssm.base.ktx.getViewId
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.ktx.string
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
import com.aldafen.ssm.common.manage.MapManager
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.module.together.R
import com.aldafen.ssm.module.together.databinding.TogetherPublishFragmentBinding
import com.aldafen.ssm.module.together.vm.TogetherViewModel
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar

/**
 * Hilt-injected fragment that hosts both publish modes. It keeps form state in view selection
 * flags and a few private fields.
 */
@AndroidEntryPoint
class PublishFragment : Hilt_PublishFragment<TogetherPublishFragmentBinding, TogetherViewModel>() {

    /**
     * Assigned from mBinding at the start of initView. Every helper below reads this field, so it
     * has to be set before the first show*Ui or init* call.
     */
    private lateinit var binding: TogetherPublishFragmentBinding

    override fun createVB(): TogetherPublishFragmentBinding {
        return TogetherPublishFragmentBinding.inflate(
            layoutInflater
        )
    }

    override val mViewModel: TogetherViewModel by viewModels()

    /**
     * Subscribes to destination picks and then starts the current-location lookup. The
     * subscription is added to compositeDisposable.
     */
    override fun initRequestData() {
        compositeDisposable.add(
            RxBus.toFlowableUI(SelectAddressEvent::class.java)
                .subscribe { selectLocalListEvent ->
                    if (selectLocalListEvent.key == "LOACTIONSELECT"
                        && selectLocalListEvent.type == 1
                    ) {
                        // Stored so toPublish can rebuild a Location from it later. It is replaced
                        // on each matching event.
                        targetAddress = selectLocalListEvent
                        if (selectLocalListEvent.selectAddress) {
                            // The message is expected to hold four "/"-separated parts: place
                            // name, latitude, longitude and address name. Fewer than four parts
                            // throws IndexOutOfBoundsException, and non-numeric coordinates throw
                            // NumberFormatException.
                            val tag = targetAddress!!.message.split("/")
                            val poiName = tag[0]
                            val lat = tag[1].toDouble()
                            val lon = tag[2].toDouble()
                            val addressName = tag[3]
                            // Only the fourth part, the address name, is shown to the user.
                            binding.tvTargetAddress.text = addressName
                        } else {
                            // When the pick says not to show an address, a fixed label is shown
                            // instead. targetAddress still holds the event.
                            binding.tvTargetAddress.text = "不显示"
                        }
                    }
                }
        )
        // Runs after the subscription is in place.
        initLocation()
    }

    /**
     * Reads the cached city code and place name from SpUtils, using "" when nothing is stored, and
     * runs a nearby POI search with them.
     */
    private fun initLocation() {
        val cityCode = SpUtils.getString("CITYCODE", "") ?: ""
        val poiName = SpUtils.getString("POINAME", "") ?: ""
        MapManager.gaodeNearByPoiSearch(
            poiName, cityCode, "", 1, 3
        ) { list: ArrayList<LocationPoiItem> ->
            locationPoiItem = list.firstOrNull()
            initLocationLabels(list)
        }
    }

    /**
     * Sets the destination hint and makes the label open the location selection route. The result
     * is handled only through the SelectAddressEvent subscription in initRequestData.
     */
    private fun initLocationLabels(list: java.util.ArrayList<LocationPoiItem>) {
        binding.tvTargetAddress.hint = "去选择"
        binding.tvTargetAddress.singleClickListener {
            // Hides the keyboard before leaving the screen so it does not stay open over the next
            // activity.
            KeyBoardUtils.closeKeybord(requireActivity(), binding.etTitle)
            aRouterJump(
                "/module_ugsc/LocationSelectActivity", "JUMP_TO_GO_ADDRESS", "1"
            )
        }
    }

    /**
     * Reads the mode and any preset topic from the arguments, wires the tabs, shows the chosen
     * mode and then runs the remaining setup steps.
     */
    override fun TogetherPublishFragmentBinding.initView() {
        subIndex = arguments?.getInt("key_topic_sub_type", 0) ?: 0
        topicTitle = arguments?.getString("key_topic_label", "") ?: ""
        // Must come before the listeners and show*Ui calls below, because they all go through the
        // binding field.
        binding = mBinding!!

        binding.root.singleClickListener {
            KeyBoardUtils.closeKeybord(requireActivity(), binding.etTitle)
        }
        binding.imgClose.singleClickListener {
            requireActivity().finish()
        }

        binding.etTitle.addTextChangedListener {
            checkPublish()
        }
        binding.tvQsls.singleClickListener {
            SensorsAnalyticsAPI.getInstance().track("PUBLISH_QSLS_CLICK")
            KeyBoardUtils.closeKeybord(requireActivity(), binding.etTitle)
            // Tapping the tab that is already active returns early, so the form it would reset is
            // kept.
            if (binding.tvQsls.isSelected)
                return@singleClickListener
            showlsqsUi()
        }
        binding.tvCircle.singleClickListener {
            SensorsAnalyticsAPI.getInstance().track("PUBLISH_DOOR_CLICK")
            KeyBoardUtils.closeKeybord(requireActivity(), binding.etTitle)
            if (binding.tvCircle.isSelected)
                return@singleClickListener
            showCircleUi()
        }

        // 0 opens the invite form. Any other value opens the circle form.
        if (subIndex == 0) {
            showlsqsUi()
        } else {
            // showCircleUi clears etTopicContent and installs the topic-change callback, so the
            // preset topic has to be inserted after it or it would be wiped.
            showCircleUi()
            //指定了话题
            if (topicTitle.isNotEmpty()) {
                // The insertTopic below triggers a topic-change callback. This flag makes that
                // callback only hide clTopic instead of starting a label search.
                isTopicChangeIntercept = true
                if (topicTitle.startsWith("#"))
                    // replace removes every "#", not only the leading one. For example "#a#b"
                    // becomes "ab".
                    topicTitle = topicTitle.replace("#", "")
                binding.etTopicContent.insertTopic(topicTitle)
            }
        }

        // The upload, picker, cost, publish and agreement listeners are set once here and are not
        // reinstalled on tab switches.
        initUpload()
        initDate()
        initPersonCount()
        initCost()
        initPublish()
        initAgreement()
    }

    /**
     * Switches to the invite form. It clears the title and content, hides the topic widgets,
     * forgets the destination and media, and moves the indicator.
     */
    private fun showlsqsUi() {
        binding.tvQsls.isSelected = true
        binding.tvQsls.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        binding.tvCircle.isSelected = false
        binding.tvCircle.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)

        visible(binding.etTitle)
        binding.etTitle.setText("")
        visible(binding.llTime)
        visible(binding.llPersonCount)
        visible(binding.llCost)
        gone(binding.tvTopic)
        visible(binding.etContent)
        binding.etContent.setText("")
        binding.tvContentLen.text = "0"

        gone(binding.etTopicContent)
        binding.etTopicContent.setText("")
        gone(binding.clTopic)
        gone(binding.rvSearchLabel)

        // AA becomes the default cost choice again. This undoes the deselection that showCircleUi
        // performs.
        binding.tvCostaa.isSelected = true
        visible(binding.llAgreement)
        // Clears the destination, so a place picked in the other mode is not reused.
        targetAddress = null
        binding.tvTargetAddress.text = ""
        binding.tvTargetAddress.hint = "去选择"

        // Leaves only the add tile, which drops every picked image.
        imageAdapter.data.clear()
        imageAdapter.data.add(imageAddLocalMedia)
        imageAdapter.notifyDataSetChanged()
        // If a video tile was added, clicking its close button runs the same cleanup as a user
        // tap. Otherwise the state is reset directly here.
        uploadVideoClose?.let {
            it.callOnClick()
        } ?: kotlin.run {
            videoLocalMedia = null
            visible(binding.imgUploadVideo)
            visible(binding.rvImg)
        }

        qslsIndicator()
        // The video button ends up hidden in both modes after a switch. It only reappears through
        // the video close handler or the image close handler in circle mode.
        gone(binding.imgUploadVideo)
    }

    /**
     * Switches to the circle form. It hides the invite widgets, resets their values and flags,
     * clears media, and reinstalls the topic search.
     */
    private fun showCircleUi() {
        binding.tvCircle.isSelected = true
        binding.tvCircle.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        binding.tvQsls.isSelected = false
        binding.tvQsls.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)

        gone(binding.etTitle)
        binding.etTitle.setText("")
        gone(binding.llTime)
        gone(binding.llPersonCount)
        gone(binding.llCost)
        visible(binding.tvTopic)
        gone(binding.etContent)
        binding.etContent.setText("")

        visible(binding.etTopicContent)
        binding.etTopicContent.setText("")
        binding.tvContentLen.text = "0"
        // The member count hint and value are reset, and its flag is cleared so checkPublish and
        // toPublish treat it as unchosen.
        binding.tvPersonCount.hint = "≤5"
        binding.tvPersonCount.setText("")
        binding.tvPersonCount.isSelected = false
        binding.tvCostaa.isSelected = true
        binding.tvCost0.isSelected = false
        binding.tvTimeStart.text = string(R.string.together_txt_time_start)
        binding.tvTimeStart.isSelected = false
        binding.tvTimeEnd.text = string(R.string.together_txt_time_end)
        binding.tvTimeEnd.isSelected = false
        // Together with the line above, this leaves both cost options unselected while circle mode
        // is shown.
        binding.tvCostaa.isSelected = false
        binding.tvCost0.isSelected = false
        gone(binding.llAgreement)
        // Unchecks the agreement, so returning to the invite form requires ticking it again.
        binding.imgAgreement.isSelected = false
        targetAddress = null
        binding.tvTargetAddress.text = ""
        binding.tvTargetAddress.hint = "去选择"


        imageAdapter.data.clear()
        imageAdapter.data.add(imageAddLocalMedia)
        imageAdapter.notifyDataSetChanged()
        uploadVideoClose?.let {
            it.callOnClick()
        } ?: kotlin.run {
            videoLocalMedia = null
            visible(binding.imgUploadVideo)
            visible(binding.rvImg)
        }

        circleIndicator()
        // Runs on every switch into circle mode. It removes the previous layout listener and topic
        // watcher before adding new ones.
        initSearchLabel()

        gone(binding.imgUploadVideo)
    }

    /**
     * Centres the indicator under tvQsls and then sets up the content input for the invite form.
     */
    private fun qslsIndicator() {
        // The code runs after layout so the widths are real. For example, llTitle.left 40, tab
        // width 120 and indicator width 20 give a margin of 40 + 60 - 10 = 90.
        binding.tvQsls.post {
            val pageStart = binding.llTitle.left
            val x = pageStart + binding.tvQsls.width / 2 - binding.vIndicator.width / 2
            val lp = binding.vIndicator.layoutParams as ConstraintLayout.LayoutParams
            lp.marginStart = x
            binding.vIndicator.layoutParams = lp
        }
        initContentInput()
    }

    /**
     * Centres the indicator under tvCircle by adding the tab's left offset. For example, 40 + left
     * 150 + 60 - 10 gives a margin of 240.
     */
    private fun circleIndicator() {
        binding.tvQsls.post {
            val pageStart = binding.llTitle.left
            val x = pageStart + binding.tvCircle.left + binding.tvCircle.width / 2 -
                    binding.vIndicator.width / 2
            val lp = binding.vIndicator.layoutParams as ConstraintLayout.LayoutParams
            lp.marginStart = x
            binding.vIndicator.layoutParams = lp
        }
        initContentInput()
    }

    /**
     * Kept so the watcher can be removed before a new one is added. Repeated tab switches would
     * otherwise stack counters on etContent.
     */
    private var contentWatcher: TextWatcher? = null

    /**
     * In invite mode this installs the length counter and the scroll-touch handling on etContent.
     * In circle mode it only swaps which editor is visible.
     */
    private fun initContentInput() {
        if (binding.tvQsls.isSelected) {
            visible(binding.etContent)
            gone(binding.etTopicContent)

            // Detaches the watcher from the previous switch before creating its replacement.
            contentWatcher?.let { binding.etContent.removeTextChangedListener(it) }
            contentWatcher = object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                // Shows the current length and shows a toast once it reaches 500 characters. It
                // does not cut the text itself.
                override fun afterTextChanged(p0: Editable?) {
                    val text = binding.etContent.text.toString()
                    binding.tvContentLen.text = text.length.toString()
                    if (text.length >= 500) {
                        toastBlack("字数已达上限")
                    }
                }
            }.also { binding.etContent.addTextChangedListener(it) }
            // While the editor can scroll, this stops the parent from taking the gesture, and it
            // hands control back on ACTION_UP.
            binding.etContent.setOnTouchListener { v, event ->
                if (v.id == R.id.et_content) {
                    //内容可滚动时，阻止父布局拦截触摸事件
                    if (binding.etContent.canVerticalScroll()) {
                        v.parent.requestDisallowInterceptTouchEvent(true)
                        if (event.action == MotionEvent.ACTION_UP) {
                            v.parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
                // Returning false lets the EditText still handle the touch for scrolling, caret
                // placement and focus.
                false
            }
        } else {
            // Circle mode uses etTopicContent, whose watcher is set up in initSearchLabel.
            gone(binding.etContent)
            visible(binding.etTopicContent)
        }
    }

    /**
     * Sets up the video button, the horizontal image list, and the click handlers for tiles and
     * their close buttons.
     */
    private fun initUpload() {
        gone(binding.imgUploadVideo)
        // The picker callback passes the first returned item to onAddVideo.
        binding.imgUploadVideo.singleClickListener {
            VYMedia.selectImageOrVideo(
                requireActivity(),
                SelectMimeType.ofVideo(), 1, 1
            ) { list ->
                onAddVideo(list[0])
            }
        }
        binding.rvImg.run {
            layoutManager = LinearLayoutManager(requireActivity()).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            adapter = imageAdapter
        }

        // Registers imgClose inside each tile so its taps reach the child-click listener instead
        // of the item-click listener.
        imageAdapter.addChildClickViewIds(R.id.imgClose)
        // The add tile opens the picker. Any other tile opens a preview of all real tiles, with
        // the add tile filtered out.
        imageAdapter.setOnItemClickListener { adapter, view, position ->
            if (imageAdapter.data[position].mimeType == "add")
                addImage()
            else
                VYMedia.preVideo(
                    requireActivity(),
                    ArrayList<LocalMedia>(imageAdapter.data.filter { it.mimeType != "add" }),
                    position
                ) {}
        }
        imageAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.getViewId()) {
                R.id.imgClose -> {
                    // After removal, the add tile is appended again if the list had been full and
                    // the tile was missing.
                    imageAdapter.removeAt(position)
                    val lastData = imageAdapter.data.lastOrNull()
                    if (lastData?.mimeType != "add") {
                        imageAdapter.addData(imageAddLocalMedia)
                    }
                    // In circle mode the video button is shown only when just the add tile is
                    // left, for example size 1 after removing the last image.
                    if (binding.tvCircle.isSelected) {
                        if (imageAdapter.data.size > 1)
                            gone(binding.imgUploadVideo)
                        else
                            visible(binding.imgUploadVideo)
                    }
                }
            }
        }

    }

    /**
     * Both pickers allow dates from today up to today plus ten years and one day. For example, a
     * day D allows D through D+10y+1d, and the start picker opens on today.
     */
    private fun initDate() {
        val startDate = Calendar.getInstance()
        val minTime = Calendar.getInstance()//获得当前时间
        minTime.add(Calendar.DAY_OF_YEAR, 1)
        minTime.add(Calendar.YEAR, 10)

        // Writes the picked day as zero-padded yyyy-MM-dd and marks the label selected.
        // checkPublish and toPublish read that flag as "start date chosen".
        binding.tvTimeStart.setOnSingleClickListener {
            KeyBoardUtils.closeKeybord(requireActivity(), binding.etTitle)
            TimePickerBuilder(requireActivity()) { date, view ->
                val dateStr: String = DateUtils.getDateFormatString(date.time, "yyyy-MM-dd")
                binding.tvTimeStart.text = dateStr
                binding.tvTimeStart.isSelected = true
            }.setType(booleanArrayOf(true, true, true, false, false, false))
                .setCancelText("取消")
                .setDate(startDate)
                .setSubmitText("确定")
                .setContentTextSize(16)
                .setTitleSize(16)
                .setRangDate(startDate, minTime)
                .setTitleText("选择时间")
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleColor(color(R.color.color_37261B))
                .setSubmitColor(color(R.color.color_876235))//确定按钮文字颜色
                .setCancelColor(color(R.color.color_876235))//取消按钮文字颜色
                .setTitleBgColor(color(R.color.color_E9D4BC))//标题背景颜色
                .setBgColor(color(R.color.color_E9D4BC))//滚轮背景颜色
                .setTextColorCenter(color(R.color.color_37261B))
                .setTextColorOut(color(R.color.color_CC876235))
                .build().show()
        }

        // Same picker and range as the start date. The start date is not used as a lower bound
        // here, so ordering is checked later in toPublish.
        binding.tvTimeEnd.setOnSingleClickListener {
            KeyBoardUtils.closeKeybord(requireActivity(), binding.etTitle)

            TimePickerBuilder(requireActivity()) { date, view ->
                val dateStr: String = DateUtils.getDateFormatString(date.time, "yyyy-MM-dd")
                binding.tvTimeEnd.text = dateStr
                binding.tvTimeEnd.isSelected = true
            }.setType(booleanArrayOf(true, true, true, false, false, false))
                .setCancelText("取消").setSubmitText("确定").setContentTextSize(16).setTitleSize(16)
                .setTitleText("选择时间")
                .setRangDate(startDate, minTime)
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleColor(color(R.color.color_37261B))
                .setSubmitColor(color(R.color.color_876235))//确定按钮文字颜色
                .setCancelColor(color(R.color.color_876235))//取消按钮文字颜色
                .setTitleBgColor(color(R.color.color_E9D4BC))//标题背景颜色
                .setBgColor(color(R.color.color_E9D4BC))//滚轮背景颜色
                .setTextColorCenter(color(R.color.color_37261B))
                .setTextColorOut(color(R.color.color_CC876235))
                .build().show()
        }
    }

    /**
     * The member count choices as strings. The picker index maps straight to the text shown, which
     * toPublish parses back with toInt.
     */
    private val personCountList = mutableListOf("1", "2", "3", "4", "5")

    private fun initPersonCount() {
        binding?.tvPersonCount?.singleClickListener {
            showPersonalCountSelector()
        }
        binding.imgPersonCountArrow.setOnSingleClickListener {
            showPersonalCountSelector()
        }
    }

    /**
     * Hides the keyboard and shows a one-column picker. The chosen entry becomes the count text
     * and sets the selected flag.
     */
    private fun showPersonalCountSelector() {
        KeyBoardUtils.closeKeybord(requireActivity(), binding.etTitle)
        val pvOptions = OptionsPickerBuilder(requireActivity()) { options1, _, _, _ ->
            binding.tvPersonCount.setText(personCountList[options1])
            binding.tvPersonCount.isSelected = true
        }
            .setTitleColor(color(R.color.color_37261B))
            .setSubmitColor(color(R.color.color_876235))//确定按钮文字颜色
            .setCancelColor(color(R.color.color_876235))//取消按钮文字颜色
            .setTitleBgColor(color(R.color.color_E9D4BC))//标题背景颜色
            .setBgColor(color(R.color.color_E9D4BC))//滚轮背景颜色
            .setTextColorCenter(color(R.color.color_37261B))
            .setTextColorOut(color(R.color.color_CC876235))
            .build<String>()
        pvOptions.setPicker(personCountList)
        pvOptions.show()
    }

    /**
     * The two cost options act as a pair: choosing one deselects the other, and tapping the active
     * one does nothing.
     */
    private fun initCost() {
        //默认 AA
        binding.tvCostaa.isSelected = true
        binding?.tvCostaa?.singleClickListener {
            KeyBoardUtils.closeKeybord(requireActivity(), binding.etTitle)
            if (binding.tvCostaa.isSelected)
                return@singleClickListener
            binding.tvCostaa.isSelected = true
            binding.tvCost0.isSelected = false
        }
        binding?.tvCost0?.singleClickListener {
            KeyBoardUtils.closeKeybord(requireActivity(), binding.etTitle)
            if (binding.tvCost0.isSelected)
                return@singleClickListener
            binding.tvCostaa.isSelected = false
            binding.tvCost0.isSelected = true
        }
    }

    //指定的话题
    private var topicTitle = ""

    //0 显示 qsls 页，其他显示圈子页
    private var subIndex = 0

    //为 true 时忽略下一次话题变化回调
    private var isTopicChangeIntercept = false

    /**
     * The button is disabled for 1000 ms after each tap, so a quick second tap cannot start a
     * second toPublish run.
     */
    private fun initPublish() {
        binding?.tvPublish?.singleClickListener {
            //点击后禁用发布按钮，防止重复点击
            binding.tvPublish.isEnabled = false
            binding.tvPublish.postDelayed(
                {
                    binding.tvPublish.isEnabled = true
                },
                1000
            )
            toPublish()
        }
    }

    /**
     * Created in initSearchLabel. matchLabel uses it, so a label search can only run after circle
     * mode has been shown.
     */
    private lateinit var searchLabelAdapter: PublishCircleLabelAdapter
    private var oldContent: String = ""
    /**
     * Kept so that reinstalling the search UI removes the previous global layout listener first.
     */
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private var topicWatcher: TextWatcher? = null
    /**
     * Wires circle-mode topic entry: keyboard tracking to place the label list, the topic button,
     * the label adapter with paging, the topic-change callback, the exit buttons and the length
     * watcher.
     */
    private fun initSearchLabel() {
        // The last visible window height. It is captured by the listener below and starts at 0
        // each time this method runs.
        var rootViewVisibleHeight = 0

        layoutListener?.let { binding.clRoot.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val r = Rect()
            //获取当前界面可视部分
            binding.clRoot.getWindowVisibleDisplayFrame(r);
            // The first layout pass records the initial visible height.
            if (rootViewVisibleHeight == 0) {
                rootViewVisibleHeight = r.height()
            }
            // A drop of more than 200 px is taken as the keyboard opening, and the smaller height
            // is recorded.
            if (rootViewVisibleHeight - r.height() > 200) {
                rootViewVisibleHeight = r.height()
            }

            //可视高度明显变大，说明键盘收起
            if (r.height() - rootViewVisibleHeight > 200) {
                // Re-enables the topic button once the keyboard is gone.
                rootViewVisibleHeight = r.height()
                binding.tvTopic.isEnabled = true
            }
            L.i("viewTreeObserver" + r.height() + ":" + rootViewVisibleHeight + ":" + getScreenHeight())
            val lp = binding.rvSearchLabel.layoutParams as ConstraintLayout.LayoutParams
            // With screen 2200 and keyboard height 1200, 1200 < 1900, so the list's bottom margin
            // is 2200 - 1200 - 40dp and it sits above the keyboard. A visible height of 2000 is
            // not below 1900, so the margin becomes 0.
            if (rootViewVisibleHeight < getScreenHeight() - 300)
                lp.bottomMargin = getScreenHeight() - rootViewVisibleHeight - dp2px(requireActivity(), 40F)
            else {
                lp.bottomMargin = 0
            }
            binding.rvSearchLabel.layoutParams = lp

        }.also { binding.clRoot.viewTreeObserver.addOnGlobalLayoutListener(it) }

        binding.clRoot.singleClickListener {
            KeyBoardUtils.closeKeybord(requireActivity(), binding.etTopicContent)
        }

        // The button starts enabled. It is disabled while a freshly inserted "#" is being edited.
        binding.tvTopic.isEnabled = true

        // Inserts "# " over the current selection and opens the first page of labels. For example,
        // "abc" with the caret at 3 becomes "abc# " with the caret at 4, right after "#".
        binding.tvTopic.singleClickListener {
            oldContent = binding.etTopicContent.getText().toString()
            binding.etTopicContent.requestFocus()
            val etContent: EditText = binding.etTopicContent
            val content = etContent.getText().toString()
            val selectionStart: Int = etContent.getSelectionStart()
            val selectionEnd: Int = etContent.getSelectionEnd()
            // Start and end are the selection bounds. Any selected text is replaced by the marker.
            val startStr = content.substring(0, selectionStart)
            val endStr = content.substring(selectionEnd)
            val replacedContent = startStr + "# " + endStr
            // The insert is refused if the result would exceed 500 characters, matching the limit
            // the watcher warns about.
            if (replacedContent.length > 500) {
                toastBlack("字数已达上限")
                return@singleClickListener
            }
            etContent.setText(replacedContent)
            etContent.setSelection(selectionStart + 1)
            // Stays disabled until the keyboard closes, the text empties, the topic ends, a label
            // is picked, or the search returns nothing.
            binding.tvTopic.isEnabled = false
            KeyBoardUtils.openKeybord(requireActivity(), etContent)
            //下边有去请求话题列表
            binding.etContent.postDelayed({
                pageIndex = 1
                matchLabel("")
            }, 300L)
            visible(binding.clTopic)

            binding.clTopic.startAnimation(
                AnimationUtils.loadAnimation(
                    requireActivity(),
                    R.anim.anim_top_in
                )
            )
        }

        // A picked label closes the list, inserts the label as a topic and snapshots the editor's
        // topics for tvExit. The intercept flag makes the resulting topic-change callback only
        // hide the panel.
        searchLabelAdapter = PublishCircleLabelAdapter { label ->
            isTopicChangeIntercept = true
            binding.tvTopic.isEnabled = true
            gone(binding.rvSearchLabel)
            binding.etTopicContent.insertTopic(label.labelName)
            binding.etTopicContent.requestFocus()
            confirmLabelsList = binding.etTopicContent.topics.toMutableList()
        }
        binding.rvSearchLabel.adapter = searchLabelAdapter
        // Load-more asks for the next page with the keyword saved by the last matchLabel call.
        searchLabelAdapter.loadMoreModule.setOnLoadMoreListener {
            pageIndex++
            matchLabel(labelKeyword)
        }

        // Load-more does not fire while the first page does not fill the list.
        searchLabelAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false

        // While the caret is inside a topic, each change restarts the search at page 1 with that
        // topic and slides the panel in if it was hidden. Leaving a topic hides the list and the
        // panel.
        binding.etTopicContent.setOnTopicChange { isInTopic, topic ->
            L.e("onTopicChange:" + isInTopic)
            // One intercepted callback is consumed, and the flag is cleared, so the next change
            // searches again.
            if (isTopicChangeIntercept) {
                isTopicChangeIntercept = false
                gone(binding.clTopic)
            } else {
                if (isInTopic) {
                    L.e("onTopicChange:" + topic)
                    pageIndex = 1
                    matchLabel(topic)
                    if (binding.clTopic.visibility == View.GONE) {
                        visible(binding.clTopic)
                        binding.clTopic.startAnimation(
                            AnimationUtils.loadAnimation(
                                requireActivity(),
                                R.anim.anim_top_in
                            )
                        )
                    }
                } else {
                    binding.tvTopic.isEnabled = true
                    gone(binding.rvSearchLabel)
                    gone(binding.clTopic)
                }
            }
        }

        // Closes the panel without searching. If a confirmed label contains the topic being
        // edited, ignoring case, the first such label is inserted again without its first
        // character.
        binding.tvExit.singleClickListener {
            isTopicChangeIntercept = true
            binding.tvTopic.isEnabled = true
            gone(binding.clTopic)
            gone(binding.rvSearchLabel)

            val currentEditTopic = binding.etTopicContent.currentEditTopic
            if (confirmLabelsList.any { it.contains(currentEditTopic, ignoreCase = true) }) {
                confirmLabelsList.firstOrNull {
                    it.contains(
                        binding.etTopicContent.currentEditTopic, ignoreCase = true
                    )
                }!!.let {
                    binding.etTopicContent.insertTopic(it.substring(1))
                }
            }
        }

        // Closes the panel and keeps the editor's current topics as the confirmed list.
        binding.tvExitConfirm.singleClickListener {
            isTopicChangeIntercept = true
            gone(binding.clTopic)
            val content = binding.etTopicContent.text.toString()
            gone(binding.rvSearchLabel)
            confirmLabelsList = binding.etTopicContent.topics.toMutableList()
        }

        // Detaches the watcher from an earlier install so counters and hide logic do not stack.
        topicWatcher?.let { binding.etTopicContent.removeTextChangedListener(it) }
        topicWatcher = object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                p0?.endsWith(" ")
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                LogUtils.i("onTextChanged:" + p0)
                // Emptying the text hides the label list and re-enables the topic button.
                if (p0.isNullOrEmpty()) {
                    gone(binding.rvSearchLabel)
                    binding.tvTopic.isEnabled = true
                }
            }

            // Mirrors the invite counter: it shows the length and shows a toast at 500 characters
            // or more.
            override fun afterTextChanged(p0: Editable?) {
                val text = p0.toString().length
                binding.tvContentLen.text = text.toString()
                if (text >= 500) {
                    toastBlack("字数已达上限")
                }
            }
        }.also { binding.etTopicContent.addTextChangedListener(it) }

        // The same scroll handling as etContent, but without the id check, because it is only set
        // on this view.
        binding?.etTopicContent?.setOnTouchListener { v, event ->
            if (binding.etTopicContent.canVerticalScroll()) {
                v.parent.requestDisallowInterceptTouchEvent(true)
                if (event.action == MotionEvent.ACTION_UP) {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            false
        }
    }

    /**
     * Topics captured after a label pick or a confirm. tvExit matches against them.
     */
    var confirmLabelsList: List<String> = arrayListOf()
    /**
     * Paging state for the label search. Page 1 replaces the list, and later pages append.
     */
    private var pageIndex = 1
    private var pageSize = 20
    private var labelKeyword = ""
    /**
     * Saves the keyword for load-more and asks the view model for one page of matching labels.
     */
    private fun matchLabel(text: String) {
        labelKeyword = text
        mViewModel.matchLabelsV1(text, pageIndex, pageSize) {
            // An empty first page hides the list and re-enables the topic button.
            if (pageIndex == 1) {
                if (!it.isNullOrEmpty()) {
                    searchLabelAdapter.setList(it)
                    visible(binding.rvSearchLabel)
                } else {
                    binding.tvTopic.isEnabled = true
                    gone(binding.rvSearchLabel)
                }
            } else {
                if (!it.isNullOrEmpty()) {
                    searchLabelAdapter.addData(it)
                    searchLabelAdapter.loadMoreModule.loadMoreComplete()
                } else {
                    // An empty later page ends paging. The false argument is passed straight to
                    // loadMoreEnd.
                    searchLabelAdapter.loadMoreModule.loadMoreEnd(false)
                }
            }
        }
    }

    /**
     * Sets the publish button to full opacity once the active mode's required inputs are present.
     * It is only called from the title watcher.
     */
    private fun checkPublish() {
        if (binding.tvQsls.isSelected) {
            // This early return is taken only when the title, content, video and image list are
            // all empty.
            if (binding.etTitle.text.toString().isEmpty()
                && binding.etContent.text.toString().isEmpty()
                && videoLocalMedia == null && imageAdapter.data.isEmpty()
            )
                return
            if (binding.tvTimeStart.isSelected) {
                if (binding.tvTimeEnd.isSelected) {
                    if (binding.tvPersonCount.isSelected) {
                        if (binding.tvCostaa.isSelected || binding.tvCost0.isSelected) {
                            binding.tvPublish.alpha = 1f
                            return
                        }
                    }
                }
            }
        } else {
            // In circle mode, full opacity needs either content or media, and the add tile alone
            // does not count as media.
            if (binding.etContent.text.toString().isNotEmpty()
                || videoLocalMedia != null || imageAdapter.data.any { it.mimeType != "add" }
            ) {
                binding.tvPublish.alpha = 1f
            }
        }
    }

    /**
     * The picked video, or null. It is set by onAddVideo and cleared by the video close button and
     * the tab resets.
     */
    var videoLocalMedia: LocalMedia? = null
    /**
     * A placeholder entry marked by mimeType "add". It acts as the add tile and is kept last in
     * the list while the limit is not reached.
     */
    val imageAddLocalMedia = LocalMedia().apply { mimeType = "add" }
    val imageAdapter = UploadFileAdapter(mutableListOf(imageAddLocalMedia))
    /**
     * Opens the media picker with the real tiles preselected. The picker's result replaces the
     * whole list.
     */
    private fun addImage() {
        // Invite mode allows up to 6 items and circle mode allows up to 7.
        val maxNum = if (binding.tvQsls.isSelected) {
            6
        } else {
            7
        }

        VYMedia.selectImageOrVideo(
            requireActivity(),
            SelectMimeType.ofAll(),
            maxNum,
            1,
            imageAdapter.data.filter { it.mimeType != "add" }
        ) { list ->
            imageAdapter.setList(list)
            // Picking 4 of 6 gives 5 entries including the add tile. Picking 6 of 6 leaves the add
            // tile off.
            if (list.size < maxNum) {
                imageAdapter.addData(imageAddLocalMedia)
            }
        }
    }

    /**
     * The close button of the current video tile. The show*Ui methods click it to remove the video
     * when switching modes.
     */
    private var uploadVideoClose: View? = null

    /**
     * Adds a video tile at the front of llUpload with its duration and a play icon. In circle mode
     * it also hides the image row, so video and images are shown one at a time.
     */
    fun onAddVideo(item: LocalMedia) {
        videoLocalMedia = item
        if (binding.tvCircle.isSelected)
            gone(binding.rvImg)
        gone(binding.imgUploadVideo)
        // Inflated with attachToRoot false so the view can be inserted at index 0 below.
        val uploadView = layoutInflater.inflate(R.layout.together_publish_image_item, binding.llUpload, false)
        val imageView = uploadView.findViewById<AppCompatImageView>(R.id.image)
        val tvVideoTime = uploadView.findViewById<AppCompatTextView>(R.id.tvVideoTime)
        val tvNum = uploadView.findViewById<View>(R.id.tvNum)
        gone(tvNum)
        val iconPlay = uploadView.findViewById<View>(R.id.iconPlay)
        visible(iconPlay)
        visible(tvVideoTime)
        tvVideoTime.text = DateUtils.millsToMinuteSecond(item.duration)
        uploadVideoClose = uploadView.findViewById<View>(R.id.imgClose)
        uploadVideoClose?.let { close ->
            close.singleClickListener {
                // Closing clears the video, removes the tile and brings back the video button and
                // the image row.
                videoLocalMedia = null
                binding.llUpload.removeView(uploadView)
                visible(binding.imgUploadVideo)
                visible(binding.rvImg)
            }
        }
        uploadView.singleClickListener {
            VYMedia.preVideo(requireActivity(), arrayListOf(videoLocalMedia!!), 0) {}
        }
        binding.llUpload.addView(uploadView, 0)
        // Glide.with(this) ties the thumbnail load to this fragment's lifecycle.
        Glide.with(this@PublishFragment)
            .load(item.path)
            .into(imageView)
    }

    /**
     * Checks the phone binding, fills a PostFeed from the active mode, and stops with a toast at
     * the first missing field. If everything passes, it hands off to toUploadVideo.
     */
    private fun toPublish() {
        if (!SpManager.isBoundPhoneNumber()) {
            aRouterJump("/module_login/BindPhoneNumberActivity")
            return
        }
        // The publicity is set to "all". The mode sets businessType to 4 for invites and 3 for
        // circle posts, and labels come from the topic editor.
        val postFeed = PostFeed("视图")
        postFeed.publicity = "all"

        if (binding.tvQsls.isSelected) {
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
        } else {
            postFeed.content = binding.etTopicContent.text.toString()
            if (postFeed.content.isNullOrEmpty()) {
                toastBlack("请填写内容")
                return
            }
            postFeed.labels = binding.etTopicContent.topics
            postFeed.businessType = 3
        }

        // Keeps only entries with a non-empty path for upload.
        val imageList = mutableListOf<LocalMedia>()
        imageAdapter.data.forEach { localMedia ->
            if (!localMedia.path.isNullOrEmpty())
                imageList.add(localMedia)
        }
        // At least one video or image is required in both modes.
        if (videoLocalMedia == null && imageList.isEmpty()) {
            toastBlack("请上传视频或图片")
            return
        }
        // The current location comes from the nearby search result. Its address text joins
        // province, city, district and snippet, and it stays null if no place was found.
        postFeed.location = locationPoiItem?.run {
            val addressDesc = "$provinceName$cityName$adName$snippet"
            Location(
                provinceName, addressDesc, cityName,
                latLonPoint?.latitude, latLonPoint?.longitude, title
            )
        }

        // In invite mode, a video only gives "视频", images only give "图", and both give "视图". In
        // circle mode, "视频" is used whenever a video is present.
        if (binding.tvQsls.isSelected) {
            if (videoLocalMedia == null || imageList.isEmpty()) {
                postFeed.type = if (videoLocalMedia != null) "视频" else "图"
            } else {
                postFeed.type = "视图"
            }
        } else {
            if (videoLocalMedia == null)
                postFeed.type = "图"
            else
                postFeed.type = "视频"
            // In circle mode the destination is optional. The event message is parsed with the
            // same four-part layout as in initRequestData.
            postFeed.toLocation = if (targetAddress != null) {
                val tag = targetAddress!!.message.split("/")
                val poiName = tag[0]
                val lat = tag[1].toDouble()
                val lon = tag[2].toDouble()
                val addressName = tag[3]
                Location(
                    targetAddress!!.selectProvince, poiName, targetAddress!!.selectCity,
                    lat, lon, addressName
                )
            } else null
        }
        // The invite block runs only in invite mode. Each check returns with a toast, in the order
        // start date, end date, order, count and destination.
        val invite = if (binding.tvQsls.isSelected) {
            if (binding.tvTimeStart.isSelected == false) {
                toastBlack("请选择开始时间")
                return
            }
            if (binding.tvTimeEnd.isSelected == false) {
                toastBlack("请选择结束时间")
                return
            }
            // Both dates are zero-padded yyyy-MM-dd, so comparing the strings matches calendar
            // order. For example, "2030-01-09" < "2030-01-10".
            if (binding.tvTimeEnd.text.toString() < binding.tvTimeStart.text.toString()) {
                toastBlack("结束时间不能早于开始时间")
                return
            }
            if (binding.tvPersonCount.isSelected == false) {
                toastBlack("请选择人数")
                return
            }
            val costType = if (binding.tvCostaa.isSelected) binding.tvCostaa.text.toString()
            else binding.tvCost0.text.toString()

            // toProvince receives the province name and toCity the city name. Both fall back to
            // locationPoiItem when no destination was picked.
            var provinceName =
                if (targetAddress != null) targetAddress!!.selectProvince else locationPoiItem?.provinceName
            var cityName = if (targetAddress != null) targetAddress!!.selectCity else locationPoiItem?.cityName

            // Inside its own initializer the name still refers to the field. After this line it
            // means the built Location, which the check below and toLocation use.
            val targetAddress = if (targetAddress != null) {
                val tag = targetAddress!!.message.split("/")
                val poiName = tag[0]
                val lat = tag[1].toDouble()
                val lon = tag[2].toDouble()
                val addressName = tag[3]
                Location(
                    targetAddress!!.selectProvince, poiName, targetAddress!!.selectCity,
                    lat, lon, addressName
                )
            } else null
            // Unlike circle mode, an invite cannot be published without a destination.
            if (targetAddress == null) {
                toastBlack("请选择目的地")
                return
            }
            // The count text comes from the 1 to 5 picker, so toInt parses it. Empty province or
            // city names fall back to "".
            Invite(
                beginDate = binding.tvTimeStart.text.toString(),
                endDate = binding.tvTimeEnd.text.toString(),
                members = binding.tvPersonCount.text.toString().toInt(),
                payMode = costType, toCity = cityName ?: "",
                toProvince = provinceName ?: "",
                toLocation = targetAddress
            )
        } else null
        postFeed.invite = invite
        // The agreement is checked last, after the invite has been built, so its toast appears
        // only when every other field is valid.
        if (binding.tvQsls.isSelected) {
            if (binding.imgAgreement.isSelected == false) {
                toastBlack("请同意《示例应用聚一聚信息发布管理规范》、\n《聚一聚活动免责声明》")
                return
            }
        }
        toUploadVideo(postFeed, imageList, binding.tvQsls.isSelected)
    }

    /**
     * Records the commit event, checks the phone binding again, uploads the media with a wait
     * dialog, and then publishes.
     */
    private fun toUploadVideo(
        postFeed: PostFeed, imageList: MutableList<LocalMedia>, isTogether: Boolean
    ) {
        if (binding.tvQsls.isSelected) {
            SensorsAnalyticsAPI.getInstance().track("PUBLISH_QSLS_COMMIT_CLICK")
        } else {
            SensorsAnalyticsAPI.getInstance().track("PUBLISH_CIRCLE_COMMIT_CLICK")
        }

        if (!SpManager.isBoundPhoneNumber()) {
            aRouterJump("/module_login/BindPhoneNumberActivity")
            return
        }
        // The dialog stays open until the upload fails or the publish callback runs.
        WaitDialog.show("提交中，请等待")
        mViewModel.ossVideoAndImage(
            requireActivity(),
            videoLocalMedia,
            imageList,
            postFeed,
            isTogether
        ) {
            // CODE_ERROR stops here: the dialog closes and nothing is published.
            if (it == TogetherViewModel.CODE_ERROR) {
                WaitDialog.dismiss()
                return@ossVideoAndImage
            }
            // In circle mode, once a video id is set the image list is dropped, so the post
            // carries only the video.
            if (binding.tvCircle.isSelected) {
                if (!postFeed.videoId.isNullOrEmpty()) {
                    postFeed.images = null
                }
            }
            // In invite mode, an empty image list is sent as null rather than as an empty list.
            if (binding.tvQsls.isSelected) {
                if (postFeed.images.isNullOrEmpty()) {
                    postFeed.images = null
                }
            }

            // The dialog is dismissed and the activity finished whatever values this callback
            // receives.
            mViewModel.publishTogether(
                postFeed
            ) { _, _ ->
                WaitDialog.dismiss()
                requireActivity().finish()
            }
        }
    }

    /**
     * The last destination event for the current mode. It is cleared on each tab switch.
     */
    private var targetAddress: SelectAddressEvent? = null

    /**
     * The first nearby place from initLocation, or null until the search returns or if it finds
     * nothing.
     */
    private var locationPoiItem: LocationPoiItem? = null

    /**
     * Makes two fixed ranges of the agreement text clickable and lets imgAgreement toggle the
     * consent flag that toPublish checks.
     */
    private fun initAgreement() {
        val content = binding.tvAgreement.text.toString()
        val spannableString = SpannableStringBuilder(content)
        // The spans cover characters 7 to 24 and 25 to the end. The text must be at least 25
        // characters long, or setSpan throws.
        spannableString.setSpan(AgreementClickSpan(0), 7, 24, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        spannableString.setSpan(
            AgreementClickSpan(1),
            25,
            binding.tvAgreement.text.toString().length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        // LinkMovementMethod is what lets the ClickableSpans receive taps.
        binding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        binding.tvAgreement.text = spannableString

        binding.tvAgreement.setOnSingleClickListener {
        }
        binding.imgAgreement.singleClickListener {
            binding.imgAgreement.isSelected = !binding.imgAgreement.isSelected
        }
    }

    /**
     * Opens the in-app browser route with one of two agreement pages: pos 0 picks the first and
     * any other value picks the second.
     */
    private inner class AgreementClickSpan(private val pos: Int) : ClickableSpan() {
        override fun onClick(widget: View) {
            aRouterJump(
                "/module_home/BrowserActivity",
                "url",
                if (pos == 0)
                    "https://common.example/agreement/ManagementNormsForGathering.html"
                else
                    "https://common.example/agreement/disclaimerForGatheringActivities.html"
            )
        }

        /**
         * Draws the link in a fixed color without an underline, overriding the default link
         * styling.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = color(R.color.color_906C41)
            ds.isUnderlineText = false
        }
    }

}
