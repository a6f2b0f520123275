/*
 * Defines the contract for image request handlers, plus shared decode helpers. A subclass says
 * through canHandleRequest whether it takes an ImageRequest. Its load then returns a Result
 * holding either a decoded Bitmap or a Source to decode later, along with where it was loaded from
 * and an EXIF orientation. Retry hooks default to no retries. The static helpers support a
 * two-pass decode: createBitmapOptions turns on bounds-only decoding when the request has bounds,
 * and after that pass calculateInSampleSize sets the downscale factor and switches back to full
 * decoding.
 */
package app.imageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.NetworkInfo;

import io.Source;

import java.io.FileNotFoundException;
import java.util.Objects;

public abstract class RequestHandler {
    public abstract boolean canHandleRequest(ImageRequest data);

    public abstract Result load(ImageRequest data, int networkPolicy)
            throws NetworkLoader.RequestException, NetworkLoader.NetworkException, FileNotFoundException;

    public int getRetryCount() {
        return 0;
    }

    public boolean shouldRetryForNetwork(NetworkInfo networkInfo) {
        return false;
    }

    public static final class Result {
        public final Bitmap bitmap;
        public final Source source;
        public final ImageLoader.LoadedFrom loadedFrom;
        public final int exifOrientation;

        /**
         * Convenience form for a stream result. A null source throws NullPointerException with the
         * given message, bitmap is left null and the orientation is 0.
         */
        public Result(Source source, ImageLoader.LoadedFrom loadedFrom) {
            this(null, Objects.requireNonNull(source, "source == null"), loadedFrom, 0);
        }

        public Result(Bitmap bitmap, Source source, ImageLoader.LoadedFrom loadedFrom, int i) {
            // Exactly one of bitmap and source has to be given.
            if ((bitmap != null) == (source != null)) {
                // Reached when both are null or both are set, for example a Bitmap passed together
                // with a Source.
                throw new AssertionError();
            }
            this.bitmap = bitmap;
            this.source = source;
            this.loadedFrom = loadedFrom;
            this.exifOrientation = i;
        }
    }

    public static BitmapFactory.Options createBitmapOptions(ImageRequest data) {
        boolean justBounds = data.hasBounds();
        boolean hasConfig = data.config != null;
        boolean purgeable = data.purgeable;
        // Stays null when the request needs no bounds, no config and no purgeable decoding, so
        // callers must accept null options.
        BitmapFactory.Options options = null;
        if (justBounds || hasConfig || purgeable) {
            options = new BitmapFactory.Options();
            // With bounds, the first decode reads only the dimensions and returns no pixels, so
            // calculateInSampleSize has to run before the real decode.
            options.inJustDecodeBounds = justBounds;
            options.inInputShareable = purgeable;
            options.inPurgeable = purgeable;
            if (hasConfig) {
                options.inPreferredConfig = data.config;
            }
        }
        return options;
    }

    /**
     * Sample size is the floored ratio of actual size to requested size. For example, 4000x3000
     * into 1000x1000 gives ratios 4 and 3: center inside takes 4, otherwise 3. It stays 1 when the
     * image already fits.
     */
    public static void calculateInSampleSize(int reqWidth, int reqHeight, int width, int height,
                                             BitmapFactory.Options options, ImageRequest data) {
        int sampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            // With no height target only width decides: 4000 wide into a width of 1000 gives 4.
            if (reqHeight == 0) {
                sampleSize = (int) Math.floor((float) width / (float) reqWidth);
            } else if (reqWidth == 0) {
                sampleSize = (int) Math.floor((float) height / (float) reqHeight);
            } else {
                int heightRatio = (int) Math.floor((float) height / (float) reqHeight);
                int widthRatio = (int) Math.floor((float) width / (float) reqWidth);
                if (data.centerInside) {
                    sampleSize = Math.max(heightRatio, widthRatio);
                } else {
                    sampleSize = Math.min(heightRatio, widthRatio);
                }
            }
        }
        options.inSampleSize = sampleSize;
        // Reset so that the next decode with these options produces pixels instead of only
        // dimensions.
        options.inJustDecodeBounds = false;
    }
}
