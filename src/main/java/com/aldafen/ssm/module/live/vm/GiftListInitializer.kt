/*
 * Supplies a fresh MutableLiveData for the gift list whenever it is invoked.
 */
package com.aldafen.ssm.module.live.vm

import androidx.lifecycle.MutableLiveData
import com.aldafen.ssm.module.live.bean.LiveGiftInfo

/**
 * 创建礼物列表的 LiveData
 */
private object GiftListInitializer : () -> MutableLiveData<ArrayList<LiveGiftInfo>> {
    /**
     * Each call returns a new instance with no value set, so callers never share one.
     */
    override fun invoke(): MutableLiveData<ArrayList<LiveGiftInfo>> {
        return MutableLiveData()
    }
}
