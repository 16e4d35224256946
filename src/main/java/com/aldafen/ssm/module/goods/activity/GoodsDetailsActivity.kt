package com.aldafen.ssm.module.goods.activity

import android.content.Intent
import android.os.Bundle
import androidx.core.text.HtmlCompat
import androidx.lifecycle.lifecycleScope
import com.elrara.selector.AddressSelectorHelper
import com.elrara.selector.BottomDialog
import com.elrara.selector.OnAddressSelectedListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.aldafen.ssm.common.bean.AddressRequest
import com.aldafen.ssm.common.ui.dialog.CommonAddressEditBottomDialog
import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.module.goods.dialog.BottomDialogGoodsLogisticsTime
import com.aldafen.ssm.module.goods.vm.GoodsViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Route(value = [RouterActivityPath.Goods.PAGE_GOODS_DETAILS])
class GoodsDetailsActivity : BaseActivity<ActivityGoodsDetailsBinding, GoodsViewModel>() {

    private val mAdapter: GoodsDetailsImgAdapter by lazy {
        val adapter = GoodsDetailsImgAdapter()
        adapter
    }

    override fun initView(savedInstanceState: Bundle?) {

        mViewBinding.toolbarView.openLeftBack(this)
        mViewBinding.toolbarView.backgroundColor = resources.getColor(R.color.trans)
        mViewBinding.includeItemAddress.clPaddingRight.setOnClickListener {

            val intent = Intent(this, ReceiveAddressActivity::class.java)
            intent.putExtra(IntentParamsConstant.DATA_INTENT_FROM_PAGE, true)
            startActivity(intent)
        }

        mViewBinding.root.adjustTopPadding()
    }

    override fun initListener() {
    }

    override fun initData(savedInstanceState: Bundle?) {

        // Without a valid id the page warns and closes; the return stops the rest of the setup.
        val paramsId = drawIntentParamsId(-1)
            ?: run {
                showWarningToast("参数错误")
                finish()
                return
            }
        mViewBinding.recycleView.adapter = mAdapter
        singleClick(
            mViewBinding.tvGetNow,
            mViewBinding.tvExchange,
        )
        {
            // true when tvGetNow was clicked, false for tvExchange.
            mViewModel.goodsReceive(this, it.viewProxy == mViewBinding.tvGetNow, paramsId)
        }
        mViewModel.livedataRefreshSelectAddress.observe {
            refreshAddressListData()
        }
        refreshInfoData(paramsId)
    }

    private fun refreshInfoData(paramsId: Int) {

        mViewModel.showDialog()
        mViewModel.loadDetailsInfoData(paramsId) { dataDetailsInfo, errorMsg ->

            mViewModel.hideDialog()
            // A failed load shows the server message, or a default text, and closes the page.
            if (dataDetailsInfo === null) {
                showErrorToast(errorMsg ?: "网络请求失败")
                finish()
                return@loadDetailsInfoData
            }

            mViewBinding.includeItemUser.apply {

                imgUser.loadRoundCorner(dataDetailsInfo.avatarUrl)
                tvUserName.text = dataDetailsInfo.nickname
                tvUserDescribe.text = dataDetailsInfo.signature
                tvUserDescribe.isSingleLine = true
            }

            mViewBinding.includeItemGoods.apply {

                // Long.compare(...) > 0 is true only when inventory is positive.
                layoutAlreadyExchange.gone(java.lang.Long.compare(dataDetailsInfo.inventory, 0) > 0)
                tvLotteryExchangePeopleNum
                    .text = HtmlCompat.fromHtml(
                    String.format(
                        getString(R.string.goods_app_goods_exchange_people_format_pre_md),
                        "${dataDetailsInfo.persons}",
                    ),
                    HtmlCompat.FROM_HTML_MODE_LEGACY,
                )

                tvGetNow.text = "免费试听"
                tvGetNow.gone(dataDetailsInfo.type != 10)
                tvExchange.text = dataDetailsInfo.type.matchType()
                imgHeader.loadRoundCorner(dataDetailsInfo.coverUrl)
                tvHeaderTitle.text = dataDetailsInfo.name
                tvScore.text = R.string.goods_app_goods_score.format(dataDetailsInfo.points)
                tvPrimaryPrice.text =
                        R.string.goods_app_goods_mall_goods_primary_price.format("${dataDetailsInfo.marketPoints}")
                tvPrice.text = R.string.goods_app_mall_goods_price.format("${dataDetailsInfo.points}")

                tvPrevInfoContent.text =
                    R.string.goods_app_goods_exchange_rule.format("${dataDetailsInfo.num}")

                dataDetailsInfo.introduce?.let {
                    webView.preferences.apply {
                        defaultFontSize = 16
                        defaultFixedFontSize = 16
                        javaScriptEnabled = true
                    }
                    webView.setNetworkAvailable(true)
                    webView.loadHtml(it)
                }
            }

            dataDetailsInfo.detailPictureUrl?.let {

                val goodsDetailsImgs = ArrayList<GoodsDetailsImgEnumModel>()
                it.forEach { imgStr ->

                    if (imgStr.isNotBlank()) {
                        imgStr.choiceUrl()?.let { imgUrl ->
                            goodsDetailsImgs.add(GoodsDetailsImgEnumModel(imgUrl))
                        }
                    }
                }

                // When no usable image remains, the adapter keeps whatever list it already had.
                if (goodsDetailsImgs.isNotEmpty()) {
                    mAdapter.submitList(goodsDetailsImgs)
                }
            }
        }
    }

