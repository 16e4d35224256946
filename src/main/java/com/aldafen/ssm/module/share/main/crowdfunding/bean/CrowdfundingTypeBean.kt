/*
 * Declares an empty class with no properties or behaviour.
 */
package com.aldafen.ssm.module.share.main.crowdfunding.bean

class CrowdfundingTypeBean
