package com.aldafen.ssm.module.ugsc.view.gesture;

import android.widget.MediaController;

/**
 * 类描述：video play 接口
 */
public interface VideoPlayController extends MediaController.MediaPlayerControl {

}
