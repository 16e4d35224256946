package com.aldafen.ssm.module.live.interfaces;

/** Taps on the lines of the room chat list. */
public interface OnItemClickLitener {
    void onItemClick(String content);

    void onItemLongCLick(String nickName, boolean canAt);

    void onItemClick(int userId);

    void onItemNameClick(String member, boolean isHorn);

    void onItemClick();
}
