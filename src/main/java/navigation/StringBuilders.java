package navigation;

/** Hands on to strings.StringBuilders. */
public class StringBuilders extends strings.StringBuilders {
}
