/*
 * Builds the form that creates a new share-info post or edits an existing one, then submits it as
 * a published post or as a draft. The form collects a title, description, budget price, rule,
 * category, deadline and up to six images or videos. initPrams reads the fragment arguments: a
 * positive "type" loads the post's detail through the view model and fills the form, otherwise the
 * form starts empty. Some form state lives in the views and some in fields such as shareInfoType,
 * shareInfoRule, shareInfoIsPublicBenefit, shareZBJTypeBean and videoLocalMedia, which listeners
 * update and the two submit paths read. createZbj and modifyShareInfo check the inputs in a fixed
 * order and build a ZBJPublishReq. They hand it and the picked media to the view model behind a
 * wait dialog, which the completion callback or the ZBJPublishError observer dismisses.
 */
package com.aldafen.ssm.module.share.main.zbj

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.bumptech.glide.Glide
import com.kongzue.dialogx.dialogs.WaitDialog
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.aldafen.ssm.base.ktx.isVideo
import com.aldafen.ssm.base.ktx.viewId
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.DateUtils
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.base.utils.KeyBoardUtils
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.base.utils.media.VYMedia
import com.aldafen.ssm.common.bean.Location
import com.aldafen.ssm.common.bean.SelectDialogBean
import com.aldafen.ssm.common.dialog.RealNameAuthDialog
import com.aldafen.ssm.common.helper.XPopupHelper
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.ui.comment.Video
import com.aldafen.ssm.common.ui.dialog.DefaultSelectDialog
import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.share.R
import com.aldafen.ssm.module.share.common.adapter.ShareAddImageAdapter
import com.aldafen.ssm.module.share.common.bean.ShareInfoType
import com.aldafen.ssm.module.share.common.bean.ShareZBJTypeBean
import com.aldafen.ssm.module.share.databinding.ZbjPublishFragmentBinding
import com.aldafen.ssm.module.share.main.zbj.bean.ShareFeedBean
import com.aldafen.ssm.module.share.main.zbj.bean.ZBJPublishReq
import com.aldafen.ssm.module.share.main.zbj.vm.ZBJViewModel
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI

import dagger.hilt.android.AndroidEntryPoint

import java.util.ArrayList
import java.util.Calendar

/**
 * Hilt-injected fragment whose generated base class takes the view binding and view model types.
 */
