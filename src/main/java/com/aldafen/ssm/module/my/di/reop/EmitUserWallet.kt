package com.aldafen.ssm.module.my.di.reop

import com.aldafen.ssm.common.bean.BaseResponse
import com.aldafen.ssm.common.bean.WalletBeanResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Helper extension function to emit wallet information if the response code is successful.
 *
 * @param response The source response containing WalletBeanResponse information.
 */
internal suspend fun FlowCollector<WalletBeanResponse>.emitUserWallet(response: BaseResponse<WalletBeanResponse>){
    // Wallet data is emitted only for code 200; any other code emits nothing and throws nothing.
    if (response.code == 200) emit(response.data)
}
