// Stand-in for RongCloud IM (io.rong.imlib.model): SDK start options.
package io.rong.imlib.model;

public class InitOption {
    public boolean enablePush;

    public static class Builder {
        public InitOption build() { return new InitOption(); }
    }
}
