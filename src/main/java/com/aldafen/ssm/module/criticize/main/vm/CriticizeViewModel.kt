/*
 * Loads criticism feeds and comment threads from the repository and flattens each top-level item
 * and its sub-comments into one list, tagged with adapter view types and display time strings.
 * List results are posted to LiveData, and list errors go to criticizeError with a toast.
 * Single-comment actions (reply paging, like, delete) report through callbacks and share the
 * isRequesting flag, so while one runs, another call returns without doing anything.
 * postUserComment also reports through a callback but does not check the flag. The list loaders
 * read pageNum when they launch, so callers must set it first.
 */
package com.aldafen.ssm.module.criticize.main.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.sensorsdata.analytics.android.sdk.util.TimeUtils
import com.aldafen.ssm.base.mvvm.vm.BaseViewModel
import com.aldafen.ssm.base.utils.toast
import com.aldafen.ssm.common.ui.comment.dialog.CommentListAdapter
import com.aldafen.ssm.module.criticize.main.bean.CriticizeBean
import com.aldafen.ssm.module.criticize.main.bean.CriticizeResp
import com.aldafen.ssm.module.criticize.main.bean.PostCriticizeComment
import com.aldafen.ssm.module.criticize.main.repository.CriticizeRepository
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class CriticizeViewModel @Inject constructor(private val mRepository: CriticizeRepository) :
    BaseViewModel() {

    val pageSize = 10
    /**
     * Mutable page index read by getCriticizeList and getCriticizeMy; nothing here advances it.
     */
    var pageNum = 1
    val criticizeListData = MutableLiveData<CriticizeResp>()
    val criticizeError = MutableLiveData<Throwable>()
    val myCriticizeListData = MutableLiveData<List<CriticizeBean>>()

    /**
     * Wraps the single result in a list so convertData puts its replies right after it; on an
     * error or a null result the LiveData becomes null.
     */
    fun queryCommentDetail(criticismId: Int) {
        viewModelScope.launch {
            mRepository.queryCommentDetail(criticismId).catch {
                // Uses setValue rather than postValue, which works because viewModelScope runs on
                // the main thread.
                criticizeCommentResp.value = null
            }.collect {
                if (it != null) {
                    val listData = convertData(arrayListOf(it))
                    for (bean in listData) {
                        bean.timeStr = convertTime(bean.createTime ?: 0L)
                    }
                    criticizeCommentResp.value = listData
                } else {
                    criticizeCommentResp.value = null

                }
            }
        }
    }

    fun getCriticizeList(
        type: Int,
        evaluate: Int?,
        orderType: Int,
        startCriticismId: Long? = null
    ) {
        viewModelScope.launch {
            mRepository.getCriticizeList(type, evaluate, pageNum, pageSize, orderType, startCriticismId)
                .catch { it ->
                criticizeError.postValue(it)
                toast(it.message ?: "")
            }
                .collect { dataList ->
                    dataList?.criticismFeeds = convertData(dataList?.criticismFeeds)
                    dataList?.criticismFeeds?.forEach {
                        it.timeStr = convertTime(it.createTime ?: 0L)
                    }
                    criticizeListData.postValue(dataList)
                }
        }
    }

    fun getCriticizeMy() {
        viewModelScope.launch {
            mRepository.getCriticizeMyList(pageNum, pageSize)
                .catch {
                    criticizeError.postValue(it)
                    toast(it.message ?: "")
                }
                .collect { dataList ->
                    dataList.forEach {
                        it.timeStr = convertTime(it.createTime ?: 0L)
                    }
                    myCriticizeListData.postValue(convertData(dataList))
                }
        }
    }

    /**
     * A timestamp in the current year shows as month-day; any other year keeps the full
     * year-month-day, found by comparing the formatted prefix with the calendar year.
     */
    fun convertTime(createTime: Long): String {
        var time = TimeUtils.formatTime(createTime, "yyyy-MM-dd")!!
        if (time.startsWith("${Calendar.getInstance().get(Calendar.YEAR)}")) {
            time = TimeUtils.formatTime(createTime, "MM-dd")!!
        }
        return time
    }

    /**
     * Mutates the beans in place and returns parents followed by their replies, e.g. P1 with
     * replies R1, R2 and then P2 gives [P1, R1, R2, P2].
     */
    private fun convertData(dataList: List<CriticizeBean>?): List<CriticizeBean> {
        if (dataList == null) {
            return arrayListOf()
        }
        var list = arrayListOf<CriticizeBean>()
        for (onePlayer in dataList) {
            onePlayer.viewType = CommentListAdapter.ItemType.CommentOneLevel.viewType
            // A video's cover image is appended to images as type 1 with the video fields copied,
            // and videoTime is scaled by 1000, e.g. 15 becomes 15000.
            onePlayer.video?.image?.let {
                if (null == onePlayer.images) {
                    onePlayer.images = arrayListOf()
                }
                it.type = 1
                it.videoId = onePlayer.video?.videoId ?: ""
                it.videoUrl = onePlayer.video?.videoUrl ?: ""
                it.videoTime = (onePlayer.video?.videoTime ?: 0) * 1000
                onePlayer.images?.add(it)
            }
            list.add(onePlayer)

            val replyList = onePlayer.subComments
            if (!replyList.isNullOrEmpty()) {
                // Index 0 is visited first, so every reply receives the same exclude string,
                // "<first id>,".
                var firstCommentId = 0
                replyList.forEachIndexed { index, criticizeBean ->
                    if (index == 0) {
                        firstCommentId = criticizeBean.id
                        // Only the first reply carries the parent's comment count (1 when the
                        // counter is missing) and a page size of 5, matching queryByCommentId's
                        // default pageSize.
                        criticizeBean.replies = onePlayer.counter?.comments ?: 1
                        criticizeBean.expandPageSize = 5
                    }
                    criticizeBean.timeStr = convertTime(criticizeBean.createTime ?: 0)
                    criticizeBean.viewType =
                        CommentListAdapter.ItemType.CommentTwoLevel.viewType
                    // Each reply's creator is overwritten with the parent's creator.
                    criticizeBean.creator = onePlayer.creator
                    criticizeBean.expandPageIndex = 1 //第一次默认展示的是第一页
                    criticizeBean.rootCommentId = onePlayer.criticismId ?: 0
                    criticizeBean.excludeCommentIdStr = "$firstCommentId,"
                }
                list.addAll(replyList)
            }
        }
        return list
    }



    // Set while a comment request is running; reset once the request finishes
    var isRequesting = false
    /**
     * Fetches one page of replies, passing excludeCommentIds to the repository; the callback runs
     * only for a non-null result.
     */
    fun queryByCommentId(
        commentId: Int,
        excludeCommentIds: String,
        pageNum: Int = 1,
        pageSize: Int = 5,
        callback: (List<CriticizeBean>) -> Unit
    ) {
        if (isRequesting) return
        isRequesting = true
        viewModelScope.launch {
            mRepository.queryByCommentId(commentId, excludeCommentIds,pageNum,pageSize)
                .catch {
                    toast(it.message ?: "")
                }
                .collect {
                    isRequesting = false
                    if (it != null) {
                        callback(it)
                    }
                }
            // Clears the flag after collection ends, which also covers an error swallowed by catch
            // or a flow that emits nothing.
            isRequesting = false
        }
    }

    fun likeComment(commentId: Int, likeIf: Int,type: Int, callback: (Int) -> Unit) {
        if (isRequesting) return
        isRequesting = true
        viewModelScope.launch {
            mRepository.likeComment(commentId, likeIf,type)
                .catch { toast(it.message ?: "") }
                .collect {
                    isRequesting = false
                    // The callback receives the toggled state: likeIf 1 gives 0, and any other
                    // value gives 1.
                    callback(if (likeIf != 1) 1 else 0)
                }
            isRequesting = false
        }
    }

    fun delComment(commentId: Int, callback: () -> Unit) {
        if (isRequesting) return
        isRequesting = true
        viewModelScope.launch {
            mRepository.delComment(commentId).catch {
                toast(it.message ?: "")
            }.collect {
                isRequesting = false
                callback()
            }
            isRequesting = false
        }
    }

    fun criticismDelete(commentId: Int, callback: () -> Unit) {
        if (isRequesting) return
        isRequesting = true
        viewModelScope.launch {
            mRepository.criticismDelete(commentId)
                .catch { toast(it.message ?: "") }
                .collect {
                    isRequesting = false
                    callback()
                }
            isRequesting = false
        }
    }

    fun postUserComment(postId: PostCriticizeComment, callback: (CriticizeBean) -> Unit) {
        viewModelScope.launch {
            mRepository.postUserComment(postId).catch {
                toast(it.message ?: "")
            }.collect {
                if (it != null) {
                    callback(it)
                }
            }
        }
    }

    /**
     * Initialized during construction like the other properties, so it already exists before any
     * method writes to it.
     */
    val criticizeCommentResp = MutableLiveData<List<CriticizeBean>>()
}
