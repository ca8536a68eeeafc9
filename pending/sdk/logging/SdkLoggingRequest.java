package sdk.logging;

import android.util.Base64;

import com.cashfree.pg.base.c;
import com.cashfree.pg.base.d_2;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import logger.SdkLogger;
import payload.LogPayload;

public final class SdkLoggingRequest implements c, d_2 {

    private final LogPayload request;

    public SdkLoggingRequest(LogPayload request) {
        this.request = request;
    }

    /**
     * Returns the payload's environment. SentryLogRequest compares it with "SANDBOX".
     */
    public String getSessionId() {
        return this.request.getEnvironment();
    }

    @Override
    public JSONObject toJSON() {
        JSONObject params = new JSONObject();
        try {
            // NO_WRAP keeps the Base64 text on one line inside the "data" field.
            params.put("data", Base64.encodeToString(request.toJSON().toString().getBytes(), Base64.NO_WRAP));
        } catch (JSONException e) {
            // If building the JSON fails, the error is logged and an empty object is returned.
            SdkLogger.getInstance().log("SDKLoggingRequest", e.getMessage());
        }
        return params;
    }

    @Override
    public Map<String, String> toMap() {
        return null;
    }
}
