/*
 * Sets the favourite flag and adjusts the favourite count on each post with the matching postId.
 * Matching posts are replaced by copies, and all other posts are returned as the same instances.
 */
package com.aldafen.ssm.module.together.vm

import com.aldafen.ssm.common.bean.VideoDetailsBean

/**
 * 收藏按钮状态本地更新。
 *
 * @role 给帖子列表中的指定帖子更新收藏状态和计数器（使用函数式编程）
 * @param isFavorite 状态：true 增加收藏数量、false减少收藏数量
 * @param postId 视频的id
 */
internal class UpdateCollectStatusTransform(
    private val postId: Int,
    private val isFavorite: Boolean,
) : (List<VideoDetailsBean>) -> List<VideoDetailsBean> {
    
    override fun invoke(currentList: List<VideoDetailsBean>): List<VideoDetailsBean> { // 使用map操作来创建新的列表
        return currentList.map { item ->
            if (item.postId == postId) { // 找到需要更新的帖子 - 更新其收藏属性
                val currentFavoritesShow = item.counter?.favoritesShow
                val isCurrentFavoritesEmpty = currentFavoritesShow.isNullOrEmpty()
                // A null or empty favoritesShow resets the base count to 0 before adjusting. For
                // example, favorites 5 with favoritesShow "" and isFavorite true gives 1.
                // Decrements are floored at 0.
                val updatedFavorites = (if (isCurrentFavoritesEmpty) 0 else (item.counter?.favorites
                    ?: 0)).let { currentFavorites ->
                    if (isFavorite) currentFavorites + 1 else (currentFavorites - 1).coerceAtLeast(0)
                } // 计算新的收藏数量
                // The display string keeps its current value, except when unfavouriting with an
                // empty display, where it becomes "0". It is never recomputed from the new count.
                val updatedFavoritesShow =
                    if (!isFavorite && isCurrentFavoritesEmpty) "0" else (item.counter?.favoritesShow ?: "0")
                
                // When counter is null, the copy keeps a null counter and only favoriteIf changes.
                item.copy(
                    favoriteIf = isFavorite,
                    counter = item.counter?.copy(
                        favorites = updatedFavorites,
                        favoritesShow = updatedFavoritesShow
                    ),
                )
            } else { // 不满足条件的帖子保持不变
                item
            }
        }
    }
}
