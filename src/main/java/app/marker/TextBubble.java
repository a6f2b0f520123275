/*
 * Renders a text label into a bitmap shaped as a bubble. The constructor inflates the maps utility
 * bubble layout once, gives it a white BubbleDrawable background with dark text, and keeps the
 * views. Each renderText call reuses them, setting the text and then measuring, laying out and
 * drawing the whole container.
 */
package app.marker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.maps.android.R;
import com.google.maps.android.ui.RotationLayout;

public final class TextBubble {
  public final ViewGroup container;
  public final RotationLayout rotationLayout;
  public @Nullable TextView textView;
  public @Nullable View contentView;

  public TextBubble(Context context) {
    BubbleDrawable bubbleDrawable = new BubbleDrawable(context);

    LayoutInflater inflater = LayoutInflater.from(context);

    View v = inflater.inflate(R.layout.amu_text_bubble, null);
    container = (ViewGroup) v;
    // The layout's first child is taken to be the RotationLayout; a layout with another first
    // child would fail this cast.
    rotationLayout = (RotationLayout) container.getChildAt(0);
    // contentView and textView start as the same view.
    contentView = textView = (TextView) rotationLayout.findViewById(R.id.amu_text);

    bubbleDrawable.tintColor = Color.WHITE;
    // Setting the background also applies the mask's padding around the text.
    setBubbleBackground(bubbleDrawable);
    int textStyle = R.style.amu_Bubble_TextAppearance_Dark;
    if (textView != null) {
      textView.setTextAppearance(context, textStyle);
    }
  }

  public final Bitmap renderText(String title) {
    if (textView != null) {
      textView.setText(title);
    }

    // Unspecified specs let the container take its natural size for the current text.
    int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    int heightMeasureSpec = widthMeasureSpec;
    container.measure(widthMeasureSpec, heightMeasureSpec);

    int measuredWidth = container.getMeasuredWidth();
    int measuredHeight = container.getMeasuredHeight();
    // Laying out at the measured size is needed before drawing, or children would draw at stale
    // positions.
    container.layout(0, 0, measuredWidth, measuredHeight);

    // A new bitmap on each call, owned by the caller; a measured width or height of zero makes
    // createBitmap throw.
    Bitmap r = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888);
    r.eraseColor(Color.TRANSPARENT);
    Canvas canvas = new Canvas(r);
    container.draw(canvas);
    return r;
  }

  public final void setBubbleBackground(Drawable drawable) {
    this.container.setBackgroundDrawable(drawable);
    // Without a drawable, padding resets to zero so no inset from an earlier background remains.
    if (drawable != null) {
      Rect rect = new Rect();
      drawable.getPadding(rect);
      this.container.setPadding(rect.left, rect.top, rect.right, rect.bottom);
    } else {
      this.container.setPadding(0, 0, 0, 0);
    }
  }
}
