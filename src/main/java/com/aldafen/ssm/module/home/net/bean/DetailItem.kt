/*
 * Holds one entry of a mixed feed list and turns it into a row type for a multi-item adapter.
 * globalTargetType picks the shared and goods types. For main posts, the nested post's
 * businessType and type text choose between video, image and gathering rows.
 */
package com.aldafen.ssm.module.home.net.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.aldafen.ssm.common.bean.RecommendMerchantsItemBean
import com.aldafen.ssm.common.bean.ShareFeedBeanA
import com.aldafen.ssm.common.bean.ShareFeedBeanB
import com.aldafen.ssm.common.bean.VideoDetailsBean

data class DetailItem(

    //类型：0主贴 1共享A 2共享B 3商品
    val globalTargetType: Int,

    //主贴详情
    val postDetailResponse: VideoDetailsBean?,

    //共享A详情
    val shareADetailDTO: ShareFeedBeanA?,

    //共享B详情
    val shareBDetailDTO: ShareFeedBeanB?,

    //推荐商家列表
    val merchantRecommendResponse: RecommendMerchantsItemBean?

) : MultiItemEntity {


    override val itemType: Int get() {
        // Any nonzero globalTargetType is settled by that value alone, and the nested detail
        // objects are not read in that branch.
        return if (globalTargetType != 0) {
            when (globalTargetType) {
                1 ->
                    SearchType.SHARE_A.type

                2 ->
                    SearchType.SHARE_B.type

                3 ->
                    SearchType.GOODS.type

                else ->
                    0
            }
        } else {

            // A null post detail gives a null businessType, which falls to the else branch and
            // yields 0.
            when (postDetailResponse?.businessType) {
                // For businessType 0, the type text picks video (1) or image (2), and any other
                // text yields 0.
                0 ->
                    when (postDetailResponse?.type) {
                        "视频" ->
                            SearchType.VIDEO.type

                        "图" ->
                            SearchType.IMAGE.type
                        else ->
                            0
                    }

                4 ->
                    SearchType.TOGETHER.type

                else -> {
                    0
                }
            }
        }
    }

    /**
     * These numbers are the values itemType returns, so a result of 0 matches no entry here.
     */
    enum class SearchType(val type: Int, val desc: String) {
        VIDEO(1, "视频"),
        IMAGE(2, "图文"),
        TOGETHER(3, "聚一聚"),
        SHARE_A(4, "共享A"),
        SHARE_B(5, "共享B"),
        GOODS(6, "文化集市"),
    }

}
