/*
 * Holds twelve mutable parts of a shape: four corner treatments, four corner sizes and four edges.
 * Callers set the fields they need, then build passes each one to a fresh Material
 * ShapeAppearanceModel builder. Each build call makes a new model from the fields as they stand
 * then.
 */
package app.core;

import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;

/** The corners, corner sizes and edges of a shape, built into Material's ShapeAppearanceModel. */
public final class ShapeAppearanceBuilder {
    public CornerTreatment topLeftCorner;
    public CornerTreatment topRightCorner;
    public CornerTreatment bottomRightCorner;
    public CornerTreatment bottomLeftCorner;
    public CornerSize topLeftCornerSize;
    public CornerSize topRightCornerSize;
    public CornerSize bottomRightCornerSize;
    public CornerSize bottomLeftCornerSize;
    public EdgeTreatment topEdge;
    public EdgeTreatment rightEdge;
    public EdgeTreatment bottomEdge;
    public EdgeTreatment leftEdge;

    /**
     * Every field starts as null until a caller assigns it.
     */
    public ShapeAppearanceBuilder(int unused) {
    }

    public final ShapeAppearanceModel build() {
        // Each field is passed straight through, so a field still null here reaches the Material
        // builder as null.
        return ShapeAppearanceModel.builder()
            .setTopLeftCorner(this.topLeftCorner).setTopRightCorner(this.topRightCorner)
            .setBottomRightCorner(this.bottomRightCorner).setBottomLeftCorner(this.bottomLeftCorner)
            .setTopLeftCornerSize(this.topLeftCornerSize).setTopRightCornerSize(this.topRightCornerSize)
            .setBottomRightCornerSize(this.bottomRightCornerSize).setBottomLeftCornerSize(this.bottomLeftCornerSize)
            .setTopEdge(this.topEdge).setRightEdge(this.rightEdge)
            .setBottomEdge(this.bottomEdge).setLeftEdge(this.leftEdge)
            .build();
    }
}
