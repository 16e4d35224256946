/*
 * Lets the user write a text of up to 200 characters, attach images and a video, and then submit
 * it either as a work or, when the intent type is "2", as a crowdfunding record. The intent extras
 * read in initView decide the title, the label shown, the analytics events and which request is
 * sent. The selected media live in the adapter's list, which ends with an "add" placeholder, and
 * in videoLocalMedia; the publish step reads both. Publishing checks the input, shows a wait
 * dialog and calls the view model; a callback or the error observer dismisses the dialog.
 */
package com.aldafen.ssm.module.share.main.zbj

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.interfaces.BaseDialog
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.isVideo
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.ktx.viewId
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.DateUtils
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.base.utils.KeyBoardUtils
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.base.utils.media.VYMedia
import com.aldafen.ssm.common.bean.Location
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.module.share.R
import com.aldafen.ssm.module.share.common.adapter.ShareAddImageAdapter
import com.aldafen.ssm.module.share.databinding.ZbjCreateWorkActivityBinding
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingRecordReq
import com.aldafen.ssm.module.share.main.zbj.bean.ZBJPublishReq
import com.aldafen.ssm.module.share.main.zbj.vm.ZBJViewModel
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ZBJCreateWorkActivity : Hilt_ZBJCreateWorkActivity<ZbjCreateWorkActivityBinding, ZBJViewModel>() {

    override val mViewModel by viewModels<ZBJViewModel>()

    /**
     * Currently chosen video, or null. It is set by the picker in addImage (first video in the
     * result) or by onAddVideo, and cleared when that item is removed. It drives haveVideo and is
     * passed to the view model.
     */
    var videoLocalMedia: LocalMedia? = null

    var shareInfoId: String? = null
    var shareInfoIsPublicBenefit: Int? = null

    var type: String? = null

    /**
     * Placeholder item recognised by its "add" mime type. The same instance is reused, so it is
     * appended to the list rather than created again.
     */
    val imageAddLocalMedia = LocalMedia().apply { this.mimeType = "add" }

    /**
     * Starts with only the placeholder, so a data size of 1 means no media has been picked; the
     * publish check relies on this.
     */
    val imageAdapter = ShareAddImageAdapter(mutableListOf(imageAddLocalMedia))

    override fun createVB(): ZbjCreateWorkActivityBinding = ZbjCreateWorkActivityBinding.inflate(layoutInflater)

    override fun ZbjCreateWorkActivityBinding.initView() {
        // The share id is later sent as shareInfoId or shareId; the type value "2" switches the
        // screen to record mode.
        shareInfoId = intent.getStringExtra("key")
        type = intent.getStringExtra("ket_share_type")

        // Defaults to 0 when the extra is absent, which hides the public-benefit label.
        shareInfoIsPublicBenefit = intent.getIntExtra("key_share_info_is_public_benefit",0)

        mBinding.titleBar.leftView.setOnClickListener { finish() }

        if (type == "2"){
            mBinding.titleBar.setTitle("记录过程")
        }else{
            mBinding.titleBar.setTitle("我也来创意")
        }

        when(shareInfoIsPublicBenefit){
            1 -> mBinding.tvShareInfoIsPublicBenefit.visible()
            else -> mBinding.tvShareInfoIsPublicBenefit.gone()
        }

        mBinding.addImageRecyclerView.layoutManager = LinearLayoutManager(this@ZBJCreateWorkActivity).apply {
            this.orientation = LinearLayoutManager.HORIZONTAL
        }

        mBinding.contentLayout.singleClickListener {
            KeyBoardUtils.closeKeybord(this@ZBJCreateWorkActivity, mBinding.editContent)
        }

        mBinding.editContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Empty text shows "0/200" in the second view. Otherwise the count goes in the
                // first view, e.g. 5 characters give "5" and "/200".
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
        // The child click listener below only fires for views registered here.
        imageAdapter.addChildClickViewIds(R.id.imgClose)

        // A tap on the placeholder opens the picker; any other tap previews the filtered media
        // list. Its indices match the full list because the placeholder is kept last.
        imageAdapter.setOnItemClickListener { _, _, position ->
            if (imageAdapter.data[position].mimeType == "add") {
                addImage()
            } else {
                VYMedia.preVideo(
                    this@ZBJCreateWorkActivity,
                    ArrayList(imageAdapter.data.filter { it.mimeType != "add" }),
                    position
                ) {}
            }
        }
        imageAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.viewId) {
                R.id.imgClose -> {
                    // After removal the placeholder is appended again if the list no longer ends
                    // with it, e.g. when it was full at 10 items or is now empty (lastOrNull is
                    // null). Removing the tracked video also clears videoLocalMedia.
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
        }

        // The video icon starts hidden; in the shown code only the close button of onAddVideo's
        // view makes it visible again.
        mBinding.iconVideo.gone()
        mBinding.iconVideo.singleClickListener {
            VYMedia.selectVideo(
                this@ZBJCreateWorkActivity
                , SelectMimeType.ofVideo()
                , 1
                , 1
            ) {
                // The picker allows one video; a null or empty result is ignored.
                it?.firstOrNull()?.let { localMedia ->
                    onAddVideo(localMedia)
                }
            }
        }

        // The analytics event is tracked before validation, so rejected attempts are counted too.
        mBinding.tvPublish.singleClickListener {
            if (type == "2"){
                SensorsAnalyticsAPI.getInstance().track("PUBLISH_SHARE_B_RECORD_CLICK")
            }else{
                SensorsAnalyticsAPI.getInstance().track("PUBLISH_SHARE_A_CREATE_COMMIT_CLICK")
            }
            // Needs either a video or at least one picked item besides the placeholder; both
            // checks show the same toast.
            if (videoLocalMedia == null && imageAdapter.data.size == 1) {
                toastBlack("请补充完整内容后再发布哦")
                return@singleClickListener
            }
            if (mBinding.editContent.text?.toString().isNullOrEmpty()) {
                toastBlack("请补充完整内容后再发布哦")
                return@singleClickListener
            }
            if (type == "2"){
                postCrowdfundingRecord()
            }else{
                postCreateWork()
            }
        }
    }

    override fun initObserve() {
        super.initObserve()

        // Failures only dismiss the wait dialog; success is handled in the publish callbacks.
        mViewModel.ZBJPublishError.observe(this) { WaitDialog.dismiss() }
    }

    private fun addImage() {
        // Current picks, without the placeholder, are handed to the picker as already selected,
        // with a maximum of 10.
        val images = imageAdapter.data.filter { it.mimeType != "add" }
        VYMedia.selectImageOrVideo(this, SelectMimeType.ofAll(), 10, 1, images) {
            if (it != null) {
                // The result replaces the whole list. The placeholder is appended only below 10
                // items, so a full list needs a removal before more can be added.
                if (it.size != 10) {
                    it.add(imageAddLocalMedia)
                }
                // The stable sort moves videos first and keeps the placeholder after all other
                // non-videos, which leaves it last.
                imageAdapter.setList(it.sortedByDescending { model-> model.mimeType.isVideo() }.toMutableList())
                // Becomes null when the new selection has no video.
                videoLocalMedia = it.firstOrNull { model-> model.mimeType.isVideo() }
            }
        }
    }

    /**
     * Builds a standalone video tile inside imageLayout, outside the adapter's list, and hides the
     * video icon while the tile exists.
     */
    internal fun onAddVideo(item: LocalMedia) {
        videoLocalMedia = item
        mBinding.iconVideo.gone()
        val view = layoutInflater.inflate(R.layout.share_add_image_item, mBinding.imageLayout, false)
        val image = view.findViewById<AppCompatImageView>(R.id.image)
        val tvTime = view.findViewById<AppCompatTextView>(R.id.tvVideoTime)

        view.findViewById<View>(R.id.tvNum).gone()
        view.findViewById<View>(R.id.iconPlay).visible()

        tvTime.visible()
        // Shows the video length formatted from the media duration.
        tvTime.text = DateUtils.timeParse(item.duration)

        // Closing the tile drops the video and shows the icon again so another video can be
        // chosen.
        view.findViewById<View>(R.id.imgClose).singleClickListener {
            videoLocalMedia = null
            mBinding.imageLayout.removeView(view)
            mBinding.iconVideo.visible()
        }
        // Previews whichever video is currently held in videoLocalMedia.
        view.singleClickListener {
            VYMedia.preVideo(
                this
                , arrayListOf(videoLocalMedia!!)
                , 0
            ) {}
        }
        // Index 0 puts the tile before the layout's other children.
        mBinding.imageLayout.addView(view, 0)


        // Loads the thumbnail from the media's available path.
        Glide.with(this).load(item.availablePath).into(image)
    }

    /**
     * The location combines the saved address and city, which fall back to an empty string, with
     * the coordinates from SpManager. haveVideo is 1 when a video is held and 0 otherwise.
     */
    private fun postCreateWork() {
        val req = ZBJPublishReq(
            haveVideo = if (videoLocalMedia == null) 0 else 1,
            shareInfoWorkContent = mBinding.editContent.text.toString(),
            location = Location(
                province = null,
                address = SpUtils.getString("ADDRESS", "") ?: "",
                city = SpUtils.getString("CITYNAME", "") ?: "",
                longitude = SpManager.longitude(),
                latitude = SpManager.latitude(),
                point = null
            ),
            shareInfoId = shareInfoId,
            videoLocalMedia = videoLocalMedia,
            shareInfoTitle = null, shareInfoContent = null, shareTypeId = null, shareInfoBudgetaryPrice = null,
            images = null, videoImage = null, videoId = null, shareInfoDeadline = null, shareInfoSupplementary = null,
            shareInfoType = null, shareInfoTypeDesc = null, shareInfoIsPublicBenefit = null, shareInfoRule = null,
            shareInfoRuleSelfContent = null, shareInfoNeedInvoice = null, shareInfoInvoiceType = null, shareInfoMail = null
        )
        // Lets the user dismiss the wait dialog while the upload runs.
        WaitDialog.overrideCancelable = BaseDialog.BOOLEAN.TRUE
        WaitDialog.show("提交中，请等待")

        // Keeps only items with an image mime type, so the placeholder and videos are left out;
        // the video goes separately.
        val images = imageAdapter.data.filter { PictureMimeType.isHasImage(it.mimeType) }
        mViewModel.createShareInfoWork(
            req,
            this,
            videoLocalMedia,
            images.toMutableList()) { url,state->
            WaitDialog.dismiss()
            // A non-empty url counts as success: the screen closes and MyShareActivity opens on
            // page index 1 with the returned state as JSON. On an empty url the user stays on this
            // screen with the dialog closed.
            if (url.isNullOrEmpty().not()){
                toastBlack("发布成功")
                finish()

                ARouter.getInstance().build("/module_share/MyShareActivity")
                    .withInt("my_page_page_index", 1)
                    .withString("KEY_SHARE_WORK_DATA",GsonUtils.get().toJson(state))
                    .navigation()
            }
        }
    }

    /**
     * 记录创意过程
     */
    private fun postCrowdfundingRecord(){
        // Built from the same text, location and share id as postCreateWork, but with the record
        // request's fields.
        val req = CrowdfundingRecordReq(
            content = mBinding.editContent.text.toString(),
            haveVideo = if (videoLocalMedia == null) 0 else 1,
            images = null,
            location = Location(
                province = null,
                address = SpUtils.getString("ADDRESS", "") ?: "",
                city = SpUtils.getString("CITYNAME", "") ?: "",
                longitude = SpManager.longitude(),
                latitude = SpManager.latitude(),
                point = null
            ),
            shareId = shareInfoId,
            videoId = null,
            videoImage = null
        )

        WaitDialog.overrideCancelable = BaseDialog.BOOLEAN.TRUE
        WaitDialog.show("提交中，请等待")
        // The same image-only filter as in postCreateWork; the video is passed as its own
        // argument.
        val images = imageAdapter.data.filter { PictureMimeType.isHasImage(it.mimeType) }
        mViewModel.createCrowdfundingRecord(
            req,
            this,
            videoLocalMedia,
            images.toMutableList()) { url ->
            WaitDialog.dismiss()
            // Only a non-empty url closes the screen; otherwise nothing happens beyond dismissing
            // the dialog.
            when (url.isNullOrEmpty()){
                false -> {
                    toastBlack("发布成功")
                    finish()
                }
                else -> {

                }
            }
        }
    }
}
