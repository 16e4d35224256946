/*
 * Turns the Bundle a feed Fragment receives into one FeedScenario. It first reads every known key
 * with a fallback, so a null Bundle still yields a scenario. It then picks the scenario by
 * "view_type": 0, unknown values and a missing key all give Live or Recommend, chosen by whether
 * "key" is "live". The Profile, Detail, publish, search, collection and topic variants each carry
 * only the fields that case needs.
 */
package com.aldafen.ssm.module.ugsc.feed

import android.os.Bundle

import com.aldafen.ssm.common.constant.VideoFromEnum
import com.aldafen.ssm.module.ugsc.feed.state.DetailKind
import com.aldafen.ssm.module.ugsc.feed.state.EntrySource
import com.aldafen.ssm.module.ugsc.feed.state.FeedScenario
import com.aldafen.ssm.module.ugsc.feed.state.ProfileTab
import com.aldafen.ssm.module.ugsc.feed.state.PublishVariant

object FeedScenarioMapper {
  /**
   * 把 Fragment 收到的 Bundle 参数解析为 sealed FeedScenario。
   */
  fun fromArguments(args: Bundle?): FeedScenario {
    // A missing Bundle or key defaults to 1, which maps to Home; any other number maps to Other.
    val fromType = args?.getInt("from_type", 1) ?: 1
    val source = when (fromType) {
      1 -> EntrySource.Home
      else -> EntrySource.Other
    }
    val viewType = args?.getInt("view_type", 0) ?: 0
    val key = args?.getString("key").orEmpty()
    // The tab category falls back to the literal "上海" when absent.
    val tabCategory = args?.getString("tab_name") ?: "上海"
    val userId = args?.getInt("user_id", 0) ?: 0
    val postId = args?.getInt("post_id", 0) ?: 0
    // The poster id is stored as a string; a missing or non-numeric value becomes 0.
    val posterUserId = args?.getString("poster_userId")?.toIntOrNull() ?: 0
    val dataPosition = args?.getInt("my_page_data_position", -1) ?: -1
    val pageIndex = args?.getInt("my_page_page_index", 1) ?: 1
    val isNoMoreData = args?.getBoolean("my_page_is_no_more_data", false) ?: false

    // When the Bundle exists, Bundle.getInt returns 0 for a missing key, so this is null only when
    // args itself is null.
    val topicType = args?.getInt("key_topic_type")
    val topicLabel = args?.getString("key_topic_label")
    val collectionId = args?.getLong("key_video_image_collection_id", 0L) ?: 0L

    // A post id of 0 or below means no current item, so scenarios that take currentId get null.
    val currentId: Int? = if (postId > 0) postId else null

    // Branches are tested top to bottom, so a VideoFromEnum viewType equal to 0, 4 or 6 would be
    // caught by the earlier literal branch.
    return when (viewType) {
      0 -> if (key == "live") FeedScenario.Live(key, tabCategory, source)
           else FeedScenario.Recommend(key, tabCategory, source)
      // Only the self-created tab passes true for the flag; the liked, collected and other-user
      // tabs pass false.
      VideoFromEnum.VideoSelf.viewType -> FeedScenario.Profile(
        userId, ProfileTab.CREATED, currentId, dataPosition, pageIndex, isNoMoreData, true, source)
      VideoFromEnum.VideoLike.viewType -> FeedScenario.Profile(
        userId, ProfileTab.LIKED, currentId, dataPosition, pageIndex, isNoMoreData, false, source)
      VideoFromEnum.VideoCollect.viewType -> FeedScenario.Profile(
        userId, ProfileTab.COLLECTED, currentId, dataPosition, pageIndex, isNoMoreData, false, source)
      VideoFromEnum.VideoOther.viewType -> FeedScenario.Profile(
        userId, ProfileTab.OTHER_USER, currentId, dataPosition, pageIndex, isNoMoreData, false, source)
      // The literal values 4 and 6 select the ImShare and Dislike detail kinds, while SingleCommon
      // comes from VideoFromEnum.
      4 -> FeedScenario.Detail(postId, DetailKind.ImShare, source)
      VideoFromEnum.SingleCommon.viewType -> FeedScenario.Detail(postId, DetailKind.Common, source)
      6 -> FeedScenario.Detail(postId, DetailKind.Dislike, source)
      // The paid scenarios use the parsed poster id rather than user_id.
      VideoFromEnum.VideoPaid.viewType -> FeedScenario.AlreadyBought(posterUserId, source)
      VideoFromEnum.VideoPaidFree.viewType -> FeedScenario.PosterFreeList(posterUserId, source)
      VideoFromEnum.VideoPublish.viewType -> FeedScenario.JustPublished(postId, PublishVariant.New, source)
      VideoFromEnum.VideoModifyPublish.viewType ->
        FeedScenario.JustPublished(postId, PublishVariant.ModifyEdit, source)
      VideoFromEnum.VideoDelAfterEditPublish.viewType ->
        FeedScenario.JustPublished(postId, PublishVariant.DeleteAfterEdit, source)
      VideoFromEnum.VideoSearch.viewType -> FeedScenario.SearchEntry(postId, source)
      VideoFromEnum.VideoCreationList.viewType -> FeedScenario.CreationList(postId, source)
      VideoFromEnum.VideoCollection.viewType ->
        FeedScenario.Collection(collectionId, postId, dataPosition, source)
      // A missing topic type becomes 0; the label may stay null.
      VideoFromEnum.Topic.viewType ->
        FeedScenario.Topic(topicType ?: 0, topicLabel, currentId, dataPosition, source)
      else -> if (key == "live") FeedScenario.Live(key, tabCategory, source)
              else FeedScenario.Recommend(key, tabCategory, source)
    }
  }
}
