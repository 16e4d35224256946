/*
 * Holds one post being composed or edited: text, remote and local media, labels, location,
 * visibility and business flags. Callers set the mutable fields directly and duplicate the object
 * with clone. The companion holds named codes matching type, publicity, businessType and
 * businessFrom.
 */
package com.aldafen.ssm.common.bean

import com.luck.picture.lib.entity.LocalMedia

/**
 * Only type lacks a default, so every instance must be given one. The generated equals compares
 * every constructor field.
 */
data class PostFeed(
    var type: String,
    var title: String = "",
    var content: String = "",
    var images: List<ImageX>? = null,
    var videoId: String? = null,
    var videoImage: ImageX? = null,
    var labels: MutableList<String>? = null,
    var location: Location? = null,
    var publicity: String? = "",
    var publicityUserIdList: ArrayList<Int>? = null,
    val extraInfo: ExtraInfo? = null,
    val friends: List<Friend>? = null,
    val topics: List<String>? = null,
    var invite: Invite? = null,
    var upload: ArrayList<LocalMedia>? = null,
    var videoLocalPath: String? = "",
    var isEditCover: Boolean = false,
    var isEditPic: Boolean = false,
    var isEditPost: Boolean = false,
    var cultureCreativeIf: Boolean = false,
    var copyrightSetIf: Boolean = false,
    var postId: String? = "",
    var culture: CultureCreate? = null,
    var businessType: Int? = BUSINESS_TYPE_NONE,
    var toLocation: Location? = null,
    var bgColor: String? = null,
    var originPostId: Long? = null,
    var authorName: String? = null,
    var materialSource: String? = null,
    var musicDto: PictureMusicBean? = null,
    var imagesLocalMedia: List<LocalMedia>? = null,
    var businessFrom: Int = BUSINESS_FROM_VIDEO,
    var videoUrl: String? = null,
    var videoTime: Int? = null,
) : Cloneable {
    /**
     * @return A copy of this instance.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        // Object.clone makes a shallow copy, so lists, upload and nested objects stay shared with
        // the original, and changing them affects both.
        return super.clone()
    }

    companion object {
        const val TYPE_VIDEO = "视频"
        const val TYPE_VIDEO_IMAGE = "视图"
        const val TYPE_IMAGE = "图"
        const val TYPE_LIVE = "直播"
        const val PUBLIC_SELF = "self"
        const val PUBLIC_INVITE = "invite"
        const val PUBLIC_ALL = "all"
        /**
         * These codes are not in declaration order: the old invite is 1 and culture is 2.
         */
        const val BUSINESS_TYPE_NONE = 0
        const val BUSINESS_TYPE_CULTURE = 2
        const val BUSINESS_TYPE_INVITE_OLD = 1
        const val BUSINESS_TYPE_INVITE_DYNAMIC = 3
        const val BUSINESS_TYPE_INVITE_NEW = 4
        const val BUSINESS_FROM_VIDEO = 0
        const val BUSINESS_FROM_SHARE = 1
        const val BUSINESS_DEL_AFTER_EDIT = 2
    }
}
