/*
 * Callback reporting a clicked list item's view type, bean and position.
 */
package com.aldafen.ssm.module.ugsc.view.video;

import com.aldafen.ssm.common.bean.VideoDetailsBean;

public interface OnRecyclerViewItemClickListener {

    void onItemViewClick(int viewType, VideoDetailsBean bean, int pos);
}
