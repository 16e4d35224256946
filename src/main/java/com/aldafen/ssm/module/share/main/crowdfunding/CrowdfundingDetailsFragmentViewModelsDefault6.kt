/*
 * Supplies the captured fragment itself each time it is invoked.
 */
package com.aldafen.ssm.module.share.main.crowdfunding

import androidx.fragment.app.Fragment

class CrowdfundingDetailsFragmentViewModelsDefault6(private val thisViewModels: Fragment) : Function0<Fragment>{
    override fun invoke() = thisViewModels
}
