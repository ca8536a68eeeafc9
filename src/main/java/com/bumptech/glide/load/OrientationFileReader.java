/*
 * Reads an image's EXIF-style orientation from a file descriptor by wrapping it in a pooled
 * buffered stream and passing that stream, plus the pool, to one ImageHeaderParser.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;

public final class OrientationFileReader {
    final ParcelFileDescriptorRewinder fileDescriptorSource;
    final ArrayPool arrayPool;

    public OrientationFileReader(ParcelFileDescriptorRewinder fileDescriptorSource, ArrayPool arrayPool) {
        this.fileDescriptorSource = fileDescriptorSource;
        this.arrayPool = arrayPool;
    }

    public final int readOrientation(ImageHeaderParser imageHeaderParser) throws IOException {
        RecyclableBufferedInputStream pooledInputStream = null;
        try {
            // The descriptor is rewound first so that parsing starts from what the rewinder
            // provides.
            pooledInputStream = new RecyclableBufferedInputStream(new FileInputStream(
                    fileDescriptorSource.rewindAndGet().getFileDescriptor()), arrayPool);
            return imageHeaderParser.getOrientation(pooledInputStream, arrayPool);
        } finally {
            if (pooledInputStream != null) {
                try {
                    // A failure to close is ignored so that it cannot hide the orientation or the
                    // parser's exception.
                    pooledInputStream.close();
                } catch (IOException ignored) {
                }
            }
            // Rewinds again in every case, so a later reader of the same descriptor is not left at
            // the point where this parser stopped.
            this.fileDescriptorSource.rewindAndGet();
        }

    }
}
