package com.aldafen.ssm.module.live.bean;

/** A user entering the room, queued for the entry animation. */
public class LiveEntryInfo extends BaseInfo {
}
