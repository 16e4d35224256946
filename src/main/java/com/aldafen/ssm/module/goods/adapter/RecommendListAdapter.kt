/*
 * Binds a mixed recommendation list of merchants, goods with and without an activity, and a
 * trailing filler row. Each row uses one of four layouts chosen by its item type. The
 * constructor's type picks which merchant layout is used and which merchant binder runs in
 * convert. Rows lean on dataList and on an optional view model that runs follow and unfollow
 * calls. Taps lead to goods details, a live room, a web page or a media preview dialog. Goods
 * details receive every goods entry of dataList, so the current list order decides which
 * neighbours can be reached there.
 */
package com.aldafen.ssm.module.goods.adapter

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.utils.ActivityStackManager
import com.aldafen.ssm.base.utils.EventMessageBean
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.base.utils.sendEvent
import com.aldafen.ssm.common.bean.GoodsAuctionDataReq
import com.aldafen.ssm.common.bean.GoodsItemBean
import com.aldafen.ssm.common.bean.RecommendMerchantsItemBean
import com.aldafen.ssm.common.helper.RouterHelper
import com.aldafen.ssm.common.utils.isLogin
import com.aldafen.ssm.module.goods.R
import com.aldafen.ssm.module.goods.dialog.BannerItem
import com.aldafen.ssm.module.goods.dialog.TraditionalCulturePreImageAndVideoDialog
import com.aldafen.ssm.module.goods.net.bean.RecommendListItemViewBean
import com.aldafen.ssm.module.goods.util.CornerTransform
import com.aldafen.ssm.module.goods.util.DrawableUrils
import com.aldafen.ssm.module.goods.vm.TraditionalCultureRecommendViewModel
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI
import kotlinx.coroutines.launch

/**
 * type is fixed at construction, so a list that switches between the full-tab and filtered
 * merchant layouts needs a new adapter; any value other than TYPE_IN_ALL_LIST gets the filtered
 * layout.
 */
