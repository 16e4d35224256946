/*
 * Turns a per-item VideoItemAction into the FeedAction the feed should run, or null when the feed
 * has nothing to do. Actions that need data read it from the optional VideoDetailsBean. Several
 * item actions collapse into one feed action, so the mapping cannot be reversed.
 */
package com.aldafen.ssm.module.ugsc.feed

import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.module.ugsc.feed.state.DialogType
import com.aldafen.ssm.module.ugsc.feed.state.FeedAction
import com.aldafen.ssm.module.ugsc.feed.state.Orientation
import com.aldafen.ssm.module.ugsc.feed.state.VideoItemAction

object VideoItemActionMapper {

    /**
     * Because the when is the returned expression and has no else branch, adding a VideoItemAction
     * value fails to compile until it is placed in some branch here.
     */
    fun map(action: VideoItemAction, videoInfo: VideoDetailsBean?): FeedAction? {
        return when (action) {
            VideoItemAction.PageSelected,
            VideoItemAction.AvatarClick,
            VideoItemAction.AvatarTap,
            VideoItemAction.Together,
            VideoItemAction.ModifyPost,
            VideoItemAction.EditVideo,
            VideoItemAction.ToLive,
            VideoItemAction.InviteMember,
            VideoItemAction.ReeditList,
            VideoItemAction.QueryCollection,
            VideoItemAction.CollectionClick,
            VideoItemAction.Mute,
            VideoItemAction.RenderingStart,
            VideoItemAction.Note,
            VideoItemAction.Culture,
            VideoItemAction.FollowChange,
            VideoItemAction.FollowFollow -> null

            // A null videoInfo or postId yields null instead of an action, so a like is dropped
            // when the id is unknown.
            VideoItemAction.ToggleLike ->
                videoInfo?.postId?.let { FeedAction.ToggleLike(it) }

            VideoItemAction.ToggleFavorite ->
                videoInfo?.postId?.let { FeedAction.ToggleFavorite(it) }

            // Follow keys on the creator's userId, not the postId, and a missing creator or userId
            // also yields null.
            VideoItemAction.ToggleFollow ->
                videoInfo?.creator?.userId?.let { FeedAction.ToggleFollow(it) }

            VideoItemAction.ShowComment ->
                FeedAction.ShowDialog(DialogType.Comment)

            VideoItemAction.ShowQuestion ->
                FeedAction.ShowDialog(DialogType.Question)

            VideoItemAction.ShowShare ->
                FeedAction.ShowDialog(DialogType.Share)

            VideoItemAction.ShowFunctionMenu ->
                FeedAction.ShowDialog(DialogType.FunctionMenu)

            VideoItemAction.BuyCharge ->
                FeedAction.ShowDialog(DialogType.Buy)

            VideoItemAction.PictureDelete ->
                FeedAction.ShowDialog(DialogType.Delete)

            VideoItemAction.ShowDanmuInput ->
                FeedAction.ShowDialog(DialogType.DanmuInput)

            // Both expand actions open the plain Comment dialog, so the difference between hot
            // comments and ordinary comments is lost at this level.
            VideoItemAction.ContentExpand,
            VideoItemAction.HotCommentExpand ->
                FeedAction.ShowDialog(DialogType.Comment)

            // Both map to the same toggle, so the resulting screen state depends on the current
            // state, not on which of the two actions arrived.
            VideoItemAction.ClearScreen,
            VideoItemAction.ShowScreen ->
                FeedAction.ToggleClearScreen

            VideoItemAction.SwitchLandscape ->
                FeedAction.SetOrientation(Orientation.LANDSCAPE)

            VideoItemAction.SwitchPortrait ->
                FeedAction.SetOrientation(Orientation.PORTRAIT)

            VideoItemAction.PlayPause -> FeedAction.PlayPause
            VideoItemAction.Completion -> FeedAction.Completion
            // Error carries no message, so a fixed one is used.
            VideoItemAction.Error -> FeedAction.Error("playback error")
        }
    }
}
