package com.aldafen.ssm.module.ugsc.view.gesture.touch.adapter;

import android.view.TextureView;

import com.aldafen.ssm.module.ugsc.view.video.AliyunRenderView;

/** Touch adapter over a list item's player: its play state and the texture it draws into. */
public class GestureVideoTouchAdapterImpl implements IVideoTouchAdapter {
    private final AliyunRenderView mPlayer;

    public GestureVideoTouchAdapterImpl(AliyunRenderView player) {
        mPlayer = player;
    }

    @Override
    public boolean isPlaying() {
        return mPlayer != null && mPlayer.isPlaying();
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public TextureView getTextureView() {
        return mPlayer == null ? null : mPlayer.getRealTextureView();
    }
}
