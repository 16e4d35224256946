/*
 * Function object that builds a fresh, empty MutableLiveData for live-end responses on every call.
 */
package com.aldafen.ssm.module.live.vm

import androidx.lifecycle.MutableLiveData

import com.aldafen.ssm.module.live.bean.resp.LiveEndResponse

object LiveEndDataInitializer: ()-> MutableLiveData<LiveEndResponse> {

    override fun invoke(): MutableLiveData<LiveEndResponse> {
        return MutableLiveData()
    }
}
