/*
 * Lets other modules open a question detail page after a server-side check, and start order
 * payment that a web page asks for through the JS bridge. Both entry points get a GoodsViewModel
 * scoped to the caller's ViewModelStoreOwner, so callers sharing an owner share one instance.
 * Network work runs through launchIO, and the code switches to the main dispatcher before routing,
 * showing fragments or invoking callbacks. Bad bridge parameters end in a toast from
 * showParamError.
 */
package com.aldafen.ssm.module.goods.route

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.StringUtils
import com.aldafen.ssm.base.ktx.launchIO
import com.aldafen.ssm.base.utils.toast
import com.aldafen.ssm.common.helper.RouterHelper
import com.aldafen.ssm.common.route.service.IGoodsModuleService
import com.aldafen.ssm.common.ui.webview.JsBridgeReqMessage
import com.aldafen.ssm.module.goods.R
import com.aldafen.ssm.module.goods.fragment.HomeTraditionalCultureOrderFragment
import com.aldafen.ssm.module.goods.vm.GoodsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GoodsModuleServiceImpl : IGoodsModuleService {
    override fun init(context: Context) {
    }

    override fun openQuestionDetailAfterCheck(
        owner: ViewModelStoreOwner,
        goodsId: Int,
        questionId: Long,
        answerId: Long?,
        fromDetail: Boolean,
        showAnswerInput: Boolean,
        callback: (success: Boolean, msg: String?) -> Unit
    ) {
        // Ids of zero or below fail at once, before any ViewModel or network work, so the callback
        // runs right away on the calling thread.
        if (goodsId <= 0 || questionId <= 0) {
            callback.invoke(false, "提问信息异常")
            return
        }
        val viewModel = ViewModelProvider(owner).get(GoodsViewModel::class.java)
        viewModel.launchIO {
            // The check result is split into three parts: whether the redirect may proceed,
            // whether answer input is allowed, and a message.
            viewModel.checkBeforeRedirectToAnswer(questionId, false).let { (success, showInput, msg) ->
                withContext(Dispatchers.Main) {
                    if (success) {
                        RouterHelper.toQuestionDetail(
                            goodsId,
                            questionId,
                            answerId,
                            fromDetail,
                            showAnswerInput && showInput
                        )
                        callback.invoke(true, "")
                    } else {
                        // A blank message from the check is replaced with a default text, so the
                        // caller always gets something to show.
                        callback.invoke(false, msg.ifBlank { "提问状态异常" })
                    }
                }
            }
        }
    }

    override fun webOrderPay(
        fragmentManager: FragmentManager,
        owner: ViewModelStoreOwner,
        req: JsBridgeReqMessage,
    ) {
        val viewModel = ViewModelProvider(owner).get(GoodsViewModel::class.java)
        // Bridge numbers may arrive as floating values, so "1.0" parses to 1.0 and is truncated to
        // 1; a missing type becomes -1 and falls to the else branch.
        val type = req.req!!["type"]?.toString()?.toDouble()?.toInt() ?: -1
        when (type) {
            0 -> {
                // A missing or unparsable orderId returns early, showing the error toast instead
                // of calling the network.
                val orderId = req.req!!["orderId"]?.toString()?.toDoubleOrNull()?.toInt() ?: return showParamError()
                viewModel.launchIO {
                    // When no pay info comes back, no fragment is shown.
                    viewModel.getOrderPayInfo(orderId)?.let {
                        withContext(Dispatchers.Main) {
                            HomeTraditionalCultureOrderFragment.showFromOrder(fragmentManager, orderId = orderId, payInfo = it)
                        }
                    }
                }
            }
            1 -> {
                val bidRecordId = req.req!!["bidRecordId"]?.toString()?.toDoubleOrNull()?.toInt() ?: return showParamError()
                val goodsId = req.req!!["goodsId"]?.toString()?.toDoubleOrNull()?.toInt() ?: return showParamError()
                val skuId = req.req!!["skuId"]?.toString()?.toDoubleOrNull()?.toInt() ?: return showParamError()
                val skuImgUrl = req.req!!["skuImgUrl"].toString()
                val skuName = req.req!!["skuName"].toString()
                val bundle = Bundle().apply {
                    putInt("bidRecordId", bidRecordId)
                    putInt("busType", 2) // 竞拍
                    putInt("skuId", skuId)
                    putString("skuImgUrl", skuImgUrl)
                    putString("skuName", skuName)
                }
                HomeTraditionalCultureOrderFragment.showFromOrderAuction(fragmentManager, bundle)
            }
            else -> showParamError()
        }
    }

    private fun showParamError() {
        // The process-wide lifecycle scope runs this on the main thread and does not depend on any
        // one screen's lifecycle.
        ProcessLifecycleOwner.get().lifecycleScope.launch { StringUtils.getString(R.string.goods_js_bridg_param_error).toast() }
    }

}
