/*
 * Callback that hands the chosen VideoDetailsBean to its listener.
 */
package com.aldafen.ssm.module.ugsc.view.video;

import com.aldafen.ssm.common.bean.VideoDetailsBean;

public interface OnSelectedListener {
    void onSelectPos(VideoDetailsBean videoDetailsBean);
}
