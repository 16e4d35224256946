/*
 * Builds a screen where the user picks one of eight categories in a four-column grid, writes text,
 * optionally adds images and videos, and submits. On request-data the view model is asked for
 * problem cases; its observer caches them and lists the cases matching the selected category,
 * refreshing on every category tap. Attachments live in a horizontal adapter whose trailing
 * placeholder item opens the picker, plus a separate single-video view inserted into imageLayout.
 * Submitting builds a CreateCriticizeReq with empty media fields, hands the media to the view
 * model separately, and on success posts CreateCriticizeEvent and finishes; the error observer
 * only dismisses the wait dialog.
 */
package com.aldafen.ssm.module.criticize.create

import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.interfaces.BaseDialog
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.base.ktx.getDp
import com.aldafen.ssm.base.ktx.getViewId
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.isVideo
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.rv.RVBindingAdapter
import com.aldafen.ssm.base.utils.KeyBoardUtils
import com.aldafen.ssm.base.utils.media.VYMedia
import com.aldafen.ssm.base.view.GridSpacingItemDecoration
import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.criticize.R
import com.aldafen.ssm.module.criticize.create.adapter.CreateCriticizeImageAdapter
import com.aldafen.ssm.module.criticize.create.bean.CreateCriticizeReq
import com.aldafen.ssm.module.criticize.create.vm.CreateCriticizeViewModel
import com.aldafen.ssm.module.criticize.databinding.CreateCriticizeActivityBinding
import com.aldafen.ssm.module.criticize.databinding.CriticizeTypeItemBinding
import com.aldafen.ssm.module.criticize.main.bean.CreateCriticizeEvent
import com.aldafen.ssm.module.criticize.main.bean.CriticizeProblemCasesResp
import com.aldafen.ssm.module.criticize.main.bean.CriticizeTabType
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
class CreateCriticizeActivity : Hilt_CreateCriticizeActivity<CreateCriticizeActivityBinding, CreateCriticizeViewModel>() {
    override val mViewModel: CreateCriticizeViewModel by viewModels()

    /**
     * Filled only by the criticizeProblemCases observer, which replaces its contents wholesale;
     * empty until the first result arrives.
     */
    private val questionList: MutableList<CriticizeProblemCasesResp> by lazy { mutableListOf() }
    /**
     * List order fixes the grid positions, so currentTypePosition indexes both this list and
     * typeAdapter.data; position 0 (CRITICIZE) is the default selection.
     */
    private val typeList: List<Pair<CriticizeTabType, Int>> by lazy {
        mutableListOf(
            CriticizeTabType.CRITICIZE to R.drawable.criticize_pub_type_criticize,
            CriticizeTabType.FUNCTION to R.drawable.criticize_pub_type_fun,
            CriticizeTabType.TECHNOLOGY to R.drawable.criticize_pub_type_tel,
            CriticizeTabType.DESIGN to R.drawable.criticize_pub_type_design,
            CriticizeTabType.CONTENT to R.drawable.criticize_pub_type_content,
            CriticizeTabType.BRAND to R.drawable.criticize_pub_type_brand,
            CriticizeTabType.SUGGEST to R.drawable.criticize_pub_type_suggest,
            CriticizeTabType.OTHER to R.drawable.criticize_pub_type_other,
        )
    }
    /**
     * Read by the grid's convert to mark the selected cell, by setProblemCases, and by submit to
     * pick the request type.
     */
    private var currentTypePosition = 0

    // Placeholder item that opens the picker
    private val imageAddLocalMedia: LocalMedia = LocalMedia().apply { mimeType = "add" }
    /**
     * Starts with only the placeholder, which is kept as the last item whenever fewer than nine
     * real items are shown.
     */
    private val imageAdapter = CreateCriticizeImageAdapter(mutableListOf(imageAddLocalMedia))
    /**
     * Tracks the first video in the adapter, or the video from the separate slot; passed to the
     * view model on submit and cleared when that video is removed.
     */
    private var videoLocalMedia: LocalMedia? = null

