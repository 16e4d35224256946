package com.aldafen.ssm.module.live.view.giftpraise;

/** A particle position in pixels. */
public class Coordinate {
    int x;
    int y;

    public Coordinate(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
