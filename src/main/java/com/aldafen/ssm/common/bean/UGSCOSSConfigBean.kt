/*
 * Holds upload settings: endpoints, bucket, region, target directory, a per-file byte limit and
 * temporary STS credentials; postFeed alone is var and can be reassigned after construction.
 */
package com.aldafen.ssm.common.bean

data class UGSCOSSConfigBean(
    val accessEndpoint: String,
    val bucket: String,
    val maxSingleFileBytes: Int,
    val region: String,
    val stsAccessKeyId: String,
    val stsAccessKeySecret: String,
    val stsSecurityToken: String,
    val targetDir: String,
    val uploadEndpoint: String,
    var postFeed: PostFeed
)
