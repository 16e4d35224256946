/*
 * Provides the form for creating or editing a crowdfunding post and sends it through
 * CrowdfundingViewModel. The form collects a title, description, reward coins, category, deadline,
 * reward rule, location, a media strip of images and at most one video, and a strip of patent
 * images. initView wires every input and reads the arguments. When a non-empty "data" JSON is
 * passed, initParams fetches the full post and fills the form. createCrowdfunding validates the
 * fields in a fixed order, then creates a new post or, when type is 2, calls modify for the
 * existing shareId. On success the host activity finishes. Both image strips mark their "add
 * another" tile with a LocalMedia whose mimeType is "add", and the picking, removal, validation
 * and upload code all rely on that marker.
 */
package com.aldafen.ssm.module.share.main.crowdfunding

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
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
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bumptech.glide.Glide
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.hjq.permissions.permission.base.IPermission
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.interfaces.BaseDialog
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.base.utils.permission.PermissionInterceptor
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.isVideo
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.ktx.viewId
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.DateUtils
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.base.utils.KeyBoardUtils
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.base.utils.RegisterEventBus
import com.aldafen.ssm.base.utils.SelectAddressEvent
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.base.utils.media.VYMedia
import com.aldafen.ssm.common.bean.Location
import com.aldafen.ssm.common.bean.LocationPoiItem
import com.aldafen.ssm.common.bean.SelectDialogBean
import com.aldafen.ssm.common.dialog.RealNameAuthDialog
import com.aldafen.ssm.common.helper.XPopupHelper
import com.aldafen.ssm.common.manage.MapManager
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.ui.PreImageAndVideoDialog
import com.aldafen.ssm.common.ui.comment.Video
import com.aldafen.ssm.common.ui.dialog.DefaultSelectDialog
import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.share.R
import com.aldafen.ssm.module.share.common.adapter.ShareAddImageAdapter
import com.aldafen.ssm.module.share.common.bean.CrowdfundingCategoryType
import com.aldafen.ssm.module.share.common.bean.ShareZBJTypeBean
import com.aldafen.ssm.module.share.databinding.CrowdfundingPublishFragmentBinding
import com.aldafen.ssm.module.share.main.crowdfunding.adapter.PatentAddImageAdapter
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingFeedBean
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingPublishReq
import com.aldafen.ssm.module.share.main.crowdfunding.vm.CrowdfundingViewModel
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList
import java.util.Calendar

/**
 * Registered with EventBus through the annotation so that onMessageEvent receives location
 * choices. Injected by Hilt, with the generated base class supplying binding and view-model
 * plumbing.
 */
