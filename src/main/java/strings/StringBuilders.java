package strings;

import com.quareren.rummy.extensions.ExtensionsKt;

/**
 * String and log helpers the socket and lobby pieces call (the other packages' StringBuilders
 * extend this class and so hand on to it).
 */
public class StringBuilders {

    public static String concat(Object first, Object second) {
        return String.valueOf(first) + second;
    }

    public static StringBuilder builderOf(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    /** Starts a log line for an exception: the prefix only, the caller appends the details. */
    public static StringBuilder exceptionBuilder(Throwable exception, String prefix) {
        return new StringBuilder(prefix);
    }

    /** Logs "[builder][event]" with [data] as the message. */
    public static void appendAndLog(StringBuilder builder, Object event, Object data) {
        ExtensionsKt.log(builder.append(event).toString(), data);
    }

    /** True when the class's simple name is [name] (used to tell which screen is open). */
    public static boolean matchesName(Class<?> type, String name) {
        return name.equals(type.getSimpleName());
    }

    public static boolean matchesSimpleName(Class<?> type, String name) {
        return matchesName(type, name);
    }

    public static boolean matches(Class<?> type, String name) {
        return matchesName(type, name);
    }

    public static boolean isClassNamed(Class<?> type, String name) {
        return matchesName(type, name);
    }

    public static boolean classMatches(Class<?> type, String name) {
        return matchesName(type, name);
    }

    public static boolean matchesClassName(Class<?> type, String name) {
        return matchesName(type, name);
    }

    public static boolean hasName(Class<?> type, String name) {
        return matchesName(type, name);
    }

    public static boolean hasSimpleName(Class<?> type, String name) {
        return matchesName(type, name);
    }
}
