/*
 * Shows a merchant's home goods: up to two normal goods in fixed slots plus one activity good, or
 * an empty state when there are none. The view model is scoped to the host activity, so this
 * fragment renders whatever merchantsHomeInfo is posted there. Each update splits the goods list,
 * switches between the content and empty layouts, then binds the slots. Every click records an
 * analytics event and then routes to goods detail.
 */
package com.aldafen.ssm.module.goods.fragment

import android.view.View
import androidx.fragment.app.activityViewModels
import com.aldafen.ssm.common.bean.GoodsItemBean
import com.aldafen.ssm.common.bean.RecommendMerchantsItemBean
import com.aldafen.ssm.common.helper.RouterHelper
import com.aldafen.ssm.common.ui.BaseFragment
import com.aldafen.ssm.common.ui.adapter.viewholder.MerchantGoodsDisplayBinder
import com.aldafen.ssm.module.goods.R
import com.aldafen.ssm.module.goods.databinding.GoodsFragmentMerchantsHomeGoodsBinding
import com.aldafen.ssm.module.goods.databinding.GoodsItemMerchantsGoodsBinding
import com.aldafen.ssm.module.goods.vm.GoodsViewModel
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI

class MerchantsHomeGoodsFragment : BaseFragment<GoodsFragmentMerchantsHomeGoodsBinding, GoodsViewModel>() {

    /**
     * Shared with the host activity and its other fragments, so values posted there reach this
     * fragment directly.
     */
    override val mViewModel: GoodsViewModel by activityViewModels()

    override fun createVB(): GoodsFragmentMerchantsHomeGoodsBinding {
        return GoodsFragmentMerchantsHomeGoodsBinding.inflate(layoutInflater)
    }

    override fun GoodsFragmentMerchantsHomeGoodsBinding.initView() {
        layoutEmpty.tvEmpty.text = getString(R.string.goods_merchants_home_goods_empty)
    }

    override fun initObserve() {
        super.initObserve()
        // Observed with the view lifecycle so updates stop when the view is destroyed; the posted
        // value must be non-null.
        mViewModel.merchantsHomeInfo.observe(viewLifecycleOwner) {
            bindGoods(it!!)
        }
    }

    private fun bindGoods(info: RecommendMerchantsItemBean) {
        val data = MerchantGoodsDisplayBinder.splitGoods(info.goodsList)
        // Skipped entirely when the binding is null, so an update that arrives without a view
        // changes nothing.
        mBinding?.apply {
            layoutContent.visibility = if (data.hasGoods) View.VISIBLE else View.GONE
            this.layoutEmpty.root.visibility = if (!data.hasGoods) View.VISIBLE else View.GONE
            // With no goods the slots keep whatever they last showed; only their container is
            // hidden.
            if (!data.hasGoods) return
            // Both slots get the same flag: with one normal good, slot 1 gets it and slot 2 gets
            // null but is still flagged as shown, so the binder decides how an empty slot looks.
            val isGoodsTwo = data.normalGoods.isNotEmpty()
            bindNormalGoods(goods1, data.normalGoods.getOrNull(0), isGoodsTwo)
            bindNormalGoods(goods2, data.normalGoods.getOrNull(1), isGoodsTwo)
            bindActivityGoods(this, data.activityGoods)
        }
    }

    private fun bindNormalGoods(
        binding: GoodsItemMerchantsGoodsBinding,
        goods: GoodsItemBean?,
        shouldShowSlot: Boolean
    ) {
        MerchantGoodsDisplayBinder.bindNormalGoodsSlot(
            root = binding.root,
            cover = binding.ivGoodsCover,
            title = binding.tvGoodsTitle,
            skuName = binding.tvGoodsSkuName,
            price = binding.tvGoodsPrice,
            goods = goods,
            shouldShowSlot = shouldShowSlot,
            onClick = ::openGoodsDetail
        )
    }

    private fun bindActivityGoods(
        binding: GoodsFragmentMerchantsHomeGoodsBinding,
        goods: GoodsItemBean?
    ) {
        // The card and its divider share one condition, so the divider never shows without an
        // activity good.
        binding.layoutActivityGoods.visibility = if (goods != null) View.VISIBLE else View.GONE
        binding.lineActivity.visibility = if (goods == null) View.GONE else View.VISIBLE
        MerchantGoodsDisplayBinder.bindActivityGoods(
            root = binding.layoutActivityGoods,
            cover = binding.ivGoodsActivityCover,
            title = binding.tvGoodsActivityTitle,
            status = binding.tvActDesc,
            goods = goods,
            onClick = ::openGoodsDetail
        )
    }

    private fun openGoodsDetail(goods: GoodsItemBean) {
        SensorsAnalyticsAPI.getInstance().track("PRODUCT_DETAIL_ENTER", goods.goodsId)
        // Tracking runs before navigation; goods without an activityDto open detail with a null
        // activity id.
        RouterHelper.toGoodsDetail(goods.goodsId, goods.activityDto?.activityId)
    }
}
