package app.core;

import java.util.List;

/** The stored app records. */
public interface AppDao {
    List<AppRecord> getAll();

    /** Replaces the stored records with these. */
    void replaceAll(List<AppRecord> records);
}
