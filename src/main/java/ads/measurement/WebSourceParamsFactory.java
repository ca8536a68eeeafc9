package ads.measurement;

import android.adservices.measurement.WebSourceParams;
import android.net.Uri;

public final class WebSourceParamsFactory {

    public static WebSourceParams.Builder newBuilder(Uri registrationUri) {
        // Only creates the builder. The caller sets any other fields and builds it.
        return new WebSourceParams.Builder(registrationUri);
    }

    // Intentionally empty
    public static void noOp() {
    }
}
