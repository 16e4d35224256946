package com.aldafen.ssm.module.ugsc.view.gesture.touch.handler;

/**
 * 类描述：手势操作回调
 */
public interface IVideoTouchHandler {

}
