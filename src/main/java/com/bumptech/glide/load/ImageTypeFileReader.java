/*
 * Reads an image's type from a file descriptor by opening it as a pooled buffered stream and
 * handing that stream to one ImageHeaderParser.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;

public final class ImageTypeFileReader {
    final ParcelFileDescriptorRewinder fileDescriptorSource;
    final ArrayPool arrayPool;

    public ImageTypeFileReader(ParcelFileDescriptorRewinder fileDescriptorSource, ArrayPool arrayPool) {
        this.fileDescriptorSource = fileDescriptorSource;
        this.arrayPool = arrayPool;
    }

    public final ImageHeaderParser.ImageType readImageType(ImageHeaderParser imageHeaderParser) throws IOException {
        RecyclableBufferedInputStream pooledInputStream = null;
        try {
            // rewindAndGet is called before the stream is opened, so the parser reads what the
            // rewinder hands back rather than from wherever an earlier reader stopped.
            pooledInputStream = new RecyclableBufferedInputStream(new FileInputStream(
                    fileDescriptorSource.rewindAndGet().getFileDescriptor()), arrayPool);
            return imageHeaderParser.getType(pooledInputStream);
        } finally {
            if (pooledInputStream != null) {
                try {
                    // Close errors are ignored so that they cannot replace the parser's result or
                    // its exception.
                    pooledInputStream.close();
                } catch (IOException ignored) {
                }
            }
            // Called again after every attempt, whether it succeeded or threw, so the next reader
            // of the descriptor also starts from the rewound state.
            this.fileDescriptorSource.rewindAndGet();
        }

    }
}
