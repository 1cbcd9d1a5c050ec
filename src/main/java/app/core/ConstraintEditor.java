/*
 * Copies the layout params of a ConstraintLayout's children into a map keyed by view id, lets
 * callers edit them through getConstraint, and writes them back with applyTo. cloneFrom should run
 * first so the map holds the current params. applyTo only touches children whose id has an entry.
 */
package app.core;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.HashMap;

/**
 * Edits the constraints of a ConstraintLayout's children: cloneFrom reads them (by view id),
 * applyTo writes the edited ones back.
 */
public final class ConstraintEditor {
    public final HashMap constraints = new HashMap();

    public final void cloneFrom(ConstraintLayout layout) {
        // Clearing drops entries from earlier reads, including ones made by getConstraint, so
        // stale ids are not written back.
        this.constraints.clear();
        int count = layout.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = layout.getChildAt(i);
            int id = child.getId();
            // Views without an id cannot be keyed and are skipped; if two children share an id,
            // the later child's params win.
            if (id != View.NO_ID) {
                ConstraintEntry entry = new ConstraintEntry();
                // The cast fails with ClassCastException for any params type other than
                // ConstraintLayout.LayoutParams.
                entry.layout.readFrom((ConstraintLayout.LayoutParams) child.getLayoutParams());
                this.constraints.put(Integer.valueOf(id), entry);
            }
        }
    }

    /**
     * The entry of the view id, created empty when missing.
     */
    public final ConstraintEntry getConstraint(int id) {
        Integer key = Integer.valueOf(id);
        ConstraintEntry entry = (ConstraintEntry) this.constraints.get(key);
        if (entry == null) {
            entry = new ConstraintEntry();
            // An id with no child yet still gets an entry; applyTo ignores it until a child with
            // that id exists.
            this.constraints.put(key, entry);
        }
        return entry;
    }

    public final void applyTo(ConstraintLayout layout) {
        int count = layout.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = layout.getChildAt(i);
            ConstraintEntry entry = (ConstraintEntry) this.constraints.get(Integer.valueOf(child.getId()));
            if (entry != null) {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) child.getLayoutParams();
                entry.layout.writeTo(params);
                // Setting the params again makes the view take the change; requestLayout
                // afterwards remeasures once for all children.
                child.setLayoutParams(params);
            }
        }
        layout.requestLayout();
    }
}
