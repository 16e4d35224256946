/*
 * Handles the result code of a video upload. On success it records the voucher's video id on the
 * post and passes it, with the original callback, to the view model's saveVideoCover. When
 * needColor is set, it first loads a bitmap from the video path with Glide and stores the dominant
 * Palette color on the post as its background color.
 */
package com.aldafen.ssm.module.together.vm

import android.content.Context
import android.graphics.Bitmap

import androidx.palette.graphics.Palette

import com.bumptech.glide.Glide
import com.bumptech.glide.request.FutureTarget
import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.base.ktx.color
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.common.bean.PostFeed
import com.aldafen.ssm.common.bean.UGSCSdkVoucherBean
import com.aldafen.ssm.module.together.R

class OssVideoCoverCallback(
    private val callback: (Int) -> Unit,
    private val item: PostFeed,
    private val voucherBean: UGSCSdkVoucherBean,
    private val needColor: Boolean,
    private val model: TogetherViewModel,
    private val videoLocalMedia: LocalMedia,
    private val images: List<LocalMedia>,
    private val context: Context
) : (Int) -> Unit {
    override fun invoke(video: Int) {
        // CODE_ERROR is passed on as is and ends the chain without saving a cover.
        if (video == TogetherViewModel.CODE_ERROR) {
            callback(TogetherViewModel.CODE_ERROR)
            return
        }
        // The id is set before both branches so the post carries it whether or not a color is
        // computed.
        item.videoId = voucherBean.videoId
        if (!needColor) {
            model.saveVideoCover(videoLocalMedia, images.toMutableList(), item, callback)
        } else {
            val futureTarget: FutureTarget<Bitmap> = Glide.with(context)
                .asBitmap()
                .load(videoLocalMedia.path)
                .submit()
            val bitmap = try {
                // get() blocks the calling thread until Glide finishes decoding or fails.
                futureTarget.get()
            } catch (e: Exception) {
                // If decoding fails, the cover is still saved, but bgColor is left unchanged.
                Glide.with(context).clear(futureTarget)
                model.saveVideoCover(videoLocalMedia, images.toMutableList(), item, callback)
                return
            }
            // generate runs asynchronously, so saving happens inside its listener and only after
            // the color is set.
            Palette.from(bitmap)
                .generate {
                    //生成调色板
                    val dominantColor =
                        it?.getDominantColor(color(R.color.color_37261B))
                            ?: color(R.color.color_37261B)
                    // The mask drops the alpha byte, so 0xFF37261B becomes "#37261B".
                    val mainColor = String.format("#%06X", 0xFFFFFF and dominantColor)
                    Glide.with(context).clear(futureTarget)
                    item.bgColor = mainColor
                    L.i("item.bgColor:${item.bgColor}")
                    model.saveVideoCover(videoLocalMedia, images.toMutableList(), item, callback)
                }
        }
    }
}
