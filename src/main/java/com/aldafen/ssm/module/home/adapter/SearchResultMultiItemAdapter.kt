/*
 * Shows a mixed list of search results, choosing a layout and view holder for each item from its
 * DetailItem type. onCreateDefViewHolder builds the holder for a view type, and the two convert
 * overloads fill it. A full bind reads the response field that matches the type. A partial bind,
 * driven by a DetailItem payload, only refreshes post actions or follow state. The notifyLast flag
 * and the list size reach the video, together and share holders through lambdas. Detach and
 * recycle hooks stop audio and clear a pending job on picture-text and goods holders.
 */
package com.aldafen.ssm.module.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.databinding.CommonItemGoodsRecomendBinding
import com.aldafen.ssm.common.databinding.CommonItemPictureTextListBinding
import com.aldafen.ssm.common.databinding.CommonTogetherQslsItemNewChildTabBinding
import com.aldafen.ssm.common.ui.adapter.ItemAction
import com.aldafen.ssm.common.ui.adapter.viewholder.MerchantGoodsViewHolder
import com.aldafen.ssm.common.ui.adapter.viewholder.PictureTextAction
import com.aldafen.ssm.common.ui.adapter.viewholder.PictureTextListViewHolder
import com.aldafen.ssm.module.home.R
import com.aldafen.ssm.module.home.databinding.ItemSearchRsultShareChildTabBinding
import com.aldafen.ssm.module.home.databinding.SearchResultVideoImageListItemBinding
import com.aldafen.ssm.module.home.net.bean.DetailItem

/**
 * dataList becomes the base adapter's data; itemAction is passed only to goods holders.
 */
