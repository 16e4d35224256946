/*
 * Extension functions that return changed copies of an InteractSnapshot: the toggles flip a flag
 * and move its count by one, the remote setters take values as given, and two builders derive a
 * snapshot and a follow map from VideoDetailsBean data.
 */
package com.aldafen.ssm.module.ugsc.feed.state

import com.aldafen.ssm.common.bean.VideoDetailsBean

/** 点赞乐观切换:翻转布尔并按方向一对一增减数量(减至 0 截断)。 */
fun InteractSnapshot.withLikeToggled(): InteractSnapshot {
    val next = !likeIf
    // Example: likes 0 with likeIf true toggles to false and stays 0, not -1; likes 5 with likeIf
    // false becomes true with 6.
    val nextCount = if (next) likes + 1 else (likes - 1).coerceAtLeast(0)
    return copy(likeIf = next, likes = nextCount)
}

/** 收藏乐观切换,规则同 [withLikeToggled]。 */
fun InteractSnapshot.withFavoriteToggled(): InteractSnapshot {
    val next = !favoriteIf
    val nextCount = if (next) favorites + 1 else (favorites - 1).coerceAtLeast(0)
    return copy(favoriteIf = next, favorites = nextCount)
}

/** 以给定值重对齐点赞(不推算)。 */
fun InteractSnapshot.withRemoteLike(likeIf: Boolean, likes: Int): InteractSnapshot =
    copy(likeIf = likeIf, likes = likes)

/** 以给定值重对齐收藏。 */
fun InteractSnapshot.withRemoteFavorite(favoriteIf: Boolean, favorites: Int): InteractSnapshot =
    copy(favoriteIf = favoriteIf, favorites = favorites)

/** 更新转发计数。 */
fun InteractSnapshot.withForwards(count: Long): InteractSnapshot = copy(forwards = count)

/** 更新评论计数。 */
fun InteractSnapshot.withComments(count: Int): InteractSnapshot = copy(comments = count)

/** 更新提问计数。 */
fun InteractSnapshot.withQuestions(count: Int): InteractSnapshot = copy(questions = count)

/** 由 VideoDetailsBean 构造互动快照;无 postId 时返回 null,缺失字段取默认值。 */
fun VideoDetailsBean.toInteractSnapshot(): InteractSnapshot? {
    // With no postId, which keys the snapshot, nothing is built; a null counter gives zero for all
    // five counts.
    val post = postId ?: return null
    val c = counter
    return InteractSnapshot(
        postId = post,
        likeIf = likeIf ?: false,
        favoriteIf = favoriteIf ?: false,
        likes = c?.likes ?: 0,
        favorites = c?.favorites ?: 0,
        comments = c?.comments ?: 0,
        questions = c?.questions ?: 0,
        forwards = c?.forwardsShow ?: 0L
    )
}

/** 收集创作者 userId 到关注状态的映射,跳过缺失创作者或关注状态的项。 */
fun List<VideoDetailsBean>.toFollowMap(): Map<Int, String> = buildMap {
    this@toFollowMap.forEach { bean ->
        val userId = bean.creator?.userId ?: return@forEach
        val followStatus = bean.extraInfo?.followStatus ?: return@forEach
        // A later bean with the same userId overwrites the earlier status, so the last one in list
        // order wins.
        put(userId, followStatus)
    }
}
