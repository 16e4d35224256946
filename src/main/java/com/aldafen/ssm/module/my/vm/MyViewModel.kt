package com.aldafen.ssm.module.my.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.aldafen.ssm.base.mvvm.vm.BaseViewModel
import com.aldafen.ssm.common.bean.AddressItem
import com.aldafen.ssm.common.bean.UGSCOSSConfigBean
import com.aldafen.ssm.common.ui.comment.Counter
import com.aldafen.ssm.common.viewmodel.CommonBehaviorRepository
import com.aldafen.ssm.common.viewmodel.CommonRepository
import com.aldafen.ssm.module.my.bean.QuickActionList
import com.aldafen.ssm.module.my.bean.ShopWindowStateBean
import com.aldafen.ssm.common.bean.MyPersonalCenterBean
import com.aldafen.ssm.module.my.di.bean.QueryUserPostFlowCountResponse
import com.aldafen.ssm.module.my.di.bean.UserDetailBean
import com.aldafen.ssm.module.my.di.reop.MyRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class MyViewModel @Inject constructor(
    private val mRepository: MyRepository,
    private val behaviorRepository: CommonBehaviorRepository,
    private val commonRepository: CommonRepository
) : BaseViewModel() {

    // 个人中心主页
    val personalCenterBean = MutableLiveData<MyPersonalCenterBean>()

    // 当前用户信息
    val userDetail = MutableLiveData<UserDetailBean>()
    val ossconfig = MutableLiveData<UGSCOSSConfigBean>()
    val likeResult_work = MutableLiveData<String>()

    // 我的快捷操作列表
    val quickActionList = MutableLiveData<QuickActionList>()

    // 地址列表
    private val _addressItem = MutableLiveData<List<AddressItem>>()
    /**
     * This is a read-only view, and only this class writes _addressItem.
     */
    val addressItem: LiveData<List<AddressItem>> = _addressItem

    // 橱窗状态
    private val _shopWindowState = MutableLiveData<ShopWindowStateBean>()
    val shopWindowState: LiveData<ShopWindowStateBean> = _shopWindowState

    /**
     * Work launched here is cancelled when the ViewModel is cleared.
     */
    val coroutineScope: CoroutineScope
        get() = viewModelScope

    fun postMyPersonal(callback: () -> Unit) {
        viewModelScope.launch {
            mRepository.postMyPersonal()
                .catch {
                }
                .collect {
                    personalCenterBean.postValue(it)
                    // The callback runs in its own child coroutine after postValue, so collection
                    // does not wait for it. Observers may not have the new value yet when it runs.
                    // It fires once per emission.
                    launch { callback() }
                }
        }
    }

    fun postMyPersonal(id: String, callback: (MyPersonalCenterBean) -> Unit) {
        viewModelScope.launch {
            mRepository.postMyPersonal(id)
                .catch {
                    // On failure the callback still gets a default MyPersonalCenterBean, so
                    // callers always hear back.
                    callback(MyPersonalCenterBean())
                }
                .collect {
                    callback(it)
                }
        }
    }

    fun queryUserCounter(userId: String, callback: (Counter) -> Unit) {
        viewModelScope.launch {
            mRepository.queryUserCounter(userId)
                .catch {
                    // On failure the callback gets a default Counter.
                    callback(Counter())
                }
                .collect {
                    callback(it)
                }
        }
    }

    fun queryUserPostFlowCount(id: String, callback: (QueryUserPostFlowCountResponse) -> Unit) {
        viewModelScope.launch {
            // Errors are dropped, so on failure the callback is never called.
            mRepository.queryUserPostFlowCount(id)
                .catch {
                }
                .collect {
                    callback(it)
                }
        }
    }

    fun postMyPersonalDetail() {
        viewModelScope.launch {
            // On failure userDetail keeps its previous value.
            mRepository.postMyPersonalDetail()
                .catch {
                }
                .collect {
                    userDetail.postValue(it!!)
                }
        }
    }

    /**
     * 获取我的快捷操作列表
     */
    fun getQuickActionList(callback: ((QuickActionList) -> Unit)? = null) {
        viewModelScope.launch {
            mRepository.getQuickActionList()
                .catch {
                    // On failure the callback gets an empty QuickActionList, but quickActionList
                    // keeps its previous value.
                    callback?.invoke(QuickActionList())
                }
                .collect {
                    // A null emission becomes an empty QuickActionList, so observers and the
                    // callback never see null.
                    if (it == null) {
                        quickActionList.postValue(QuickActionList())
                        callback?.invoke(QuickActionList())
                    } else {
                        quickActionList.postValue(it!!)
                        callback?.invoke(it)
                    }
                }
        }
    }
}
