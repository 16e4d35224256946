// Stand-in for the Aliyun player SDK (com.aliyun.player): kinds of info events.
package com.aliyun.player.bean;

public enum InfoCode {
    CurrentPosition, BufferedPosition, AutoPlayStart, LoopingStart, SwitchToSoftwareVideoDecoder;

    public int getValue() {
        return ordinal();
    }
}