    /**
     * Results arrive asynchronously through the criticizeProblemCases observer in initObserve.
     */
    override fun initRequestData() {
        super.initRequestData()
        mViewModel.getProblemCases()
    }

    override fun createVB(): CreateCriticizeActivityBinding {
        return CreateCriticizeActivityBinding.inflate(layoutInflater)
    }

    override fun CreateCriticizeActivityBinding.initView() {
        titleBar.leftView.setOnClickListener { finish() }
        initTypeRv()
        // While the finger is down or moving, the scrolling parent is stopped from stealing the
        // gesture so the multi-line text can scroll itself; returning false leaves normal EditText
        // handling intact.
        mBinding.edText.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
                v.parent.requestDisallowInterceptTouchEvent(true)
            }
            if (event.action == MotionEvent.ACTION_UP) {
                v.parent.requestDisallowInterceptTouchEvent(false)
            }
            false
        }
        mBinding.edText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Counts raw, untrimmed length: "a" keeps submit disabled at 0.3 alpha, "ab"
                // enables it.
                var length = s?.length ?: 0
                if (length < 2) {
                    mBinding.tvHint.visibility = View.VISIBLE
                    mBinding.btnCommit.isEnabled = false
                    mBinding.btnCommit.alpha = 0.3F
                } else {
                    mBinding.tvHint.visibility = View.GONE
                    mBinding.btnCommit.isEnabled = true
                    mBinding.btnCommit.alpha = 1f
                }

                // The counter is split over two views: empty text shows "0/500" in the second view
                // only, while 42 characters show "42" and "/500".
                if (length == 0) {
                    mBinding.tvCountHint1.text = ""
                    mBinding.tvCountHint2.text = "0/500"
                } else {
                    mBinding.tvCountHint1.text = "$length"
                    mBinding.tvCountHint2.text = "/500"
                }
            }

        })


        //照片选择
        mBinding.imageRecyclerView.layoutManager = LinearLayoutManager(this@CreateCriticizeActivity).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        mBinding.imageRecyclerView.adapter = imageAdapter
        imageAdapter.addChildClickViewIds(R.id.imgClose)
        // Because the placeholder is always last, a real item's adapter position equals its index
        // in the filtered list handed to the preview.
        imageAdapter.setOnItemClickListener { adapter, view, position ->
            val item = imageAdapter.data[position]
            if (item.mimeType == "add") {
                addImage()
            } else {
                val allResourceList = imageAdapter.data.filter { it.mimeType != "add" }
                VYMedia.preVideo(this@CreateCriticizeActivity, ArrayList(allResourceList), position = position) {}

            }
        }
        imageAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.getViewId()) {
                R.id.imgClose -> {
                    // The item is captured before removeAt so an identity check can tell whether
                    // the tracked video went away; if so, the next video in the list, or null,
                    // takes its place.
                    val removed = imageAdapter.data[position]
                    imageAdapter.removeAt(position)
                    if (removed === videoLocalMedia) {
                        videoLocalMedia = imageAdapter.data.firstOrNull { it.mimeType.isVideo() }
                    }
                    // Restores the placeholder when the list was full: nine items without a
                    // placeholder become eight plus the placeholder.
                    val last = imageAdapter.data.lastOrNull()
                    if (last?.mimeType != "add") {
                        imageAdapter.addData(imageAddLocalMedia)
                    }
                }

            }
        }

        // Stays hidden until the separate video view's close button shows it again.
        mBinding.iconVideo.gone()
        mBinding.iconVideo.singleClickListener {
            // Only the first selected video is used, even though up to eight may be picked.
            VYMedia.selectImageOrVideo(this@CreateCriticizeActivity, chooseMode = SelectMimeType.ofVideo(), maxSelectNum = 8, minSelectNum = 1, minVideoDuration = 30) {
                it?.firstOrNull()?.let { it1 ->
                    onAddVideo(it1)
                }
            }
        }

        // The evaluation is always the GOOD code, and content is trimmed here, so whitespace-only
        // text that enabled the button is still rejected with a toast.
        mBinding.btnCommit.singleClickListener {
            SensorsAnalyticsAPI.getInstance().track("FEEDBACK_COMMIT")
            val type = typeAdapter.data[currentTypePosition]
            val good = CriticizeTabType.GOOD.code
            val content = mBinding.edText.text.toString().trim()
            val checkReply = mBinding.checkBox.isChecked
            val phone = mBinding.edMobile.text.toString()
            if (content.isEmpty()) {
                toastBlack("输入内容不能为空")
                return@singleClickListener
            }
            // Lets the user cancel the wait dialog; the dialog is dismissed by the success
            // callback or the criticizeError observer.
            WaitDialog.overrideCancelable = BaseDialog.BOOLEAN.TRUE
            WaitDialog.show("提交中，请等待")

            // Media fields are left null; the video and images go to the view model as separate
            // arguments.
            val createCriticizeReq = CreateCriticizeReq(
                type = type.first.code, evaluate = good, content = content, mobile = phone, anonymityIf = checkReply,
                images = null, videoId = null, videoImage = null
            )

            // Only entries passing PictureMimeType.isHasImage are sent as images, which drops
            // videos and the placeholder. The success callback dismisses the dialog, posts the
            // chosen type code, and closes the screen.
            mViewModel.createCriticize(req = createCriticizeReq, context = this@CreateCriticizeActivity, videoLocalMedia = videoLocalMedia, images = imageAdapter.data.filter { PictureMimeType.isHasImage(it.mimeType) }.toMutableList()) {
                WaitDialog.dismiss()
                EventBus.getDefault().post(CreateCriticizeEvent(type.first.code))
                finish()
            }
        }

        // Any scroll while the text field is focused with the keyboard open hides the keyboard.
        mBinding.scroll.setOnScrollChangeListener { _, _, _, _, _ ->
            if (mBinding.edText.hasFocus() && KeyBoardUtils.isSoftKeyboardVisible(mBinding.edText)) {
                KeyBoardUtils.hideKeybord(this@CreateCriticizeActivity, mBinding.edText)
            }
        }
        mBinding.root.singleClickListener {
            KeyBoardUtils.hideKeybord(this@CreateCriticizeActivity, mBinding.edText)
        }

    }

    private fun initTypeRv() {
        // No item animator, so the two notifyItemChanged calls on a category switch redraw without
        // a change animation.
        mBinding.typeRv.itemAnimator = null
        // Span count 4 matches the GridLayoutManager below.
        mBinding.typeRv.addItemDecoration(GridSpacingItemDecoration(4, getDp(9), getDp(8)))
        mBinding.typeRv.layoutManager = GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false)

        // Selection is re-derived from currentTypePosition on every bind and applied to the text,
        // icon and container views.
        val adp = RVBindingAdapter<Pair<CriticizeTabType, Int>, CriticizeTypeItemBinding>(
            CriticizeTypeItemBinding::class.java, convert = { holder, item, pos ->
                holder.binding.tvType.text = item.first.desc
                holder.binding.ivType.setImageResource(item.second)
                val select = currentTypePosition == pos
                holder.binding.tvType.isSelected = select
                holder.binding.ivType.isSelected = select
                holder.binding.layoutType.isSelected = select
            })
        // typeAdapter is lateinit; submit reads it, so this must run before the commit button is
        // usable, which initView ensures.
        typeAdapter = adp
        adp.setList(typeList)

        // Both the new and the previous position are refreshed so one cell deselects and the other
        // selects; tapping the current cell just rebinds it twice.
        adp.setOnItemClickListener { adapter, view, position ->
            val positionCache = currentTypePosition
            currentTypePosition = position
            adapter.notifyItemChanged(position)
            adapter.notifyItemChanged(positionCache)
            setProblemCases(currentTypePosition)
        }
        mBinding.typeRv.adapter = adp
    }

    private lateinit var typeAdapter: RVBindingAdapter<Pair<CriticizeTabType, Int>, CriticizeTypeItemBinding>

    /**
     * Adds a video view at index 0 of imageLayout, outside imageAdapter, and hides the add-video
     * icon until the view's close button removes it and clears videoLocalMedia.
     */
    fun onAddVideo(item: LocalMedia) {
        videoLocalMedia = item
        mBinding.iconVideo.gone()
        val view = layoutInflater.inflate(R.layout.create_criticize_image_item, mBinding.imageLayout, false)
        val image = view.findViewById<AppCompatImageView>(R.id.image)
        val tvVideoTime = view.findViewById<AppCompatTextView>(R.id.tvVideoTime)
        val tvNum = view.findViewById<View>(R.id.tvNum)
        tvNum.gone()
        val iconPlay = view.findViewById<View>(R.id.iconPlay)
        iconPlay.visible()
        tvVideoTime.visible()
        // The text is the duration formatted as minutes and seconds by convertMillisToTimeFormat.
        tvVideoTime.text = convertMillisToTimeFormat(item.duration)
        val imgClose = view.findViewById<View>(R.id.imgClose)
        imgClose.singleClickListener {
            videoLocalMedia = null
            mBinding.imageLayout.removeView(view)
            mBinding.iconVideo.visible()
        }
        view.singleClickListener {
            VYMedia.preVideo(this, arrayListOf(videoLocalMedia!!), position = 0) {}
        }
        mBinding.imageLayout.addView(view, 0)
        Glide.with(this).load(item.path).into(image)
    }

    /**
     * The question layout is cleared first; when no cached entry matches the selected type's code,
     * it stays empty.
     */
    private fun setProblemCases(position: Int) {
        mBinding.layoutQuestion.removeAllViews()
        val data = questionList.firstOrNull { it.type == typeList.getOrNull(position)?.first?.code }
        data?.problemCases?.forEachIndexed { index, item ->
            val textView = createQuestionTextView(index, item.getShowTitle())
            mBinding.layoutQuestion.addView(textView)
        }
    }

    private fun createQuestionTextView(index: Int, content: String): View {
        val textView = TextView(this)
        textView.text = content
        textView.textSize = 13f
        textView.setTextColor(ThemeKtx.getThemeColor(this, R.attr.skin_text_secondary))
        val layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The first line sits flush at the top; each later line gets an 8 dp top gap.
        layoutParams.topMargin = if (index == 0) 0 else getDp(8)
        textView.layoutParams = layoutParams
        return textView
    }

    override fun initObserve() {
        super.initObserve()
        // Replaces the cache and redraws the cases for whatever category is currently selected.
        mViewModel.criticizeProblemCases.observe(this) {
            questionList.clear()
            questionList.addAll(it)
            setProblemCases(currentTypePosition)
        }
        mViewModel.criticizeError.observe(this) {
            WaitDialog.dismiss()
        }
    }

    private fun addImage() {
        val allResourceList = imageAdapter.data.filter { it.mimeType != "add" }
        // Current real items are passed as the pre-selection, so the result replaces the whole
        // list, up to nine items.
        VYMedia.selectImageOrVideo(this, chooseMode = SelectMimeType.ofAll(), maxSelectNum = 9, minSelectNum = 1, select = allResourceList, minVideoDuration = 30) { resultList ->
            resultList?.let {
                // The placeholder is appended only when fewer than nine items were chosen, leaving
                // no add cell when full.
                if (it.size != 9) {
                    it.add(imageAddLocalMedia)
                }

                // Videos first
                val sorted = it.sortedByDescending { it1 -> it1.mimeType.isVideo() }.toMutableList()
                imageAdapter.setList(sorted)
                // Taken from the unsorted list, but because the sort is stable this is also the
                // first video in the sorted list.
                videoLocalMedia = it.firstOrNull { it1 -> it1.mimeType.isVideo() }
            }
        }
    }

    /**
     * Truncates to whole seconds with minutes uncapped: 95,500 ms gives "01:35", and 3,725,000 ms
     * gives "62:05".
     */
    fun convertMillisToTimeFormat(millis: Long): String {
        val seconds = (millis / 1000).toInt()
        val minutes = seconds / 60
        val remainingSeconds = seconds % 60
        return String.format("%02d:%02d", minutes, remainingSeconds)
    }
}
