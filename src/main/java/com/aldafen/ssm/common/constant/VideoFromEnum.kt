package com.aldafen.ssm.common.constant

/**
 * Where the video player was opened from (the "view_type" extra). 0, 4 and 6 are taken by the
 * feed, IM share and dislike entries, so no value here uses them.
 */
enum class VideoFromEnum(val viewType: Int) {
    VideoSelf(1),
    VideoLike(2),
    VideoCollect(3),
    SingleCommon(5),
    VideoOther(7),
    VideoPaid(8),
    VideoPaidFree(9),
    VideoPublish(10),
    VideoModifyPublish(11),
    VideoDelAfterEditPublish(12),
    VideoSearch(13),
    VideoCreationList(14),
    VideoCollection(15),
    Topic(16),
    VideoTogether(17),
    VideoShare(18),
}
