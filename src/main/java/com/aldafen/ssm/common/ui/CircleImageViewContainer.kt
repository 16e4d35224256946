/*
 * Shows a list of images in a layout chosen by the list's size. Counts 1, 3 and 5 each get their
 * own inflated layout with fixed ImageViews, and every other count, including 0, goes into a grid
 * fed by the inner adapter. Each layout binding is inflated when its count first appears, added to
 * this container and kept, so a later call only switches which one is visible. Image sizes come
 * from the screen width minus margins converted to pixels at construction. Glide loads every image
 * center-cropped with dp8 rounded corners, and taps report the image index to clickItemListener.
 */
package com.aldafen.ssm.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.aldafen.ssm.base.ktx.dp2px
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.ktx.screenWidth
import com.aldafen.ssm.common.R
import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.common.databinding.CircleImgFiveBinding
import com.aldafen.ssm.common.databinding.CircleImgOneBinding
import com.aldafen.ssm.common.databinding.CircleImgThreeBinding
import com.aldafen.ssm.common.databinding.CircleImgTwoBinding

/**
 * 朋友圈图片选择控件 动态
 */
class CircleImageViewContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    ConstraintLayout(context, attrs, defStyle) {
    /**
     * Pixel values of fixed dp measurements, filled once by initView and used in all the size math
     * below.
     */
    private var dp8: Int = 0
    private var dp35: Int = 0
    private var dp40: Int = 0
    private var dp76: Int = 0
    private var dp81: Int = 0
    private var dp86: Int = 0
    /**
     * Each binding stays null until a list of its size first arrives; after that it remains a
     * child of this view and is only hidden or shown.
     */
    private var oneBinding: CircleImgOneBinding? = null
    private var twoBinding: CircleImgTwoBinding? = null
    private var threeBinding: CircleImgThreeBinding? = null
    private var fiveBinding: CircleImgFiveBinding? = null

    init {
        initView(context, attrs)
    }

    private fun initView(
        context: Context,
        attrs: AttributeSet?
    ) {
        // Runs from init, so these values are set before any setDataList call can use them.
        dp8 = dp2px(context, 8f)
        dp35 = dp2px(context, 35f)
        dp40 = dp2px(context, 40f)
        dp76 = dp2px(context, 76f)
        dp81 = dp2px(context, 81f)
        dp86 = dp2px(context, 86f)
    }
    /**
     * Gets the tapped image's index in the list last passed to setDataList. Handlers read it at
     * tap time, so it can be set before or after setDataList; while it is null, taps do nothing
     * except the grid's tracking call.
     */
    var clickItemListener:((Int) -> Unit)? =null

