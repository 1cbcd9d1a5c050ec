package app.core;

/**
 * Float animations; without a frame clock a value jumps to its target, and the finish listener
 * gets the new value.
 */
public final class FloatAnimations {
    public static ObservableValue animate(float target, FadeSpec spec, String label, Action onFinished, SlotComposer composer, int changed, int mask) {
        Object slot = composer.rememberedValue();
        if (slot == ComposerEmpty.INSTANCE) {
            slot = new MutableValue(target);
            composer.updateRememberedValue(slot);
        } else if (((Number) ((MutableValue) slot).getValue()).floatValue() != target) {
            ((MutableValue) slot).setValue(target);
            if (onFinished != null) {
                onFinished.invoke(target);
            }
        }
        return (MutableValue) slot;
    }
}
