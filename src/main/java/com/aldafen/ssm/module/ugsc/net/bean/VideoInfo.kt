package com.aldafen.ssm.module.ugsc.net.bean

/** One fetched video source, as OnCompletionListener reports them; its only user reads no members. */
class VideoInfo
