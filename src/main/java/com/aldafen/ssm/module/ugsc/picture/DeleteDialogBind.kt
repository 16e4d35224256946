/*
 * Binds a confirm dialog that deletes the post at the fragment's current position and then offers
 * a short-lived overlay to re-edit it. On confirm, postDelete runs, and its callback removes the
 * item from the list view, posts deletion and user-refresh events on RxBus, dismisses the dialog
 * and shows the overlay, which a coroutine hides after five seconds. The inflated binding is
 * written into the shared Ref so whoever holds it can reach the dialog's views.
 */
package com.aldafen.ssm.module.ugsc.picture

import android.view.View
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.UpdateBeanEvent
import com.aldafen.ssm.base.event.UpdatePostDel
import com.aldafen.ssm.base.ktx.color
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.common.bean.PictureParamsBean
import com.aldafen.ssm.common.databinding.CommonDialogConfirmBinding
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.module.ugsc.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class DeleteDialogBind(
    private val dialogBinding: Ref.ObjectRef<CommonDialogConfirmBinding>,
    private val fragment: PictureTextPlayerFragment,
    layoutId: Int
) : OnBindView<CustomDialog>(layoutId) {

    override fun onBind(dialog: CustomDialog, v: View) {
        dialog.setMaskColor(color(R.color.color_4D000000))
        dialogBinding.element = CommonDialogConfirmBinding.bind(v)
        dialogBinding.element.tvAgree.singleClickListener {
            // Captured before deletion, because the item at currentPos is removed later but the
            // edit action still needs its music and images. With no list or an out-of-range
            // position, the dialog just closes.
            val videoInfo = fragment.videoListView?.mDataList?.getOrNull(fragment.currentPos) ?: run {
                dialog.dismiss()
                return@singleClickListener
            }
            // Everything below runs inside postDelete's completion lambda.
            fragment.mViewModel.postDelete(fragment.postId!!) {
                fragment.videoListView?.deleteSources(
                    fragment.currentPos,
                    DeleteSourcesCallback(fragment)
                )
                // Notifies listeners of the removed post, then of a change for the current user.
                RxBus.post(UpdatePostDel(fragment.postId!!))
                RxBus.post(UpdateBeanEvent(SpManager.userId()))
                dialog.dismiss()
                fragment.binding.deleteEditLayout.content.visible()
                fragment.binding.deleteEditLayout.imageClose.singleClickListener(
                    CloseEditLayerClick(
                        fragment
                    )
                )
                // Edit reopens the publish screen with the deleted post serialized to JSON. Each
                // image becomes a LocalMedia entry carrying its url, name and size, and a null
                // image list stays null.
                fragment.binding.deleteEditLayout.tvEdit.singleClickListener {
                    fragment.binding.deleteEditLayout.content.gone()
                    ARouter
                        .getInstance()
                        .build("/module_ugsc/PictureTextPublishActivity")
                        .withString(
                            "key_publish_image_data",
                            GsonUtils.get().toJson(
                                PictureParamsBean(
                                    videoInfo.musicDto,
                                    true,
                                    videoInfo.images?.map { image ->
                                        LocalMedia().apply {
                                            path = image.url
                                            fileName = image.name
                                            width = image.width
                                            height = image.height
                                        }
                                    }?.toMutableList(),
                                    null,
                                    videoInfo,
                                    null
                                )
                            )
                        )
                        .navigation()
                    // 如果删除后没有作品了，就退出当前页
                    if ((fragment.videoListView?.getVideoSize()
                            ?: 0) == 0 && fragment.fromType != 1
                    ) {
                        // An unknown list size counts as zero, so a null list view also finishes
                        // the activity unless fromType is 1.
                        fragment.requireActivity().finish()
                    }
                }
                // Hides the overlay after 5000 ms even if untouched; it runs in the view model's
                // scope, so it is cancelled with the view model rather than the fragment's view.
                fragment.mViewModel.viewModelScope.launch {
                    delay(5000)
                    fragment.binding.deleteEditLayout.content.gone()
                }
            }
        }
        dialogBinding.element.tvDisagree.singleClickListener {
            dialog.dismiss()
        }
        dialogBinding.element.tvTitle.text = "确定删除这篇作品吗？"
    }
}
