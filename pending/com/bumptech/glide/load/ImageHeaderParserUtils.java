/*
 * Asks a list of ImageHeaderParser objects, in list order, for an image's orientation or type from
 * one shared stream, and returns the first answer that is not the unknown marker (-1 or
 * ImageType.UNKNOWN). The stream is marked once before the loop and reset after every parser, so
 * each parser starts reading at the same byte. A null stream or an empty list gives the unknown
 * marker at once.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class ImageHeaderParserUtils {
    /**
     * 5242880 bytes is 5 MiB; under the InputStream mark contract, a parser that reads past this
     * many bytes before reset may cause reset to fail.
     */
    private static final int MARK_READ_LIMIT = 5242880;

    public static int getOrientation(ArrayPool arrayPool,
                                     InputStream inputStream,
                                     List list) throws IOException {
        if (inputStream == null) {
            return -1;
        }
        InputStream inputStream1 = inputStream;
        // Several parsers read the same stream one after another, so it must support mark/reset;
        // any other stream is wrapped in a buffered stream backed by the array pool.
        if (!inputStream.markSupported()) {
            inputStream1 = new RecyclableBufferedInputStream(inputStream, arrayPool);
        }
        inputStream1.mark(MARK_READ_LIMIT);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = (ImageHeaderParser) list.get(i);
            int orientation;
            try {
                orientation = imageHeaderParser.getOrientation(inputStream1, arrayPool);
            } finally {
                // Runs even when a parser throws, and the exception still leaves the method; e.g.
                // parsers that return -1 and then 6 give 6, and a third parser is never asked.
                inputStream1.reset();
            }
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }

    public static ImageHeaderParser.ImageType getImageType(ArrayPool arrayPool, InputStream inputStream, List list) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        InputStream inputStream1 = inputStream;
        if (!inputStream.markSupported()) {
            inputStream1 = new RecyclableBufferedInputStream(inputStream, arrayPool);
        }
        inputStream1.mark(MARK_READ_LIMIT);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = (ImageHeaderParser) list.get(i);
            ImageHeaderParser.ImageType type;
            try {
                type = imageHeaderParser.getType(inputStream1);
            } finally {
                inputStream1.reset();
            }
            // Same first-answer rule as getOrientation: the first parser that reports a type other
            // than UNKNOWN decides the result.
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

}
