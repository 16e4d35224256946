package com.aldafen.ssm.module.live.view.giftpraise;

/**
 * A falling particle with a position and a speed.
 */
public class Snow {
    Coordinate coordinate;
    int speed;

    public Snow(int x, int y, int speed) {
        coordinate = new Coordinate(x, y);
        this.speed = speed;
        // A speed of 0 becomes 1, so every particle moves.
        if (this.speed == 0) {
            this.speed = 1;
        }
    }

}
