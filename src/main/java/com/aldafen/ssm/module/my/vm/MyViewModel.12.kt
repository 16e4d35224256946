package com.aldafen.ssm.module.my.vm

import androidx.lifecycle.viewModelScope
import com.aldafen.ssm.base.mvvm.vm.BaseViewModel
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.common.bean.FanListBean
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.manage.MapManager
import com.aldafen.ssm.common.ui.comment.Content
import com.aldafen.ssm.common.ui.comment.Video
import com.aldafen.ssm.common.viewmodel.CommonRepository
import com.aldafen.ssm.module.my.bean.MerchantListBean
import com.aldafen.ssm.module.my.di.bean.WithdrawBindCardInfo
import com.aldafen.ssm.module.my.di.reop.MyRepository
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

class MyViewModel : BaseViewModel() {
    private val mRepository = MyRepository()

    private val commonRepository = CommonRepository()

    /**
     * 关注列表
     */
    fun follows(pageNum: Int, pageSize: Int, mutuallyFirstIf: Boolean, search: String?,
                callback: ((FanListBean) -> Unit)) {
        // Launched in viewModelScope, so collection stops when the ViewModel is cleared. On error
        // the trace is printed and the callback is never invoked.
        viewModelScope.launch {
            mRepository.follows(pageNum, pageSize, mutuallyFirstIf, search)
                .catch {
                    it.printStackTrace()
                }
                .collect {
                    callback.invoke(it)
                }
        }
    }

    /**
     *  互相关发现列表
     */
    fun mutuallyFollows(
        pageNum: Int,
        pageSize: Int,
        search: String?,
        callback: ((FanListBean) -> Unit)
    ) {
        viewModelScope.launch {

            mRepository.mutuallyFollows(pageNum, pageSize, search)
                .catch {
                    it.printStackTrace()
                }
                .collect {
                    callback.invoke(it)
                }
        }
    }

    /**
     * 互相关首页推荐
     */
    fun recommendFollowList(
        callback: ((List<Content>?) -> Unit)
    ) {
        viewModelScope.launch {
            mRepository.recommendFollowList()
                .catch {
                    it.printStackTrace()
                }
                .collect {
                    callback.invoke(it)
                }
        }
    }

    /**
     * 关注商家列表
     * @param pageNum      请求页码
     * @param pageSize     分页大小
     * @param search       搜索关键词
     */
    fun merchantsFollowed(
        pageNum: Int, pageSize: Int, search: String?, callback: ((ArrayList<MerchantListBean>) -> Unit)
    ) {
        viewModelScope.launch {
            mRepository.merchantsFollowed(pageNum, pageSize, search)
                .catch {
                    it.printStackTrace()
                }
                .collect {
                    callback.invoke(it)
                }
        }
    }

    /**
     * 视频数据
     */
    fun convertVideoToStringList(data:List<VideoDetailsBean>):ArrayList<String>{
        val playList = arrayListOf<String>()
        data.forEach {
            // Items without a postId are dropped. Items whose type is "图" are kept without a
            // video, and every other item needs a video.
            if(it.postId!=null) {
                if(it.type=="图"){
                    playList.add(GsonUtils.get().toJson(it))
                }else {
                    if(it.video!=null) {
                        playList.add(GsonUtils.get().toJson(it))
                    }
                }
            }
        }
        return playList
    }
    fun convertVideoListData(data: List<Content>): java.util.ArrayList<String> {
        val playList = arrayListOf<String>()
        data.forEach {
            // Only items with a video are kept, whatever their type. Each is copied field by field
            // into a VideoDetailsBean so entries serialize to the same JSON shape as
            // convertVideoToStringList.
            if (it.video != null) {
                val videoDataBean = VideoDetailsBean()
                videoDataBean.apply {
                    content = it.content
                    counter = it.counter
                    creator = it.creator
                    postId = it.postId
                    type = it.type
                    title = it.title
                    publishTime = it.publishTime
                    video = Video(
                        url1 = it.video.url1,
                        url2 = it.video.url2,
                        videoId = it.video.videoId,
                        imageUrl = it.video.imageUrl,
                        url = it.video.url,
                        image = it.video.image,
                        videoUrl = it.video.videoUrl,
                        coverUrl = it.video.coverUrl,
                    )
                }
                playList.add(GsonUtils.get().toJson(videoDataBean))
            }
        }
        return playList
    }
    fun parseProvince(
        fileName: String, callback: (MapManager.ProvinceCityAreaBean) -> Unit
    ) {
        // Runs on the IO dispatcher, so the callback is invoked off the main thread. Callers must
        // switch threads before touching views.
        viewModelScope.launch(Dispatchers.IO) {
            callback(MapManager.parseProvince(fileName))
        }
    }
    fun queryOne(name: String, group: String, callback: (String?) -> Unit) {
        viewModelScope.launch {
            commonRepository.queryOne(name, group)
                .catch {
                    // Any failure in the flow is reported as null, so a null result can mean
                    // either an error or no value. Unlike the other calls here, the callback still
                    // runs on error.
                    callback(null)
                }.collect {
                    callback(it)
                }
        }
    }

    fun bankBindList(cardType: String, callback: (ArrayList<WithdrawBindCardInfo>) -> Unit) {
        viewModelScope.launch {
            mRepository.bankBindList(cardType)
                .catch {
                    it.printStackTrace()
                }
                .collect {
                    // A null list from the repository becomes an empty list, so the callback
                    // always receives a non-null list.
                    callback.invoke(it ?: arrayListOf())
                }
        }
    }
}
