package com.aldafen.ssm.common.aliyun

/**
 * One uploaded file: its local path and its public address.
 */
data class OssAddBean(val localPath: String, val url: String)
