/*
 * ShareBean declares no members, so it carries no state or behaviour.
 */
package com.aldafen.ssm.module.share.common.bean

class ShareBean {

}
