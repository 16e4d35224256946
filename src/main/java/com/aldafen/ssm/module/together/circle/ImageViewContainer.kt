/*
 * Lays out a post's images in one of three arrangements chosen by the list size: one wide image, a
 * fixed five-image layout, or a grid for every other count. `setDataList` inflates the binding for
 * the chosen arrangement on first use and keeps it. It shows that binding and hides the others,
 * then sizes each image from pixel dimensions read at construction. Images load through Glide with
 * a center crop and rounded corners. A load is skipped when the view's tag already holds the same
 * URL. Every tap reports the image's list index through `clickItemListener`, and grid cells come
 * from the inner adapter.
 */
package com.aldafen.ssm.module.together.circle

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.screenWidth
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.module.together.R
import com.aldafen.ssm.module.together.TogetherListImageVideo
import com.aldafen.ssm.module.together.databinding.TogetherCircleImgFiveBinding
import com.aldafen.ssm.module.together.databinding.TogetherCircleImgOneBinding
import com.aldafen.ssm.module.together.databinding.TogetherCircleImgThreeBinding
import com.aldafen.ssm.module.together.databinding.TogetherCircleImgTwoBinding

class ImageViewContainer : ConstraintLayout {
    /**
     * These are pixel values resolved once in `initView` for the current screen density, so every
     * width set below is already in px rather than dp.
     */
    private var dp8: Int = 0
    private var dp12: Int = 0
    private var dp35: Int = 0
    private var dp40: Int = 0
    private var dp76: Int = 0
    private var dp81: Int = 0
    private var dp86: Int = 0
    private var dp94: Int = 0
    private var dp144: Int = 0
    /**
     * Each binding is created only when a list of its size first arrives. After that it stays
     * attached as a child, and later calls only switch its visibility.
     */
    private var oneBinding: TogetherCircleImgOneBinding? = null
    private var twoBinding: TogetherCircleImgTwoBinding? = null
    private var threeBinding: TogetherCircleImgThreeBinding? = null
    private var fiveBinding: TogetherCircleImgFiveBinding? = null

    /**
     * Receives the zero-based position of the tapped image within the list last passed to
     * `setDataList`. While it is null, taps do nothing.
     */
    var clickItemListener: ((Int) -> Unit)? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Both shorter constructors delegate here, so the dimensions are loaded whether the view is
     * built in code or inflated from XML.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        // `getDimensionPixelSize` rounds each dimension to a whole pixel count.
        dp8 = context.resources.getDimensionPixelSize(R.dimen.dp_8)
        dp12 = context.resources.getDimensionPixelSize(R.dimen.dp_12)

