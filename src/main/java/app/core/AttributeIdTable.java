/*
 * Holds one static lookup table, filled once when the class loads and read directly through
 * attributeIds; the class is abstract, so it is not instantiated directly.
 */
package app.core;

import android.util.SparseIntArray;

public abstract class AttributeIdTable {
    // Maps styleable attribute indices to internal attribute ids.
    public static final SparseIntArray attributeIds = new SparseIntArray();

    static {
        // The 21 entries use keys 0 to 20 once each, with ids 1 to 21; because keys arrive out of
        // order, append falls back to a sorted insert, so get still finds every key.
        attributeIds.append(13, 1);
        attributeIds.append(11, 2);
        attributeIds.append(14, 3);
        attributeIds.append(10, 4);
        attributeIds.append(19, 5);
        attributeIds.append(17, 6);
        attributeIds.append(16, 7);
        attributeIds.append(20, 8);
        attributeIds.append(0, 9);
        attributeIds.append(9, 10);
        attributeIds.append(5, 11);
        attributeIds.append(6, 12);
        attributeIds.append(7, 13);
        attributeIds.append(15, 14);
        attributeIds.append(3, 15);
        attributeIds.append(4, 16);
        attributeIds.append(1, 17);
        attributeIds.append(2, 18);
        attributeIds.append(8, 19);
        attributeIds.append(12, 20);
        attributeIds.append(18, 21);
    }
}
