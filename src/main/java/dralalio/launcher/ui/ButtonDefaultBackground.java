/*
 * A MaterialButton styled in code. The constructor applies fixed padding, a minimum height, a
 * stroke width, a shape with four equal rounded corners and a state-list animator. setText sets
 * the line limit according to whether the text contains a line break. Every constructor ends up in
 * the three-argument one, and ButtonOnBackground applies its colors after that constructor
 * returns.
 */
package dralalio.launcher.ui;

import android.animation.AnimatorInflater;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.google.android.material.shape.AbsoluteCornerSize;
import app.core.ButtonDefaultCompanion;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.RoundedCornerTreatment;
import app.core.ResourceStrings;
import app.core.ShapeAppearanceBuilder;
import app.core.StringUtils;

import dralalio.launcher.R;

import com.google.android.material.button.MaterialButton;

public class ButtonDefaultBackground extends MaterialButton {
  public static final ButtonDefaultCompanion Companion = new ButtonDefaultCompanion();

  public ButtonDefaultBackground(Context context) {
    this(context, (AttributeSet)null, 6, 0);
  }

  public ButtonDefaultBackground(Context context, AttributeSet attrs) {
    this(context, attrs, 4, 0);
  }

  /**
   * defStyleAttr is ignored and 0 is passed up, so no default style attribute is looked up. The
   * padding, minimum height, stroke width and shape set below replace whatever the XML attributes
   * gave for them.
   */
  public ButtonDefaultBackground(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, 0);
    float cornerSize = this.getResources().getDimension(R.dimen.corner_radius_xxl);
    EdgeTreatment topEdge = new EdgeTreatment();
    EdgeTreatment rightEdge = new EdgeTreatment();
    EdgeTreatment bottomEdge = new EdgeTreatment();
    EdgeTreatment leftEdge = new EdgeTreatment();
    // One corner treatment object is shared by all four corners, and each corner is sized to
    // corner_radius_xxl.
    CornerTreatment corner = new RoundedCornerTreatment();
    AbsoluteCornerSize topLeftSize = new AbsoluteCornerSize(cornerSize);
    AbsoluteCornerSize topRightSize = new AbsoluteCornerSize(cornerSize);
    AbsoluteCornerSize bottomRightSize = new AbsoluteCornerSize(cornerSize);
    AbsoluteCornerSize bottomLeftSize = new AbsoluteCornerSize(cornerSize);
    int horizontalPadding = ResourceStrings.getDimensionOffset(context, R.dimen.material32);
    int verticalPadding = ResourceStrings.getDimensionOffset(context, R.dimen.material8);
    super.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
    this.setMinHeight(ResourceStrings.getDimensionOffset(context, R.dimen.material72));
    this.setGravity(Gravity.CENTER);
    this.setStrokeWidth(ResourceStrings.getDimensionOffset(context, R.dimen.stroke_width_button));
    ShapeAppearanceBuilder shape = new ShapeAppearanceBuilder(0);
    shape.topLeftCorner = corner;
    shape.topRightCorner = corner;
    shape.bottomRightCorner = corner;
    shape.bottomLeftCorner = corner;
    shape.topLeftCornerSize = topLeftSize;
    shape.topRightCornerSize = topRightSize;
    shape.bottomRightCornerSize = bottomRightSize;
    shape.bottomLeftCornerSize = bottomLeftSize;
    shape.topEdge = topEdge;
    shape.rightEdge = rightEdge;
    shape.bottomEdge = bottomEdge;
    shape.leftEdge = leftEdge;
    this.setShapeAppearanceModel(shape.build());
    this.setStateListAnimator(AnimatorInflater.loadStateListAnimator(context, R.animator.selection_scale_down));
  }

  /**
   * Bit 2 of mask discards the attributes. The one-argument constructor passes 6 (6 & 2 = 2, so
   * attrs are dropped), and the two-argument one passes 4 (4 & 2 = 0, so attrs are kept).
   */
  public ButtonDefaultBackground(Context context, AttributeSet attrs, int mask, int marker) {
    this(context, (mask & 2) != 0 ? null : attrs, 0);
  }

  @Override
  public final void setText(CharSequence text, TextView.BufferType type) {
    super.setText(text, type);
    // Text that contains a newline, such as "Sign in\nnow", may take 4 lines. Any other text,
    // including null, is capped at 2 lines.
    this.setMaxLines(text != null && StringUtils.containsChar(text, '\n') ? 4 : 2);
  }
}
