package com.cashfree.pg.ui.hidden.checkout.subview;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.view.CFCircularNetworkImageView;
import com.cashfree.pg.core.hidden.network.response.models.config.MerchantInfo;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.ui.R;
import com.cashfree.pg.ui.hidden.checkout.CheckoutScreen;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import kotlinx.coroutines.h0_2;

/**
 * Owns the collapsing-toolbar header at the top of the checkout screen: the navigation
 * bar styling, the merchant logo (network image with an initial-letter fallback), the
 * merchant-name and amount text, and the scroll fade of that text.
 * <br>
 * Simple programmatic controls on the AppBar header:
 *   1. {@link #collapse()} to collapse the AppBar.
 *   2. {@link #expand()} to expand it again.
 * <br>
 * {@link #bindMerchantInfo} fills in the merchant logo, name and amount.
 */
public final class CheckoutHeaderView {

    private final AppBarLayout appBarLayout;
    private final MaterialToolbar toolbar;
    private final CollapsingToolbarLayout collapsingToolbar;
    private final CFCircularNetworkImageView logoView;
    private final TextView merchantNameView;
    private final TextView toolbarTitleView;
    private final TextView amountView;
    private final View toolbarView;
    private final View toolbarCurveView;

    private final CFTheme theme;

    public CheckoutHeaderView(CoordinatorLayout container, CFTheme cfTheme) {
        // The AppBar is looked up first because the other header views are found inside it. The
        // logo is the exception and comes from the container.
        this.appBarLayout = container.findViewById(R.id.app_bar);
        theme = cfTheme;
        this.collapsingToolbar = appBarLayout.findViewById(R.id.toolbar_layout);
        this.logoView = container.findViewById(R.id.civ_merchant_logo);
        this.toolbarView = appBarLayout.findViewById(R.id.cf_toolbar_view);
        this.toolbarCurveView = appBarLayout.findViewById(R.id.cf_toolbar_view_curve);
        this.toolbar = appBarLayout.findViewById(R.id.toolbar);
        this.merchantNameView = appBarLayout.findViewById(R.id.tv_merchant_name);
        this.toolbarTitleView = appBarLayout.findViewById(R.id.tv_toolbar);
        this.amountView = appBarLayout.findViewById(R.id.tv_amount);

        int white = Color.WHITE;
        int[] tintColor = {
                Color.parseColor(cfTheme.getNavigationBarBackgroundColor()),
                white
        };
        int navTextColor = Color.parseColor(cfTheme.getNavigationBarTextColor());

        // Enabled takes the navigation bar color and disabled takes white. The state order must
        // match tintColor.
        int[][] tintStates = {{android.R.attr.state_enabled}, {-android.R.attr.state_enabled}};
        ColorStateList statusbarTintList = new ColorStateList(tintStates, tintColor);
        ViewCompat.setBackgroundTintList(toolbarView, statusbarTintList);

        Drawable curveBackground = toolbarCurveView.getBackground();

        // The curve gets the same navigation bar color. mutate() keeps the filter from reaching
        // other drawables loaded from the same resource.
        if (curveBackground != null) {
            // BlendModeColorFilter exists only from API 29, so older devices use the PorterDuff
            // equivalent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                curveBackground.mutate().setColorFilter(new BlendModeColorFilter(tintColor[0], BlendMode.SRC_ATOP));
            } else {
                curveBackground.mutate().setColorFilter(new PorterDuffColorFilter(tintColor[0], PorterDuff.Mode.SRC_ATOP));
            }
        }

        toolbarTitleView.setTextColor(navTextColor);
        merchantNameView.setTextColor(navTextColor);
        amountView.setTextColor(navTextColor);
        toolbar.setTitleTextColor(navTextColor);

        // Toolbars without a navigation icon are left untinted.
        if (toolbar.getNavigationIcon() != null) {
            DrawableCompat.setTint(toolbar.getNavigationIcon(), navTextColor);
        }