    /**
     * Reads urls by index, so the 1, 3 and 5 branches need exactly that many items. Calling it
     * again with a new size hides the old layout rather than removing it.
     */
    fun setDataList(dataList: List<ImageX>) {
        when (dataList.size) {
            //显示一个的
            1 -> {
                // Passing true attaches the binding's root to this container, so it is added only
                // on the first inflation.
                if (null == oneBinding) {
                    oneBinding =
                        CircleImgOneBinding.inflate(LayoutInflater.from(context), this, true)
                }
                oneBinding?.root?.visible()
                twoBinding?.root?.gone()
                threeBinding?.root?.gone()
                fiveBinding?.root?.gone()
                // The listener is set again on every call and always reports index 0.
                oneBinding!!.img.singleClickListener {
                    clickItemListener?.invoke(0)
                }

                val params: LayoutParams =
                    oneBinding!!.img.layoutParams as LayoutParams
                // 图片宽度=整个屏幕的宽度-左右边距-间距
                params.width = screenWidth - dp76 - dp2px(context, 4f)
                // Example: screenWidth 1080 px at density 3 gives dp76 = 228 and 4dp = 12, so the
                // width is 840. The height is 168 * 840 / 299 = 471.97, truncated to 471.
                params.height = (168f * params.width / 299).toInt()
                oneBinding!!.img.layoutParams = params

                Glide.with(context).load(dataList[0].url)
                    .transform(MultiTransformation(CenterCrop(), RoundedCorners(dp8)))
                    .into(oneBinding!!.img)
            }
            //显示三个的
            3 -> {
                if (null == threeBinding) {
                    threeBinding = CircleImgThreeBinding.inflate(
                        LayoutInflater.from(context),
                        this,
                        true
                    )
                }
                oneBinding?.root?.gone()
                twoBinding?.root?.gone()
                threeBinding?.root?.visible()
                fiveBinding?.root?.gone()
                threeBinding!!.img0.singleClickListener {
                    clickItemListener?.invoke(0)
                }
                threeBinding!!.img1.singleClickListener {
                    clickItemListener?.invoke(1)
                }
                threeBinding!!.img2.singleClickListener {
                    clickItemListener?.invoke(2)
                }

                val params: LayoutParams =
                    threeBinding!!.img0.layoutParams as LayoutParams
                // 图片宽度=(整个屏幕的宽度-左右边距-item之间的间距)/2
                params.width = (screenWidth - dp86) / 2
                params.height = params.width * 81 / 147
                threeBinding!!.img0.layoutParams = params

                Glide.with(context).load(dataList[0].url)
                    .transform(MultiTransformation(CenterCrop(), RoundedCorners(dp8)))
                    .into(threeBinding!!.img0)

                // The second image copies the first image's size exactly.
                val params1: LayoutParams =
                    threeBinding!!.img1.layoutParams as LayoutParams
                // 图片宽度=(整个屏幕的宽度-左右边距-item之间的间距)/2
                params1.width = params.width
                params1.height = params.height
                threeBinding!!.img1.layoutParams = params1

                Glide.with(context).load(dataList[1].url)
                    .transform(MultiTransformation(CenterCrop(), RoundedCorners(dp8)))
                    .into(threeBinding!!.img1)

                val params2: LayoutParams =
                    threeBinding!!.img2.layoutParams as LayoutParams
                // 图片宽度=(整个屏幕的宽度-左右边距-item之间的间距)/2
                params2.width = params.width
                // Same width as the others but a taller ratio: 411 * 168 / 147 = 469, so the third
                // image stands taller than the two beside it.
                params2.height = params2.width * 168 / 147
                threeBinding!!.img2.layoutParams = params2

                Glide.with(context).load(dataList[2].url)
                    .transform(MultiTransformation(CenterCrop(), RoundedCorners(dp8)))
                    .into(threeBinding!!.img2)
            }
            //显示五个的
            5 -> {
                if (null == fiveBinding) {
                    fiveBinding = CircleImgFiveBinding.inflate(
                        LayoutInflater.from(context),
                        this,
                        true
                    )
                }
                oneBinding?.root?.gone()
                twoBinding?.root?.gone()
                threeBinding?.root?.gone()
                fiveBinding?.root?.visible()
                fiveBinding!!.img0.singleClickListener {
                    clickItemListener?.invoke(0)
                }
                fiveBinding!!.img1.singleClickListener {
                    clickItemListener?.invoke(1)
                }
                fiveBinding!!.img2.singleClickListener {
                    clickItemListener?.invoke(2)
                }
                fiveBinding!!.img3.singleClickListener {
                    clickItemListener?.invoke(3)
                }
                fiveBinding!!.img4.singleClickListener {
                    clickItemListener?.invoke(4)
                }

                val params: LayoutParams =
                    fiveBinding!!.img0.layoutParams as LayoutParams
                // 图片宽度=(整个屏幕的宽度-左右边距-item之间的间距)/2
                params.width = (screenWidth - dp81 - dp2px(context, 4f)) / 2
                fiveBinding!!.img0.layoutParams = params

                Glide.with(context).load(dataList[0].url)
                    .transform(MultiTransformation(CenterCrop(), RoundedCorners(dp8)))
                    .into(fiveBinding!!.img0)

                val params0: LayoutParams =
                    fiveBinding!!.img1.layoutParams as LayoutParams
                // 图片宽度=(整个屏幕的宽度-左右边距-item之间的间距)/2
                params0.width = params.width
                fiveBinding!!.img1.layoutParams = params0

                Glide.with(context).load(dataList[1].url)
                    .transform(MultiTransformation(CenterCrop(), RoundedCorners(dp8)))
                    .into(fiveBinding!!.img1)

                val params1: LayoutParams =
                    fiveBinding!!.img2.layoutParams as LayoutParams
                // 图片宽度=(整个屏幕的宽度-左右边距-item之间的间距)/3
                params1.width = (screenWidth - dp86 - dp8) / 3
                fiveBinding!!.img2.layoutParams = params1

                Glide.with(context).load(dataList[2].url)
                    .transform(MultiTransformation(CenterCrop(), RoundedCorners(dp8)))
                    .into(fiveBinding!!.img2)

                val params2: LayoutParams =
                    fiveBinding!!.img3.layoutParams as LayoutParams
                // 图片宽度=(整个屏幕的宽度-左右边距-item之间的间距)/3
                params2.width = params1.width
                fiveBinding!!.img3.layoutParams = params2

                Glide.with(context).load(dataList[3].url)
                    .transform(MultiTransformation(CenterCrop(), RoundedCorners(dp8)))
                    .into(fiveBinding!!.img3)

                val params3: LayoutParams =
                    fiveBinding!!.img4.layoutParams as LayoutParams
                // 图片宽度=(整个屏幕的宽度-左右边距-item之间的间距)/3
                params3.width = params1.width
                fiveBinding!!.img4.layoutParams = params3

                Glide.with(context).load(dataList[4].url)
                    .transform(MultiTransformation(CenterCrop(), RoundedCorners(dp8)))
                    .into(fiveBinding!!.img4)
            }
            else -> {
                if (null == twoBinding) {
                    twoBinding = CircleImgTwoBinding.inflate(LayoutInflater.from(context), this, true)
                }
                oneBinding?.root?.gone()
                twoBinding?.root?.visible()
                threeBinding?.root?.gone()
                fiveBinding?.root?.gone()
                // Two columns only for 2 or 4 images. Every other count reaching this branch, such
                // as 0, 6 or 9, gets three columns.
                when (dataList.size) {
                    2, 4 -> twoBinding!!.gv.numColumns = 2
                    else -> twoBinding!!.gv.numColumns = 3
                }
                // A new adapter is built on every call, so the grid always reflects the list just
                // passed in.
                twoBinding!!.gv.adapter = ImageAdapter(dataList)
                // The listener's position is the grid cell index, which matches the list index
                // because the adapter maps positions one to one.
                twoBinding!!.gv.onItemClickListener =
                    AdapterView.OnItemClickListener { parent: AdapterView<*>?, view: View?, position: Int, id: Long ->
                        if (clickItemListener != null) {
                            clickItemListener?.invoke(position)
                        }
                        // Reports the grid click to the Sensors Data analytics helper after the
                        // app listener runs, whether or not clickItemListener is set.
                        SensorsDataAutoTrackHelper.trackListView(
                            parent,
                            view,
                            position
                        )
                    }

            }
        }

    }
    /**
     * Inner class, so it can use the container's context, screenWidth and cached pixel sizes.
     */
    private inner class ImageAdapter(private val dataList: List<ImageX>) : BaseAdapter() {
        override fun getCount(): Int {
            return dataList.size
        }

        override fun getItem(position: Int): Any {
            return dataList[position]
        }

        /**
         * Every item returns the same id of 0.
         */
        override fun getItemId(position: Int): Long {
            return 0
        }

        override fun getView(
            position: Int,
            convertView: View?,
            parent: ViewGroup
        ): View {
            val imageX = dataList[position]
            var imgViewHolder: ImgViewHolder?
            var view: View
            // A new cell inflates the single-image layout with no parent and keeps the found
            // ImageView in the tag. A recycled cell gets its holder back from that tag instead of
            // searching again.
            if (convertView == null) {
                imgViewHolder = ImgViewHolder()
                view = LayoutInflater.from(context).inflate(R.layout.circle_img_one, null)
                imgViewHolder.img = view.findViewById(R.id.img) as ImageView?
                view.tag = imgViewHolder
            } else {
                view = convertView
                imgViewHolder = view.tag as ImgViewHolder
            }

            val params: LayoutParams =
                imgViewHolder.img!!.layoutParams as LayoutParams
            // Size depends on how many images the list holds, not on the position. At density 3
            // with a 1080 px screen: 2 images give 411 by 469, 4 give 411 by 229, and any other
            // count gives 270 wide and 270 * 82 / 96 = 230 high.
            when (dataList.size) {
                2 -> {
                    // 图片宽度=(整个屏幕的宽度-左右边距-item之间的间距)/2
                    params.width = (screenWidth - dp86) / 2
                    // 图片高度=实际高度*图片宽度/实际宽度
                    params.height = params.width * 168 / 147
                }
                4 -> {
                    // 图片宽度=(整个屏幕的宽度-左右边距-item之间的间距)/2
                    params.width = (screenWidth - dp86) / 2
                    // 图片高度=实际高度*图片宽度/实际宽度
                    params.height = params.width * 82 / 147
                }
                else -> {
                    // 图片宽度=(整个屏幕的宽度-左右边距-两个item之间的间距)/3
                    params.width = (screenWidth - dp86 - dp2px(context, 4f)) / 3
                    // 图片高度=实际高度*图片宽度/实际宽度
                    params.height = params.width * 82 / 96
                }
            }
            // Sizes are reassigned on every bind, so a recycled cell never keeps a stale size.
            imgViewHolder.img!!.layoutParams = params
            // Glide clears any earlier request on the same ImageView, so a recycled cell does not
            // later show an older image.
            Glide.with(context).load(imageX.url)
                .transform(MultiTransformation(CenterCrop(), RoundedCorners(dp8)))
                .into(imgViewHolder.img!!)
            return view
        }

        /**
         * Holds the ImageView looked up once per inflated cell, so getView can reuse it on
         * recycled views.
         */
        inner class ImgViewHolder {
            var img: ImageView? = null
        }

    }
}