    //请求全量地址数据
    private fun refreshAddressListData() {

        lifecycleScope.launch {
            val list = mViewModel.loadReceiptAddressList()
            if (list === null) {
                return@launch
            }
            list.forEach {
                if (it.isDefault) {
                    AppUserData.user?.let { user ->
                        refreshDefaultAddressInfoUi(user, it)
                    }
                    // return@forEach ends only this iteration, so later items are still checked.
                    return@forEach
                }
            }
        }
    }

    //物流时效弹窗
    private fun showLogisticsTimeDialog(goodsId: Int, deliveryTimeTxt: String) {

        // These locals are shared by the nested functions, and each call to
        // showLogisticsTimeDialog gets its own set.
        var addressList: List<AddressRequest> = emptyList()
        var currentDialog: BottomDialogGoodsLogisticsTime? = null
        var timeEstimateJob: Job? = null

        //按所选地址估算送达时间
        fun fillCurrentLocation(address: AddressRequest) {
            // Does nothing until currentDialog is assigned below, so a selection can only act on
            // the dialog built in this call.
            val dialog = currentDialog ?: return
            dialog.setCurrentAddress(address)
            // Cancel the previous estimate so a slower, older request cannot overwrite the
            // delivery time for a newer selection.
            timeEstimateJob?.cancel()
            timeEstimateJob = lifecycleScope.launch {
                val estimate = mViewModel.estimateLogisticsTime(goodsId, address)
                // A null estimate falls back to the delivery text passed in.
                dialog.setDeliveryTime(estimate ?: deliveryTimeTxt)
            }
        }

        fun refreshAddressList() {
            lifecycleScope.launch {
                // A null result leaves the previous list and the dialog unchanged.
                addressList = mViewModel.loadReceiptAddressList() ?: return@launch
                currentDialog?.setAddressList(addressList)
            }
        }

        //刷新地址列表并选中刚保存的地址
        fun refreshAddressListAndSelect(address: AddressRequest) {
            lifecycleScope.launch {
                addressList = mViewModel.loadReceiptAddressList() ?: return@launch
                currentDialog?.setAddressList(addressList)
                // Reselects only if an equal entry is in the reloaded list; otherwise the current
                // selection stays.
                addressList.firstOrNull { it == address }?.let { fillCurrentLocation(it) }
            }
        }

        //新增或编辑地址
        fun showAddressEditDialog(address: AddressRequest?) {
            CommonAddressEditBottomDialog(
                address,
                //选择省市区
                { onSelected, _ ->
                    lifecycleScope.launch {
                        val list = mViewModel.getAllAreasTree()
                        var selectorDialog: BottomDialog? = null
                        val dialog = AddressSelectorHelper.getAddressSelector(
                            this@GoodsDetailsActivity,
                            list,
                            OnAddressSelectedListener { province, city, county ->
                                onSelected(
                                    province?.name ?: "",
                                    city?.name ?: "",
                                    county?.name ?: "",
                                    county?.id ?: city?.id ?: province?.id ?: -1,
                                )
                                selectorDialog?.dismiss()
                            },
                        )
                        // Assigned after creation because the listener needs the dialog it belongs
                        // to; the listener can only fire after show(), so it is set by then.
                        selectorDialog = dialog
                        dialog.setCanceledOnTouchOutside(false)
                        dialog.show()
                    }
                },
                //保存地址
                { addressDialog, saveAddress ->
                    mViewModel.userAddress(saveAddress) {
                        toastBlack(if (address == null) "添加成功" else "修改成功")
                        addressDialog.dismissAllowingStateLoss()
                        // A new address is selected at once and again after the reload; an edited
                        // one only reloads the list, leaving the selection as it is.
                        if (address == null) {
                            fillCurrentLocation(saveAddress)
                            refreshAddressListAndSelect(saveAddress)
                        } else {
                            refreshAddressList()
                        }
                    }
                },
            ).show(supportFragmentManager, null)
        }

        val dialog = BottomDialogGoodsLogisticsTime(
            deliveryTimeTxt,
            onAddAddress = { showAddressEditDialog(null) },
            onEditAddress = { showAddressEditDialog(it) },
            onSelectAddress = { fillCurrentLocation(it) },
        )
        // Set before show() and the list load so the callbacks and refreshAddressList find the
        // dialog.
        currentDialog = dialog
        dialog.show(supportFragmentManager, null)
        refreshAddressList()
    }
}
