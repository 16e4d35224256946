package com.aldafen.ssm.module.my.activity.home

import android.view.View
import com.aldafen.ssm.base.ktx.gone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch

// Shows the goods entry only when the user has one; hides it on error.
private suspend fun CoroutineScope.observeEntryVisibility(
    activity: OtherHomeDetailActivity,
) {
    activity.mViewModel.checkIsEntry(activity.userId)
        .catch {
            activity.mBinding.llGoods.gone()
        }.collect {
            activity.mBinding.llGoods.visibility = if (it) View.VISIBLE else View.GONE
        }
}
