package com.aldafen.ssm.common.bean

/**
 * 发布话题圈，视频成功 上传完毕，发送事件
 */
class PublishTopicVideoSuccessEvent
