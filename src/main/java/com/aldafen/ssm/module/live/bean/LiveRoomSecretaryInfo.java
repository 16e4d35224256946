/*
 * Holds one notice's sender name, text and vibrate value as private fields with unchecked getters
 * and setters. vibrate is an int that reads 0 until it is set.
 */
package com.aldafen.ssm.module.live.bean;

/** A room secretary notice: sender name, text and whether the phone vibrates (1). */
public class LiveRoomSecretaryInfo extends BaseInfo {
    private String name;
    private String content;
    private int vibrate;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getVibrate() {
        return vibrate;
    }

    public void setVibrate(int vibrate) {
        this.vibrate = vibrate;
    }
}
