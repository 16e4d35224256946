/*
 * Suspends while collecting the view model's pay channels, handing each one to the fragment.
 */
package com.aldafen.ssm.module.goods.fragment

internal suspend fun HomeTraditionalCultureOrderFragment.collectPayChannels() {
    mViewModel.payChannels.collect(PayChannelCollector(this))
}
