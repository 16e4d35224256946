package com.aldafen.ssm.module.my.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.aldafen.ssm.base.mvvm.vm.BaseViewModel
import com.aldafen.ssm.common.bean.IdBean
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.viewmodel.CommonBehaviorRepository
import com.aldafen.ssm.module.my.bean.MyAggregatorInformationBean
import com.aldafen.ssm.module.my.di.reop.MyRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class MyViewModel : BaseViewModel() {

    private val mRepository = MyRepository

    private val behaviorRepository = CommonBehaviorRepository


    /**
     * 解绑银行卡
     *
     * @param cardId 银行卡标识符
     * @param callback 成功回调
     */
    fun bankBindDel(cardId: Int, callback: () -> Unit) {
        // Cancelled when this ViewModel is cleared, so callback will not fire after that.
        viewModelScope.launch {
            // On error only mutationLoading runs, so callback is never invoked.
            mRepository.bankBindDel(IdBean(cardId)).catch { mutationLoading(err = it) }
                .collect {
                    callback.invoke()
                }
        }
    }

    fun brandInfo(callback: (ArrayList<Any>) -> Unit){
        viewModelScope.launch {
            mRepository.brandInfo().catch { mutationLoading(err = it) }.collect {
                callback.invoke(it)
            }
        }
    }

    fun getShopWindowStatus(){
        viewModelScope.launch {
            // setValue needs the main thread, which viewModelScope's default dispatcher provides
            // here.
            mRepository.getShopWindowState().catch { mutationLoading(err = it) }.collect {
                // 更新橱窗状态
                (shopWindowState as MutableLiveData).value = it
            }
        }
    }


    /**
     * 判断用户是否是商家
     *
     * @param userId 用户标识符
     * @return Flow<Boolean> 一个布尔型的Flow序列，表示是否是商家
     */
    fun checkIsEntry(userId : Int) : Flow<Boolean>{
        // Nothing is queried until the returned flow is collected. On error, mutationLoading
        // reports it and the flow completes without emitting.
        return flow {
            mRepository.checkIsEntry(userId).catch { mutationLoading(err = it) }
                .collect {
                    emit(it)
                }
        }
    }


    /**
     * 查询用户聚合信息
     *
     * @param pageNum   页码
     * @param pageSize  每页大小
     * @param commentType 评论类型
     * @param callback  成功回调
     */
    fun queryUserAggregatorInf(pageNum:Int,pageSize:Int,
                               commentType:String,
                               callback: (ArrayList<MyAggregatorInformationBean>) -> Unit){
        viewModelScope.launch {
            mRepository.queryUserAggregatorInf(pageNum,pageSize,commentType).catch { mutationLoading(err = it) }.collect {
                    callback.invoke(it)
            }
        }
    }


    /**
     * 查询视频详情
     *
     * @param postId   文章Id
     * @param currUserId  当前用户Id
     * @param callback  回调，失败时回传空的详情
     */
    fun queryUserFlowDetail(postId: String,currUserId: Int,callback: (VideoDetailsBean) -> Unit) {
        viewModelScope.launch {
            // On failure the error is reported first and the callback still runs once, with an
            // empty VideoDetailsBean, so callers must handle blank details instead of waiting for
            // a call that never comes.
            mRepository.queryUserFlowDetail(postId,currUserId).catch { mutationLoading(err = it)
                callback.invoke(VideoDetailsBean())
            }.collect {
                callback.invoke(it)
            }
        }
    }

    /**
     * 关注和取消
     *
     * @param isFollow  是否关注
     * @param merchantsId   商家id
     * @return Flow<Boolean> 关注或取消关注的结果
     */
    suspend fun followAndCancel(isFollow :Boolean,merchantsId: String?):Flow<Boolean>{
        // isFollow false cancels the follow and true follows. The returned flow is cold, so
        // nothing is sent until the caller collects it. Errors end it with no value emitted.
        return if (!isFollow){
            // 取消关注
            behaviorRepository.cancelFollowMerchants(merchantsId).catch {
                mutationLoading(err = it)
            }
        }else{
            // 关注
            behaviorRepository.followMerchants(merchantsId).catch {
                mutationLoading(err = it)
            }
        }
    }

}
