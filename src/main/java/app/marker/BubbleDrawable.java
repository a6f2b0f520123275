/*
 * Draws a bubble background as a tinted mask with an untinted shadow on top. The two layer
 * drawables are loaded once from library resources and kept in step: bounds go to both, and
 * padding comes from the mask. tintColor may be changed before drawing to recolor the bubble.
 */
package app.marker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.google.maps.android.R;

public final class BubbleDrawable extends Drawable {
  public final Drawable maskDrawable;
  public final Drawable shadowDrawable;
  /**
   * White until changed; read at each draw.
   */
  public int tintColor = Color.WHITE;

  public BubbleDrawable(Context context) {
    maskDrawable = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.amu_bubble_mask);
    shadowDrawable = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.amu_bubble_shadow);
  }

  @Override
  public final void draw(@NonNull Canvas canvas) {
    maskDrawable.draw(canvas);
    // SRC_IN keeps the tint only where pixels already exist, so within the current clip the color
    // takes the mask's shape.
    canvas.drawColor(tintColor, PorterDuff.Mode.SRC_IN);
    // Drawn after tinting so the shadow keeps its own colors; drawing it before the tint would
    // tint it too.
    shadowDrawable.draw(canvas);
  }

  @Override
  public final void setAlpha(int alpha) {
    // Alpha and color filters are not supported and throw.
    throw new UnsupportedOperationException();
  }

  @Override
  public final void setColorFilter(ColorFilter colorFilter) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }

  /**
   * Bounds are forwarded to both layers so they stay aligned.
   */
  @Override
  public final void setBounds(int left, int top, int right, int bottom) {
    maskDrawable.setBounds(left, top, right, bottom);
    shadowDrawable.setBounds(left, top, right, bottom);
  }

  @Override
  public final void setBounds(@NonNull Rect bounds) {
    maskDrawable.setBounds(bounds);
    shadowDrawable.setBounds(bounds);
  }

  @Override
  public final boolean getPadding(@NonNull Rect padding) {
    // Padding comes from the mask alone; TextBubble uses it to inset its content.
    return maskDrawable.getPadding(padding);
  }
}
