/*
 * Holds one promotion entry with member counts, pay mode and card image, exposed through
 * LivePromotionInfo with its post id as target.
 */
package com.aldafen.ssm.module.live.bean.resp

data class LivePromotionTogetherInfo(
    val id:Int,
    val postId:Int,
    val title:String,
    val members:Int,
    val joinedMembers:Int,
    val payMode:String,
    val cardPic:LivePromotionImage,
    val endDate: String
):LivePromotionInfo{
    override var isChecked = false
    override var itemType = 0
    /**
     * itemType starts at 0 and is set here to itemLiveType, which is 1.
     */
    init {
        itemType = itemLiveType
    }
    override val explainId get() = id
    override val targetId: String get() = postId.toString()
    override val itemLiveType: Int get() = 1



}
