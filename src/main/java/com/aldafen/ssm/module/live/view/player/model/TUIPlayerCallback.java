/*
 * Receives an operation's result code and message; 0 and "success" denote success.
 */
package com.aldafen.ssm.module.live.view.player.model;

public interface TUIPlayerCallback {
    int SUCCESS_CODE = 0;

    String SUCCESS_MESSAGE = "success";

    void onResult(int code, String error);
}
