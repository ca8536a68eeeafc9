package util;

/** Hands on to text.HtmlTextUtils. */
public class HtmlTextUtils extends text.HtmlTextUtils {
}
