/*
 * A radio button that can tint itself from theme colors. The constructor applies any explicit
 * buttonTint and only records useMaterialThemeColors. The theme tint is applied on attach when no
 * tint is set, or whenever setUseMaterialThemeColors(true) is called. It is built once and then
 * cached.
 */
package ui.radio;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import resources.MaterialResources;

import com.google.android.material.R;

import theme.MaterialThemeOverlay;

import util.ScopeKt;

import internal.ThemeEnforcement;

public final class MaterialRadioButton extends AppCompatRadioButton {
  /**
   * Rows pair by index with the colors in getMaterialThemeColorsTintList: enabled checked, enabled
   * unchecked, disabled checked, disabled unchecked.
   */
  public static final int[][] CHECKED_STATES = new int[][] {
    {android.R.attr.state_enabled, android.R.attr.state_checked},
    {android.R.attr.state_enabled, -android.R.attr.state_checked},
    {-android.R.attr.state_enabled, android.R.attr.state_checked},
    {-android.R.attr.state_enabled, -android.R.attr.state_checked}
  };
  public static final int DEF_STYLE_RES = R.style.Widget_MaterialComponents_CompoundButton_RadioButton;

  public ColorStateList materialThemeColorsTintList;
  public boolean useMaterialThemeColors;
  
  public MaterialRadioButton(Context context, AttributeSet attrs) {
    super(MaterialThemeOverlay.wrap(context, attrs, R.attr.radioButtonStyle, DEF_STYLE_RES), attrs,
        R.attr.radioButtonStyle);
    // Reads the overlay-wrapped context back, so attributes resolve against it rather than the
    // caller's context.
    context = getContext();

    TypedArray a =
        ThemeEnforcement.obtainStyledAttributes(
            context,
            attrs,
            R.styleable.MaterialRadioButton,
            R.attr.radioButtonStyle,
            DEF_STYLE_RES);
    if (a.hasValue(R.styleable.MaterialRadioButton_buttonTint)) {
      setButtonTintList(MaterialResources.getColorStateList(context, a, R.styleable.MaterialRadioButton_buttonTint));
    }
    useMaterialThemeColors = a.getBoolean(R.styleable.MaterialRadioButton_useMaterialThemeColors, false);
    a.recycle();
  }

  private ColorStateList getMaterialThemeColorsTintList() {
    // Built on first use and reused afterwards, so later theme changes do not refresh it.
    if (materialThemeColorsTintList == null) {
      int colorControlActivated = ScopeKt.resolveColorAttr(this, R.attr.colorControlActivated);
      int colorOnSurface = ScopeKt.resolveColorAttr(this, R.attr.colorOnSurface);
      int colorSurface = ScopeKt.resolveColorAttr(this, R.attr.colorSurface);
      // The blend weights are 1.0 for enabled checked, 0.54 for enabled unchecked and 0.38 for
      // both disabled rows, so disabled checked and unchecked share one color.
      int[] radioColors =
          new int[] {
            ScopeKt.blendColors(1.0F, colorSurface, colorControlActivated),
            ScopeKt.blendColors(0.54F, colorSurface, colorOnSurface),
            ScopeKt.blendColors(0.38F, colorSurface, colorOnSurface),
            ScopeKt.blendColors(0.38F, colorSurface, colorOnSurface)
          };
      materialThemeColorsTintList = new ColorStateList(CHECKED_STATES, radioColors);
    }
    return materialThemeColorsTintList;
  }

  @Override
  public final void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Skipped when a tint already exists, so a buttonTint from XML takes precedence over the flag.
    if (useMaterialThemeColors && getButtonTintList() == null) {
      setUseMaterialThemeColors(true);
    }
  }
  
  public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
    this.useMaterialThemeColors = useMaterialThemeColors;

    if (useMaterialThemeColors) {
      setButtonTintList(getMaterialThemeColorsTintList());
    } else {
      // Clearing removes any tint, including one set from XML.
      setButtonTintList(null);
    }
  }
}
