/*
 * Models one comment or reply in a comment list, acting both as a multi-layout list item and as an
 * expandable tree node. itemType picks the layout from viewType or, when that is -1, from whether
 * an image is attached. childNode gives a reply footer child only while replyCount is positive,
 * keeping it in a lazily made list.
 */
package com.aldafen.ssm.common.ui.comment

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.entity.node.BaseNode
import com.aldafen.ssm.common.bean.Friend
import com.aldafen.ssm.common.bean.ImageX

/**
 * Only constructor properties take part in the generated equals, hashCode and copy, so the cached
 * footer list is left out of them.
 */
data class FirstContent (
    val fromUser: FromUser,
    val commentId: Int,
    var likeIf: Boolean = false,
    var favoriteIf: Boolean = true,
    val comment: String,
    val commentType: String,
    val city: String,
    val createTime: Long,
    val publishTime: String,
    var likes: Int,
    var favorites: Int,
    val comments: Int,
    var replies: Int,
    var expandReplyCount: Int = 0,
    var godQuestion:Boolean=false,
    var subComments:ArrayList<FirstContent>?,
    val likesShow: String,
    var authorLikeIf: Boolean = false,
    val toUser: ToUser?,
    var parentCommentId: Int?,
    var rootCommentId: Int?,
    val friends: List<Friend>?,
    var image: ImageX?,
    val creator: ToUser?,
    var postId: Int,
    var replyCount:Int?,
    var hasNext:Boolean? = true,
    var isAt:Boolean? = false,
    var type:String?,
    var isExpand:Boolean?,
    var viewType: Int = -1,
    var avatarList:List<String>? = null,
    var excludeCommentIdStr:String? = "",
    var showExpandOnly:Boolean? = false,
    var showExpandMoreOnly:Boolean? = false,
    var expandPageIndex:Int? = 1,
    var expandPageSize:Int? = 5,
    var isHotComment:Boolean? = false,
    var isHotCommentForTag:Boolean = false
    ) :BaseNode(), MultiItemEntity{

    // viewType -1 means: pick the layout by whether an image is attached
    override val itemType: Int
        get() = if(image == null) (if(viewType == -1) 0 else viewType) else if(viewType == -1) 1 else viewType

    // Gson builds this class without running initializers, so the list is made on first read.
    // Transient keeps it out of Gson's JSON.
    @Transient
    private var replyFooterNodes: MutableList<BaseNode>? = null

    override val childNode: MutableList<BaseNode>?
        get() {
            // A null replyCount counts as zero, so null, zero or negative counts all fall through
            // to no children.
            if((replyCount?:0) > 0){
                // Later reads return this same list object, so nodes added to it stay.
                val nodes = replyFooterNodes ?: ArrayList<BaseNode>().also { replyFooterNodes = it }
                // The empty check stops repeated reads from adding a second footer; replyCount 3
                // yields one FooterNode(3).
                if(nodes.size == 0) nodes.add(FooterNode(replyCount!!))
                return nodes
            }
            // Null tells the node tree that this comment has nothing to expand.
            return null
        }
}
