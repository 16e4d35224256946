// Stand-in for RongCloud IM (io.rong.imlib): core error codes.
package io.rong.imlib;

public interface IRongCoreEnum {
    enum CoreErrorCode {
        RC_NET_UNAVAILABLE(30002);

        private final int code;

        CoreErrorCode(int code) { this.code = code; }

        public int getValue() { return code; }
    }
}
