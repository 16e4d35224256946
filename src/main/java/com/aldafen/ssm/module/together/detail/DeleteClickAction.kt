/*
 * Click handler on the detail screen that asks the view model to delete the post by its id, as
 * text, with a completion callback.
 */
package com.aldafen.ssm.module.together.detail

class DeleteClickAction(private val activity: TogetherDetailActivity, private val postId: Int?) : (android.view.View) -> Unit {
    override fun invoke(it: android.view.View) {
        activity.mViewModel.postDelete("$postId", DeleteDoneCallback(postId, activity))
    }
}
