// Stand-in for the Aliyun player SDK (com.aliyun.player): error codes that a player or loader reports.
package com.aliyun.player.bean;

public enum ErrorCode {
    ERROR_UNKNOWN_ERROR, ERROR_DEMUXER_OPENURL, ERROR_DEMUXER_NO_VALID_STREAM, ERROR_DEMUXER_OPENSTREAM,
    ERROR_LOADING_TIMEOUT, ERROR_DECODE_VIDEO, ERROR_DECODE_AUDIO, ERROR_NETWORK_UNKNOWN, ERROR_NETWORK_RESOLVE,
    ERROR_NETWORK_CONNECT_TIMEOUT, ERROR_NETWORK_COULD_NOT_CONNECT, ERROR_CODEC_UNKNOWN, ERROR_UNKNOWN, ERROR_INERNAL_EXIT;

    /** A number of its own for each code, negative as errors are. */
    public int getValue() {
        return -1 - ordinal();
    }
}
