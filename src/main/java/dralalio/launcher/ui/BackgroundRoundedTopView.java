/*
 * A ConstraintLayout whose background is a MaterialShapeDrawable with rounded top corners and
 * square bottom corners. The constructor reads the top radius and the fill color from styled
 * attributes. If they are absent it falls back to the sheet corner dimension and the theme's
 * backgroundColor. It then builds the shape and installs the drawable as the background.
 * setElevation passes each elevation change to the drawable, so the drawable's elevation overlay
 * matches the view.
 */
package dralalio.launcher.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.shape.AbsoluteCornerSize;
import app.core.BackgroundStyleable;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;
import app.core.RoundedStyleable;
import app.core.ShapeAppearanceBuilder;
import app.core.ThemeUtils;

import dralalio.launcher.R;

public final class BackgroundRoundedTopView extends ConstraintLayout {
  public final MaterialShapeDrawable materialShapeDrawable;

  public BackgroundRoundedTopView(Context context) {
    this(context, (AttributeSet)null, 14);
  }

  public BackgroundRoundedTopView(Context context, AttributeSet attrs) {
    this(context, attrs, 12);
  }

  /**
   * Bit 2 of defStyle drops the attributes. The one-argument constructor passes 14 (14 & 2 = 2, so
   * attrs become null), and the two-argument one passes 12 (12 & 2 = 0, so attrs are kept).
   * defStyle itself is not forwarded, and the superclass always gets 0.
   */
  public BackgroundRoundedTopView(Context context, AttributeSet attrs, int defStyle) {
    super(context, (defStyle & 2) != 0 ? null : attrs, 0);
    AttributeSet styleAttrs = (defStyle & 2) != 0 ? null : attrs;
    this.materialShapeDrawable = MaterialShapeDrawable.createWithElevationOverlay(context, 0.0F);
    TypedArray ta = context.obtainStyledAttributes(styleAttrs, RoundedStyleable.ATTRS);
    float backgroundRadius = ta.getDimension(0, this.getResources().getDimension(R.dimen.corner_radius_sheet));
    ta.recycle();
    // Only the top corners are rounded.
    RoundedCornerTreatment bottomRightCorner = new RoundedCornerTreatment();
    RoundedCornerTreatment bottomLeftCorner = new RoundedCornerTreatment();
    // The bottom corners keep a rounded treatment but with size 0, which draws them square.
    AbsoluteCornerSize bottomRightSize = new AbsoluteCornerSize(0.0F);
    AbsoluteCornerSize bottomLeftSize = new AbsoluteCornerSize(0.0F);
    EdgeTreatment topEdge = new EdgeTreatment();
    EdgeTreatment rightEdge = new EdgeTreatment();
    EdgeTreatment bottomEdge = new EdgeTreatment();
    EdgeTreatment leftEdge = new EdgeTreatment();
    CornerTreatment topRightCorner = new RoundedCornerTreatment();
    AbsoluteCornerSize topRightSize = new AbsoluteCornerSize(backgroundRadius);
    CornerTreatment topLeftCorner = new RoundedCornerTreatment();
    AbsoluteCornerSize topLeftSize = new AbsoluteCornerSize(backgroundRadius);
    TypedArray colorArray = this.getContext().obtainStyledAttributes(styleAttrs, BackgroundStyleable.ATTRS, 0, 0);
    int color = colorArray.getColor(1, 0);
    Integer customColor = color;
    // A color of 0 counts as unset, so an explicit fully transparent color also falls back to the
    // theme's backgroundColor.
    if (color == 0) {
      customColor = null;
    }
    int backgroundColor = customColor != null ? customColor.intValue()
        : ThemeUtils.resolveColor(context, R.attr.backgroundColor, null, 6);
    colorArray.recycle();
    this.materialShapeDrawable.setFillColor(ColorStateList.valueOf(backgroundColor));
    ShapeAppearanceBuilder shape = new ShapeAppearanceBuilder(0);
    shape.topLeftCorner = topLeftCorner;
    shape.topRightCorner = topRightCorner;
    shape.bottomRightCorner = bottomRightCorner;
    shape.bottomLeftCorner = bottomLeftCorner;
    shape.topLeftCornerSize = topLeftSize;
    shape.topRightCornerSize = topRightSize;
    shape.bottomRightCornerSize = bottomRightSize;
    shape.bottomLeftCornerSize = bottomLeftSize;
    shape.topEdge = topEdge;
    shape.rightEdge = rightEdge;
    shape.bottomEdge = bottomEdge;
    shape.leftEdge = leftEdge;
    this.materialShapeDrawable.setShapeAppearanceModel(shape.build());
    this.setBackground(this.materialShapeDrawable);
  }

  @Override
  public void setElevation(float elevation) {
    super.setElevation(elevation);
    MaterialShapeDrawable drawable = this.materialShapeDrawable;
    // If setElevation is called while the superclass constructor is still running, the field has
    // not been assigned yet, hence the null check.
    if (drawable != null) {
      drawable.setElevation(elevation);
    }

  }
}
