/*
 * Enumerates four fixed states, with ordinals running HIDE, LOADING, ERROR, NO_DATA.
 */
package com.aldafen.ssm.base.utils

enum class StateLayoutEnum {
    HIDE,
    LOADING,
    ERROR,
    NO_DATA
}
