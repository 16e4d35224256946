/*
 * Lets the user build and send a withdrawal application for a crowdfunding share. It reads the
 * share from the intent as JSON, sets the title and button text, and asks the view model for the
 * amount that can be applied for. Attachments live in two places: a horizontal list backed by
 * imageAdapter, whose trailing "add" placeholder opens the picker, and one video view that
 * onAddVideo puts at the front of imageLayout. videoLocalMedia tracks whichever video is current.
 * When reapplying, the earlier application for the same stage is loaded back into the views.
 * Submitting builds a WithdrawalPublishReq and passes it to the view model with the video and
 * images, and the screen closes on a non-empty result.
 */
package com.aldafen.ssm.module.share.main.crowdfunding

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.interfaces.BaseDialog
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.getViewId
import com.aldafen.ssm.base.ktx.isVideo
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.DateUtils
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.base.utils.media.VYMedia
import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.common.bean.ShareTargetType
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.ui.comment.Video
import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.module.share.R
import com.aldafen.ssm.module.share.common.adapter.ShareAddImageAdapter
import com.aldafen.ssm.module.share.databinding.WithdrawalActivityBinding
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingFeedBean
import com.aldafen.ssm.module.share.main.crowdfunding.bean.WithdrawalPublishReq
import com.aldafen.ssm.module.share.main.crowdfunding.vm.CrowdfundingViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WithdrawalActivity :
    Hilt_WithdrawalActivity<WithdrawalActivityBinding, CrowdfundingViewModel>() {
    override val mViewModel: CrowdfundingViewModel by viewModels()

    override fun createVB() = WithdrawalActivityBinding.inflate(layoutInflater)

    /**
     * One shared placeholder item, marked only by its "add" mime type. Reusing the same instance
     * lets it be appended again later and recognised by that mime type.
     */
    private val imageAddLocalMedia = LocalMedia().also { it.mimeType = "add" }
    /**
     * The adapter starts with only the placeholder, so a data size of 1 means nothing has been
     * picked; both publish checks rely on this.
     */
    private val imageAdapter = ShareAddImageAdapter(
        mutableListOf(
            imageAddLocalMedia
        )
    )
    private var shareInfoId: String? = null
    /**
     * The video that is attached now, from the picker or rebuilt from an earlier application; null
     * means there is none.
     */
    private var videoLocalMedia: LocalMedia? = null
    /**
     * Server-side data for the earlier application's video, used by postWithdrawal to send the
     * existing videoId and cover instead of uploading again.
     */
    private var videoInfo: Video? = null
    private var shareData: CrowdfundingFeedBean? = null
    private var withdrawApplyAgain = false
    override fun WithdrawalActivityBinding.initView() {
        // A null result closes the screen before any view is set up, because later steps read
        // shareData and shareInfoId.
        shareData =
            GsonUtils.get()
                .fromJson(intent.getStringExtra("key_share_b_data"), CrowdfundingFeedBean::class.java)
        if (shareData == null) {
            finish()
            return
        }
        withdrawApplyAgain =
            intent.getBooleanExtra("key_share_b_withdraw_apply_again", false)
        shareInfoId = shareData?.shareId
        mBinding.titleBar.setTitle(
            if (withdrawApplyAgain) {
                "重新申请柴门币"
            } else {
                "申请柴门币"
            }
        )
        mBinding.titleBar.leftView.setOnClickListener {
            finish()
        }
        mBinding.addImageRecyclerView.layoutManager = LinearLayoutManager(this@WithdrawalActivity).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        mBinding.editContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

            override fun afterTextChanged(s: Editable?) {
                // An empty field shows "0/200" in the second hint. Otherwise the first hint holds
                // the count and the second only the suffix, so 37 characters reads "37" then
                // "/200". The 200 is only displayed, not enforced here.
                if ((s?.length ?: 0) == 0) {
                    mBinding.tvCountHint1.text = ""
                    mBinding.tvCountHint2.text = "0/200"
                } else {
                    mBinding.tvCountHint1.text = "${s?.length ?: 0}"
                    mBinding.tvCountHint2.text = "/200"
                }
            }
        })
        mBinding.addImageRecyclerView.adapter = imageAdapter
        imageAdapter.addChildClickViewIds(R.id.imgClose)
        // Preview positions line up with the filtered list only because the placeholder always
        // sits last.
        imageAdapter.setOnItemClickListener { adapter, view, position ->
            if (imageAdapter.data[position].mimeType == "add") {
                addImage()
            } else {
                VYMedia.preVideo(
                    this@WithdrawalActivity,
                    ArrayList(imageAdapter.data.filter { it.mimeType != "add" }),
                    position
                ) {}
            }
        }
        // Removing the video item also clears videoLocalMedia (matched by identity). If the list
        // was full and had no placeholder, it is appended again so more can be added.
        imageAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.getViewId() == R.id.imgClose) {
                val removed = imageAdapter.data[position]
                imageAdapter.removeAt(position)
                if (removed === videoLocalMedia) {
                    videoLocalMedia = null
                }
                if (imageAdapter.data.lastOrNull()?.mimeType != "add") {
                    imageAdapter.addData(imageAddLocalMedia)
                }
            }
        }
        // Hidden at start and shown again only when the separate video view is closed.
        mBinding.iconVideo.gone()
        mBinding.iconVideo.singleClickListener {
            // The first picked item becomes the attached video through onAddVideo; an empty or
            // null result changes nothing.
            VYMedia.selectImageOrVideo(this@WithdrawalActivity, SelectMimeType.ofVideo(), 5, 1) {
                it?.firstOrNull()?.let { it1 -> onAddVideo(it1) }
            }
        }
        mBinding.tvPublish.text = if (withdrawApplyAgain) {
            "重新申请"
        } else {
            "发起费用申请"
        }
        mBinding.tvPublish.singleClickListener {
            // Size 1 here means the list holds only the placeholder.
            if (videoLocalMedia == null && imageAdapter.data.size == 1) {
                toastBlack("请提交一个视频或者图片")
                return@singleClickListener
            }
            postWithdrawal()
        }
        initData()
    }

    private fun initData() {
        mViewModel.getApplyCurrentAmount(shareInfoId ?: "") {
            mBinding.tvPrice.text = "可申请${it}元"
        }
        if (withdrawApplyAgain) {
            // Takes the last record whose applyStage string equals the share's stage; shareData!!
            // holds because initView has already returned when it was null.
            mViewModel.getApplyDetaiById(shareInfoId ?: "") {
                it?.lastOrNull { withdrawal ->
                    withdrawal.applyStage == shareData!!.applyStage?.toString()
                }?.let { withdrawal ->
                    withdrawal.videoInfo?.let {
                        videoInfo = it
                        // The rebuilt item's path is the cover image, the resized URL when
                        // present, so Glide in onAddVideo shows the cover.
                        onAddVideo(LocalMedia().apply {
                            path = it.image?.let {
                                if (it.resizeUrl.isNullOrEmpty()) {
                                    it.url
                                } else {
                                    it.resizeUrl
                                }
                            }
                            duration = (it.videoTime ?: 0).toLong()
                        })
                    }
                    // Server images become LocalMedia items, and the placeholder is added below 5,
                    // matching addImage.
                    withdrawal.images?.let {
                        if (it.isNotEmpty()) {
                            mutableListOf<LocalMedia>().also { albumList ->
                                it.forEach { image ->
                                    albumList.add(LocalMedia().apply {
                                        path = image.url
                                        compressPath = image.resizeUrl
                                        width = image.width
                                        height = image.height
                                        fileName = image.name
                                    })
                                }
                                if (albumList.size < 5) {
                                    albumList += imageAddLocalMedia
                                }
                                imageAdapter.setList(albumList)
                            }
                        }
                    }
                    mBinding.editContent.setText(withdrawal.applyState)
                    mBinding.tvCountHint1.text = withdrawal.applyState?.length?.toString() ?: ""
                }
            }
        }
    }

    override fun initObserve() {
        super.initObserve()
        // A publish error only hides the wait dialog, so the form stays filled for another try.
        mViewModel.ZBJPublishError.observe(this) {
            WaitDialog.dismiss()
        }
    }

    /**
     * The current picks, without the placeholder, are passed to the picker, and its result
     * replaces the whole list.
     */
    private fun addImage() {
        VYMedia.selectImageOrVideo(this, SelectMimeType.ofAll(), 6, 1,
            ArrayList(imageAdapter.data.filter { it.mimeType != "add" })) {
            it?.let { selectResult ->
                // 选择不足5个时，补一个添加项
                if (selectResult.size < 5) {
                    selectResult.add(imageAddLocalMedia)
                }
                // Videos go first. The sort is stable, so the placeholder stays last: [img, video,
                // add] becomes [video, img, add].
                val localMedia = selectResult.sortedByDescending { it.mimeType.isVideo() }
                imageAdapter.setList(localMedia.toMutableList())
                // The list's video is found again after each pick, so picking again without a
                // video clears videoLocalMedia.
                videoLocalMedia = selectResult.firstOrNull { it.mimeType.isVideo() }
            }
        }
    }

    @SuppressLint("SetTextI18n", "CheckResult")
    fun onAddVideo(item: LocalMedia) {
        videoLocalMedia = item
        mBinding.iconVideo.gone()
        val videoView: View = layoutInflater.inflate(
            R.layout.share_add_image_item,
            mBinding.imageLayout,
            false
        )
        val image: AppCompatImageView = videoView.findViewById(R.id.image)
        val tvVideoTime: AppCompatTextView = videoView.findViewById(R.id.tvVideoTime)
        videoView.findViewById<View>(R.id.tvNum).gone()
        videoView.findViewById<View>(R.id.iconPlay).visible()
        if (item.duration <= 0) {
            tvVideoTime.gone()
        } else {
            tvVideoTime.visible()
        }
        tvVideoTime.text = DateUtils.timeParse(item.duration)
        val imgClose: View = videoView.findViewById(R.id.imgClose)
        // Closing clears videoLocalMedia and removes the tile in one step, so the preview click
        // below never runs with a null video.
        imgClose.singleClickListener {
            videoLocalMedia = null
            mBinding.imageLayout.removeView(videoView)
            mBinding.iconVideo.visible()
        }
        videoView.singleClickListener {
            VYMedia.preVideo(
                this@WithdrawalActivity,
                arrayListOf(videoLocalMedia!!),
                0
            ) {}
        }
        mBinding.imageLayout.addView(videoView, 0)
        Glide.with(this).load(item.availablePath)
            .into(image)
    }


    private fun postWithdrawal() {
        // Repeats the button's check, so this method also refuses to submit with no attachment
        // when called directly.
        if (videoLocalMedia == null && imageAdapter.data.size == 1) {
            toastBlack("请提交一个视频或者图片")
            return
        }
        // The service value comes from the view model's price data, or an empty string if none has
        // arrived yet.
        val service = mViewModel.pricerLiveData.value ?: ""
        val applyReason = mBinding.editContent.text.toString()
        val uid = SpManager.userId()
        // The flag is 1 only when a video is attached.
        val isNeedPublic = if (videoLocalMedia == null) 0 else 1
        // Sends 1 when radioP is checked and 0 otherwise.
        val priced: Int = if (mBinding.radioP.isChecked) {
            1
        } else {
            0
        }
        val withdrawalReq = WithdrawalPublishReq(
            service,
            applyReason,
            uid,
            isNeedPublic,
            null,
            priced,
            shareInfoId,
            ShareTargetType.SHARE_B_APPLY.code,
            null,
            null
        )
        // The wait dialog is made cancelable before it is shown.
        WaitDialog.overrideCancelable = BaseDialog.BOOLEAN.TRUE
        WaitDialog.show("提交中，请等待")
        // A video whose path starts with "http" came from the earlier application. When videoInfo
        // exists, its videoId and cover are copied into the request and uploadVideo is cleared, so
        // nothing is uploaded again.
        var uploadVideo = videoLocalMedia
        videoLocalMedia?.let { item ->
            if (item.availablePath?.startsWith("http") == true) {
                videoInfo?.let {
                    withdrawalReq.videoId = it.videoId
                    withdrawalReq.videoImage = ImageX(
                        height = it.image?.height ?: 0,
                        name = it.image?.name ?: "",
                        url = it.image?.url ?: "",
                        width = it.image?.width ?: 0,
                        resizeUrl = it.image?.resizeUrl
                    )
                    uploadVideo = null
                }
            }
        }
        mViewModel.apply(
            withdrawalReq, this, uploadVideo,
            ArrayList(imageAdapter.data.filter { PictureMimeType.isHasImage(it.mimeType) })
        ) { result ->
            WaitDialog.dismiss()
            // The screen stays open on a null or empty result, with the dialog already dismissed.
            if (!result.isNullOrEmpty()) {
                toastBlack("申请成功")
                finish()
            }
        }
    }
}