@AndroidEntryPoint
class ZBJPublishFragment :
    Hilt_ZBJPublishFragment<ZbjPublishFragmentBinding, ZBJViewModel>() {

    /**
     * Copied from mBinding at the start of initView; every other method reads it, so any of them
     * running before initView hits an uninitialized lateinit.
     */
    private lateinit var zbjBinding: ZbjPublishFragmentBinding

    /**
     * Marker item whose mimeType "add" identifies the trailing add tile in the media grid; this
     * same instance is appended whenever the grid holds fewer than six real items.
     */
    val imageAddLocalMedia: LocalMedia = LocalMedia().apply {
        mimeType = "add"
    }

    /**
     * The adapter starts with only the add tile. Its data list is what submit filters with
     * PictureMimeType.isHasImage for upload, and what the empty-media check counts.
     */
    val imageAdapter: ShareAddImageAdapter = ShareAddImageAdapter(mutableListOf(imageAddLocalMedia))

    /**
     * Locally picked video, set by onAddVideo or addImage and cleared when its tile or view is
     * closed; non-null turns the request's first argument into 1 and is handed to the view model.
     */
    var videoLocalMedia: LocalMedia? = null

    /**
     * Defaults to SOLUTION; changed by the tvNeed/tvSolution buttons and by a loaded post, and its
     * code and des are both sent in the request.
     */
    var shareInfoType: ShareInfoType = ShareInfoType.SOLUTION

    /**
     * 1 hides the custom rule input; 2 shows it and makes editRule text mandatory at submit.
     */
    var shareInfoRule: Int = 1

    /**
     * 1 marks a public-benefit post, which hides the price views and skips the price check; 0
     * requires a price above zero.
     */
    var shareInfoIsPublicBenefit = 0

    /**
     * Category picked from typesLiveData; both submit paths refuse while it is null.
     */
    var shareZBJTypeBean: ShareZBJTypeBean? = null

    /**
     * The post being edited: first parsed from the "data" argument JSON, then replaced by the
     * fetched detail. It is null in create mode, and the types observer only preselects a category
     * when it is set.
     */
    var data: ShareFeedBean? = null

    /**
     * A positive value means edit mode; both submit buttons use it to choose between
     * modifyShareInfo and createZbj.
     */
    var type: Int = 0

    /**
     * Server-side video of a post loaded for editing; it is passed to modifyShareInfo next to
     * videoLocalMedia and keeps the video flag at 1 even when no new local video is picked.
     */
    var video: Video? = null

    override val mViewModel: ZBJViewModel by viewModels()

    override fun createVB(): ZbjPublishFragmentBinding {
        return ZbjPublishFragmentBinding.inflate(layoutInflater)
    }

    @SuppressLint("SetTextI18n")
    override fun ZbjPublishFragmentBinding.initView() {
        // This must come first, because initShareInfoType and initPrams both write to zbjBinding
        // right after.
        zbjBinding = mBinding!!
        // Shows the default SOLUTION selection before any argument or loaded detail can change it.
        initShareInfoType()
        initPrams()
        // Registering imgClose as a child view id lets the child click listener below receive taps
        // on each tile's close button.
        imageAdapter.addChildClickViewIds(R.id.imgClose)
        zbjBinding.addImageRecyclerView.layoutManager =
            LinearLayoutManager(activity).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
        zbjBinding.editContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Counts the trimmed text, so leading and trailing spaces do not add to the count; the
            // toast fires only when the trimmed length is exactly 200.
            override fun afterTextChanged(s: Editable?) {
                val text = s.toString().trim()
                val context = zbjBinding.editContent.context

                if (text.isEmpty()) {
                    // An empty field shows a plain "0/200" tinted entirely in the hint color
                    // instead of the two-color span.
                    zbjBinding.tvCountContent.text = "0/200"
                    zbjBinding.tvCountContent.setTextColor(
                        ThemeKtx.getThemeColor(
                            context,
                            R.attr.skin_text_edit_hint
                        )
                    )
                } else {
                    if (text.length == 200) {
                        toastBlack("描述不能超过200个字")
                    }

                    // Example: 37 characters give "37/200"; the suffix "/200" is always 4
                    // characters, so the first 2 characters take the edit color and the last 4
                    // take the hint color, whatever the digit count.
                    val content = "${text.length}/200"
                    val spannable = SpannableStringBuilder(content)
                    spannable.setSpan(
                        ForegroundColorSpan(
                            ThemeKtx.getThemeColor(
                                context,
                                R.attr.skin_text_edit
                            )
                        ),
                        0,
                        content.length - 4,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannable.setSpan(
                        ForegroundColorSpan(
                            ThemeKtx.getThemeColor(
                                context,
                                R.attr.skin_text_edit_hint
                            )
                        ),
                        content.length - 4,
                        content.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    zbjBinding.tvCountContent.text = spannable
                }
            }
        })

        zbjBinding.addImageRecyclerView.adapter = imageAdapter
        // Tapping the add tile opens the picker. Tapping any other tile previews the list without
        // the add tile, and the adapter position still lines up because the add tile is always
        // appended last.
        imageAdapter.setOnItemClickListener { _, _, position ->
            if (imageAdapter.data[position].mimeType == "add") {
                addImage()
            } else {
                activity?.let {
                    VYMedia.preVideo(
                        it,
                        ArrayList<LocalMedia>(imageAdapter
                            .data.filter { item -> item.mimeType != "add" }),
                        position
                    ) {}
                }
            }
        }
        imageAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.viewId) {
                R.id.imgClose -> {
                    // The item is read before removeAt so it can be compared by identity with
                    // videoLocalMedia and clear it when the video tile is closed.
                    val removed = imageAdapter.data[position]
                    imageAdapter.removeAt(position)
                    if (removed === videoLocalMedia) {
                        videoLocalMedia = null
                    }
                    // A full grid of six has no add tile, so removing one leaves the list ending
                    // in a real item and the add tile is re-appended. Example: six images, close
                    // one, five remain, add tile appended. A grid that still ends with the add
                    // tile is left as is.
                    if (imageAdapter.data.lastOrNull()?.mimeType != "add") {
                        imageAdapter.addData(imageAddLocalMedia)
                    }
                }
            }
        }

        // Any touch on the root hides the keyboard; returning false leaves the touch unconsumed so
        // other handling still happens.
        zbjBinding.root.setOnTouchListener { _, _ ->
            KeyBoardUtils.closeKeybord(requireContext(), zbjBinding.editContent)
            false
        }

        // The separate video button starts hidden; when tapped, the first returned video goes to
        // onAddVideo, which shows it in imageLayout instead of the grid.
        zbjBinding.iconVideo.gone()
        zbjBinding.iconVideo.singleClickListener {
            activity?.let {
                VYMedia.selectVideo(
                    it,
                    SelectMimeType.ofVideo(),
                    1,
                    1
                ) { media -> media.firstOrNull()?.let { onAddVideo(it) } }
            }
        }

        zbjBinding.typeLayout.singleClickListener {
            // Types may not have loaded yet or may have failed, so an empty value triggers a new
            // fetch instead of an empty dialog; the user has to tap again once they arrive.
            val data = mViewModel.typesLiveData.value
            if (data.isNullOrEmpty()) {
                mViewModel.getTypes()
            } else {
                showSelectDialog()
            }
        }

        zbjBinding.timeLayout.singleClickListener {
            showSelectTime()
        }

        zbjBinding.tvNeed.singleClickListener {
            // The field is set first because initShareInfoType reads it to decide which button is
            // selected.
            shareInfoType = ShareInfoType.NEED
            initShareInfoType()
        }
        zbjBinding.tvSolution.singleClickListener {
            shareInfoType = ShareInfoType.SOLUTION
            initShareInfoType()
        }

        zbjBinding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.radioP -> {
                    // Public benefit hides all three price views, and the submit paths then skip
                    // the price check.
                    shareInfoIsPublicBenefit = 1
                    zbjBinding.llPrice.gone()
                    zbjBinding.tvPriceHint.gone()
                    zbjBinding.priceLayout.gone()
                }

                R.id.radioN -> {
                    shareInfoIsPublicBenefit = 0
                    zbjBinding.llPrice.visible()
                    zbjBinding.tvPriceHint.visible()
                    zbjBinding.priceLayout.visible()
                }
            }
            SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId)
        }

        zbjBinding.radioGroupRule.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.radioRuleP -> {
                    // Rule 1 hides the custom rule input; rule 2 below shows it and makes it
                    // required at submit.
                    shareInfoRule = 1
                    zbjBinding.edidRulaLayout.gone()
                }

                R.id.radioRuleN -> {
                    shareInfoRule = 2
                    zbjBinding.edidRulaLayout.visible()
                }
            }
            SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId)
        }

        // Turns part of the agreement text into a link and wires the checkbox that both submit
        // paths check.
        initAgreement()

        zbjBinding.editPrice.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // setText runs this watcher again, so leading zeros are stripped one per pass: "005"
            // becomes "05", then "5". A lone "0" is kept because the length must exceed 1. Text
            // over 8 characters is cut back to its first 8, and setSelection moves the cursor to
            // the end because setText resets it.
            override fun afterTextChanged(s: Editable?) {
                // 首先判断第一位是否为0
                val text = s.toString()
                if (text.length > 1 && text.startsWith("0")) {
                    zbjBinding.editPrice.setText(text.substring(1))
                    zbjBinding.editPrice.setSelection(zbjBinding.editPrice.text?.length ?: 0)
                } else if (text.length > 8) {
                    zbjBinding.editPrice.setText(text.substring(0, 8))
                    zbjBinding.editPrice.setSelection(zbjBinding.editPrice.text?.length ?: 0)
                    toastBlack("金额不能超过8位数")
                }
            }
        })

        zbjBinding.tvPublish.singleClickListener {
            // The analytics event is tracked before routing, so it fires even when validation then
            // rejects the submit.
            SensorsAnalyticsAPI.getInstance().track("PUBLISH_SHARE_A_COMMIT_CLICK")
            if (type > 0) {
                // In edit mode, publishing updates the existing post; isDraft false means the
                // activity finishes on success.
                modifyShareInfo(false)
            } else {
                createZbj(false)
            }
        }
        // Saving as a draft uses the same paths with isDraft true, which skips the account checks
        // on create and keeps the screen open afterwards.
        zbjBinding.tvSave.singleClickListener {
            if (type > 0) {
                modifyShareInfo(true)
            } else {
                createZbj(true)
            }
        }
        // Fetches categories up front so the type dialog and the edit-mode category preselection
        // have data.
        initData()
        // Filters run in array order: the length cap of 30 first, then a filter that returns the
        // inserted text with newlines removed, keeping the title on one line.
        zbjBinding.edZBJName.filters =
            arrayOf(
                InputFilter.LengthFilter(30),
                InputFilter { source, _, _, _, _, _ ->
                    source.toString().replace("\n", "")
                })

        // Captured once from the binding receiver and reused by the rule counter at the end of
        // initView.
        val context = edZBJName.context
        // Unlike the description and rule counters, this counts the untrimmed text. Example: 12
        // characters give "12/30", where the 3-character "/30" takes the hint color and "12" takes
        // the edit color.
        zbjBinding.edZBJName.doAfterTextChanged { text ->
            val content = text.toString()

            if (content.isEmpty()) {
                zbjBinding.tvCountABJName.text = "0/30"
                zbjBinding.tvCountABJName.setTextColor(
                    ThemeKtx.getThemeColor(
                        context,
                        R.attr.skin_text_edit_hint
                    )
                )
            } else {
                if (content.length == 30) {
                    toastBlack("标题不能超过30个字")
                }

                val contentCount = "${content.length}/30"
                val spannable = SpannableStringBuilder(contentCount)
                spannable.setSpan(
                    ForegroundColorSpan(
                        ThemeKtx.getThemeColor(
                            context,
                            R.attr.skin_text_edit
                        )
                    ),
                    0,
                    contentCount.length - 3,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(
                    ForegroundColorSpan(
                        ThemeKtx.getThemeColor(
                            context,
                            R.attr.skin_text_edit_hint
                        )
                    ),
                    contentCount.length - 3,
                    contentCount.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                zbjBinding.tvCountABJName.text = spannable
            }
        }

        zbjBinding.editRule.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Same two-color counter as the description, with the 4-character "/100" suffix: 7
            // trimmed characters give "7/100", so only "7" gets the edit color.
            override fun afterTextChanged(s: Editable?) {
                val text = s.toString().trim()

                if (text.isEmpty()) {
                    zbjBinding.tvCountRule.text = "0/100"
                    zbjBinding.tvCountRule.setTextColor(
                        ThemeKtx.getThemeColor(
                            context,
                            R.attr.skin_text_edit_hint
                        )
                    )
                } else {
                    if (text.length == 100) {
                        toastBlack("规则不能超过100个字")
                    }
                    val content = "${text.length}/100"
                    val spannable = SpannableStringBuilder(content)
                    spannable.setSpan(
                        ForegroundColorSpan(
                            ThemeKtx.getThemeColor(
                                context,
                                R.attr.skin_text_edit
                            )
                        ),
                        0,
                        content.length - 4,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannable.setSpan(
                        ForegroundColorSpan(
                            ThemeKtx.getThemeColor(
                                context,
                                R.attr.skin_text_edit_hint
                            )
                        ),
                        content.length - 4,
                        content.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    zbjBinding.tvCountRule.text = spannable
                }
            }
        })
    }

    /**
     * Bundle.getInt returns 0 when "type" is absent, so a missing or zero type means create mode
     * and nothing else here runs.
     */
    private fun initPrams() {
        type = arguments?.getInt("type") ?: 0

        if (type > 0) {
            // The argument JSON provides the shareInfoId needed to request the detail; a null id
            // throws at the !! below.
            data = GsonUtils.get().fromJson(
                arguments?.getString("data"),
                ShareFeedBean::class.java
            )

            mViewModel.getShareInfoDetail(data?.shareInfoId!!) {
                // The fetched detail replaces the argument bean, so modifyShareInfo later compares
                // the price against, and sends the id of, the fresh detail.
                data = it
                data?.let { data ->
                    zbjBinding.edZBJName.setText(data.shareInfoTitle)
                    zbjBinding.edZBJName.setSelection(zbjBinding.edZBJName.text?.length ?: 0)
                    zbjBinding.editContent.setText(data.shareInfoContent)
                    zbjBinding.editContent.setSelection(zbjBinding.editContent.text?.length ?: 0)
                    zbjBinding.editPrice.setText(data.shareInfoBudgetaryPrice?.toString() ?: "")
                    zbjBinding.editPrice.setSelection(zbjBinding.editPrice.text?.length ?: 0)
                    // Only shareInfoType 1 maps to NEED; null or any other value maps to SOLUTION.
                    shareInfoType =
                        if (data.shareInfoType == null || data.shareInfoType!! != 1)
                            ShareInfoType.SOLUTION
                        else
                            ShareInfoType.NEED
                    initShareInfoType()

                    // Only the public-benefit case changes views here; a null or 0 value leaves
                    // the price views as laid out.
                    shareInfoIsPublicBenefit = data.shareInfoIsPublicBenefit ?: 0
                    if (shareInfoIsPublicBenefit == 1) {
                        zbjBinding.radioP.isChecked = true
                        zbjBinding.tvPriceHint.gone()
                        zbjBinding.priceLayout.gone()
                    }

                    // The deadline string is shown as received, and the submit paths read it back
                    // from this view.
                    zbjBinding.tvTimeStart.text = data.shareInfoDeadline

                    // A missing rule defaults to 2 (custom) here, unlike the field's own default
                    // of 1.
                    shareInfoRule = data.shareInfoRule ?: 2
                    if (shareInfoRule == 1) {
                        zbjBinding.edidRulaLayout.gone()
                        zbjBinding.radioGroupRule.check(R.id.radioRuleP)
                    } else {
                        zbjBinding.edidRulaLayout.visible()
                        zbjBinding.radioGroupRule.check(R.id.radioRuleN)
                        zbjBinding.editRule.setText(data.shareInfoRuleSelfContent ?: "")
                        zbjBinding.editRule.setSelection(zbjBinding.editRule.text?.length ?: 0)
                    }

                    // Copies the video's id, url and time onto its image object and marks it type
                    // 1 before storing it in video. The time is multiplied by 1000, with null
                    // treated as 0, so 15 becomes 15000.
                    if (data.videoInfo != null) {
                        data.videoInfo.image?.videoId = data.videoInfo?.videoId
                        data.videoInfo.image?.videoUrl = data.videoInfo?.videoUrl
                        data.videoInfo.image?.videoTime = (data.videoInfo?.videoTime ?: 0) * 1000
                        data.videoInfo.image?.type = 1
                        video = data.videoInfo
                    }

                    // The rebuilt grid puts the video tile first with its remote url as the path,
                    // then each image as image/jpeg. These http paths later steer addImage into
                    // its branch that adds to the grid.
                    val list = mutableListOf<LocalMedia>()
                    if (data.videoInfo != null && data.videoInfo.image != null) {
                        list.add(LocalMedia().apply {
                            width = data.videoInfo.image!!.width
                            height = data.videoInfo.image!!.height
                            path = data.videoInfo.videoUrl
                            fileName = data.videoInfo.image!!.name
                            mimeType = "video/mp4"
                        })
                    }

                    if (!data.images.isNullOrEmpty()) {
                        data.images?.forEach { item ->
                            list.add(LocalMedia().apply {
                                width = item.width
                                height = item.height
                                path = item.url
                                fileName = item.name
                                mimeType = "image/jpeg"
                            })
                        }
                    }

                    // Exactly six items leave no room, so the add tile is only appended when the
                    // count differs from six.
                    if (list.size == 6) {
                        imageAdapter.setList(list)
                    } else {
                        list.add(this.imageAddLocalMedia)
                        imageAdapter.setList(list)
                    }
                }
            }
        }
    }

    private fun initData() {
        mViewModel.getTypes()
    }

    override fun initObserve() {
        super.initObserve()
        // A failed request dismisses the wait dialog shown by either submit path, because the
        // success callback does not run then.
        mViewModel.ZBJPublishError.observe(this) {
            WaitDialog.dismiss()
        }

        // In edit mode, when types arrive, the category whose id equals the post's shareTypeId is
        // selected and its name shown; no match clears the label.
        mViewModel.typesLiveData.observe(this) { data ->
            if (this@ZBJPublishFragment.data != null) {
                this.shareZBJTypeBean = data?.find { bean ->
                    bean.id == this@ZBJPublishFragment.data?.shareTypeId
                }
                zbjBinding.tvType.text = this.shareZBJTypeBean?.shareTypeName ?: ""
            }
        }
    }

    /**
     * 选择图片或视频
     */
    private fun addImage() {
        // Branches on whether any grid item has an http path, which happens only for media loaded
        // from an existing post.
        activity?.let {
            val item = imageAdapter.data.find { item ->
                item?.path?.startsWith("http") == true
            }
            if (item != null) {
                // When a video is already in the grid only images may be added, with the last
                // argument 0; otherwise any type is allowed with 1. The count limit is 6 minus the
                // real items. Example: one video and two images give images only, up to 3.
                val mimeTypeSelectionFilter =
                    if (imageAdapter.data.filter { item -> item.mimeType.isVideo() }.size > 0) SelectMimeType.ofImage() else SelectMimeType.ofAll()
                VYMedia.selectImageOrVideo(
                    it,
                    mimeTypeSelectionFilter,
                    6 - imageAdapter.data.filter { item -> item.mimeType != "add" }.size,
                    if (mimeTypeSelectionFilter == SelectMimeType.ofImage()) 0 else 1
                ) { list ->
                    if (list != null) {
                        // New picks are appended to the existing items, then sorted with videos
                        // first; the sort is stable, so the rest keep their order.
                        val resultList = imageAdapter.data.filter { item ->
                            item.mimeType != "add"
                        }.toMutableList()
                        resultList.addAll(list)
                        val result = resultList.sortedWith(
                            compareByDescending<LocalMedia> { media -> media.mimeType.isVideo() }
                        ).toMutableList()
                        if (result.size != 6) {
                            result.add(this.imageAddLocalMedia)
                        }
                        imageAdapter.setList(result)
                        // The video is taken from the newly returned list, or else the one already
                        // picked is kept. A video loaded for editing stays in `video` instead.
                        videoLocalMedia = list.firstOrNull { item -> item.mimeType.isVideo() }
                            ?: videoLocalMedia
                    }
                }
            } else {
                // With only local media, the picker reopens with the current local items
                // preselected, up to 6 in total, and its result replaces the whole grid.
                VYMedia.selectImageOrVideo(
                    it,
                    SelectMimeType.ofAll(),
                    6,
                    1,
                    imageAdapter.data.filter { item ->
                        item.mimeType != "add"
                                && !item.path.startsWith("http")
                    }
                ) { list ->
                    if (list != null) {
                        // The add tile is appended before the sort; as a non-video item it stays
                        // behind every video and after every other item, so it remains last.
                        val result = list.toMutableList()
                        if (result.size != 6) {
                            result.add(this.imageAddLocalMedia)
                        }
                        imageAdapter.setList(
                            result.sortedWith(
                                compareByDescending<LocalMedia> { media -> media.mimeType.isVideo() }
                            ).toMutableList()
                        )
                        // Unlike the other branch, a result without a video clears
                        // videoLocalMedia, because the result holds the complete selection.
                        videoLocalMedia = list.firstOrNull { item -> item.mimeType.isVideo() }
                    }
                }
            }
        }
    }

    private fun createZbj(isDraft: Boolean) {
        // Drafts skip the phone-binding and real-name checks; a publish without them redirects or
        // shows the dialog and stops.
        if (!isDraft) {
            if (!SpManager.isBoundPhoneNumber()) {
                aRouterJump("/module_login/BindPhoneNumberActivity")
                return
            }
            if (!SpManager.isRealNameAuth()) {
                RealNameAuthDialog.show()
                return
            }
        }

        // The checks run in this order: agreement, title, description, price, custom rule,
        // category, deadline, media. The first failure shows its toast and returns, so only one
        // message appears per tap.
        if (!zbjBinding.imgAgreement.isSelected) {
            toastBlack("请同意《示例需求发布与响应规则》")
            return
        }

        val title = zbjBinding.edZBJName.text?.toString()
        if (title.isNullOrEmpty()) {
            toastBlack("请输入诉求")
            return
        }

        val content = zbjBinding.editContent.text?.toString()
        if (content.isNullOrEmpty()) {
            toastBlack("请输入描述")
            return
        }

        // An empty price becomes "0". It then fails the check when the post is not public benefit,
        // and it is sent as an empty string otherwise.
        val price =
            zbjBinding.editPrice.text?.toString().let {
                if (it.isNullOrEmpty()) "0" else it
            }

        if (shareInfoIsPublicBenefit == 0) {
            if (price.toLong().toInt() <= 0) {
                toastBlack("请输入预算金额")
                return
            }
        }

        val rule = zbjBinding.editRule.text?.toString()
        // Custom rule text is only required for rule 2; for rule 1 any leftover text is still
        // sent.
        if (shareInfoRule == 2) {
            if (rule.isNullOrEmpty()) {
                toastBlack("请填写自定义规则")
                return
            }
        }

        if (shareZBJTypeBean == null) {
            toastBlack("请选择分类")
            return
        }

        val timeStart = zbjBinding.tvTimeStart.text?.toString()
        if (timeStart.isNullOrEmpty()) {
            toastBlack("请选择截至时间")
            return
        }

        // A data size of 1 means the grid holds only the add tile; a full grid of six has no add
        // tile and passes.
        if (videoLocalMedia == null && imageAdapter.data.size == 1) {
            toastBlack("请提交一个视频或者图片")
            return
        }

        // The stored address and city name fall back to "" when absent, and the coordinates come
        // from SpManager.
        val address = SpUtils.getString(
            "ADDRESS",
            ""
        ) ?: ""
        val cityName = SpUtils.getString(
            "CITYNAME",
            ""
        ) ?: ""
        val longitude = SpManager.longitude()
        val latitude = SpManager.latitude()

        val location = Location(
            "",
            address,
            cityName,
            longitude,
            latitude,
            null
        )

        // The first argument is 1 when a local video is picked and 0 otherwise; a "0" price is
        // sent as an empty string.
        val infoDetailReq = ZBJPublishReq(
            if (videoLocalMedia == null) 0 else 1,
            title,
            content,
            shareZBJTypeBean?.id,
            location,
            if (price == "0") "" else price,
            null,
            null,
            null,
            shareInfoDeadline = timeStart,
            null,
            shareInfoType = shareInfoType.code,
            shareInfoTypeDesc = shareInfoType.des,
            shareInfoIsPublicBenefit = shareInfoIsPublicBenefit,
            shareInfoRule = shareInfoRule,
            shareInfoRuleSelfContent = rule ?: "",
            0,
            0,
            null,
            null,
            null,
            saveDraft = if (isDraft) 1 else 0,
        )
        // Hands the request to postPublish, which adds the picked media and the wait dialog.
        postPublish(infoDetailReq, isDraft)
    }

    /**
     * Same checks as createZbj without the account checks; the price is parsed with toInt, and the
     * deadline message asks for a start time.
     */
    private fun modifyShareInfo(isDraft: Boolean) {
        if (!zbjBinding.imgAgreement.isSelected) {
            toastBlack("请同意《示例需求发布与响应规则》")
            return
        }

        val title = zbjBinding.edZBJName.text?.toString()
        if (title.isNullOrEmpty()) {
            toastBlack("请输入诉求")
            return
        }

        val content = zbjBinding.editContent.text?.toString()
        if (content.isNullOrEmpty()) {
            toastBlack("请输入描述")
            return
        }

        val price =
            zbjBinding.editPrice.text?.toString().let {
                if (it.isNullOrEmpty()) "0" else it
            }

        if (shareInfoIsPublicBenefit == 0) {
            if (price.toInt() <= 0) {
                toastBlack("请输入预算金额")
                return
            }
        }

        val rule = zbjBinding.editRule.text?.toString()
        if (shareInfoRule == 2) {
            if (rule.isNullOrEmpty()) {
                toastBlack("请填写自定义规则")
                return
            }
        }

        if (shareZBJTypeBean == null) {
            toastBlack("请选择分类")
            return
        }

        val timeStart = zbjBinding.tvTimeStart.text?.toString()
        if (timeStart.isNullOrEmpty()) {
            toastBlack("请选择开始时间")
            return
        }

        if (videoLocalMedia == null && imageAdapter.data.size == 1) {
            toastBlack("请提交一个视频或者图片")
            return
        }

        val address = SpUtils.getString(
            "ADDRESS",
            ""
        ) ?: ""
        val cityName = SpUtils.getString(
            "CITYNAME",
            ""
        ) ?: ""
        val longitude = SpManager.longitude()
        val latitude = SpManager.latitude()

        val location = Location(
            "",
            address,
            cityName,
            longitude,
            latitude,
            null
        )

        // The video flag is 1 when either a new local video or the loaded server video exists. The
        // price is sent as null when it matches the loaded price's string form: loaded 500 with
        // field "500" sends null, while "600" sends "600". shareInfoId comes from the loaded post.
        val infoDetailReq = ZBJPublishReq(
            if (videoLocalMedia == null && video == null) 0 else 1,
            title,
            content,
            shareZBJTypeBean?.id,
            location,
            if (price == data?.shareInfoBudgetaryPrice?.toString()) {
                null
            } else {
                price
            },
            null,
            null,
            null,
            shareInfoDeadline = timeStart,
            null,
            shareInfoType = shareInfoType.code,
            shareInfoTypeDesc = shareInfoType.des,
            shareInfoIsPublicBenefit = shareInfoIsPublicBenefit,
            shareInfoRule = shareInfoRule,
            shareInfoRuleSelfContent = rule ?: "",
            0,
            0,
            null,
            shareInfoId = data?.shareInfoId,
            null,
            saveDraft = if (isDraft) 1 else 0,
        )
        (context)?.let {
            // The dialog stays until the callback or the error observer; on success a publish
            // finishes the activity, while a draft save keeps the screen open.
            WaitDialog.show("提交中，请等待")
            mViewModel.modifyShareInfo(
                infoDetailReq,
                it,
                videoLocalMedia,
                video,
                ArrayList(imageAdapter.data.filter { item -> PictureMimeType.isHasImage(item.mimeType) })
            ) {
                WaitDialog.dismiss()
                if (!isDraft) {
                    activity?.finish()
                }
            }
        }
    }

    /**
     * Shows a picked video as a tile inflated into imageLayout at index 0, ahead of its other
     * children. It also hides the video button, so only one such tile exists at a time.
     */
    internal fun onAddVideo(item: LocalMedia) {
        videoLocalMedia = item
        zbjBinding.iconVideo.gone()
        val view = layoutInflater.inflate(
            R.layout.share_add_image_item,
            zbjBinding.imageLayout, false
        )
        val image = view.findViewById<AppCompatImageView>(R.id.image)
        val tvVideoTime = view.findViewById<AppCompatTextView>(R.id.tvVideoTime)
        view.findViewById<View>(R.id.tvNum).gone()
        view.findViewById<View>(R.id.iconPlay).visible()
        tvVideoTime.visible()
        tvVideoTime.text = DateUtils.timeParse(item.duration)
        val close = view.findViewById<View>(R.id.imgClose)
        // Closing clears videoLocalMedia, removes this tile and brings the video button back.
        close.singleClickListener {
            videoLocalMedia = null
            zbjBinding.imageLayout.removeView(view)
            zbjBinding.iconVideo.visible()
        }
        // Tapping the tile previews videoLocalMedia, which stays set for as long as the tile is
        // attached.
        view.singleClickListener {
            activity?.let {
                VYMedia.preVideo(
                    it,
                    arrayListOf(videoLocalMedia!!),
                    0
                ) {}
            }
        }

        zbjBinding.imageLayout.addView(view, 0)
        // The thumbnail loads from availablePath, and the duration label comes from
        // DateUtils.timeParse on the item's duration.
        Glide.with(this).load(item.availablePath).into(image)
    }

    /**
     * Lists every category by name and id, preselected by the current choice. The callback's
     * position indexes the same typesLiveData list the options were mapped from, so the order
     * matches.
     */
    private fun showSelectDialog() {
        mViewModel.typesLiveData.value?.let { data ->
            activity?.let { activity ->
                XPopupHelper.showBottom(
                    DefaultSelectDialog(
                        activity,
                        data.map {
                            SelectDialogBean(
                                it.shareTypeName,
                                it.id
                            )
                        },
                        this.shareZBJTypeBean?.id
                    ) { position ->
                        this.shareZBJTypeBean = mViewModel.typesLiveData.value?.get(position)
                        zbjBinding.tvType.text = this.shareZBJTypeBean?.shareTypeName ?: ""
                    })
            }
        }
    }

    private fun showSelectTime() {
        // The range runs from now to ten years and one day later, and the picker opens on the
        // current time.
        val selectedDate: Calendar = Calendar.getInstance()
        val endDate: Calendar = Calendar.getInstance()
        endDate.add(Calendar.DAY_OF_YEAR, 1)
        endDate.add(Calendar.YEAR, 10)

        // The keyboard is hidden first so the bottom picker is not covered.
        KeyBoardUtils.closeKeybord(
            requireActivity(),
            zbjBinding.editContent
        )//隐藏键盘
        // In pickerview's year-month-day-hour-minute-second order, only the first four columns are
        // shown. The chosen hour is formatted with "yyyy-MM-dd HH" and ":00:00" is appended, so
        // minutes and seconds always read zero.
        val pvTime: TimePickerView = TimePickerBuilder(
            requireActivity() as Context?
        ) { date, v ->//选中事件回调
            zbjBinding.tvTimeStart.text =
                DateUtils.getDateFormatString(date.time, "yyyy-MM-dd HH") + ":00:00"
        }.setType(booleanArrayOf(true, true, true, true, false, false))
            .setCancelText("取消")
            .setDate(selectedDate)
            .setSubmitText("确定")
            .setContentTextSize(16)
            .setTitleSize(16)
            .setRangDate(selectedDate, endDate)
            .setTitleText("选择时间")
            .setOutSideCancelable(true)
            .isCyclic(false)
            .setTitleColor(ThemeKtx.getThemeColor(requireContext(), R.attr.skin_text_title))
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
            .setTitleBgColor(ThemeKtx.getThemeColor(requireContext(), R.attr.skin_bg_dialog))
            .setBgColor(ThemeKtx.getThemeColor(requireContext(), R.attr.skin_bg_dialog))
            .setTextColorCenter(ThemeKtx.getThemeColor(requireContext(), R.attr.skin_text_main))
            .setTextColorOut(
                ThemeKtx.getThemeColor(
                    requireContext(),
                    R.attr.skin_text_theme_secondary
                )
            )
            .build()
        pvTime.show()
    }

    /**
     * Sets the label of the selected button and swaps the selected state of the pair. The
     * selection only changes while the fragment is attached to an activity, and any other enum
     * value leaves both buttons unchanged.
     */
    private fun initShareInfoType() {
        when (shareInfoType) {
            ShareInfoType.NEED -> {
                zbjBinding.tvNeed.text = ShareInfoType.NEED.des
                activity?.let {
                    zbjBinding.tvNeed.isSelected = true
                    zbjBinding.tvSolution.isSelected = false
                }
            }

            ShareInfoType.SOLUTION -> {
                zbjBinding.tvSolution.text = ShareInfoType.SOLUTION.des
                activity?.let {
                    zbjBinding.tvSolution.isSelected = true
                    zbjBinding.tvNeed.isSelected = false
                }
            }

            else -> {}
        }
    }

    private fun initAgreement() {
        // Characters from index 7 to the end of the layout text become the clickable link, and
        // earlier characters stay plain.
        val span = SpannableStringBuilder(zbjBinding.tvAgreement.text.toString())
        span.setSpan(
            AgreementClickSpan(),
            7,
            zbjBinding.tvAgreement.text.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // LinkMovementMethod is needed for the ClickableSpan to receive taps.
        zbjBinding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        zbjBinding.tvAgreement.text = span
        // The checkbox's selected state is the flag both submit paths require.
        zbjBinding.imgAgreement.singleClickListener {
            zbjBinding.imgAgreement.isSelected = !zbjBinding.imgAgreement.isSelected
        }
    }

    private fun postPublish(createZBJReq: ZBJPublishReq, isDraft: Boolean) {
        (context)?.let {
            // Like the edit path, but the view model only gets the local video and the image
            // items, since a new post has no server video.
            WaitDialog.show("提交中，请等待")
            mViewModel.createShareInfo(
                createZBJReq,
                it,
                videoLocalMedia,
                ArrayList(imageAdapter.data.filter { item -> PictureMimeType.isHasImage(item.mimeType) })
            ) {
                WaitDialog.dismiss()
                if (!isDraft) {
                    activity?.finish()
                }
            }
        }
    }

    /**
     * Link span that opens the agreement page in the in-app browser route and reports the click to
     * analytics.
     */
    private inner class AgreementClickSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            aRouterJump(
                "/module_home/BrowserActivity",
                "url",
                "https://agreements.example/agreement/shareARule.html"
            )
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }

        /**
         * Colors the link with the theme's link color and removes the default underline;
         * requireContext throws if this runs while the fragment is detached.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            val context = this@ZBJPublishFragment.requireContext()
            ds.color = ThemeKtx.getThemeColor(context, R.attr.skin_text_link_click)
            ds.isUnderlineText = false
        }
    }

    companion object {
        /**
         * Pass a positive type with a ShareFeedBean JSON string to edit a post; leave data null
         * with type 0 to create one.
         */
        fun newInstance(type: Int, data: String? = null): ZBJPublishFragment {
            val fragment = ZBJPublishFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            bundle.putString("data", data)
            fragment.arguments = bundle
            return fragment
        }
    }

}
