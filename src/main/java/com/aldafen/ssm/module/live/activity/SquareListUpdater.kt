/*
 * Replaces the square popup adapter's contents with the recommended live list it receives; each
 * call passes the whole list to setList.
 */
package com.aldafen.ssm.module.live.activity

import com.aldafen.ssm.module.live.adapter.LiveSquarePopAdapter
import com.aldafen.ssm.module.live.bean.resp.RecommendLiveResponse

/**
 * 广场直播列表更新器
 */
internal class SquareListUpdater(
    private val squarePopAdapter: LiveSquarePopAdapter
) : (List<RecommendLiveResponse>) -> Unit {
    override fun invoke(list: List<RecommendLiveResponse>) {
        squarePopAdapter.setList(list)
    }
}
