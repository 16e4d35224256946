/*
 * Declares an empty class with no members or constructor parameters.
 */
package com.aldafen.ssm.module.criticize.main.bean

class CriticizeCommentBean
