/*
 * Enumerates the criticize data kinds: all entries, good ones or bad ones.
 */
package com.aldafen.ssm.module.criticize.main.bean

/**
 * 功能：吐槽数据类型枚举
 */
enum class CriticizeType {
    ALL,
    GOOD,
    BAD
}
