/*
 * Shows one reward's details and lets the user choose a delivery address and save it with a
 * remark. The reward id comes from the intent extra. On each resume, initData fills the views and
 * the mobile, addressName and address fields from the detail response. setAddress overwrites those
 * fields when an AddressRequest arrives on RxBus or when a default address is found. Saving sends
 * the current fields plus the typed remark, then closes the screen.
 */
package com.aldafen.ssm.module.my.activity

import android.view.View
import androidx.activity.viewModels
import com.bumptech.glide.Glide
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.invisible
import com.aldafen.ssm.base.ktx.setInVisible
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.ktx.setVisible
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.common.bean.AddressRequest
import com.aldafen.ssm.common.bean.RewardAddressRequest
import com.aldafen.ssm.module.my.databinding.MyRewardDetailActivityBinding
import com.aldafen.ssm.module.my.vm.MyViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RewardDetailActivity : Hilt_RewardDetailActivity<MyRewardDetailActivityBinding, MyViewModel>() {

    /**
     * Set in initView, defaulting to "0" when the extra is absent, and converted with toInt
     * wherever it is used.
     */
    private var id = ""

    override fun createVB(): MyRewardDetailActivityBinding {
        return MyRewardDetailActivityBinding.inflate(layoutInflater)
    }

    override val mViewModel: MyViewModel by viewModels()


    /**
     * These three fields hold the address that tvSave submits. initData seeds them from the reward
     * detail, and setAddress replaces them.
     */
    private var mobile = ""
    private var address = ""
    private var addressName = ""

    override fun MyRewardDetailActivityBinding.initView() {
        id = intent.getStringExtra("key") ?: "0"
        mBinding.myAddressTitleBar.leftView.setOnSingleClickListener {
            finish()
        }
        mBinding.llAddress.setOnSingleClickListener {
            aRouterJump("/module_my/MyAddressActivity")
        }
        mBinding.tvChange.setOnSingleClickListener {
            aRouterJump("/module_my/MyAddressActivity")
        }

        // An address picked after the aRouterJump to MyAddressActivity comes back here as an
        // AddressRequest on the UI thread. The subscription is added to compositeDisposable.
        compositeDisposable.add(RxBus.toFlowableUI(AddressRequest::class.java)
            .subscribe {
                setAddress(it)
            })
        mBinding.tvSave.setOnSingleClickListener {
            val remark=mBinding.viewGiftDetail.etRemark.text.toString()
            mViewModel.setAddress(RewardAddressRequest(id.toInt(), mobile, addressName, address,remark)){
                finish()
            }

        }
    }

    /**
     * Reloading on each resume refreshes the status and address fields after the user returns from
     * another screen.
     */
    override fun onResume() {
        super.onResume()
        initData()


    }

    private fun initData() {
        //rewardDetail
        mViewModel.rewardDetail(id.toInt()) {
            mobile = it.mobile ?: ""
            addressName = it.addressName ?: ""
            address = it.address ?: ""
            mBinding.viewGiftDetail.tvGiftName?.text = it.name
            mBinding.viewGiftDetail.tvCoin?.text = "需" + it.ssmCoin + "柴门币"
            Glide.with(this@RewardDetailActivity).load(it.url)
                .into(mBinding.viewGiftDetail.ivGiftCover)

            // Visibility follows status. For example, status 2 shows ivGrant and hides tvChange
            // and tvSave, while status 1 shows llDelivery, tvRemark, tvChange and tvSave.
            mBinding.viewGiftDetail.ivGrant.setVisible(it.status == 2)
            mBinding.viewGiftDetail.llDelivery.setVisible(it.status != 0)
            mBinding.viewGiftDetail.tvAddress.setVisibility(View.INVISIBLE)
            mBinding.viewGiftDetail.tvRewardDesc.setVisible(it.type == 1)
            mBinding.viewGiftDetail.llRewardStatus.setInVisible(it.type == 0)
            mBinding.tvChange.setVisible(it.status != 2)
            mBinding.tvSave.setVisible(it.status != 2)
            mBinding.viewGiftDetail.tvRemark.setVisible(it.status != 0)
            mBinding.llAddress.gone()
            // Status 0 fetches the user's address list and applies the first entry with defaultIf
            // == 1. If there is none, llAddress stays visible so the user can pick one.
            when (it.status) {
                0 -> {
                    mViewModel.userAddressList {
                        mBinding.viewGiftDetail.etRemark.visible()
                        val defaultList = it.filter { it.defaultIf == 1 }
                        if (defaultList.isNotEmpty()) {
                            setAddress(defaultList[0])
                        }
                    }
                    mBinding.llAddress.visible()
                }
                1, 2 -> {
                    //备注  // 物流名称   物流编号  信息
                    if (!it.remark.isNullOrEmpty()) {
                        mBinding.viewGiftDetail.tvRemark?.text = "备注：" + (it.remark ?: "")
                    }
                    // Both logistics fields must be non-empty and not the literal text "null".
                    // Otherwise the logistics line and llDelivery become invisible but keep their
                    // space.
                    var flag = (it.logisticsName?.isNotEmpty() == true && it.logisticsName != "null") && (it.logisticsNo?.isNotEmpty() == true && it.logisticsNo != "null")
                    if (flag) {

                        mBinding.viewGiftDetail.tvLogisticsNo?.text = it.logisticsName + " " + it.logisticsNo
                        mBinding.viewGiftDetail.tvLogisticsNo?.visible()
                        mBinding.viewGiftDetail.llDelivery.visible()
                    } else {
                        mBinding.viewGiftDetail.tvLogisticsNo?.invisible()
                        mBinding.viewGiftDetail.llDelivery.invisible()
                    }
                    mBinding.llAddressDetail.visible()
                    mBinding.tvNamePhone.text = it.addressName + "  " + it.mobile
                    mBinding.tvDetail.text = it.address
                }
            }
        }


    }

    /**
     * Swaps the llAddress row for llAddressDetail, and stores a null mobile as "".
     */
    fun setAddress(it: AddressRequest) {
        mBinding.tvNamePhone.text = it.addressName + "  " + it.mobile
        mBinding.tvDetail.text = it.address
        mBinding.llAddressDetail.visible()
        mBinding.llAddress.gone()
        mobile = it.mobile ?: ""
        addressName = it.addressName
        address = it.address
    }
}
