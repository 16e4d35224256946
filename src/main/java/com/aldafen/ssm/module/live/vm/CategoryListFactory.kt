/*
 * Builds an empty LiveData for the live category list; its value starts out null.
 */
package com.aldafen.ssm.module.live.vm

import androidx.lifecycle.MutableLiveData
import com.aldafen.ssm.module.live.bean.resp.LiveCategoryBean

internal fun createCategoryList(): MutableLiveData<List<LiveCategoryBean>> = MutableLiveData()
