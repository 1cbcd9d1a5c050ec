package app.core;

import java.util.HashMap;
import java.util.LinkedHashSet;

/** The current scope (value, token id) and a table of reads per scope. */
public final class CacheEntryState {
    public Object value;
    public int id;
    public CacheTable table;
    public final HashMap<Object, CacheTable> map = new HashMap<>();
    public final HashMap<Object, LinkedHashSet<Object>> scopesByRead = new HashMap<>();

    /** Records that scope read the object under token id. */
    public final void record(Object read, int id, Object scope, CacheTable table) {
        table.put(read, id);
        LinkedHashSet<Object> scopes = this.scopesByRead.get(read);
        if (scopes == null) {
            scopes = new LinkedHashSet<>();
            this.scopesByRead.put(read, scopes);
        }
        scopes.add(scope);
    }
}
