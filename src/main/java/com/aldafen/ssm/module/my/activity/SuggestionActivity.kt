/*
 * Runs the feedback screen, where the user types a message, an optional phone number and up to
 * three images. mProjectConfig holds the picked images plus at most one empty LocalMedia that
 * serves as the "add" tile. Pressing submit removes that tile, then either posts the feedback at
 * once or asks the view model for an OSS voucher. When the voucher arrives in ossconfig, the
 * images are uploaded and their remote paths are passed to addFeedback. Every early exit calls
 * restoreAddTile so the add tile comes back.
 */
package com.aldafen.ssm.module.my.activity

import android.content.Intent
import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import cn.hutool.core.date.DateTime
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.utils.KeyBoardUtils
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.base.utils.media.VYMedia
import com.aldafen.ssm.common.aliyun.OSSUtil
import com.aldafen.ssm.common.aliyun.OssAddBean
import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.common.bean.SuggestionRequest
import com.aldafen.ssm.common.bean.SupplementaryRequest
import com.aldafen.ssm.common.bean.UGSCOSSConfigBean
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.module.my.R
import com.aldafen.ssm.module.my.adapter.SuggestPicAdapter
import com.aldafen.ssm.module.my.databinding.MySuggestionActivityBinding
import com.aldafen.ssm.module.my.vm.MyViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * 我的-意见反馈页面
 */
