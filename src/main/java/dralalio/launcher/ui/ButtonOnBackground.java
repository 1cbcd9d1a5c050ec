/*
 * A ButtonDefaultBackground recolored from three theme attributes (background, ripple and stroke),
 * applied after the parent has set the shape, padding and stroke width.
 */
package dralalio.launcher.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import app.core.TypedArrayGuard;

import dralalio.launcher.R;

public final class ButtonOnBackground extends ButtonDefaultBackground {
  public ButtonOnBackground(Context context) {
    this(context, (AttributeSet)null, 6);
  }

  public ButtonOnBackground(Context context, AttributeSet attrs) {
    this(context, attrs, 4);
  }

  public ButtonOnBackground(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, (defStyleAttr & 2) != 0 ? null : attrs, 0);
    // This overload reads only the theme, so the XML attributes passed in do not affect these
    // three colors. Each index is checked before it is read, and the recycle call in finally
    // releases the array even if a check throws.
    TypedArray attributes = context.obtainStyledAttributes(new int[]{R.attr.backgroundColorSecondary,
        R.attr.onBackgroundRippleColor, R.attr.primaryColorThin});

    try {
      TypedArrayGuard.checkAttribute(attributes, 0);
      this.setBackgroundColor(attributes.getColor(0, 0));
      TypedArrayGuard.checkAttribute(attributes, 1);
      this.setRippleColor(ColorStateList.valueOf(attributes.getColor(1, 0)));
      TypedArrayGuard.checkAttribute(attributes, 2);
      this.setStrokeColor(ColorStateList.valueOf(attributes.getColor(2, 0)));
    } finally {
      attributes.recycle();
    }

  }
}
