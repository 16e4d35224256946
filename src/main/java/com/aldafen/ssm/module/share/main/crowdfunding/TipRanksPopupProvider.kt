/*
 * Builds a bottom popup holding a TipRanksDialog for the item's share id, shows it, and returns
 * the shown popup view.
 */
package com.aldafen.ssm.module.share.main.crowdfunding

import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.core.BasePopupView
import com.aldafen.ssm.common.helper.XPopupHelper
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingFeedBean
import com.aldafen.ssm.module.share.main.crowdfunding.view.TipRanksDialog

internal class TipRanksPopupProvider(
    private val activity: FragmentActivity,
    private val item: CrowdfundingFeedBean,
    private val fragment: CrowdfundingDetailsFragment,
) : () -> BasePopupView {

    override fun invoke(): BasePopupView {
        // A null shareId is passed as an empty string. The dialog receives the same view model
        // instance the fragment holds.
        return XPopupHelper.showBottom(
            TipRanksDialog(
                activity,
                item.shareId ?: "",
                fragment.mViewModel
            )
        ).show()
    }
}
