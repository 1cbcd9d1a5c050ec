/*
 * Wraps the list of pointers that make up one input batch.
 */
package app.core;

import java.util.List;

public final class PointerInputBatch {
    public final List pointers;

    public PointerInputBatch(List pointers) {
        this.pointers = pointers;
    }
}
