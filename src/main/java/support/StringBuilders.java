package support;

/** Hands on to strings.StringBuilders. */
public class StringBuilders extends strings.StringBuilders {
}
