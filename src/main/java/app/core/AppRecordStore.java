/*
 * Keeps app records in an in-memory list that replaceAll clears and refills.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

/** App records kept in memory. */
public final class AppRecordStore implements AppDao {
    public final ArrayList<AppRecord> records = new ArrayList<>();

    @Override
    public final List<AppRecord> getAll() {
        // A copy, so callers can add or remove entries without changing the store, though the
        // records themselves are shared.
        return new ArrayList<>(this.records);
    }

    @Override
    public final void replaceAll(List<AppRecord> records) {
        this.records.clear();
        this.records.addAll(records);
    }
}
