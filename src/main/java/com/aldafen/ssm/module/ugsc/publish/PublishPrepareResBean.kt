/*
 * Data holder carrying one author name string.
 */
package com.aldafen.ssm.module.ugsc.publish

data class PublishPrepareResBean(
    val authorName: String
)
