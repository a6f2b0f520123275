/*
 * Picasso transformation that copies the largest centered square of the source into a circle on a
 * new ARGB_8888 bitmap, leaving the corners transparent. The source bitmap is recycled.
 */
package app.ui3;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/** Crops a bitmap to a centered circle. */
public final class CircleCropTransformation implements Transformation {
    @Override
    public final Bitmap transform(Bitmap bitmap) {
        int iMin = Math.min(bitmap.getWidth(), bitmap.getHeight());
        // For a 300×200 source, iMin is 200, the x offset is 50 and the y offset is 0, so source
        // columns 50 to 249 fall under the circle.
        int width = (bitmap.getWidth() - iMin) / 2;
        int height = (bitmap.getHeight() - iMin) / 2;
        Bitmap bitmapCreateBitmap = Bitmap.createBitmap(iMin, iMin, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmapCreateBitmap);
        Paint paint = new Paint();
        Shader.TileMode tileMode = Shader.TileMode.CLAMP;
        BitmapShader bitmapShader = new BitmapShader(bitmap, tileMode, tileMode);
        if (width != 0 || height != 0) {
            Matrix matrix = new Matrix();
            matrix.setTranslate(-width, -height);
            bitmapShader.setLocalMatrix(matrix);
        }
        paint.setShader(bitmapShader);
        paint.setAntiAlias(true);
        float f = iMin / 2.0f;
        canvas.drawCircle(f, f, f, paint);
        // Picasso requires a transformation that returns a new bitmap to recycle the source
        // itself.
        bitmap.recycle();
        return bitmapCreateBitmap;
    }

    @Override
    public final String key() {
        // Picasso uses this key in its cache key; it is constant because the crop takes no
        // parameters.
        return "circle";
    }
}
