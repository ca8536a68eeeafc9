/*
 * Stand-in for androidx.exifinterface.media.ExifInterface of androidx.exifinterface:exifinterface 1.2.0 (not served
 * by the registry), which Glide 4.12 needs to read a picture's orientation (ExifInterfaceImageHeaderParser): without
 * it no picture that Glide loads from a URL shows (the avatars). Reads no tag: each attribute asked gives its
 * default, so a picture keeps the orientation it is stored in.
 */
package androidx.exifinterface.media;

import java.io.IOException;
import java.io.InputStream;

public class ExifInterface {
    public static final String TAG_ORIENTATION = "Orientation";
    public static final int ORIENTATION_UNDEFINED = 0;
    public static final int ORIENTATION_NORMAL = 1;

    public ExifInterface(InputStream inputStream) throws IOException {
        if (inputStream == null) throw new NullPointerException("inputStream cannot be null");
    }

    public int getAttributeInt(String tag, int defaultValue) {
        return defaultValue;
    }
}
