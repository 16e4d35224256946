package com.aldafen.ssm.common.bean

/**
 * 发布话题圈成功时发送的事件
 */
class PublishTopicCircleSuccessEvent