        // The listener is registered last, after every view it touches has been resolved and
        // styled.
        appBarLayout.addOnOffsetChangedListener(new HeaderOffsetListener(this));
    }

    /**
     * AppBar offset listener that fades the merchant-name and amount text as the AppBar
     * collapses. Linear ramp clamped at 0, so the amount is fully hidden once a quarter
     * of the scroll range has been scrolled.
     */
    public static void applyScrollFade(CheckoutHeaderView header, AppBarLayout appBarLayout) {
        // This is the fraction collapsed: 0 when expanded, 1 when fully collapsed. For example, Y
        // = -40 with a range of 200 gives 0.2.
        float collapsingToolbarPercentage = -appBarLayout.getY() / appBarLayout.getTotalScrollRange();
        // The name starts at 0.7 alpha and reaches 0 at 17.5% collapsed. The amount starts at 1
        // and reaches 0 at 25%. At 0.1 the name is 0.3 and the amount 0.6.
        header.merchantNameView.setAlpha(Math.max(0f, 0.7f - (collapsingToolbarPercentage * 4f)));
        header.amountView.setAlpha(Math.max(0f, 1f - (collapsingToolbarPercentage * 4f)));
    }

    /** Collapses the AppBar. */
    public void collapse() {
        appBarLayout.setExpanded(false);
    }

    /** Returns the underlying toolbar. */
    public MaterialToolbar getToolbar() {
        return toolbar;
    }

    /** Expands the AppBar back to the full header. */
    public void expand() {
        appBarLayout.setExpanded(true);
    }

    /**
     * Renders the merchant logo, merchant name, and formatted amount line.
     * The logo loader fires {@link CompletionCallback#onComplete} on success or failure
     * (the failure path also shows the initial-letter fallback). Without a logo URL the
     * fallback is shown right away and the callback fires directly.
     *
     * @param info     merchant logo URL + merchant name
     * @param details  order amount + currency
     * @param screen   receives a single completion signal once the logo resolves
     */
    public void bindMerchantInfo(MerchantInfo info, OrderDetails details, CheckoutScreen screen) {
        // The listener is attached before loadUrl so that neither load result is missed.
        MerchantLogoLoadListener listener = new MerchantLogoLoadListener(this, screen, info);
        logoView.setImageLoadListener(listener);

        String title = appBarLayout.getContext().getString(R.string.cf_pay_merchant);
        merchantNameView.setText(String.format(title, info.getMerchantName()));

        // Build the amount text for the order currency.
        SpannableStringBuilder text = new SpannableStringBuilder();
        // Same currency rule as the pay button: only an exact "USD" selects the USD format.
        String colorString = "USD".equals(details.getOrderCurrency()) ? appBarLayout.getContext().getString(R.string.cf_usd_pay_text_toolbar) : appBarLayout.getContext().getString(R.string.cf_rupee_pay_text_toolbar);
        String formatted = String.format(colorString, details.getOrderAmount());
        text.append(formatted);

        // Shows the last two characters smaller
        text.setSpan(
                new RelativeSizeSpan(0.8f),
                text.length() - 2,
                text.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        amountView.setText(text);

        // Exactly one completion is signalled per bind: through the listener when a URL is loaded,
        // directly otherwise.
        if (!h0_2.t0(info.getMerchantLogo())) {
            logoView.loadUrl(info.getMerchantLogo(), 0);
        } else {
            showInitialLogo(info);
            screen.onComplete();
        }
    }

    /**
     * Renders an avatar with the merchant's first letter on a theme-colored
     * background. Used as the logo fallback when the URL fails to load, and when the
     * merchant has no logo URL.
     * <br>
     * Programmatically creates and paints a bitmap fallback image with the first
     * letter of the merchant name.
     */
    public void showInitialLogo(MerchantInfo info) {
        // The colors are swapped relative to the header, so the avatar stands out against it.
        int backgroundColor = Color.parseColor(theme.getNavigationBarTextColor());
        int textColor = Color.parseColor(theme.getNavigationBarBackgroundColor());

        String text = info.getMerchantName();
        // The view must already be laid out, because a zero width or height makes createBitmap
        // throw.
        int width = logoView.getWidth();
        int height = logoView.getHeight();

        float density = logoView.getResources().getDisplayMetrics().density;
        float textSizeInDp = 52.0F;
        // For example, 52 dp at density 3.0 gives 156 px.
        float textSizeInPixels = textSizeInDp * density;

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(backgroundColor);
        // The view's current content is painted over the background, and the letter is drawn on
        // top afterwards.
        logoView.draw(canvas);

        Paint textPaint = new Paint();
        textPaint.setColor(textColor);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(textSizeInPixels);
        textPaint.setTextAlign(Paint.Align.CENTER);

        // Only the first character is drawn. When the check holds, the initial stays empty and
        // only the background shows.
        String initial = h0_2.t0(text) ? "" : text.substring(0, 1);

        Rect textBounds = new Rect();
        textPaint.getTextBounds(initial, 0, initial.length(), textBounds);
        int mCenterX = (width - textBounds.width()) / 2;
        int mCenterY = (height + textBounds.height()) / 2;
        // Align.CENTER centers the text on x. Subtracting bounds.bottom lifts the baseline so the
        // glyph sits vertically centered.
        canvas.drawText(initial, bitmap.getWidth() / 2.0f, mCenterY - textBounds.bottom, textPaint);

        logoView.setImageBitmap(bitmap);
    }
}
