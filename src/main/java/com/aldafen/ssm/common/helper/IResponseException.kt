/*
 * A marker interface with no members, implemented by ResponseEmptyException and ResponseException.
 */
package com.aldafen.ssm.common.helper

interface IResponseException
