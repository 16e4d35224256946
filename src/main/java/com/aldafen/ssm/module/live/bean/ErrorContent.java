/*
 * Serializable value object carrying a single integer, diamond_remain, with a getter, a setter and
 * a toString that prints it.
 */
package com.aldafen.ssm.module.live.bean;

import java.io.Serializable;

public class ErrorContent implements Serializable {
    private int diamond_remain;

    public int getDiamond_remain() {
        return diamond_remain;
    }

    public void setDiamond_remain(int diamond_remain) {
        this.diamond_remain = diamond_remain;
    }

    @Override
    public String toString() {
        return "ErrorContent{" +
                "diamond_remain=" + diamond_remain +
                '}';
    }
}
