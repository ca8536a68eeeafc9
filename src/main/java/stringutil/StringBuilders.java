package stringutil;

/** Hands on to strings.StringBuilders. */
public class StringBuilders extends strings.StringBuilders {
}