class SearchResultMultiItemAdapter(
  private val dataList: ArrayList<DetailItem>,
  private val itemAction: (ItemAction) -> Unit
) :
  BaseMultiItemQuickAdapter<DetailItem, BaseViewHolder>(dataList) {
  // 是否通知最后一项刷新
  private var notifyLast = false

  /**
   * Each type registered here needs a matching case in onCreateDefViewHolder and convert. SHARE_A
   * and SHARE_B use the same layout and differ only in which bind method convert calls.
   */
  init {
    addItemType(
      DetailItem.SearchType.VIDEO.type,
      R.layout.search_result_video_image_list_item
    )
    addItemType(
      DetailItem.SearchType.IMAGE.type,
      R.layout.common_item_picture_text_list
    )
    addItemType(
      DetailItem.SearchType.TOGETHER.type,
      R.layout.common_together_qsls_item_new_child_tab
    )
    addItemType(
      DetailItem.SearchType.SHARE_A.type,
      R.layout.item_search_rsult_share_child_tab
    )
    addItemType(
      DetailItem.SearchType.SHARE_B.type,
      R.layout.item_search_rsult_share_child_tab
    )
    addItemType(
      DetailItem.SearchType.GOODS.type,
      R.layout.common_item_goods_recomend
    )
  }

  override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
    return when (viewType) {
      DetailItem.SearchType.VIDEO.type -> {
        val binding = SearchResultVideoImageListItemBinding.inflate(
          LayoutInflater.from(parent.context),
          parent,
          false
        )
        // The lambdas make holders read notifyLast and data.size at the time they are called. A
        // holder created earlier still sees later notifyLastData calls and a list that has grown.
        SearchResultVideoViewHolder(binding,
          {
            notifyLast
          },
          {
            data.size
          }
        )
      }

      DetailItem.SearchType.IMAGE.type -> {
        val binding = CommonItemPictureTextListBinding.inflate(
          LayoutInflater.from(parent.context),
          parent,
          false
        )
        // Only the root view is handed over, so this binding object is not kept.
        PictureTextListViewHolder(binding.root)
      }

      DetailItem.SearchType.TOGETHER.type -> {
        val binding = CommonTogetherQslsItemNewChildTabBinding.inflate(
          LayoutInflater.from(parent.context),
          parent,
          false
        )
        SearchResultTogetherViewHolder(binding,
          {
            notifyLast
          },
          {
            data.size
          })
      }

      DetailItem.SearchType.SHARE_A.type, DetailItem.SearchType.SHARE_B.type -> {
        val binding = ItemSearchRsultShareChildTabBinding.inflate(
          LayoutInflater.from(parent.context),
          parent,
          false
        )
        SearchShareViewHolder(binding, style = SearchShareViewHolder.Style.CHILD_TAB,
          isNotifyLast = {
            notifyLast
          },
          dataSize = {
            data.size
          }
        )
      }

      DetailItem.SearchType.GOODS.type -> {
        val binding = CommonItemGoodsRecomendBinding.inflate(
          LayoutInflater.from(parent.context),
          parent,
          false
        )
        MerchantGoodsViewHolder(itemView = binding.root, itemAction)
      }

      else -> {
        // A view type not registered above goes to the base adapter's own holder creation.
        super.onCreateDefViewHolder(parent, viewType)
      }
    }
  }

  override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
    super.onViewDetachedFromWindow(holder)
    // Both the view type and the holder class must match before the cast-free call, so stopAudio
    // runs only on picture-text rows leaving the screen.
    if (holder.itemViewType == DetailItem.SearchType.IMAGE.type &&
      holder is PictureTextListViewHolder
    ) {
      holder.stopAudio()
    }
  }

  override fun onViewRecycled(holder: BaseViewHolder) {
    super.onViewRecycled(holder)
    // The hide job is cleared before a goods holder is reused for another item.
    if (holder.itemViewType == DetailItem.SearchType.GOODS.type &&
      holder is MerchantGoodsViewHolder
    ) {
      holder.clearHideJob()
    }
  }

  override fun convert(holder: BaseViewHolder, item: DetailItem, payloads: List<Any>) {
    super.convert(holder, item, payloads)
    // Only the first payload is used, and only if it is a DetailItem; any other payload ends here
    // after super. Image and goods rows take just the changed part. Every other type is fully
    // rebound from the payload item, not the original item.
    val payload = payloads.firstOrNull() as? DetailItem ?: return
    when {
      holder.itemViewType == DetailItem.SearchType.IMAGE.type &&
        holder is PictureTextListViewHolder -> {
        holder.apply {
          if (payload.postDetailResponse != null) {
            // The payload's post, not the bound item's, updates the actions, so a payload without
            // a post changes nothing.
            updateAction(payload.postDetailResponse)
          }
        }
      }

      holder.itemViewType == DetailItem.SearchType.GOODS.type &&
        holder is MerchantGoodsViewHolder -> {
        holder.apply {
          if (payload.merchantRecommendResponse != null) {
            // For example, a payload whose merchant response has hasCare true updates only the
            // follow state on that goods row.
            updateRequestFollowResult(payload.merchantRecommendResponse.hasCare)
          }
        }
      }

      else -> convert(holder, payload)
    }
  }

  override fun convert(holder: BaseViewHolder, item: DetailItem) {
    when (holder.itemViewType) {
      DetailItem.SearchType.VIDEO.type -> {
        // When the post is missing, binding is skipped and the view keeps whatever it last showed.
        item.postDetailResponse ?: return
        (holder as? SearchResultVideoViewHolder)?.apply {
          bind(item.postDetailResponse)
        }
      }

      DetailItem.SearchType.TOGETHER.type -> {
        item.postDetailResponse ?: return
        (holder as? SearchResultTogetherViewHolder)?.apply {
          bind(item.postDetailResponse)
        }
      }

      DetailItem.SearchType.SHARE_A.type -> {
        item.shareADetailDTO ?: return
        (holder as? SearchShareViewHolder)?.apply {
          bindShareA(item.shareADetailDTO)
        }
      }

      DetailItem.SearchType.SHARE_B.type -> {
        item.shareBDetailDTO ?: return
        (holder as? SearchShareViewHolder)?.apply {
          bindShareB(item.shareBDetailDTO)
        }
      }

      DetailItem.SearchType.IMAGE.type -> {
        item.postDetailResponse ?: return
        (holder as? PictureTextListViewHolder)?.apply {
          // The position is always 0, and the holder gets the posts of every item that has one.
          // For example, items [VIDEO with post, GOODS, IMAGE with post] give a list of two posts.
          onBind(
            0,
            item.postDetailResponse,
            mOnClickListener,
            data.mapNotNull { source -> source.postDetailResponse }.toMutableList()
          )
        }
      }

      DetailItem.SearchType.GOODS.type -> {
        if (item.merchantRecommendResponse == null) {
          return
        }
        (holder as? MerchantGoodsViewHolder)?.apply {
          onBind(item.merchantRecommendResponse)
        }
      }
    }
  }

  /**
   * This is read on each image bind, so a listener set later reaches only rows bound after that.
   */
  var mOnClickListener: ((PictureTextAction, VideoDetailsBean, PictureTextListViewHolder) -> Unit)? =
    null

  /**
   * The flag is stored first, so holders read the new value when they rebind. If the flag is true
   * and the list is not empty, the last row rebinds; with 5 items, row 4 is notified. Passing
   * false rebinds nothing.
   */
  fun notifyLastData(isNotify: Boolean) {
    notifyLast = isNotify
    if (notifyLast && data.isNotEmpty()) {
      this.notifyItemChanged(data.size - 1)
    }
  }
}
