/*
 * Runs a refund appeal form. The user enters a name, ID card number, mobile number, amount and
 * reason, and picks images for two grids: up to 5 certificate images and up to 10 recharge-detail
 * images. Each grid is a LocalMedia list that the adapter displays, with an empty LocalMedia at
 * its end that serves as the "add" tile while the grid is below its cap. Submitting validates the
 * fields, fills refundApplyReqBean, removes the trailing tiles and asks the view model for an OSS
 * voucher. The ossconfig observer then uploads the certificate images, then the recharge images,
 * and finally sends the request; a failed upload ends the chain.
 */
package com.aldafen.ssm.module.my.activity.wallet

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.aldafen.ssm.common.aliyun.OssAddBean
import androidx.activity.viewModels
import androidx.core.widget.addTextChangedListener
import androidx.recyclerview.widget.RecyclerView
import cn.hutool.core.util.IdcardUtil
import cn.hutool.core.util.NumberUtil
import cn.hutool.core.util.PhoneUtil
import com.kongzue.dialogx.dialogs.WaitDialog
import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.base.utils.toast
import com.aldafen.ssm.base.utils.media.VYMedia
import com.aldafen.ssm.base.utils.media.base.ImageInfo
import com.aldafen.ssm.common.aliyun.OSSUtil
import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.common.bean.UGSCOSSConfigBean
import com.aldafen.ssm.module.my.R
import com.aldafen.ssm.module.my.adapter.RefundApplyAdapter
import com.aldafen.ssm.module.my.databinding.ActivityRefundApplyBinding
import com.aldafen.ssm.module.my.di.bean.RefundApplyReqBean
import com.aldafen.ssm.module.my.vm.MyViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RefundApplyActivity : Hilt_RefundApplyActivity<ActivityRefundApplyBinding, MyViewModel>() {

    /**
     * Chosen certificate images plus, below 5 entries, one empty trailing "add" tile; entries with
     * non-empty customData survive a re-pick because only entries without it are cleared.
     */
    private val certificateList = arrayListOf<LocalMedia>()
    /**
     * Same layout as certificateList, but capped at 10 entries.
     */
    private val rechargeList = arrayListOf<LocalMedia>()
    private lateinit var certificateAdapter: RefundApplyAdapter
    private lateinit var rechargeAdapter: RefundApplyAdapter
    override val mViewModel: MyViewModel by viewModels()
    override fun createVB(): ActivityRefundApplyBinding {
        return ActivityRefundApplyBinding.inflate(layoutInflater)
    }

    override fun ActivityRefundApplyBinding.initView() {

        mBinding.titleBar.leftView.singleClickListener {
            finish()
        }

        // The checks run in order and the first failure shows a toast and returns, so submitApply
        // is reached only when every check passes.
        mBinding.tvSubmit.singleClickListener {
            if (mBinding.etName.text.toString().trim().isEmpty()) {
                toast("请输入申诉人姓名")
                return@singleClickListener
            }
            if (!IdcardUtil.isValidCard(mBinding.etIdNum.text.toString().trim())) {
                toast("请填写申诉人有效的身份证号码")
                return@singleClickListener
            }
            if (!PhoneUtil.isPhone(mBinding.etMobile.text.trim())) {
                toast("请输入联系人联系方式")
                return@singleClickListener
            }
            if (mBinding.etAmount.text.toString().trim().isEmpty()) {
                toast("请填写申诉具体金额")
                return@singleClickListener
            }
            if (mBinding.etReason.text.toString().trim().isEmpty()) {
                toast("请填写退款理由")
                return@singleClickListener
            }
            // A size of exactly 1 means the list holds only the "add" tile, so nothing was picked:
            // [tile] is rejected, while [img, tile] has size 2 and passes.
            if (certificateList.size == 1) {
                if (certificateList[0].availablePath.isNullOrEmpty()) {
                    toast("请上传亲子关系证明")
                    return@singleClickListener
                }
            }
            if (rechargeList.size == 1) {
                if (rechargeList[0].availablePath.isNullOrEmpty()) {
                    toast("请上传充值明细")
                    return@singleClickListener
                }
            }
            if (!cbAgree.isChecked) {
                toast("请勾选责任说明")
                return@singleClickListener
            }
            submitApply()
        }

        // Cleans the amount as it is typed. Non-numeric text such as "abc" becomes "0", and a
        // whole number that parses to zero but is not "0" itself, such as "00", also becomes "0".
        // Each replace runs the listener again, and "0" passes unchanged, which ends the repeat.
        mBinding.etAmount.addTextChangedListener { editable ->
            if (editable == null) return@addTextChangedListener
            val txt = editable.toString()
            if (txt.trim().isNotEmpty() && !NumberUtil.isNumber(txt)) {
                editable.replace(0, editable.length, "0")
            } else if (txt.isNotEmpty() && !txt.contains(".")) {// 如果输入的是正整数
                val int = txt.toIntOrNull()
                if (int == 0 && txt != "0") {
                    editable.replace(0, editable.length, "0")
                }
            } else if (txt.contains(".")) {  //处理输入的带小数点的
                // Rounds more than two decimal places to two, for example "0.346" becomes "0.35";
                // "12." and "12.3" are kept so that decimals can be typed. Running the listener
                // again on "0.35" finds two decimals, so the length check ends the loop.
                val money = NumberUtil.decimalFormat("0.00", txt.toDouble())
                if (txt.substringAfter(".").length > 2) {
                    editable.replace(0, editable.length, money)
                }
            }
        }
        // Both grids get their adapters, click handlers and starting "add" tile here, before any
        // tap or submit can use the lists.
        initCertificate()
        initRecharge()
    }

    /**
     * 亲子关系证明
     */
    private fun initCertificate() {
        mBinding.imgCertificateExample.singleClickListener {
            val imageInfo = ImageInfo()
            imageInfo.resId = R.drawable.my_img_refund_certificate_example
            VYMedia.openMultiImageBrowser(this, arrayListOf(imageInfo), 0, null)
        }
        // Delete callback. It removes the entry and puts the "add" tile back when the grid had
        // been full. Example: [a,b,c,d,e] minus index 2 gives [a,b,d,e], size 4 with a real last
        // image, so a tile is appended. [a,b,tile] minus index 0 gives [b,tile] and nothing is
        // added.
        certificateAdapter = RefundApplyAdapter(certificateList) {
            certificateList.removeAt(it)
            if (certificateList.size == 4 && !certificateList.last().availablePath.isNullOrEmpty()) {
                certificateList.add(LocalMedia())
            }
            certificateAdapter.notifyDataSetChanged()
        }
        // The decoration is added only when none is present, so the grid never holds more than
        // one.
        if (mBinding.rvCertificate.itemDecorationCount == 0) {
            mBinding.rvCertificate.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        }
        mBinding.rvCertificate.adapter = certificateAdapter

        // Tapping an entry with a path opens it in the image browser. Tapping the empty "add" tile
        // opens the picker, capped at 5, with the current local images preselected.
        certificateAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as LocalMedia
            if (!item.availablePath.isNullOrEmpty()) {
                val imageInfo = ImageInfo()
                imageInfo.url = item.availablePath
                VYMedia.openMultiImageBrowser(this, arrayListOf(imageInfo), 0, null)
            } else {
                // 只保留未上传且有本地路径的图片作为已选
                val localMediaList = certificateList.filter {
                    it.customData.isNullOrEmpty() && !it.availablePath.isNullOrEmpty()
                }
                VYMedia.selectPhotoForDynamic(
                    5,
                    this,
                    localMediaList as MutableList<LocalMedia>
                ) { data ->
                    if (data != null) {
                        // The picker answers the whole selection, the images passed in included,
                        // so those and the "add" tiles make way for it.
                        certificateList.removeAll { it.customData.isNullOrEmpty() }
                        // Adds picked media until the list holds 5 entries, kept uploaded entries
                        // included. Compressed media without a path are skipped. Example: with 2
                        // kept entries and 4 picks, 3 are added and the loop stops.
                        for (media in data) {
                            if (certificateList.size == 5) {
                                break
                            }
                            val realPath = media.availablePath
                            if (media.isCompressed) {
                                if (!realPath.isNullOrEmpty()) {
                                    certificateList.add(media)
                                }
                            } else {
                                certificateList.add(media)
                            }
                        }
                        // Below the cap, a tile is appended after a real image, so the user can
                        // keep adding.
                        if (certificateList.size < 5) {
                            val last = certificateList.last()
                            if (!last.availablePath.isNullOrEmpty()) {
                                certificateList.add(LocalMedia())
                            }
                        }
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
        // The grid starts with a single "add" tile, which the checks in the submit handler rely
        // on.
        certificateList.add(LocalMedia())
        certificateAdapter.setNewInstance(certificateList)
    }

    /**
     * 充值明细
     */
    private fun initRecharge() {
        mBinding.imgRechargeExample.singleClickListener {
            val imageInfo = ImageInfo()
            imageInfo.resId = R.drawable.my_img_refund_recharge_detail
            VYMedia.openMultiImageBrowser(this, arrayListOf(imageInfo), 0, null)
        }
        // Same restore rule as the certificate grid, using the cap of 10: deleting from a full 10
        // leaves 9 with a real last image, so the tile returns.
        rechargeAdapter = RefundApplyAdapter(rechargeList) {
            rechargeList.removeAt(it)
            if (rechargeList.size == 9 && !rechargeList.last().availablePath.isNullOrEmpty()) {
                rechargeList.add(LocalMedia())
            }
            rechargeAdapter.notifyDataSetChanged()
        }
        if (mBinding.rvRecharge.itemDecorationCount == 0) {
            mBinding.rvRecharge.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        }
        mBinding.rvRecharge.adapter = rechargeAdapter

        // Same tap handling as the certificate grid, but the picker is capped at 10.
        rechargeAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as LocalMedia
            if (!item.availablePath.isNullOrEmpty()) {
                val imageInfo = ImageInfo()
                imageInfo.url = item.availablePath
                VYMedia.openMultiImageBrowser(this, arrayListOf(imageInfo), 0, null)
            } else {
                // 只保留未上传且有本地路径的图片作为已选
                val localMediaList = rechargeList.filter {
                    it.customData.isNullOrEmpty() && !it.availablePath.isNullOrEmpty()
                }
                VYMedia.selectPhotoForDynamic(
                    10,
                    this,
                    localMediaList as MutableList<LocalMedia>
                ) { data ->
                    if (data != null) {
                        // The picker answers the whole selection, the images passed in included,
                        // so those and the "add" tiles make way for it.
                        rechargeList.removeAll { it.customData.isNullOrEmpty() }
                        // Fills the list up to 10 entries, kept uploaded entries included, with
                        // the same rule for compressed media.
                        for (media in data) {
                            if (rechargeList.size == 10) {
                                break
                            }
                            val realPath = media.availablePath
                            if (media.isCompressed) {
                                if (!realPath.isNullOrEmpty()) {
                                    rechargeList.add(media)
                                }
                            } else {
                                rechargeList.add(media)
                            }
                        }
                        if (rechargeList.size < 10) {
                            val last = rechargeList.last()
                            if (!last.availablePath.isNullOrEmpty()) {
                                rechargeList.add(LocalMedia())
                            }
                        }
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
        // The recharge grid also starts with a single "add" tile.
        rechargeList.add(LocalMedia())
        rechargeAdapter.setNewInstance(rechargeList)
    }

    /**
     * Built up over the submit chain: submitApply sets the text fields, the upload callbacks add
     * the two image lists, and realSubmitApply sends it.
     */
    private val refundApplyReqBean = RefundApplyReqBean()

    /**
     * Links the voucher requested in submitApply to the upload chain; null values start nothing.
     */
    override fun initObserve() {
        mViewModel.ossconfig.observe(this) {
            if (it != null) {
                ossConfig(it)
            }
        }
    }

    /**
     * The amount is passed through "#.00" and back to Double, so "12.3" becomes "12.30" and then
     * 12.3; the earlier check guarantees the text is not blank.
     */
    private fun submitApply() {
        WaitDialog.show("提交中，请等待")
        refundApplyReqBean.name = mBinding.etName.text.toString().trim()
        refundApplyReqBean.idCard = mBinding.etIdNum.text.toString().trim()
        refundApplyReqBean.mobile = mBinding.etMobile.text.toString().trim()
        refundApplyReqBean.money =
            NumberUtil.decimalFormat("#.00", mBinding.etAmount.text.toString().trim().toDouble())
                .toDouble()
        refundApplyReqBean.reason = mBinding.etReason.text.toString().trim()
        // Drops the trailing "add" tile so that only picked images are uploaded. A full grid has
        // no tile and keeps all of its entries.
        if (certificateList.last().availablePath.isNullOrEmpty()) {
            certificateList.removeLast()
        }
        if (rechargeList.last().availablePath.isNullOrEmpty()) {
            rechargeList.removeLast()
        }
        // 上传图片
        mViewModel.getOSSVoucher()
    }

    /**
     * The callback's Boolean is the outcome. The wait dialog closes either way. On true, the
     * submit button is disabled to block a second request, and the screen closes after 1000 ms.
     */
    fun realSubmitApply() {
        mViewModel.applyRefundUnderage(refundApplyReqBean) {
            L.i("提交申请成功")
            WaitDialog.dismiss()
            if (it) {
                toast("申请成功")
                mBinding.tvSubmit.isEnabled = false
                mBinding.root.postDelayed({
                    finish()
                }, 1000)
            }
        }
    }

    /**
     * Select which list and which remote folder uploadImages works on.
     */
    companion object {
        const val UPLOAD_TYPE_CERTIFICATE = 0
        const val UPLOAD_TYPE_RECHARGE = 1
    }

    /**
     * 根据图片数据上传OSS
     *
     * @param it OSS图片配置信息
     */
    private fun ossConfig(it: UGSCOSSConfigBean) {
        //图片要上传的地址
        val picturePath =
            it.targetDir.substring(1, it.targetDir.length) + "/"
        // picturePath drops the first character of targetDir and appends a slash, so "/a/b"
        // becomes "a/b/".
        L.e("上传图片地址：$picturePath")
        val ossUtil = OSSUtil(
            this,
            it.accessEndpoint + "/",
            picturePath,
            it.stsSecurityToken,
            it.stsAccessKeyId,
            it.stsAccessKeySecret,
            it.uploadEndpoint,
            it.bucket
        )
        // OSSStas is called on the new OSSUtil before the first upload is started.
        ossUtil.OSSStas()
        // The chain always begins with the certificate images; the recharge upload starts from the
        // certificate success callback.
        uploadImages(ossUtil, UPLOAD_TYPE_CERTIFICATE)
    }

    /**
     * 上传图片至OSS
     * @param ossUtil oss工具类
     * @param type 上传类型
     */
    fun uploadImages(ossUtil: OSSUtil, type: Int) {
        // Any type other than UPLOAD_TYPE_CERTIFICATE selects the recharge list and the
        // "refund/recharge" folder.
        ossUtil.uploadImages(
            if (type == UPLOAD_TYPE_CERTIFICATE) certificateList else rechargeList,
            if (type == UPLOAD_TYPE_CERTIFICATE) "refund/certificate" else "refund/recharge",
            object : OSSUtil.OSSUploadHelperCallback {
                override fun onSuccess(allPath: List<String>) {
                    // 先传亲子关系证明，再传充值明细，最后提交申请
                    // The uploaded addresses go into the request; the sizes of the images are not
                    // known here.
                    val images = allPath.mapTo(ArrayList()) { ImageX(0, it.substringAfterLast("/"), it, 0) }
                    if (type == UPLOAD_TYPE_CERTIFICATE) {
                        refundApplyReqBean.paternityImageList = images
                        // The second upload reuses the same OSSUtil and its credentials from the
                        // one voucher.
                        uploadImages(ossUtil, UPLOAD_TYPE_RECHARGE)
                    } else {
                        refundApplyReqBean.rechargeImageList = images
                        realSubmitApply()
                    }
                }

                // On failure the chain stops, the wait dialog is closed and the user is told. The
                // request is not sent.
                override fun onFailure(clientException: ClientException?, serviceException: ServiceException?) {
                    WaitDialog.dismiss()
                    toast("图片上传失败")
                }

                // These callbacks are left empty; the chain moves only through onSuccess(List) and
                // onFailure.
                override fun onSuccess(allPathMap: MutableMap<String, String>) {}
                override fun onSuccessben(allossbean: MutableList<OssAddBean>?) {}
                override fun onProgres(progress: Int) {}
            }
        )
    }
}
