package text;

import android.text.Spanned;
import androidx.core.text.HtmlCompat;

/** HTML text for text views (the other packages' HtmlTextUtils extend this class). */
public class HtmlTextUtils {

    public static Spanned fromHtml(String html) {
        return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    public static Spanned toSpanned(String html) {
        return fromHtml(html);
    }

    public static Spanned toHtmlSpan(String html) {
        return fromHtml(html);
    }
}
