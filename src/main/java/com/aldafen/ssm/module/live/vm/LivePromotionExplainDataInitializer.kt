/*
 * Factory function object for promotion responses; every call builds its own empty MutableLiveData
 * with no initial value.
 */
package com.aldafen.ssm.module.live.vm

import androidx.lifecycle.MutableLiveData

import com.aldafen.ssm.module.live.bean.resp.LivePromotionResp

object LivePromotionExplainDataInitializer: () -> MutableLiveData<LivePromotionResp> {

    override fun invoke(): MutableLiveData<LivePromotionResp> {
        return MutableLiveData()
    }
}