class RecommendListAdapter(
    var dataList: ArrayList<RecommendListItemViewBean>,
    val type: Int = TYPE_IN_FILT_LIST,

    ) : BaseMultiItemQuickAdapter<RecommendListItemViewBean, BaseViewHolder>(dataList) {

    /**
     * This constructor leaves type at its default, TYPE_IN_FILT_LIST, so adapters built with it
     * always use the filtered merchant layout and binder.
     */
    constructor(
        dataList: ArrayList<RecommendListItemViewBean>,
        viewModel: TraditionalCultureRecommendViewModel,
    ) : this(dataList) {
        // The primary constructor runs first, including mViewModel's null initializer, so this
        // assignment is the value that remains.
        mViewModel = viewModel
    }

    companion object {
        const val TYPE_IN_ALL_LIST = 0
        const val TYPE_IN_FILT_LIST = 1
    }

    /**
     * When this stays null, follow clicks only send the tracking event and change nothing, and
     * goods details receive the string "null" as the view model text.
     */
    var mViewModel: TraditionalCultureRecommendViewModel? = null

    /**
     * Item type numbers registered here are the ones convert switches on: 0 merchant, 1 goods
     * without activity, 2 goods with activity, 3 filler.
     */
    init {
        L.e("tabList----->>>RecommendListActivityAdapter init type= $type")
        if (type == TYPE_IN_ALL_LIST) {
            //商户列表（在全部Tab中）
            addItemType(
                0,
                R.layout.goods_fragment_traditional_culture_item_merchant
            )
        } else {
            //商户列表（在过滤列表中）
            addItemType(
                0,
                R.layout.goods_fragment_traditional_culture_item_merchant_activity
            )
        }
        //商品（不带活动）
        addItemType(
            1,
            R.layout.goods_fragment_traditional_culture_item_goods_without_activity
        )
        //商品（带活动）
        addItemType(
            2,
            R.layout.goods_fragment_traditional_culture_item_goods_with_activity
        )
        //占位布局(列表因item太少无法占据屏幕一屏)
        addItemType(
            3,
            R.layout.goods_fragment_traditional_culture_item_bottom
        )

    }

    /**
     * Setting this after rows are bound still takes effect, because click handlers read mViewModel
     * when they fire, not when they are bound.
     */
    fun setViewModel(viewModel: TraditionalCultureRecommendViewModel) {
        mViewModel = viewModel
    }

    /**
     * Each branch checks the runtime class of item.content and skips binding when it does not
     * match, so a mismatched item leaves whatever the recycled view showed before.
     */
    override fun convert(holder: BaseViewHolder, item: RecommendListItemViewBean) {
        when (holder.itemViewType) {
                //商户
                0 -> {
                    // Merchant rows go to the binder that matches the layout registered in init
                    // for the same type value.
                    val itemBean = item.content
                    if (itemBean is RecommendMerchantsItemBean) {
                        if (type == TYPE_IN_ALL_LIST) {
                            bindItemMerchantAllList(holder, itemBean)
                        } else {
                            bindItemMerchantFiltList(holder, itemBean)
                        }
                    }
                }

                //商品（带活动）
                2 -> {
                    val itemBean = item.content
                    if (itemBean is GoodsItemBean) {
                        bindItemActivity(holder, itemBean)
                    }
                }
                //商品（不带活动）
                1 -> {
                    val itemBean = item.content
                    if (itemBean is GoodsItemBean) {
                        // The background stacks the goods colour under a semi-transparent black
                        // layer, so the colour shows through darkened; Color.parseColor throws if
                        // bgColor is not a valid colour string.
                        val colorDrawable = ColorDrawable(Color.parseColor("#54000000"))
                        holder.itemView.background = LayerDrawable(arrayOf(
                            ColorDrawable(Color.parseColor(itemBean.bgColor)),
                            colorDrawable
                        ))
                        holder.getView<TextView>(R.id.goods_name).text = itemBean.name
                        val image = holder.getView<ImageView>(R.id.goods_image)
                        // The image is centre-cropped first and then given rounded corners of
                        // getRadius on all four corners.
                        val transform = CornerTransform(context, getRadius())
                        transform.setNeedCorner(true, true, true, true)
                        val requestOptions = RequestOptions()
                            .transform(
                                CenterCrop(),
                                transform
                            )
                        val bitmapTypeRequest = Glide.with(context)
                        bitmapTypeRequest
                            .load(itemBean.mainPic.url)
                            .apply(requestOptions)
                            .into(image)
                        // Only the image opens details in this layout; the rest of the row has no
                        // click handler here.
                        image.singleClickListener {
                            toGoodsDetail(itemBean)
                        }
                    }
                }

                //占位布局
                3 -> {
                    val itemBean = item.content
                    // For filler rows, content holds the colour string used for the bottom-rounded
                    // background; any other content leaves the background unchanged.
                    if (itemBean != null && itemBean is String) {
                        val drawable2 = DrawableUrils.getColorDrawableRadiusBottom(
                            getRadius(),
                            Color.parseColor("#54000000")
                        )
                        val drawable1 = DrawableUrils.getColorDrawableRadiusBottom(
                            getRadius(),
                            Color.parseColor(itemBean)
                        )

                        holder.itemView.background = LayerDrawable(arrayOf(drawable1, drawable2))
                    }

                }
            }

    }

    /**
     * Returns the index into dataList, not an adapter position, so callers that work with adapter
     * positions must add any header count. A null activityId matches goods whose activityDto or
     * activityId is null. Example: for [merchant, goods(5, null), goods(5, 7)], (5, 7) returns 2,
     * (5, null) returns 1 and (6, null) returns -1.
     */
    fun findGoodsPosition(goodsId: Int, activityId: Int?): Int {
        dataList.forEachIndexed { index, itemData ->
            val t = itemData.content
            if (t is GoodsItemBean) {
                if (t.goodsId == goodsId && t.activityDto?.activityId == activityId) {
                    // Returns on the first match, so duplicate goods and activity pairs resolve to
                    // the earliest row.
                    return index
                }
            }
        }
        return -1
    }

        /**
         * 绑定具有活动的商品
         */
        private fun bindItemActivity(holder: BaseViewHolder, itemBean: GoodsItemBean) {
            // Both background views use the goods colour under a darkening overlay. bg_top takes
            // bottom-rounded drawables and bg_bottom takes top-rounded ones.
            val radius = getRadius()
            val parseColor = Color.parseColor(itemBean.bgColor)
            val drawableTop =
                DrawableUrils.getColorDrawableRadiusBottom(radius, parseColor)
            val drawableBottom = DrawableUrils.getColorDrawableRadiusBottom(
                radius,
                Color.parseColor("#54000000")
            )

            val drawableTop1 = DrawableUrils.getColorDrawableRadiusTop(
                radius,
                parseColor
            )

            val drawableBottom2 = DrawableUrils.getColorDrawableRadiusTop(
                radius,
                Color.parseColor("#54000000")
            )

            holder.getView<View>(R.id.bg_top).background =
                LayerDrawable(arrayOf(drawableTop, drawableBottom))

            holder.getView<View>(R.id.bg_bottom).background =
                LayerDrawable(arrayOf(drawableTop1, drawableBottom2))

            val goodsIcon = holder.getView<ImageView>(R.id.goods_image)

            val transform = CornerTransform(context, getRadius())
            transform.setNeedCorner(true, true, true, true)
            val requestOptions = RequestOptions()
                .transform(
                    CenterCrop(),
                    transform
                )
            val bitmapTypeRequest = Glide.with(context)

            bitmapTypeRequest
                .load(itemBean.mainPic.url)
                .apply(requestOptions)
                .into(goodsIcon)
            // Both the row and the image open details, so a tap anywhere on the card leads to the
            // same item.
            holder.itemView.singleClickListener {
                toGoodsDetail(itemBean)
            }
            goodsIcon.singleClickListener {
                toGoodsDetail(itemBean)
            }
            holder.getView<TextView>(R.id.goods_info).text =
                itemBean.name


            // Rows of type 2 must carry an activityDto; a null value throws here before the
            // activity label is set.
            val activityInfo = itemBean.activityDto!!
            val textView = holder.getView<TextView>(R.id.goods_act)

            val logoIcon = holder.getView<ImageView>(R.id.act_logo)
            val actDsc = holder.getView<View>(R.id.layout_act_dsc)
            var finalTimeText: CharSequence? = null
            // The default badge background is set first; only in-progress states, flash-sale
            // status 1 and auction status 1, replace it with the highlighted drawable.
            var actDscBg: Drawable? =
                AppCompatResources.getDrawable(
                    actDsc.context,
                    R.drawable.goods_shape_conner4_color_a837261b
                )
            // Activity types are 0 flash sale, 1 segmented timing, 2 Dutch style and 3 auction.
            // For any other value no branch runs, so finalTimeText stays null.
            when (activityInfo.type) {
                //限时抢购
                0 -> {
                    logoIcon.setImageResource(R.drawable.goods_icon_goods_activity_flash_sale)
                    // Flash-sale status is 0 not started, 1 ongoing and 2 completed; any other
                    // status is shown like "not started" with the start time.
                    finalTimeText = when (activityInfo.activityStatus) {
                        //未开始
                        0 -> {
                            logoIcon.visibility = View.VISIBLE
                            val startString = context.getString(R.string.goods_flash_sale_not_start)
                            // The not-started string is a format pattern that receives
                            // activityStartTime as its only argument.
                            String.format(startString, activityInfo.activityStartTime)
                        }

                        //进行中
                        1 -> {
                            logoIcon.visibility = View.GONE
                            actDscBg = AppCompatResources.getDrawable(
                                context,
                                R.drawable.goods_shape_conner4_color_ae8551
                            )
                            context.getString(R.string.goods_flash_sale_on_going)
                        }

                        //已结束
                        2 -> {
                            logoIcon.visibility = View.GONE
                            context.getString(R.string.goods_flash_sale_completed)
                        }

                        else -> {
                            val startString = context.getString(R.string.goods_flash_sale_not_start)
                            String.format(startString, activityInfo.activityStartTime)
                        }

                    }
                }

                //分段计时
                1 -> {
                    logoIcon.visibility = View.VISIBLE
                    logoIcon.setImageResource(R.drawable.goods_icon_goods_activity_segmented_timing)
                    finalTimeText = context.getString(R.string.goods_segmented_timing)
                }

                //荷兰式
                2 -> {
                    logoIcon.visibility = View.VISIBLE
                    logoIcon.setImageResource(R.drawable.goods_icon_goods_activity_dutch_style)
                    finalTimeText = context.getString(R.string.goods_dutch_style)
                }

                // Auctions always hide the logo and, like flash sales, treat unknown statuses as
                // not started.
                3 -> {
                    logoIcon.visibility = View.GONE
                    //拍卖
                    val states = activityInfo.activityStatus
                    finalTimeText = when (states) {
                        0 -> {
                            context.getString(R.string.goods_auction_goods_not_start)
                        }

                        1 -> {
                            context.getString(R.string.goods_auction_goods_on_going).also {
                                actDscBg = AppCompatResources.getDrawable(
                                    context,
                                    R.drawable.goods_shape_conner4_color_ae8551
                                )
                            }
                        }

                        2 -> {
                            context.getString(R.string.goods_auction_goods_completed)
                        }

                        else -> {
                            context.getString(R.string.goods_auction_goods_not_start)
                        }
                    }

                }

            }
            // A null label leaves the text view untouched, while the badge background below is
            // always reassigned, even when it falls back to the default.
            finalTimeText?.let { textView.text = it }
            actDsc.background = actDscBg
        }


    /**
     * Returns the dp_12 dimension converted to pixels for the current screen density; all rounded
     * corners and crops in this adapter share it.
     */
    private fun getRadius(): Float {
        return context.resources.getDimension(R.dimen.dp_12)
    }

    /**
     * 绑定商户（在过滤列表中）
     */
    private fun bindItemMerchantFiltList(
        holder: BaseViewHolder,
        itemBean: RecommendMerchantsItemBean
    ) {
        L.e("tabList----->>>RecommendListActivityAdapter---bindItemMerchantFiltList")
        val radiusTop = getRadius()
        // The whole row gets top-rounded corners: the merchant colour under the same
        // semi-transparent black overlay used elsewhere.
        val drawableTop1 = DrawableUrils.getColorDrawableRadiusTop(
            radiusTop,
            Color.parseColor("#54000000")
        )
        holder.itemView.background =
            LayerDrawable(
                arrayOf(
                    DrawableUrils.getColorDrawableRadiusTop(
                        radiusTop,
                        Color.parseColor(itemBean.bgColor)
                    ), drawableTop1
                )
            )
        val logoImg = holder.getView<ImageView>(R.id.logo)
        Glide.with(context).load(itemBean.merchantsLogo.url)
            .circleCrop().into(logoImg)

        val livingView = holder.getView<View>(R.id.layoutLiveLottie)
        // The live badge is shown from isLiving, but its click is wired only when livingDto is
        // present, so a visible badge with no livingDto does nothing when tapped.
        livingView.visibility = if (itemBean.isLiving) {
            View.VISIBLE
        } else {
            View.GONE
        }
        itemBean.livingDto?.let { dto ->
            var hasClick = false
            var lastClickTime = 0L
            livingView.setOnClickListener {
                // 防止重复点击
                val elapsedRealtime = SystemClock.elapsedRealtime()
                // Example: taps at 5000 ms, 5600 ms and 6100 ms of elapsed time. The first passes,
                // the second is dropped because only 600 ms have passed, and the third passes at
                // 1100 ms after the last accepted tap.
                if (!hasClick || elapsedRealtime - lastClickTime >= 1000L) {
                    hasClick = true
                    lastClickTime = elapsedRealtime
                    if (!isLogin()) {
                        // 未登录，跳转登录
                        sendEvent(EventMessageBean("JUMP_TO_TOLOGIN", "message"))
                    } else {
                        // An open live room is finished first, and then the room for roomNum is
                        // opened through the router.
                        ActivityStackManager.finishLiveActivity()
                        ARouter.getInstance().build("/module_live/LiveRoomActivity")
                            .withInt("room_num", dto.roomNum)
                            .navigation()
                    }
                }
            }

        }

        holder.getView<TextView>(R.id.merchants_name).text =
            itemBean.merchantsName
        holder.getView<TextView>(R.id.merchants_dsc).text =
            itemBean.merchantsText

        //关注品牌
        val followBrand = holder.getView<TextView>(R.id.follow_brand)
        // isSelected mirrors hasCare, and the click handler reads isSelected to choose between
        // following and unfollowing.
        updateFollowBrand(itemBean.hasCare, followBrand)
        followBrand.singleClickListener {
            // 关注商户
            SensorsAnalyticsAPI.getInstance()
                .track("MERCHANT_FOLLOW_CLICK", itemBean.merchantsId)
            // The coroutine runs in the view model's scope, so it can finish after the view holder
            // has been recycled for another row.
            mViewModel?.viewModelScope?.launch {
                val merchantsId = itemBean.merchantsId
                if (!followBrand.isSelected) {
                    mViewModel?.followMerchants(
                        merchantsId
                    )?.collect {
                        // followMerchants emits the new followed state, which is stored on the
                        // bean so later binds show it even if this view is reused.
                        itemBean.hasCare = it
                        // Only refreshes the view when the holder is still bound to the same
                        // merchant. After recycling, the position may point at another row or be
                        // out of range, and getItemOrNull then gives null.
                        if ((getItemOrNull(holder.bindingAdapterPosition - headerLayoutCount)?.content as? RecommendMerchantsItemBean)?.merchantsId == merchantsId) {
                            updateFollowBrand(itemBean.hasCare, followBrand)
                        }
                    }
                } else {
                    mViewModel?.cancelFollowMerchants(
                        merchantsId
                    )?.collect {
                        // cancelFollowMerchants emits a flag whose negation becomes hasCare, so
                        // true means the merchant is no longer followed.
                        itemBean.hasCare = it.not()
                        if ((getItemOrNull(holder.bindingAdapterPosition - headerLayoutCount)?.content as? RecommendMerchantsItemBean)?.merchantsId == merchantsId) {
                            updateFollowBrand(itemBean.hasCare, followBrand)
                        }
                    }
                }
            }
        }

    }

    /**
     * 绑定商户（在全部列表中）
     */
    private fun bindItemMerchantAllList(
        holder: BaseViewHolder,
        itemBean: RecommendMerchantsItemBean
    ) {
        L.e("tabList----->>>RecommendListActivityAdapter---bindItemMerchantInAllList")
        val merchPic = itemBean.image
        // Both flags need a non-empty URL; a picture or video object with an empty URL counts as
        // absent.
        val haveHisPic = !merchPic?.url.isNullOrEmpty()
        val haveHisVideo = !itemBean.video?.image?.url.isNullOrEmpty()

        //查看历史
        val historyView = holder.getView<View>(R.id.btn_brand_history)
        historyView.singleClickListener {
            val url =
                "${TraditionalCultureRecommendViewModel.merchantsHistoryUrl}?merchantsId=${itemBean.merchantsId}"
            toBrowserPage(url)
        }
        historyView.visibility =
            if (itemBean.showHistoryIf) View.VISIBLE else View.GONE


        //播放商户历史视频
        val iconVideoLayout = holder.getView<View>(R.id.icon_video_layout)
        val historyIconVideo = holder.getView<ImageView>(R.id.icon_video)
        // A video thumbnail takes priority: when one exists the picture view below is hidden, so
        // at most one preview icon shows.
        if (haveHisVideo) {
            iconVideoLayout.visibility = View.VISIBLE
            val transform = CornerTransform(context, getRadius())
            transform.setNeedCorner(true, true, false, false)
            val requestOptions = RequestOptions()
                .transform(
                    CenterCrop(),
                    transform
                )
            val bitmapTypeRequest = Glide.with(context)
            bitmapTypeRequest
                .load(itemBean.video?.image?.url)
                .apply(requestOptions)
                .into(historyIconVideo)
        } else {
            iconVideoLayout.visibility = View.GONE
        }
        // The listener is attached even when the layout is gone. Gone views get no taps, so the
        // dialog opens only when a video exists, and then at index 0, the video.
        iconVideoLayout.singleClickListener {
            showBannerDialog(itemBean, 0)
        }

        //播放商户历史图片
        val iconIV = holder.getView<ImageView>(R.id.icon_image)
        // Inside this branch haveHisVideo is false, so the first corner flag passed below is
        // always true.
        if (haveHisPic && !haveHisVideo) {
            iconIV.visibility = View.VISIBLE
            val transform = CornerTransform(context, getRadius())
            transform.setNeedCorner(!haveHisVideo, true, false, false)
            val requestOptions = RequestOptions()
                .transform(
                    CenterCrop(),
                    transform
                )
            val bitmapTypeRequest = Glide.with(context)
            bitmapTypeRequest
                .load(itemBean.image?.url)
                .apply(requestOptions)
                .into(iconIV)
        } else {
            iconIV.visibility = View.GONE
        }
        iconIV.singleClickListener {
            // While this image is visible there is no video, so the index is 0 and the dialog
            // opens on the picture, which is then its only entry.
            showBannerDialog(itemBean, if (haveHisVideo) 1 else 0)
        }

        // A null bgColor falls back to a fixed brown so that the gradient always has an end
        // colour.
        val parseColor = itemBean.bgColor ?: "#4B3422"
        val colors = intArrayOf(
            Color.TRANSPARENT,
            Color.parseColor(parseColor)
        )
        // The gradient runs from transparent to the merchant colour in GradientDrawable's default
        // top-to-bottom direction, with a top-rounded dark overlay stacked above it.
        val drawableTop = GradientDrawable()
        drawableTop.shape = GradientDrawable.RECTANGLE
        drawableTop.gradientType = GradientDrawable.LINEAR_GRADIENT
        drawableTop.colors = colors
        val drawableBottom = DrawableUrils.getColorDrawableRadiusTop(
            getRadius(),
            Color.parseColor("#54000000")
        )
        holder.getView<View>(R.id.color_mask).background =
            LayerDrawable(arrayOf(drawableTop, drawableBottom))

        val logoImg = holder.getView<ImageView>(R.id.logo)
        Glide.with(context).load(itemBean.merchantsLogo.url)
            .circleCrop().into(logoImg)

        val livingView = holder.getView<View>(R.id.layoutLiveLottie)
        livingView.visibility = if (itemBean.isLiving) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // Same live-room tap handling as the filtered merchant row, with its own per-bind
        // one-second debounce.
        itemBean.livingDto?.let { dto ->
            var hasClick = false
            var lastClickTime = 0L
            livingView.setOnClickListener {
                // 防止重复点击
                val elapsedRealtime = SystemClock.elapsedRealtime()
                if (!hasClick || elapsedRealtime - lastClickTime >= 1000L) {
                    hasClick = true
                    lastClickTime = elapsedRealtime
                    if (!isLogin()) {
                        // 未登录，跳转登录
                        sendEvent(EventMessageBean("JUMP_TO_TOLOGIN", "message"))
                    } else {
                        ActivityStackManager.finishLiveActivity()
                        ARouter.getInstance().build("/module_live/LiveRoomActivity")
                            .withInt("room_num", dto.roomNum)
                            .navigation()
                    }
                }
            }

        }
        holder.getView<TextView>(R.id.merchants_name).text =
            itemBean.merchantsName
        holder.getView<TextView>(R.id.merchants_dsc).text =
            itemBean.merchantsText

        //关注品牌
        val followBrand = holder.getView<TextView>(R.id.follow_brand)
        updateFollowBrand(itemBean.hasCare, followBrand)
        // Follow handling matches the filtered merchant row: the tracking event always fires, and
        // the network call and view refresh need a view model.
        followBrand.singleClickListener {
            // 关注商户
            SensorsAnalyticsAPI.getInstance()
                .track("MERCHANT_FOLLOW_CLICK", itemBean.merchantsId)
            mViewModel?.viewModelScope?.launch {
                val merchantsId = itemBean.merchantsId
                if (!followBrand.isSelected) {
                    mViewModel?.followMerchants(
                        merchantsId
                    )?.collect {
                        itemBean.hasCare = it
                        if ((getItemOrNull(holder.bindingAdapterPosition - headerLayoutCount)?.content as? RecommendMerchantsItemBean)?.merchantsId == merchantsId) {
                            updateFollowBrand(itemBean.hasCare, followBrand)
                        }
                    }
                } else {
                    mViewModel?.cancelFollowMerchants(
                        merchantsId
                    )?.collect {
                        itemBean.hasCare = it.not()
                        if ((getItemOrNull(holder.bindingAdapterPosition - headerLayoutCount)?.content as? RecommendMerchantsItemBean)?.merchantsId == merchantsId) {
                            updateFollowBrand(itemBean.hasCare, followBrand)
                        }
                    }
                }
            }
        }

    }

    /**
     * Keeps the selected state and the label in step, so the next click sends the opposite
     * request.
     */
    private fun updateFollowBrand(hasCare: Boolean, followBrand: TextView) {
        followBrand.isSelected = hasCare
        followBrand.text = if (hasCare) {
            context.getString(R.string.goods_followed_already)
        } else {
            context.getString(R.string.goods_follow_brand)
        }
    }


    /**
     * 跳转到商品详情
     * @param currentItem 当前的item
     */
    private fun toGoodsDetail(currentItem: GoodsItemBean) {
        // Builds the request list from every goods entry of dataList in order, skipping merchants
        // and filler rows, so the detail screen can page through all goods in the list.
        val collect =
            dataList.filter { it.content is GoodsItemBean }
                .map { it.content as GoodsItemBean }
                .map {
                    GoodsAuctionDataReq(
                        it.goodsId,
                        it.activityDto?.activityId
                    )
                }
        SensorsAnalyticsAPI.getInstance()
            .track("PRODUCT_DETAIL_ENTER", currentItem.goodsId)
        // The position counts goods entries only, not dataList rows. If no entry matches,
        // coerceAtLeast turns -1 into 0 and opens the first goods. Example: for [merchant, A,
        // filler, B], tapping B gives index 1.
        val currentPosition =
            collect
                .indexOfLast {
                    it.goodsId == currentItem.goodsId &&
                            it.activityId == currentItem.activityDto?.activityId
                }.coerceAtLeast(0)

        // The goods list goes over as JSON, and the view model goes as its toString text, which is
        // "null" when none is set.
        RouterHelper.toGoodsDetails(
            currentPosition,
            GsonUtils.get().toJson(collect),
            mViewModel.toString()
        )
    }

    /**
     * 跳转到网页
     */
    private fun toBrowserPage(url: String) {
        L.e("tabList----->>>RecommendListAdapter url = $url")
        // The browser page opens with nav set to "0" and screen set to "1". NEW_TASK allows
        // starting from a non-activity context, and CLEAR_TOP removes activities above an existing
        // BrowserActivity.
        ARouter.getInstance()
            .build("/module_home/BrowserActivity")
            .withString("url", url)
            .withString("key_web_show_nav", "0")
            .withString("key_web_show_screen", "1")
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .navigation()
    }

    /**
     * 显示商户历史图片视频预览
     */
    private fun showBannerDialog(itemBean: RecommendMerchantsItemBean, defultIndex: Int) {
        // The video entry is added before the picture, so index 0 is the video whenever one
        // exists, and index 1 is the picture only when both exist.
        val itemList = mutableListOf<BannerItem>()
        val haveHisPic = !itemBean.image?.url.isNullOrEmpty()
        val haveHisVideo = !itemBean.video?.image?.url.isNullOrEmpty()

        if (haveHisVideo) {
            itemBean.video?.run {
                itemList.add(
                    BannerItem(
                        url = this.image.url,
                        width = this.image.width,
                        height = this.image.height,
                        type = 1,
                        videoUrl = this.videoUrl,
                        videoId = this.videoId,
                        videoTime = this.videoTime
                    )
                )
            }
        }

        if (haveHisPic) {
            itemBean.image?.run {
                itemList.add(
                    BannerItem(
                        url = this.url,
                        width = this.width,
                        height = this.height,
                        type = 0,
                        name = this.name
                    )
                )
            }
        }

        // The index is handed to the dialog as is; the list may hold zero, one or two entries.
        TraditionalCulturePreImageAndVideoDialog(
            context,
            itemList,
            defultIndex
        ).show()

    }


}