        dp35 = context.resources.getDimensionPixelSize(R.dimen.dp_35)
        dp40 = context.resources.getDimensionPixelSize(R.dimen.dp_40)
        dp76 = context.resources.getDimensionPixelSize(R.dimen.dp_76)
        dp81 = context.resources.getDimensionPixelSize(R.dimen.dp_81)
        dp86 = context.resources.getDimensionPixelSize(R.dimen.dp_86)
        dp94 = context.resources.getDimensionPixelSize(R.dimen.dp_94)
        dp144 = context.resources.getDimensionPixelSize(R.dimen.dp_144)
    }

    /**
     * Call this with a list whose size matches the branch. The five-image branch reads indices 0
     * to 4, and the single branch reads index 0. Each call installs new click listeners, replacing
     * those set by the previous call.
     */
    fun setDataList(dataList: List<TogetherListImageVideo>) {
        when (dataList.size) {
            1 -> {
                if (oneBinding == null) {
                    // `attachToRoot` is `true`, so the inflated root is added to this container.
                    // The null check keeps repeated binds from stacking duplicate children.
                    oneBinding = TogetherCircleImgOneBinding.inflate(
                        LayoutInflater.from(context), this, true
                    )
                }
                oneBinding?.root?.visible()
                twoBinding?.root?.gone()
                threeBinding?.root?.gone()
                fiveBinding?.root?.gone()

                oneBinding!!.img.singleClickListener() {
                    this.clickItemListener?.invoke(0)
                }
                val layoutParams = oneBinding!!.img.layoutParams as LayoutParams
                // For example, with `screenWidth` 1080 px and `dp76` 228 px, the width is 852. The
                // height is then 168 * 852 / 299 = 478.7, truncated to 478.
                layoutParams.width = screenWidth - dp76
                // keep a 299:168 aspect ratio
                layoutParams.height = (168f * layoutParams.width / 299).toInt()
                oneBinding!!.img.layoutParams = layoutParams

                // only reload when a different url is bound
                if (oneBinding!!.img.tag != dataList[0].url) {
                    Glide.with(context)
                        .load(dataList[0].url)
                        .transform(MultiTransformation(CenterCrop(), RoundedCorners(dp8)))
                        .into(oneBinding!!.img)
                    // The URL is recorded right after the load is issued. A later bind with the
                    // same URL therefore leaves the current image untouched.
                    oneBinding!!.img.tag = dataList[0].url
                }
            }
            // Only the widths are set here: `img0` and `img1` share 144 dp, and `img2` to `img4`
            // share 94 dp. Heights and positions come from the layout resource.
            5 -> {
                if (fiveBinding == null) {
                    fiveBinding = TogetherCircleImgFiveBinding.inflate(
                        LayoutInflater.from(context), this, true
                    )
                }
                oneBinding?.root?.gone()
                twoBinding?.root?.gone()
                threeBinding?.root?.gone()
                fiveBinding?.root?.visible()

                fiveBinding!!.img0.singleClickListener() {
                    this.clickItemListener?.invoke(0)
                }
                fiveBinding!!.img1.singleClickListener() {
                    this.clickItemListener?.invoke(1)
                }
                fiveBinding!!.img2.singleClickListener() {
                    this.clickItemListener?.invoke(2)
                }
                fiveBinding!!.img3.singleClickListener() {
                    this.clickItemListener?.invoke(3)
                }
                fiveBinding!!.img4.singleClickListener() {
                    this.clickItemListener?.invoke(4)
                }

                val layoutParams0 = fiveBinding!!.img0.layoutParams as LayoutParams
                layoutParams0.width = dp144
                fiveBinding!!.img0.layoutParams = layoutParams0

                if (fiveBinding!!.img0.tag != dataList[0].url) {
                    Glide.with(context)
                        .load(dataList[0].url)
                        .transform(MultiTransformation(CenterCrop(), RoundedCorners(dp12)))
                        .into(fiveBinding!!.img0)
                    fiveBinding!!.img0.tag = dataList[0].url
                }

                val layoutParams1 = fiveBinding!!.img1.layoutParams as LayoutParams
                // This copies `img0`'s width so the two stay equal if `dp144` is replaced.
                layoutParams1.width = layoutParams0.width
                fiveBinding!!.img1.layoutParams = layoutParams1
                if (fiveBinding!!.img1.tag != dataList[1].url) {
                    Glide.with(context)
                        .load(dataList[1].url)
                        .transform(MultiTransformation(CenterCrop(), RoundedCorners(dp12)))
                        .into(fiveBinding!!.img1)
                    fiveBinding!!.img1.tag = dataList[1].url
                }

                val layoutParams2 = fiveBinding!!.img2.layoutParams as LayoutParams
                layoutParams2.width = dp94
                fiveBinding!!.img2.layoutParams = layoutParams2
                if (fiveBinding!!.img2.tag != dataList[2].url) {
                    Glide.with(context)
                        .load(dataList[2].url)
                        .transform(MultiTransformation(CenterCrop(), RoundedCorners(dp12)))
                        .into(fiveBinding!!.img2)
                    fiveBinding!!.img2.tag = dataList[2].url
                }

                val layoutParams3 = fiveBinding!!.img3.layoutParams as LayoutParams
                layoutParams3.width = layoutParams2.width
                fiveBinding!!.img3.layoutParams = layoutParams3
                if (fiveBinding!!.img3.tag != dataList[3].url) {
                    Glide.with(context)
                        .load(dataList[3].url)
                        .transform(MultiTransformation(CenterCrop(), RoundedCorners(dp12)))
                        .into(fiveBinding!!.img3)
                    fiveBinding!!.img3.tag = dataList[3].url
                }

                val layoutParams4 = fiveBinding!!.img4.layoutParams as LayoutParams
                layoutParams4.width = layoutParams2.width
                fiveBinding!!.img4.layoutParams = layoutParams4
                if (fiveBinding!!.img4.tag != dataList[4].url) {
                    Glide.with(context)
                        .load(dataList[4].url)
                        .transform(MultiTransformation(CenterCrop(), RoundedCorners(dp12)))
                        .into(fiveBinding!!.img4)
                    fiveBinding!!.img4.tag = dataList[4].url
                }
            }
            else -> {
                // This branch handles every size other than 1 and 5, including an empty list,
                // which gives a three-column grid with no cells.
                if (twoBinding == null) {
                    twoBinding = TogetherCircleImgTwoBinding.inflate(
                        LayoutInflater.from(context), this, true
                    )
                }
                oneBinding?.root?.gone()
                twoBinding?.root?.visible()
                threeBinding?.root?.gone()
                fiveBinding?.root?.gone()

                // Sizes 2 and 4 use two columns, giving one or two full rows. Any other size falls
                // back to three columns, for example 3, 6 and 9.
                when (dataList.size) {
                    2, 4 -> {
                        twoBinding!!.gv.numColumns = 2
                    }
                    else -> {
                        twoBinding!!.gv.numColumns = 3
                    }
                }
                // A fresh adapter is set on every call, so the grid rebuilds its cells for the new
                // list.
                twoBinding!!.gv.adapter = ImageAdapter(dataList)
                // The grid position `i` equals the list index because the adapter maps positions
                // straight onto `dataList`. The click is also forwarded to the Sensors Data
                // auto-track helper.
                twoBinding!!.gv.setOnItemClickListener { parent, view, i, _ ->
                    this.clickItemListener?.invoke(i)
                    SensorsDataAutoTrackHelper.trackListView(parent, view, i)
                }
            }
        }
    }

    /**
     * This is an inner class, so it reads the outer view's cached dimensions and context directly.
     */
    private inner class ImageAdapter constructor(private val dataList: List<TogetherListImageVideo>) :
        BaseAdapter() {
        override fun getCount(): Int {
            return dataList.size
        }

        override fun getItem(i: Int): Any {
            return dataList[i]
        }

        override fun getItemId(i: Int): Long {
            // Every item reports id 0.
            return 0
        }

        override fun getView(i: Int, convertView: View?, parent: ViewGroup): View {
            val data = dataList[i]
            val holder: ImgViewHolder
            val view: View
            if (convertView == null) {
                holder = ImgViewHolder()
                view = LayoutInflater.from(this@ImageViewContainer.context)
                    .inflate(R.layout.together_circle_img_one, null)
                holder.img = view.findViewById(R.id.img)
                // The holder sits on the cell's tag, while the URL sits on the `img` tag, so the
                // two tags never overwrite each other.
                view.tag = holder
            } else {
                // A recycled cell already carries the holder stored when it was first inflated.
                holder = convertView.tag as ImgViewHolder
                view = convertView
            }

            val itemLayoutParams = holder.img!!.layoutParams as LayoutParams
            itemLayoutParams.width = (screenWidth - dp86) / 2

            // The cell width follows the same size rule as the column count: 144 dp for two or
            // four images and 94 dp otherwise.
            when (dataList.size) {
                2, 4 -> {
                    itemLayoutParams.width = dp144
                }
                else -> {
                    itemLayoutParams.width = dp94
                }
            }

            holder.img!!.layoutParams = itemLayoutParams

            // A recycled cell that already shows this URL is left alone. When it shows a different
            // URL, a new load replaces it and the tag is updated.
            if (holder.img!!.tag != data.url) {
                Glide.with(this@ImageViewContainer.context)
                    .load(data.url)
                    .transform(MultiTransformation(CenterCrop(), RoundedCorners(dp12)))
                    .into(holder.img!!)
                holder.img!!.tag = data.url
            }
            return view
        }

        /**
         * Caches the `findViewById` result so recycled cells skip the lookup.
         */
        inner class ImgViewHolder {
            var img: ImageView? = null
        }
    }
}
