/*
 * Shows a merchant's qualification and license details. The merchant id is read from the launching
 * intent and passed to GoodsViewModel, and the screen renders whatever the view model's
 * merchantsLicense flow emits. The title bar's left button closes the screen. Its right button
 * leads to customer service or to the login flow. License images appear in a list, and tapping one
 * opens a previewer over all of them, starting at the tapped item.
 */
package com.aldafen.ssm.module.goods.activity

import android.os.SystemClock
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.aldafen.ssm.base.ktx.loadImg
import com.aldafen.ssm.base.ktx.loadImgByCenterCrop
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.EventMessageBean
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.base.utils.sendEvent
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.bean.PreImageSet
import com.aldafen.ssm.common.ui.PreImageAndVideoDialogV39
import com.aldafen.ssm.common.utils.isLogin
import com.aldafen.ssm.danmu.bytedance.utils.visibleOrGone
import com.aldafen.ssm.module.goods.R
import com.aldafen.ssm.module.goods.databinding.GoodsActivityMerchantsLicenseBinding
import com.aldafen.ssm.module.goods.databinding.GoodsItemMerchantsLicenseBinding
import com.aldafen.ssm.module.goods.net.bean.MerchantsLicense
import com.aldafen.ssm.module.goods.vm.GoodsViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * @Describe：资质证照-activity-商家证照
 **/
@AndroidEntryPoint
class MerchantsLicenseActivity : Hilt_MerchantsLicenseActivity<GoodsActivityMerchantsLicenseBinding, GoodsViewModel>() {
    /**
     * Lazy, so the intent is read on first use. A missing extra becomes an empty string, which is
     * still sent as the request id.
     */
    val merchantsId by lazy { intent.getStringExtra("key_merchants_id").orEmpty() }
    override fun createVB() = GoodsActivityMerchantsLicenseBinding.inflate(layoutInflater)
    override val mViewModel by viewModels<GoodsViewModel>()

    override fun GoodsActivityMerchantsLicenseBinding.initView() {
        titleBar.leftView.setOnSingleClickListener {
            finish()
        }
        // Debounced click that requires login before opening customer service
        var hasClick = false
        var lastClickTime = 0L
        val needBind = false
        titleBar.rightView.setOnClickListener {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            // The first tap always passes because hasClick is false. After that, a tap passes only
            // 1000 ms or more after the last accepted tap. For example, taps at 5000 and 5600 let
            // only the first through, while a tap at 6100 passes. Rejected taps leave
            // lastClickTime unchanged.
            if (!hasClick || elapsedRealtime - lastClickTime >= 1000L) {
                hasClick = true
                lastClickTime = elapsedRealtime
                if (!com.aldafen.ssm.common.utils.isLogin()) {
                    sendEvent(EventMessageBean("JUMP_TO_TOLOGIN", "message"))
                } else if (!needBind || SpManager.isBoundPhoneNumber()) {
                    toCustomer()
                } else {
                    aRouterJump("/module_login/BindPhoneNumberActivity")
                }
            }
        }
        // Draws the watermark overlay from a local drawable rather than from server data.
        ivWatermark.loadImg(ContextCompat.getDrawable(this@MerchantsLicenseActivity, R.drawable.goods_ic_merchants_license_watermark))
    }

    override fun setStatusBar() {
        super.setStatusBar()
        // Switches the status bar to dark icons after the base class has applied its own
        // status-bar setup.
        ImmersionBar.with(this).statusBarDarkFont(true).init()
    }

    override fun initObserve() {
        super.initObserve()
        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED and restarts on return,
            // so the latest value is rendered again each time.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                mViewModel.merchantsLicense.collect {
                    if (null == it) {
                        // Null emissions, such as before any data arrives, are skipped and leave
                        // the views as they were.
                        return@collect
                    }
                    mBinding.run {
                        ivLogo.loadImgByCenterCrop(it.branchLogo.url)
                        tvName.text = it.branchName
                        tvEntityName.text = getString(R.string.goods_merchants_license_entity_name, it.companyName)
                        // The personal-authentication label shows only when type equals 1.
                        tvPersonalAuth.visibleOrGone(it.type == 1)
                        tvScope.text = getString(R.string.goods_merchants_license_scope, it.categoryDesc)
                        tvDeposit.text = getString(R.string.goods_text_entry_deposit_paid, it.securityDeposit)
                        // A null or empty list hides both the list and its hint together.
                        if (!it.licenseList.isNullOrEmpty()) {
                            rvLicense.visible()
                            tvLicenseHint.visible()
                            // A new adapter is built on every emission from a copy of the current
                            // list, replacing any earlier one.
                            rvLicense.adapter =
                                object : BaseQuickAdapter<MerchantsLicense.License, BaseViewHolder>(
                                    R.layout.goods_item_merchants_license,
                                    it.licenseList.toMutableList()
                                ) {
                                    override fun convert(holder: BaseViewHolder, item: MerchantsLicense.License) {
                                        GoodsItemMerchantsLicenseBinding.bind(holder.itemView).run {
                                            tvName.text = item.name
                                            ivImage.loadImgByCenterCrop(item.image.url)
                                        }
                                    }
                                }.apply {
                                    // Inside this listener, it is still the collected
                                    // MerchantsLicense, not the tapped license.
                                    setOnItemClickListener { adapter, _, position ->
                                        if (adapter.getItemOrNull(position) != null) {
                                            // The previewer gets one image set, keyed by
                                            // merchantsId, that holds every license image in list
                                            // order. Because the adapter was built from the same
                                            // list, the tapped position is also the index of that
                                            // image in the set.
                                            PreImageAndVideoDialogV39(
                                                this@MerchantsLicenseActivity,
                                                0,
                                                arrayListOf(
                                                    PreImageSet(it.merchantsId, it.licenseList.map { license -> license.image }
                                                        .toMutableList())
                                                ),
                                                position
                                            ).show()
                                        }
                                    }
                                }
                        } else {
                            rvLicense.gone()
                            tvLicenseHint.gone()
                        }
                    }
                }
            }
        }
    }

    override fun initRequestData() {
        super.initRequestData()
        // Starts the load. The result comes back only through the merchantsLicense flow observed
        // in initObserve.
        mViewModel.requestMerchantsLicense(merchantsId)
    }
}