@RegisterEventBus
@AndroidEntryPoint
class CrowdfundingPublishFragment :
    Hilt_CrowdfundingPublishFragment<CrowdfundingPublishFragmentBinding, CrowdfundingViewModel>() {

    override val mViewModel: CrowdfundingViewModel by viewModels()

    override fun createVB(): CrowdfundingPublishFragmentBinding =
        CrowdfundingPublishFragmentBinding.inflate(layoutInflater)

    /**
     * Same binding as mBinding, kept as a non-null reference. Set at the start of initView, so any
     * method that touches it must run after initView.
     */
    private lateinit var zbjBinding: CrowdfundingPublishFragmentBinding
    /**
     * Read from the "type" argument; 2 sends the submit to modify, and any other value creates a
     * new post.
     */
    private var type: Int = 0
    /**
     * Post being edited: first the bean parsed from the "data" argument, then replaced by the
     * fetched details. It stays null for a new post.
     */
    private var data: CrowdfundingFeedBean? = null
    /**
     * Chosen category. It must be non-null before submitting, and its id is sent as the category
     * field.
     */
    var shareZBJTypeBean: ShareZBJTypeBean? = null //分类类型
    /**
     * Locally picked video for the media strip. Non-null makes the request's media flag 1 and lets
     * the media check pass even with no images.
     */
    var videoLocalMedia: LocalMedia? = null
    /**
     * Server-side video of an edited post. It is passed to modify together with videoLocalMedia.
     */
    var video: com.aldafen.ssm.common.ui.comment.Video? = null
    /**
     * Marker tile for the media strip, recognised by its "add" mimeType. It is kept as the last
     * item until the strip holds 6 real items.
     */
    val imageAddLocalMedia = LocalMedia().apply { mimeType = "add" }
    /**
     * Marker tile for the patent strip, used in the same way but with a limit of 5 real items.
     */
    val patentAddLocalMedia = LocalMedia().apply { mimeType = "add" }

    @SuppressLint("NotifyDataSetChanged")
    val imageAdapter = ShareAddImageAdapter(mutableListOf(imageAddLocalMedia))
    /**
     * Patent image strip. Tapping its marker opens the image-only picker through addImage(true).
     */
    val imagePatentAdapter =
        PatentAddImageAdapter(mutableListOf(imageAddLocalMedia))

    /**
     * Idea or product tab. Its code is sent first in the request, and initShareInfoType mirrors it
     * in the UI.
     */
    var shareInfoType: CrowdfundingCategoryType = CrowdfundingCategoryType.IDEA


    @SuppressLint("NotifyDataSetChanged")
    override fun CrowdfundingPublishFragmentBinding.initView() {
        // Requires the binding to be created before initView runs; otherwise the non-null
        // assertion throws.
        zbjBinding = mBinding!!
        // The tab state is painted before initParams, so a new post shows IDEA. An edited post is
        // repainted later from its category.
        initShareInfoType()
        initParams()
        zbjBinding.addImageRecyclerView.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        zbjBinding.editContent.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Splits the counter across two views. Empty text shows "0/200"; 57 characters
                    // shows "57" next to "/200".
                    when (val size = s?.length ?: 0) {
                        0 -> {
                            zbjBinding.tvCountHint1.text = ""
                            zbjBinding.tvCountHint2.text = "0/200"
                        }

                        else -> {
                            zbjBinding.tvCountHint1.text = "$size"
                            zbjBinding.tvCountHint2.text = "/200"
                        }
                    }
                }
            },
        )
        zbjBinding.editRewardRule.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Same two-view counter as the description, here for the reward rule.
                    when (val size = s?.length ?: 0) {
                        0 -> {
                            zbjBinding.tvRewardRule1.text = ""
                            zbjBinding.tvRewardRule2.text = "0/200"
                        }

                        else -> {
                            zbjBinding.tvRewardRule1.text = "$size"
                            zbjBinding.tvRewardRule2.text = "/200"
                        }
                    }
                }
            },
        )
        zbjBinding.addImageRecyclerView.adapter = imageAdapter
        imageAdapter.addChildClickViewIds(com.aldafen.ssm.module.share.R.id.imgClose)
        // Tapping the marker tile opens the picker. Tapping a real item previews the real items
        // starting at the tapped position.
        imageAdapter.setOnItemClickListener { adapter, view, i ->
            if (imageAdapter.data[i].mimeType == "add") {
                addImage()
            } else {
                activity?.run {
                    com.aldafen.ssm.base.utils.media.VYMedia.preVideo(
                        this,
                        imageAdapter.data.filter { it.mimeType != "add" }.toCollection(ArrayList()),
                        i,
                    ) {}
                }
            }
        }
        // Hides the keyboard on any touch of the root. Returning false leaves the touch
        // unconsumed, so child views still receive it.
        zbjBinding.root.setOnTouchListener { v, event ->
            KeyBoardUtils.closeKeybord(requireContext(), zbjBinding.editContent)
            false
        }

        imageAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.viewId) {
                com.aldafen.ssm.module.share.R.id.imgClose -> {
                    // After a removal the marker is appended again unless it is already last. A
                    // full strip of 6 drops to 5 items plus the marker.
                    imageAdapter.removeAt(position)
                    val lastData = imageAdapter.data.lastOrNull()
                    if (lastData?.mimeType != "add") {
                        imageAdapter.addData(imageAddLocalMedia)
                    }
                }
            }
        }
        //专利图片Adapter
        zbjBinding.addPatentRecycler.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        zbjBinding.addPatentRecycler.adapter = imagePatentAdapter
        imagePatentAdapter.addChildClickViewIds(com.aldafen.ssm.module.share.R.id.imgClose)
        // Mirrors the media strip's click handling for patent images, opening the image-only
        // picker.
        imagePatentAdapter.setOnItemClickListener { adapter, view, i ->
            if (imagePatentAdapter.data[i].mimeType == "add") {
                addImage(true)
            } else {
                activity?.run {
                    com.aldafen.ssm.base.utils.media.VYMedia.preVideo(
                        this,
                        imagePatentAdapter.data.filter { it.mimeType != "add" }.toCollection(ArrayList()),
                        i,
                    ) {}
                }
            }
        }
        // Removal in the patent strip restores its own marker in the same way.
        imagePatentAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.viewId) {
                com.aldafen.ssm.module.share.R.id.imgClose -> {
                    imagePatentAdapter.removeAt(position)
                    val lastData = imagePatentAdapter.data.lastOrNull()
                    if (lastData?.mimeType != "add") {
                        imagePatentAdapter.addData(patentAddLocalMedia)
                    }
                }
            }
        }
        //项目类别
        zbjBinding.typeLayout.singleClickListener {
            // If categories have not arrived yet, this click only requests them again and does not
            // open the selector.
            if (mViewModel.typesLiveData.value.isNullOrEmpty()) {
                mViewModel.getTypes()
            } else {
                showSelectDialog()
            }
        }
        zbjBinding.timeLayout.singleClickListener {
            showSelectTime()
        }
        zbjBinding.tvIdea.singleClickListener {
            shareInfoType = CrowdfundingCategoryType.IDEA
            initShareInfoType()
        }
        zbjBinding.tvProduct.singleClickListener {
            shareInfoType = CrowdfundingCategoryType.PRODUCT
            initShareInfoType()
        }
        zbjBinding.locationLayout.singleClickListener {
            activity?.run {
                // Requests coarse and fine location permission through the shared interceptor. The
                // result callback does nothing with the granted or denied lists.
                XXPermissions.with(this)
                    .permission(
                        PermissionLists.getAccessCoarseLocationPermission(),
                    ) //权限组
                    .permission(
                        PermissionLists.getAccessFineLocationPermission(),
                    ).interceptor(
                        PermissionInterceptor(),
                    )
                    .request(object : OnPermissionCallback {
                        override fun onResult(
                            grantedList: MutableList<IPermission>,
                            deniedList: MutableList<IPermission>,
                        ) {
                        }
                    })
            }
        }
        //添加视频
        zbjBinding.iconVideo.gone()
        zbjBinding.iconVideo.singleClickListener {
            activity?.run {
                // Single-video picker. The first pick goes to onAddVideo, which places a tile at
                // the front of imageLayout.
                com.aldafen.ssm.base.utils.media.VYMedia.selectVideo(
                    this,
                    SelectMimeType.ofVideo(),
                    1,
                    1,
                    callback = {
                        onAddVideo(it[0])
                    },
                )
            }
        }

        //打赏金币
        zbjBinding.editPrice.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // setText re-runs this watcher, so leading zeros are stripped one per pass: "005"
                // becomes "05", then "5". A lone "0" is kept.
                val priceValues = s.toString()
                if (priceValues.length > 1 && priceValues.startsWith("0")) {
                    zbjBinding.editPrice.setText(priceValues.substring(1))
                    zbjBinding.editPrice.setSelection(zbjBinding.editPrice.text?.length ?: 0)
                } else if (priceValues.length > 9) {
                    zbjBinding.editPrice.setText(priceValues.substring(0, 9))
                    zbjBinding.editPrice.setSelection(zbjBinding.editPrice.text?.length ?: 0)
                    "金额不能超过9位数".toastBlack()
                }
            }
        })


        // Saving a draft and publishing share one path. Only the draft flag differs, and
        // publishing also records an analytics event first.
        zbjBinding.tvSave.singleClickListener { createCrowdfunding(true) }
        zbjBinding.tvPublish.singleClickListener {
            /*埋点*/
            SensorsAnalyticsAPI.getInstance().track("PUBLISH_SHARE_B_COMMIT_CLICK")
            createCrowdfunding(false)
        }
        // Starting coordinates and address come from stored preferences. A location event can
        // replace them before submit.
        mLatitude = SpManager.latitude()
        mLongitude = SpManager.longitude()
        address = SpUtils.getString("ADDRESS", "") ?: ""
        initAgreement()
        initData()
        // Runs after the location defaults are read. It fills the location label from a nearby
        // search built from stored city and place values.
        searchLocation()

        // Strips newlines from pasted or typed input, keeping the title on one line. It runs after
        // the 30-character length filter.
        val inputFilter =
            InputFilter { source, start, end, dest, dStart, dEnd ->
                source.toString().replace("\n", "")
            }

        zbjBinding.edCorwdfundNameText.filters = arrayOf(InputFilter.LengthFilter(30), inputFilter)

        zbjBinding.edCorwdfundNameText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val size = s.toString().length
                if (size == 0) {
                    zbjBinding.tvCountName.text = "0/30"
                    zbjBinding.tvCountName.setTextColor(
                        ThemeKtx.getThemeColor(
                            zbjBinding.tvCountName.context,
                            R.attr.skin_text_edit_hint,
                        ),
                    )
                } else {
                    // Warns once the title reaches the 30-character cap. The length filter has
                    // already blocked any further input.
                    if (s.toString().length == 30) {
                        "标题不能超过30个字".toastBlack()
                    }

                    // Colors the typed count with the edit color and the slash part after it with
                    // the hint color. For "12/30" the first span covers "12".
                    val text = "$size/30"
                    val spannableString: SpannableStringBuilder =
                        SpannableStringBuilder(text)

                    spannableString.setSpan(
                        ForegroundColorSpan(
                            ThemeKtx.getThemeColor(
                                zbjBinding.tvCountName.context,
                                R.attr.skin_text_edit,
                            ),
                        ),
                        0,
                        text.length - 3,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                    spannableString.setSpan(
                        ForegroundColorSpan(
                            ThemeKtx.getThemeColor(
                                zbjBinding.tvCountName.context,
                                R.attr.skin_text_edit_hint,
                            ),
                        ),
                        text.length - 3,
                        text.length - 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )

                    // 应用 SpannableString
                    zbjBinding.tvCountName.text = spannableString
                }
            }
        })
    }

    /**
     * Requests the category list. typesLiveData then delivers it to initObserve and to the
     * selector.
     */
    private fun initData() {
        //获取分类
        mViewModel.getTypes()
    }

    override fun initObserve() {
        super.initObserve()
        // A failed publish or modify only closes the waiting dialog, leaving the form as it was.
        mViewModel.ZBJPublishError.observe(this) { WaitDialog.dismiss() }
        mViewModel.typesLiveData.observe(this) {
            // Only for an edited post: it maps the post's type id to a fetched category so the
            // form shows its name. If no id matches, the label is cleared.
            if (data != null) {
                shareZBJTypeBean = it?.find { x -> x.id == data?.type }
                zbjBinding.tvType.text = shareZBJTypeBean?.shareTypeName ?: ""
            }
        }
    }

    private fun initParams() {
        type = arguments?.getInt("type") ?: 0
        // newInstance stores a missing JSON as "", so an empty string means a new post and returns
        // before any detail request.
        arguments?.getString("data")?.apply {
            if (isNotEmpty()) {
                data = GsonUtils.get().fromJson(this, CrowdfundingFeedBean::class.java)
            } else {
                return
            }
            // Fetches the full post by shareId and then fills every form field. The fetched bean
            // replaces the parsed one in data.
            mViewModel.getCrowdfundingDetails(data?.shareId ?: "") {
                data = it
                data?.run {
                    zbjBinding.edCorwdfundNameText.setText(title ?: "")
                    zbjBinding.edCorwdfundNameText.setSelection(zbjBinding.edCorwdfundNameText.text?.length ?: 0)
                    zbjBinding.editContent.setText(content ?: "")
                    zbjBinding.editContent.setSelection(zbjBinding.editContent.text?.length ?: 0)
                    this@CrowdfundingPublishFragment.shareInfoType =
                        when (category?.toInt()) {
                            1 -> CrowdfundingCategoryType.IDEA
                            else -> CrowdfundingCategoryType.PRODUCT
                        }
                    initShareInfoType()
                    zbjBinding.editPrice.setText(needCoins.toString())
                    zbjBinding.editPrice.setSelection(zbjBinding.editPrice.text?.length ?: 0)
                    zbjBinding.tvTimeStart.text = createTime ?: ""
                    zbjBinding.editRewardRule.setText(rewardRule ?: "")
                    zbjBinding.editRewardRule.setSelection(zbjBinding.editRewardRule.text?.length ?: 0)

                    //专利图片信息
                    if (!certs.isNullOrEmpty()) {
                        val certList = certs?.map {
                            LocalMedia().apply {
                                width = it.width
                                height = it.height
                                path = it.url
                                fileName = it.name
                            }
                        }
                        // Five certificates fill the patent strip, so the marker is left off.
                        // Fewer than five get the marker appended.
                        if (certList?.size == 5) {
                            imagePatentAdapter.setList(certList)
                        } else {
                            imagePatentAdapter.setList(
                                certList?.toMutableList()?.apply {
                                    add(patentAddLocalMedia)
                                }!!,
                            )
                        }
                    }

                    if (videoInfo != null) {
                        videoInfo.image?.videoId = videoInfo?.videoId
                        videoInfo.image?.videoUrl = videoInfo?.videoUrl
                        // Copies the video's id, url and duration onto its cover image, with the
                        // duration multiplied by 1000 (15 becomes 15000). type is set to 1 on the
                        // cover. The result is kept in video for modify.
                        videoInfo.image?.videoTime = (videoInfo?.videoTime ?: 0) * 1000
                        videoInfo.image?.type = 1
                        this@CrowdfundingPublishFragment.video = videoInfo
                    }

                    //创众筹图片
                    val filePathList = mutableListOf<LocalMedia>()
                    // The server video becomes the first media tile, marked "video/mp4" and
                    // pointing at the video URL, with the cover's size and name.
                    if (videoInfo != null && videoInfo.image != null) {
                        val value = LocalMedia()
                        value.width = videoInfo.image!!.width
                        value.height = videoInfo.image!!.height
                        value.path = videoInfo.videoUrl
                        value.fileName = videoInfo.image!!.name
                        value.mimeType = "video/mp4"
                        filePathList.add(value)
                    }

                    if (!images.isNullOrEmpty()) {
                        images?.map {
                            filePathList.add(
                                LocalMedia().apply {
                                    width = it.width
                                    height = it.height
                                    path = it.url
                                    fileName = it.name
                                    mimeType = "image/jpeg"
                                },
                            )
                        }
                    }
                    // Six existing items fill the media strip, so the marker is added only when
                    // fewer are present.
                    if (filePathList.size == 6) {
                        imageAdapter.setList(filePathList)
                    } else {
                        filePathList.add(imageAddLocalMedia)
                        imageAdapter.setList(filePathList)
                    }
                }
            }
        }
    }

    private fun addImage(patent: Boolean = false) {
        activity?.run {
            if (patent) {
                // When the patent strip holds server images, the picker adds to them. The
                // allowance is 6 minus the strip size, marker included: 2 remote plus the marker
                // gives 3 more, for 5 in total.
                if (imagePatentAdapter.data.find { it.availablePath?.startsWith("http") == true } != null) {
                    VYMedia.selectImageOrVideo(
                        this,
                        SelectMimeType.ofImage(),
                        6 - imagePatentAdapter.data.size,
                        1,
                        callback = { paths ->
                            if (paths != null) {
                                val find =
                                    imagePatentAdapter.data.filter { it.mimeType != "add" }.toMutableList()
                                find.addAll(paths)
                                if (find.size != 5) {
                                    find.add(patentAddLocalMedia)
                                }
                                imagePatentAdapter.setList(find)
                            }
                        },
                    )
                } else {
                    // With only local patent images, the picker reopens with them preselected for
                    // up to 5. Its result replaces the strip.
                    com.aldafen.ssm.base.utils.media.VYMedia.selectImageOrVideo(
                        this,
                        SelectMimeType.ofImage(),
                        5,
                        1,
                        imagePatentAdapter.data.filter { it.mimeType != "add" },
                        callback = { paths ->
                            if (paths != null) {
                                if (paths.size != 5) {
                                    paths.add(patentAddLocalMedia)
                                }
                                imagePatentAdapter.setList(paths)
                            }
                        },
                    )
                }
            } else {
                // Server media are present, so new picks are appended to them. An existing video
                // limits this pick to images with no video allowed.
                if (imageAdapter.data.find { it.path?.startsWith("http") == true } != null) {
                    var selectMode = SelectMimeType.ofAll()
                    var maxVideoCount = 1
                    val videoCount =
                        imageAdapter.data.filter { it.mimeType.isVideo() }
                    if (videoCount.isNotEmpty()) {
                        maxVideoCount = 0
                        selectMode = SelectMimeType.ofImage()
                    }
                    VYMedia.selectImageOrVideo(
                        this,
                        selectMode,
                        6 - imageAdapter.data.filter { it.mimeType != "add" }.size,
                        maxVideoCount,
                        callback = { paths ->
                            if (paths != null) {
                                val find =
                                    imageAdapter.data.filter { it.mimeType != "add" }.toMutableList()
                                find.addAll(paths)
                                // Sorting by mimeType in descending order puts "video/..." before
                                // "image/...", so the video leads the strip. The marker is
                                // appended after sorting.
                                val data =
                                    find.sortedByDescending { it.mimeType }.toMutableList()
                                if (data.size != 6) {
                                    data.add(imageAddLocalMedia)
                                }
                                imageAdapter.setList(data)
                                // Taken from this pick's results; without a video among them, the
                                // video picked before is kept while it is still listed.
                                videoLocalMedia =
                                    paths.find { it.mimeType.isVideo() } ?: data.find { it === videoLocalMedia }
                            }
                        },
                    )
                } else {
                    // With only local media, the picker reopens with the current items preselected
                    // for up to 6, one of which may be a video.
                    VYMedia.selectImageOrVideo(
                        this,
                        SelectMimeType.ofAll(),
                        6,
                        1,
                        imageAdapter.data.filter
                        {
                            it.mimeType != "add"
                        },
                        callback = { paths ->
                            if (paths != null) {
                                // Here the marker is added before sorting. "add" sorts below
                                // "image" and "video" in descending order, so it still ends up
                                // last.
                                if (paths.size != 6) {
                                    paths.add(imageAddLocalMedia)
                                }
                                paths.sortedByDescending { it.mimeType }.toMutableList()
                                    .let { imageAdapter.setList(it) }
                                videoLocalMedia =
                                    paths.find { it.mimeType.isVideo() }
                            }
                        },
                    )
                }
            }
        }
    }

    /**
     * Shows a server-side Video as a removable tile at the front of imageLayout and hides the
     * video button. Closing the tile clears video and brings the button back.
     */
    internal fun onAddVideo(item: com.aldafen.ssm.common.ui.comment.Video) {
        video = item
        zbjBinding.iconVideo.gone()
        val view =
            layoutInflater.inflate(R.layout.share_add_image_item, zbjBinding.imageLayout, false)
        val image = view.findViewById<AppCompatImageView>(R.id.image)
        val tvVideoTime = view.findViewById<AppCompatTextView>(R.id.tvVideoTime)
        view.findViewById<View>(R.id.tvNum).gone()
        view.findViewById<View>(R.id.iconPlay).visible()
        tvVideoTime.visible()
        tvVideoTime.text =
            DateUtils.timeParse(item.image?.videoTime?.toLong() ?: 0)
        view.findViewById<View>(R.id.imgClose)
            .singleClickListener {
                video = null
                zbjBinding.imageLayout.removeView(view)
                zbjBinding.iconVideo.visible()
            }
        view.singleClickListener {
            activity?.run {
                // Previews the cover image of the current video. It depends on video still holding
                // a cover image when the tile is tapped.
                PreImageAndVideoDialog(
                    this,
                    mutableListOf(video?.image!!),
                    1,
                ).show()
            }
        }
        zbjBinding.imageLayout.addView(view, 0)
        Glide.with(this)
            .load(item.image?.url)
            .into(image)
    }

    /**
     * Checks run in this order and each failure stops with a toast or a redirect. Phone binding
     * and real-name checks apply only to publishing, while the agreement and every field check
     * also apply to drafts.
     */
    @SuppressLint("SetTextI18n")
    private fun createCrowdfunding(isDraft: Boolean) {
        //是否绑定手机号
        if (!isDraft && !SpManager.isBoundPhoneNumber()) {
            aRouterJump("/module_login/BindPhoneNumberActivity")
            return
        }
        //如果没有实名认证，去实名认证
        if (!isDraft && !SpManager.isRealNameAuth()) {
            RealNameAuthDialog.show()
            return
        }
        if (!zbjBinding.imgAgreement.isSelected) {
            "请同意《青禾小站项目发布与打赏规则》".toastBlack()
            return
        }
        val name = zbjBinding.edCorwdfundNameText.text?.toString()
        if (name.isNullOrEmpty()) {
            "请输入诉求".toastBlack()
            return
        }
        val des = zbjBinding.editContent.text?.toString().orEmpty()
        if (des.isNullOrEmpty()) {
            "请输入描述".toastBlack()
            return
        }

        // An empty price becomes "0", which then fails the positive-amount check instead of
        // failing to parse.
        val price = zbjBinding.editPrice.text?.toString().let {
            if (it.isNullOrEmpty()) {
                "0"
            } else {
                it
            }
        }
        if (price.toInt() <= 0) {
            "请输入打赏青禾币".toastBlack()
            return
        }

        // The reward must be at least 100 coins, so 99 is rejected and 100 is accepted.
        if (price.toInt() < 100) {
            "请输入青禾币数量大于等于100".toastBlack()
            return
        }
        if (shareZBJTypeBean == null) {
            "请选择分类".toastBlack()
            return
        }

        if (zbjBinding.tvTimeStart.text.toString().isNullOrEmpty()) {
            "请选择截至时间".toastBlack()
            return
        }

        // With no local video, a strip holding only the marker (size 1) means nothing was
        // attached. An edited post whose media came from the server already has real tiles here.
        if (videoLocalMedia == null)
            if (imageAdapter.data.size == 1) {
                "请提交一个视频或者图片".toastBlack()
                return
            }
        val rewardRule = zbjBinding.editRewardRule.text?.toString().orEmpty()
        if (rewardRule.isNullOrEmpty()) {
            "请输入奖励规则".toastBlack()
            return
        }
        // type 2 edits the existing post through modify. Every other type builds a new request
        // here.
        if (type == 2) {
            modify(name, des, price, rewardRule, isDraft)
        } else {
            // Positional request: category code, description, deadline text, media flag (1 with a
            // video), location, coins, reward rule, title, category id, user id, and finally 1 for
            // a draft or 0 to publish.
            CrowdfundingPublishReq(
                shareInfoType.code,
                null,
                des,
                zbjBinding.tvTimeStart.text.toString(),
                if (videoLocalMedia == null) 0 else 1,
                null,
                Location(
                    "",
                    address,
                    SpUtils.getString("LOCALDEFAULT", "")!!,
                    mLatitude,
                    mLongitude,
                    point,
                ),
                price.toInt(),
                rewardRule,
                null,
                name,
                shareZBJTypeBean?.id,
                SpManager.userId(),
                null,
                null,
                if (isDraft) 1 else 0,
            ).apply {
                context?.run {
                    WaitDialog.overrideCancelable = BaseDialog.BOOLEAN.TRUE//显示对话框的情况下点击返回按钮结束
                    WaitDialog.show("提交中，请等待")
                    // Uploads the local video, only the image items of the media strip (dropping
                    // the marker and any video), and the patent items other than the marker. The
                    // callback runs on success.
                    mViewModel.createShareInfo(
                        this@apply,
                        this,
                        videoLocalMedia,
                        imageAdapter.data.filter { PictureMimeType.isHasImage(it.mimeType) }.toMutableList(),
                        imagePatentAdapter.data.filter { it.mimeType != "add" }.toMutableList(),
                    ) {
                        WaitDialog.dismiss()
                        if (isDraft) {
                            "草稿保存成功".toastBlack()
                        }
                        // Success closes the host activity for both drafts and published posts.
                        // Only drafts show a confirmation toast first.
                        activity?.finish()
                    }
                }
            }
        }
    }

    /**
     * Builds the same request as createCrowdfunding, adding data's shareId at the end so the
     * existing post is updated. The server Video is passed along with the local one.
     */
    private fun modify(
        name: String,
        des: String,
        price: String,
        rewardRule: String,
        isDraft: Boolean,
    ) {
        CrowdfundingPublishReq(
            shareInfoType.code,
            null,
            des,
            zbjBinding.tvTimeStart.text.toString(),
            if (videoLocalMedia == null) 0 else 1,
            null,
            Location(
                "",
                address,
                SpUtils.getString("LOCALDEFAULT", "")!!,
                mLatitude,
                mLongitude,
                point,
            ),
            price.toInt(),
            rewardRule,
            null,
            name,
            shareZBJTypeBean?.id,
            SpManager.userId(),
            null,
            null,
            if (isDraft) 1 else 0,
            data?.shareId,
        ).apply {
            context?.run {
                WaitDialog.overrideCancelable = BaseDialog.BOOLEAN.TRUE//显示对话框的情况下点击返回按钮结束
                WaitDialog.show("提交中，请等待")
                // Its success and failure handling match the create path: on success the dialog
                // closes, drafts get a toast and the activity finishes.
                mViewModel.modify(
                    this@apply,
                    this,
                    videoLocalMedia,
                    video,
                    imageAdapter.data.filter { PictureMimeType.isHasImage(it.mimeType) }.toMutableList(),
                    imagePatentAdapter.data.filter { it.mimeType != "add" }.toMutableList(),
                ) {
                    WaitDialog.dismiss()
                    if (isDraft) {
                        "草稿保存成功".toastBlack()
                    }
                    activity?.finish()
                }
            }
        }
    }

    /**
     * 搜索地点
     */
    private fun searchLocation() {
        // Both values come from preferences and fall back to "". The search asks for the first
        // page of 10 results.
        val cityCode = SpUtils.getString("CITYCODE", "") ?: ""
        val keyWord = SpUtils.getString("POINAME", "") ?: ""

        MapManager.gaodeNearByPoiSearch(
            keyWord,
            cityCode,
            "",
            pageIndex = 1,
            pageSize = 10,
            callback = {
                initLocationLabels(it)
            },
        )
    }

    private fun initLocationLabels(
        locationList: ArrayList<com.aldafen.ssm.common.bean.LocationPoiItem>,
    ) {
        // An empty result keeps whatever the location label already shows, and otherwise the first
        // place's title is shown.
        if (locationList.isNotEmpty()) {
            val location = locationList[0].title
            zbjBinding.tvLocation.text = location
        }
    }


    /**
     * Stays null when location display is turned off through onMessageEvent, and is sent as given
     * in the request's location.
     */
    private var mLatitude: Double? = null // 纬度

    private var mLongitude: Double? = null // 经度

    /**
     * Place name taken from a chosen address. It is empty until a location event sets it.
     */
    private var point = ""

    private var address = ""

    private fun showSelectDialog() {
        // Does nothing until categories are loaded. Category ids are shown as options, and the
        // current choice is preselected.
        mViewModel.typesLiveData.value?.let { types ->
            activity?.run {
                val data = types.map {
                    SelectDialogBean(it.shareTypeName, it.id)
                }
                val catId = shareZBJTypeBean?.id

                XPopupHelper.showBottom(
                    DefaultSelectDialog(
                        this,
                        data,
                        catId,
                        {
                            // The dialog returns an index into the same category list, so the list
                            // must not change while the dialog is open.
                            shareZBJTypeBean = mViewModel.typesLiveData.value?.get(it)
                            zbjBinding.tvType.text = shareZBJTypeBean?.shareTypeName ?: ""
                        },
                    ),
                )
            }
        }
    }

    private fun showSelectTime() {
        //时间选择器
        val startDate = Calendar.getInstance()
        // The upper limit is one day plus ten years after the current time. The picker starts at
        // the current time and cannot go earlier.
        val selectedDate = Calendar.getInstance()
        selectedDate.add(Calendar.DAY_OF_YEAR, 1)
        selectedDate.add(Calendar.YEAR, 10)
        KeyBoardUtils.closeKeybord(requireActivity(), zbjBinding.editContent)
        TimePickerBuilder(requireActivity()) { date, v ->
            val result = DateUtils.getDateFormatString(date.time, "yyyy-MM-dd HH")
            zbjBinding.tvTimeStart.text = "$result:00:00"
        }.setType(booleanArrayOf(true, true, true, true, false, false))
            .setCancelText("取消")
            .setDate(startDate)
            .setSubmitText("确定")
            .setContentTextSize(16)
            .setTitleSize(16)
            .setRangDate(startDate, selectedDate)
            .setTitleText("选择时间")
            .setOutSideCancelable(true)
            .isCyclic(false)
            .setTitleColor(ThemeKtx.getThemeColor(requireContext(), R.attr.skin_text_title)) // 标题文字
            .setSubmitColor(ThemeKtx.getThemeColor(requireContext(), R.attr.skin_text_theme_main)) // 确定按钮文字
            .setCancelColor(ThemeKtx.getThemeColor(requireContext(), R.attr.skin_text_theme_main)) // 取消按钮文字
            .setTitleBgColor(ThemeKtx.getThemeColor(requireContext(), R.attr.skin_bg_dialog)) // 标题背景颜色
            .setBgColor(ThemeKtx.getThemeColor(requireContext(), R.attr.skin_bg_dialog)) //滚轮背景颜色
            .setTextColorCenter(ThemeKtx.getThemeColor(requireContext(), R.attr.skin_text_main)) // 选中项文字颜色
            .setTextColorOut(ThemeKtx.getThemeColor(requireContext(), R.attr.skin_text_theme_secondary))
            .build().show()
    }

    companion object {

        /**
         * A null data string is stored as "", so the fragment opens as a new post.
         */
        fun newInstance(type: Int, data: String? = null) = CrowdfundingPublishFragment().apply {
            arguments = Bundle().apply {
                putInt("type", type)
                putString("data", data ?: "")
            }
        }
    }

    private fun initShareInfoType() {
        // Sets the chosen tab's label to its description and swaps the selected state. The
        // selection is applied only while an activity is attached.
        when (shareInfoType) {
            CrowdfundingCategoryType.IDEA -> {
                zbjBinding.tvIdea.text = CrowdfundingCategoryType.IDEA.des

                activity?.run {
                    zbjBinding.tvIdea.isSelected = true
                    zbjBinding.tvProduct.isSelected = false
                }
            }

            CrowdfundingCategoryType.PRODUCT -> {
                zbjBinding.tvProduct.text = CrowdfundingCategoryType.PRODUCT.des
                activity?.run {
                    zbjBinding.tvProduct.isSelected = true
                    zbjBinding.tvIdea.isSelected = false
                }
            }

            else -> {}
        }
    }

    @SuppressLint("SetTextI18n")
    internal fun onAddVideo(item: LocalMedia) {
        videoLocalMedia = item
        zbjBinding.iconVideo.gone()
        val view =
            layoutInflater.inflate(R.layout.share_add_image_item, zbjBinding.imageLayout, false)
        val image = view.findViewById<AppCompatImageView>(R.id.image)
        val tvVideoTime = view.findViewById<AppCompatTextView>(R.id.tvVideoTime)
        view.findViewById<View>(R.id.tvNum).gone()
        view.findViewById<View>(R.id.iconPlay).visible()
        tvVideoTime.visible()
        tvVideoTime.text = DateUtils.timeParse(item.duration)
        view.findViewById<View>(R.id.imgClose)
            .singleClickListener {
                videoLocalMedia = null
                zbjBinding.imageLayout.removeView(view)
                zbjBinding.iconVideo.visible()
            }
        view.singleClickListener {
            activity?.run {
                // Previews only the current local video. It depends on videoLocalMedia still being
                // set when the tile is tapped.
                VYMedia.preVideo(this, arrayListOf(videoLocalMedia!!), 0) {}
            }
        }
        zbjBinding.imageLayout.addView(view, 0)
        Glide.with(this)
            .load(item.availablePath)
            .into(image)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SelectAddressEvent) {
        // Handles only events keyed "LOACTIONSELECT" with type 0. Other address events are
        // ignored.
        if (event.key == "LOACTIONSELECT" && event.type == 0) {
            if (event.selectAddress) { //指定地址

                L.e("指定接收到的 SMS :" + event.message)
                // The message must contain at least four "/"-separated parts: address, latitude,
                // longitude and place name. Parts 1 and 2 must parse as doubles, or this handler
                // throws.
                event.message.split("/").run {
                    zbjBinding.tvLocation.text = this[3]
                    address = this[0]
                    mLatitude = this[1].toDouble()
                    mLongitude = this[2].toDouble()
                    point = this[3]
                }

            } else {
                // Turning location off clears only the coordinates. The address and place name
                // stay as they were.
                mLatitude = null
                mLongitude = null
                zbjBinding.tvLocation.text = "不显示位置"
            }
        }
    }

    private fun initAgreement() {
        val agreeName = zbjBinding.tvAgreement.text.toString()
        val placeContent = SpannableStringBuilder(agreeName)
        val placeClick = AgreementClickSpan()
        // Makes the label clickable from index 7 to its end, so the label text must be longer than
        // 7 characters.
        placeContent.setSpan(
            placeClick,
            7,
            zbjBinding.tvAgreement.text.toString().length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
        )
        // LinkMovementMethod is what makes the clickable span respond to taps.
        zbjBinding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        zbjBinding.tvAgreement.text = placeContent

        // The checkbox's selected state is the consent that createCrowdfunding checks before any
        // other field.
        zbjBinding.imgAgreement.singleClickListener {
            zbjBinding.imgAgreement.isSelected = !zbjBinding.imgAgreement.isSelected
        }
    }

    /**
     * Opens the publish-and-reward rules page in the in-app browser. The link is drawn in the
     * theme's link color without an underline.
     */
    private inner class AgreementClickSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            aRouterJump("/module_home/BrowserActivity", 
                "url",
                "https://common.example/agreement/shareBRule.html",
            )
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = ThemeKtx.getThemeColor(
                requireContext(),
                R.attr.skin_text_link_click,
            )
            ds.isUnderlineText = false
        }
    }
}
