/*
 * Holds one lazily created Int LiveData shared by its observers.
 */
package com.aldafen.ssm.common.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ShareViewModel : ViewModel() {

    val userInfo: MutableLiveData<Int> by lazy { MutableLiveData() }

}
