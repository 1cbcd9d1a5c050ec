/*
 * A static initializer fills arrays that map enum ordinals to case numbers, starting from 1. The
 * public field keeps the table built from SelectorState.
 */
package app.core;

// Ordinal lookup tables for switches over enums.
public abstract class SwitchMaps {
    public static final int[] $SwitchMap$app$core$SelectorKind;

    static {
        int[] kindOrdinals = new int[SelectorKind.values().length];
        try {
            // Each store is wrapped in its own try, so a NoSuchFieldError leaves only that entry
            // unset.
            kindOrdinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            kindOrdinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        int[] stateOrdinals = new int[SelectorState.values().length];
        try {
            // For example, ordinal 1 maps to case 1 and ordinal 0 maps to case 2, so case numbers
            // do not follow declaration order.
            stateOrdinals[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            stateOrdinals[0] = 2;
        } catch (NoSuchFieldError e) {}
        // Entries that are never assigned stay 0, which marks ordinals that have no case number.
        $SwitchMap$app$core$SelectorKind = stateOrdinals;
        int[] levelOrdinals = new int[SelectorLevel.values().length];
        try {
            levelOrdinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            levelOrdinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            levelOrdinals[2] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
