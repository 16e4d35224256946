/*
 * Fills one text view from a serializable fragment argument when initView runs. The close icon
 * uses dismissAllowingStateLoss, so a tap after state is saved does not throw.
 */
package com.aldafen.ssm.module.goods.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.aldafen.ssm.base.dialog.BaseDialogFragment
import com.aldafen.ssm.module.goods.databinding.GoodsDialogGoodsDetailBinding
import com.aldafen.ssm.module.goods.net.bean.GoodsDetailBtoBean

/** Rule sheet: shows the detail, refund and delivery texts passed under "goods_detail_dto_key". */
class RuleDetailDialog : BaseDialogFragment<GoodsDialogGoodsDetailBinding>() {
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        GoodsDialogGoodsDetailBinding.inflate(inflater, container, false)

    override fun initView(view: View) {
        mViewBinding.ivClose.setOnClickListener { dismissAllowingStateLoss() }
        val bean = arguments?.getSerializable("goods_detail_dto_key") as? GoodsDetailBtoBean
        // Null and blank texts are dropped before joining: detail "A", refund " " and delivery "B"
        // give "A", an empty line, then "B". A missing bean gives an empty text.
        mViewBinding.tvContent.text = listOfNotNull(bean?.detail, bean?.ruleRefundDesc, bean?.ruleDeliveryDesc)
            .filter { it.isNotBlank() }.joinToString("\n\n")
    }
}