@AndroidEntryPoint
class SuggestionActivity :
    Hilt_SuggestionActivity<MySuggestionActivityBinding, MyViewModel>() {

    override val mViewModel: MyViewModel by viewModels()

    //上传的图片变量
    private var mProjectConfig = ArrayList<LocalMedia>()
    /**
     * Assigned in initView and replaced in onNewIntent, always wrapping the same mProjectConfig
     * list.
     */
    private lateinit var adapter: SuggestPicAdapter

    //意见反馈的重新进入历史问题 传的反馈id
    private var feedbackId: String? = null

    //意见反馈类型
    private var suggestionType: Int = 0

    //预先填入的手机号码
    private var phone: String? = null

    //防连点
    private var requestTime = DateTime.now()

    override fun createVB(): MySuggestionActivityBinding {
        return MySuggestionActivityBinding.inflate(layoutInflater)
    }

    /**
     * Each non-null ossconfig emission starts an upload of whatever is in mProjectConfig at that
     * moment, so it must follow the submit click that removed the add tile.
     */
    override fun initObserve() {
        mViewModel.ossconfig.observe(this, Observer {
            it?.let { bean ->
                ossConfig(bean)
            }
        })

    }

    override fun MySuggestionActivityBinding.initView() {
        // A missing feedback_type falls back to type 1.
        suggestionType = intent.getStringExtra("feedback_type")?.toInt() ?: 1
        feedbackId = intent.getStringExtra("feedback_id")
        phone = intent.getStringExtra("feedback_phone")

        mBinding.ivBack.setOnSingleClickListener {
            finish()
        }

        mBinding.tvFeedbackHistory.setOnSingleClickListener {
            aRouterJump("/module_my/MySuggestionListActivity")
        }

        // Starts the list with only the add tile, so an empty form shows one cell.
        mProjectConfig.add(LocalMedia())
        // The adapter reports -2 with a position to delete an image and -1 to open the picker.
        adapter = SuggestPicAdapter(mProjectConfig) { type, position ->
            when (type) {
                -2 -> {
                    mProjectConfig.removeAt(position)
                    // After a delete, the add tile is put back if there is room and none is
                    // present. For example, deleting one of three images leaves 2 items, and the
                    // tile brings it back to 3.
                    if (mProjectConfig.size < 3 && !mProjectConfig.contains(LocalMedia())) {
                        mProjectConfig.add(LocalMedia())
                    }
                }

                -1 -> pickImageView()
            }
            // For -1 this only redraws the current list, because the picker result arrives later
            // and triggers its own refresh.
            adapter.notifyDataSetChanged()
        }

        rvPic.adapter = adapter
        rvPic.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Adds right spacing to every cell except the last one.
                if (parent.getChildAdapterPosition(view) != (parent.adapter?.itemCount ?: 0) - 1) {
                    outRect.right = resources.getDimension(R.dimen.dp_5).toInt()
                }
            }
        })

        /**
         * 输入框监听
         */
        mBinding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                s?.toString()?.apply {
                    // Shows the typed length against 200, for example "57/200".
                    mBinding.tvCount.text = this.length.toString() + "/200"
                }
                updateSubmit()
            }
        })

        // In this screen "selected" means the button is disabled. It stays so until updateSubmit
        // sees non-blank content.
        mBinding.tvSubmit.isSelected = true
        mBinding.tvSubmit.setOnSingleClickListener(2000) {
            // Takes out the add tile so that only real images are uploaded or counted. addFeedback
            // or the failure path restores it.
            mProjectConfig.remove(LocalMedia())
            if (mProjectConfig.size > 0) {
                mViewModel.getOSSVoucher()
            } else {
                // With no images there is nothing to upload, so the feedback goes out with an
                // empty image list.
                addFeedback(ArrayList())
            }
        }

        mBinding.root.singleClickListener {
            KeyBoardUtils.closeKeybord(this@SuggestionActivity, mBinding.etContent)
        }

        if (!phone.isNullOrEmpty()) {
            mBinding.etPhone.setText(phone)
        }
        //未绑定手机号跳绑定
        if (SpManager.isBoundPhoneNumber().not()) {
            aRouterJump("/module_login/BindPhoneNumberActivity")
        }
    }

    /**
     * Whitespace-only content counts as empty and keeps the button disabled.
     */
    private fun updateSubmit() {
        if (mBinding.etContent.text.toString().trim().isNotEmpty()) {
            mBinding.tvSubmit.isSelected = false
        } else {
            mBinding.tvSubmit.isSelected = true
        }
    }

    /**
     * Posts to the UI thread so it can also be called from the upload callbacks. It re-adds the
     * tile only when under three items and none is present.
     */
    private fun restoreAddTile() = runOnUiThread {
        if (mProjectConfig.size < 3 && !mProjectConfig.contains(LocalMedia())) {
            mProjectConfig.add(LocalMedia())
        }
        adapter.notifyDataSetChanged()
    }

    fun isValidPhoneNumber(phoneNumber: String): Boolean {
        // 正则表达式可以根据需要进行修改
        val regex = "^(1[3-9]\\d{9})|(\\d{3}-\\d{8}|\\d{4}-\\d{7})$"
        return phoneNumber.matches(regex.toRegex())
    }

    //添加反馈
    private fun addFeedback(list: ArrayList<ImageX>) {
        val nowTime = DateTime.now()
        // Drops a second submission within 1000 ms of the last one. requestTime starts when the
        // activity is created, so that first second counts too.
        if (nowTime.time - requestTime.time < 1000) {
            restoreAddTile()
            return
        }
        requestTime = nowTime

        // Checks the disabled state again here, because the upload path reaches this method
        // without going through the button.
        if (mBinding.tvSubmit.isSelected) {
            restoreAddTile()
            return
        }
        // The phone field is optional and is only validated when something is typed.
        if (!mBinding.etPhone.text.isNullOrEmpty() && !isValidPhoneNumber(
                mBinding.etPhone.text.toString()
            )
        ) {
            toastBlack("请输入正确的电话号码")
            restoreAddTile()
            return
        }

        // With no feedback_id this creates new feedback that carries the phone number and type.
        // Otherwise it adds a supplement to existing feedback, which sends only the text and
        // images.
        if (feedbackId.isNullOrEmpty()) {
            val body = SuggestionRequest(
                mBinding.etContent.text.toString(),
                list,
                mBinding.etPhone.text.toString(),
                suggestionType
            )
            // A null result leaves the user on the page with the form as it is. A non-null result
            // opens the success page, passing its value as "url", and closes this one.
            mViewModel.addFeedback(body) {
                it?.let {
                    aRouterJump("/module_my/SuggestionSuccessActivity", "url", it.value ?: "")
                    finish()
                }
            }
        } else {
            val body = SupplementaryRequest(
                feedbackId?.toInt() ?: 0,
                mBinding.etContent.text.toString(),
                list
            )
            mViewModel.addFeedbackSupplementary(body) {
                it?.let {
                    aRouterJump("/module_my/SuggestionSuccessActivity", "url", "")
                    finish()
                }
            }
        }

    }

    private fun pickImageView() {
        // Only local picks, with no customData and a usable path, are preselected in the picker.
        // Images that came from the server are kept outside it.
        VYMedia.selectPhotoForDynamic(
            3,
            this@SuggestionActivity,
            mProjectConfig.filter { it.customData.isNullOrEmpty() && !it.availablePath.isNullOrEmpty() }) {
            // An empty result leaves the list unchanged. Otherwise it rebuilds the list as server
            // images followed by the new picks, plus the add tile while under 3. For example, 1
            // server image and 2 picks give 3 items and no tile.
            if (it.isNotEmpty()) {
                //保留服务器图片
                val list = mProjectConfig.filter { !it.customData.isNullOrEmpty() }

                mProjectConfig.clear()
                mProjectConfig.addAll(list)

                //增加本地图片
                it.forEachIndexed { _, item ->
                    mProjectConfig.add(item)
                }
                L.e("mProjectConfig.size:::::" + mProjectConfig.size);
                if (mProjectConfig.size < 3) {
                    mProjectConfig.add(LocalMedia())
                    L.e("mProjectConfig.size:::::" + mProjectConfig.size);
                }
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * 根据OSS凭证批量上传图片
     */
    private fun ossConfig(ossdata: UGSCOSSConfigBean) {

        // Drops the first character of targetDir and adds a trailing slash. For example "/a/b"
        // becomes "a/b/".
        val evidence: String =
            ossdata.targetDir.substring(1, ossdata.targetDir.length) + "/"
        L.e("上传图片地址：$evidence")
        val ossTest =
            OSSUtil(
                this@SuggestionActivity,
                ossdata.accessEndpoint + "/",
                evidence,
                ossdata.stsSecurityToken,
                ossdata.stsAccessKeyId,
                ossdata.stsAccessKeySecret,
                ossdata.uploadEndpoint,
                ossdata.bucket
            )
        // OSSStas is called on the helper before uploadImages, and the upload uses that same
        // instance.
        ossTest.OSSStas()
        ossTest.uploadImages(mProjectConfig, "feedback", object : OSSUtil.OSSUploadHelperCallback {
            override fun onSuccess(allPath: MutableList<String>) {
                L.e("上传成功：${allPath[0]}");
                L.e("上传$allPath");
            }

            // Maps each image's availablePath to its uploaded path, using "" when the map has no
            // entry. It builds ImageX from height, a millisecond timestamp, the path and width,
            // then submits through the same checks as a text-only submission.
            override fun onSuccess(allPathMap: MutableMap<String, String>) {
                L.e("progress:${allPathMap.size}")
                val list = ArrayList<ImageX>()
                mProjectConfig.forEach {
                    val imgPath = allPathMap[it.availablePath] ?: ""
                    list.add(
                        ImageX(
                            it.height,
                            System.currentTimeMillis().toString(),
                            imgPath,
                            it.width
                        )
                    )
                }
                addFeedback(list)
            }

            override fun onSuccessben(allossbean: MutableList<OssAddBean>?) {
                L.e("progress:${allossbean?.size}")
            }

            // A failed upload is logged and shown to the user, so no feedback is submitted.
            override fun onFailure(clientException: ClientException?, serviceException: ServiceException?) {
                L.e("onFailure:${clientException?.message}")
                toastBlack("图片上传失败")
                // Puts back the add tile that the submit click removed, so the user can retry.
                restoreAddTile()
            }

            override fun onProgres(progress: Int) {
                L.e("progress:$progress")
            }
        })
    }

    /**
     * Reuses the open activity for a new entry point. It clears both fields and the keyboard,
     * prefills the passed phone, and resets the images to just the add tile.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        feedbackId = intent?.getStringExtra("feedback_id")
        phone = intent?.getStringExtra("feedback_phone")
        mBinding.etContent.setText("")
        mBinding.etContent.clearFocus()
        mBinding.etPhone.setText("")
        mBinding.etPhone.clearFocus()
        closeInputMethod(mBinding.etContent)
        closeInputMethod(mBinding.etPhone)
        if (!phone.isNullOrEmpty()) {
            mBinding.etPhone.setText(phone)
        }

        mProjectConfig.clear()
        mProjectConfig.add(LocalMedia())
        // Builds a new adapter with the same delete and pick handling as initView, over the
        // cleared list.
        adapter = SuggestPicAdapter(mProjectConfig) { type, position ->
            when (type) {
                -2 -> {
                    mProjectConfig.removeAt(position)
                    if (mProjectConfig.size < 3 && !mProjectConfig.contains(LocalMedia())) {
                        mProjectConfig.add(LocalMedia())
                    }
                }

                -1 -> pickImageView()
            }
            adapter.notifyDataSetChanged()
        }
        mBinding.rvPic.adapter = adapter
    }


}
