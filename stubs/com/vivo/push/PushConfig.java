// Stand-in for vivo push (com.vivo.push): client settings.
package com.vivo.push;

public class PushConfig {
    final boolean agreePrivacyStatement;

    PushConfig(boolean agreePrivacyStatement) { this.agreePrivacyStatement = agreePrivacyStatement; }

    public static class Builder {
        private boolean agree;

        public Builder agreePrivacyStatement(boolean agree) { this.agree = agree; return this; }

        public PushConfig build() { return new PushConfig(agree); }
    }
}
