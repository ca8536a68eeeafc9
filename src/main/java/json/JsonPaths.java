/*
 * Reads two-level values out of Gson trees and builds log text for the socket code. Every method
 * is static, and the many aliases call the same few bodies. Only find turns a missing outer key
 * into a labelled exception; the other lookups expect each key to exist and to hold a JSON object.
 */
package json;

import androidx.lifecycle.MutableLiveData;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.quareren.rummy.base.AnyModel;
import com.quareren.rummy.extensions.ExtensionsKt;
import kotlin.Pair;

/**
 * JSON path and log helpers the socket pieces call (the other packages' JsonPaths extend this
 * class and so hand on to it).
 */
public class JsonPaths {

    /** json[first][second]; [label] names json[first] in the error when that is missing. */
    public static JsonElement find(JsonElement json, String first, String label, String second) {
        JsonElement inner = json.getAsJsonObject().get(first);
        // Only the outer key is checked; a missing second key returns null rather than throwing.
        if (inner == null) throw new NoSuchElementException(label);
        return inner.getAsJsonObject().get(second);
    }

    public static JsonElement nestedString(JsonElement json, String first, String label, String second) {
        return find(json, first, label, second);
    }

    public static JsonElement getPath(JsonElement json, String first, String label, String second) {
        return find(json, first, label, second);
    }

    /** json[first][second]. */
    public static JsonElement path(JsonElement json, String first, String second) {
        // Both keys must exist, because a missing first key makes getAsJsonObject run on null and
        // throw NullPointerException.
        return json.getAsJsonObject().get(first).getAsJsonObject().get(second);
    }

    public static JsonElement getNested(JsonElement json, String first, String second) {
        return path(json, first, second);
    }

    /** model.info[first][second] as text. */
    public static String stringAt(AnyModel model, String first, String second) {
        // The value must be a JSON primitive; a nested object makes getAsString throw.
        return path(model.getInfo(), first, second).getAsString();
    }

    public static JsonArray getArray(JsonElement json, String key) {
        return json.getAsJsonObject().get(key).getAsJsonArray();
    }

    public static JsonArray infoArray(AnyModel model, String key) {
        return getArray(model.getInfo(), key);
    }

    /** Sends "[builder][exception]" to the server log. */
    public static void logException(Throwable exception, StringBuilder builder, Object tableId, Object gameId, int mask, Object marker) {
        // The exception's toString is appended to the caller's builder, which stays changed after
        // the call.
        ExtensionsKt.serverLogger(builder.append(exception).toString(), "", "");
    }

    public static void appendAndLogError(Throwable error, StringBuilder builder, Object tableId, Object gameId, int mask, Object marker) {
        logException(error, builder, tableId, gameId, mask, marker);
    }

    /** "[builder][event][separator]" followed by request[key]. */
    public static String concatLog(StringBuilder builder, String event, String separator, JsonElement request, String key) {
        // The value is appended as JSON text, so quotes are kept: with an empty builder, event
        // "join", separator ":" and request {"id":"7"}, the result is join:"7". A missing key
        // appends null.
        return builder.append(event).append(separator).append(request.getAsJsonObject().get(key)).toString();
    }

    /** Posts the pair (first, second) to [liveData]. */
    public static <A, B> void setPair(A first, B second, MutableLiveData<? super Pair<A, B>> liveData) {
        // setValue must run on the main thread, as LiveData requires; active observers get the
        // pair at once.
        liveData.setValue(new Pair<>(first, second));
    }

    /**
     * Unchecked, so find's callers need no throws clause; its message is the caller's label.
     */
    private static final class NoSuchElementException extends RuntimeException {
        NoSuchElementException(String message) {
            super(message);
        }
    }
}
