/*
 * Forces the layout into a square sized by its larger side and centers the drawn content in it.
 * onMeasure records how much the shorter side grew, and draw shifts the canvas by half that
 * amount.
 */
package app.marker;

import android.content.Context;
import android.graphics.Canvas;

import androidx.appcompat.widget.LinearLayoutCompat;

public final class SquareLayout extends LinearLayoutCompat {
  public int offsetX = 0;
  public int offsetY = 0;

  public SquareLayout(Context context) {
    super(context);
  }

  @Override
  public final void draw(Canvas canvas) {
    canvas.translate(offsetX / 2, offsetY / 2);
    super.draw(canvas);
  }

  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    int width = this.getMeasuredWidth();
    int height = this.getMeasuredHeight();
    // For example, 100 wide by 60 high gives a 100 square with offsetY 40, and draw shifts down
    // 20; odd differences round down, so 41 shifts 20.
    int size = Math.max(width, height);

    if (width > height) {
      offsetX = 0;
      offsetY = width - height;
    } else {
      offsetX = height - width;
      offsetY = 0;
    }
    setMeasuredDimension(size, size);
  }
}
