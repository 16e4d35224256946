/*
 * Declares a plain class with no members; since it is not a data class, instances compare by
 * identity.
 */
package com.aldafen.ssm.common.bean

class EmptyRequest
