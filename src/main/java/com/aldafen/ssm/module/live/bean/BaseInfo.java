package com.aldafen.ssm.module.live.bean;

import java.io.Serializable;

/** Common base of the live room message beans. */
public class BaseInfo implements Serializable {
}
