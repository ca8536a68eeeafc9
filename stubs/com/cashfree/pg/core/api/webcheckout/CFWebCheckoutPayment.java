// Stand-in for com.cashfree.pg.core.api.webcheckout.CFWebCheckoutPayment (Cashfree PG SDK, not served by the registry).
package com.cashfree.pg.core.api.webcheckout;

import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.exception.CFException;

public class CFWebCheckoutPayment {
    private final CFSession session;
    private final CFWebCheckoutTheme theme;

    private CFWebCheckoutPayment(CFSession session, CFWebCheckoutTheme theme) {
        this.session = session;
        this.theme = theme;
    }

    public CFSession getCfSession() {
        return session;
    }

    public CFWebCheckoutTheme getTheme() {
        return theme;
    }

    public static class CFWebCheckoutPaymentBuilder {
        private CFSession session;
        private CFWebCheckoutTheme theme = new CFWebCheckoutTheme.CFWebCheckoutThemeBuilder().build();

        public CFWebCheckoutPaymentBuilder setSession(CFSession session) {
            this.session = session;
            return this;
        }

        public CFWebCheckoutPaymentBuilder setCFWebCheckoutUITheme(CFWebCheckoutTheme theme) {
            this.theme = theme;
            return this;
        }

        public CFWebCheckoutPayment build() throws CFException {
            if (session == null) throw new CFException("session is missing");
            return new CFWebCheckoutPayment(session, theme);
        }
    }
}
