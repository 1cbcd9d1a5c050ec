package app.core;

/** A graphics layer block setting the layer's alpha from a state (kinds 3, 4, 5: progress, cover, scrim). */
public final class AlphaBlock implements Action {
    public final ObservableValue alpha;
    public final int kind;

    public AlphaBlock(ObservableValue alpha, int kind) {
        this.alpha = alpha;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object layer) {
        ((LayerProperties) layer).alpha = ((Number) this.alpha.getValue()).floatValue();
        return UnitValue.INSTANCE;
    }
}
