/*
 * When the result string is non-null, flips the feed item's collected flag, moves its collect
 * count by one, refreshes the header button or the list row, then broadcasts the new state; a null
 * result changes nothing.
 */
package com.aldafen.ssm.module.share.main.my

import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.UpdatePostCollect
import com.aldafen.ssm.common.bean.ShareCounter
import com.aldafen.ssm.module.share.main.zbj.bean.ShareFeedBean

class MyDemandDetailActivityCollect1(
    private val item: ShareFeedBean,
    private val position: Int,
    private val activity: MyDemandDetailActivity
) :
    Function1<String?, Unit> {
    override fun invoke(p1: String?) {
        p1?.let {
            // A null flag counts as not collected, so the first toggle sets it to true.
            item.haveShareCollected = !(item.haveShareCollected ?: false)

            if (item.counter == null) item.counter = ShareCounter(0, 0, 0, 0, 0, 0)
            if (item.haveShareCollected!!) {
                item.counter!!.collects = item.counter!!.collects + 1
            } else {
                // Decrements only above zero, so uncollecting at a count of 0 leaves 0.
                if (item.counter!!.collects > 0) item.counter!!.collects = item.counter!!.collects - 1
            }
            //收藏事件 可能来自头部按钮 或者 列表按钮
            if (position == -1) {
                // Position -1 marks the header button, which reads activity.mBean rather than
                // item.
                activity.mBinding.acTvCollectNum.isSelected = activity.mBean?.haveShareCollected == true
                activity.mBinding.acTvCollectNum.text = activity.mBean?.counter?.favoritesStr ?: "收藏"
            } else {
                activity.adapter.notifyItemChanged(position)
            }


            // A missing id is sent as "" and a missing count as 0.
            RxBus.post(
                UpdatePostCollect(
                    postId = item.shareInfoId ?: "",
                    collectIf = item.haveShareCollected ?: false,
                    collectNum = item.counter?.collects ?: 0
                )
            )
        }
    }
}
