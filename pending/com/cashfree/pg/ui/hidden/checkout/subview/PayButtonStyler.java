package com.cashfree.pg.ui.hidden.checkout.subview;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.ui.R;
import com.google.android.material.button.MaterialButton;

/**
 * Owns the pay button text and theme-driven styling. The button shows the order amount
 * formatted for the order currency, with the last two characters rendered smaller.
 * Background tint and text color flip with enable state so the button always reads
 * clearly against the theme.
 */
public final class PayButtonStyler {

    /** Convenience entry point taking the amount and currency from the order details. */
    public static void applyOrderDetails(MaterialButton button, OrderDetails details, CFTheme cfTheme) {
        applyAmountAndColors(button, details.getOrderCurrency(), details.getOrderAmount(), cfTheme);
    }

    /**
     * Sets the button text and theme-derived colors. The last two characters of the
     * text are rendered at 80% relative size.
     *
     * @param button        the pay button
     * @param currency      currency code; "USD" selects the USD format, anything else the rupee format
     * @param amount        order amount
     * @param cfTheme       theme used to derive enabled/disabled background + text tints
     */
    public static void applyAmountAndColors(
            MaterialButton button,
            String currency,
            double amount,
            CFTheme cfTheme) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        // This is an exact, case-sensitive match. A null currency, "usd" or any other code gets
        // the rupee format.
        String currencyString = "USD".equals(currency)
                ? button.getContext().getString(R.string.cf_pay_usd_amount)
                : button.getContext().getString(R.string.cf_pay_rupee_amount);
        // Formatting uses the default locale, so separators and digits follow the device settings.
        String formatted = String.format(currencyString, amount);
        text.append(formatted);
        // The formatted text needs at least two characters. For example, a 10-character string
        // gets the span on indices 8 and 9.
        text.setSpan(
                new RelativeSizeSpan(0.8f),
                text.length() - 2,
                text.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        button.setText(text);

        // Color.parseColor throws IllegalArgumentException if the theme string is not a parsable
        // color.
        int enableBackground = Color.parseColor(cfTheme.getButtonBackgroundColor());
        int disableBackground = Color.GRAY;
        int enableText = Color.parseColor(cfTheme.getButtonTextColor());
        int disableText = Color.WHITE;
        int[] bgTintColor = {enableBackground, disableBackground};
        int[] textTintColor = {enableText, disableText};
        // The first matching state wins. Enabled takes the theme colors, and anything else gets
        // gray with white text.
        int[][] tintStates = {{android.R.attr.state_enabled}, {-android.R.attr.state_enabled}};

        ColorStateList bgTintList = new ColorStateList(tintStates, bgTintColor);
        ColorStateList textTintList = new ColorStateList(tintStates, textTintColor);

        button.setBackgroundTintList(bgTintList);
        button.setTextColor(textTintList);
    }
}
