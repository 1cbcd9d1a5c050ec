/*
 * A modifier element named "weight" carrying a weight and a fill flag.
 */
package app.core;

public final class WeightElement extends ModifierElement {
    public WeightElement(float weight, boolean fill) {
        super("weight", weight, fill);
    }
}
