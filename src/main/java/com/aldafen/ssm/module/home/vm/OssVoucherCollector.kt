/*
 * Collects the upload config for one post: a non-null bean gets the post attached and is passed
 * on, while null launches a failure toast and passes null on.
 */
package com.aldafen.ssm.module.home.vm

import androidx.lifecycle.viewModelScope
import com.aldafen.ssm.base.utils.toast
import com.aldafen.ssm.common.bean.PostFeed
import com.aldafen.ssm.common.bean.UGSCOSSConfigBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class OssVoucherCollector(
    private val feed: PostFeed,
    private val callback: (UGSCOSSConfigBean?) -> Unit,
    private val viewModel: HomeViewModel,
) : FlowCollector<UGSCOSSConfigBean?> {
    override suspend fun emit(bean: UGSCOSSConfigBean?) {
        if (bean != null) {
            // The feed is attached before the callback so the receiver gets the config and its
            // post together.
            bean.postFeed = feed
            callback(bean)
        } else {
            // The launch only queues the toast, so the null callback below can run before it
            // appears.
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                toast("发布失败，请稍后再试")
            }
            callback(null)
        }
    }
}
