// Stand-in for com.cashfree.pg.core.api.webcheckout.CFWebCheckoutTheme (Cashfree PG SDK, not served by the registry).
package com.cashfree.pg.core.api.webcheckout;

public class CFWebCheckoutTheme {
    private final String navigationBarBackgroundColor;
    private final String navigationBarTextColor;

    private CFWebCheckoutTheme(String background, String text) {
        navigationBarBackgroundColor = background;
        navigationBarTextColor = text;
    }

    public String getNavigationBarBackgroundColor() {
        return navigationBarBackgroundColor;
    }

    public String getNavigationBarTextColor() {
        return navigationBarTextColor;
    }

    public static class CFWebCheckoutThemeBuilder {
        private String background = "#6A3FD3", text = "#FFFFFF";

        public CFWebCheckoutThemeBuilder setNavigationBarBackgroundColor(String color) {
            background = color;
            return this;
        }

        public CFWebCheckoutThemeBuilder setNavigationBarTextColor(String color) {
            text = color;
            return this;
        }

        public CFWebCheckoutTheme build() {
            return new CFWebCheckoutTheme(background, text);
        }
    }
}
