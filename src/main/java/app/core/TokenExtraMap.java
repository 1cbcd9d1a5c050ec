/*
 * Keeps EvalEx operators by name in three case-insensitive maps, chosen at put time. Prefix
 * operators go to the primary map, postfix ones to the secondary, and all others to the tertiary.
 * Each lookup reads one map, and the key and value accessors return unmodifiable snapshot sets. of
 * builds a registry by handing each entry, together with the new map, to a ConsumerDispatcher.
 */
package app.core;

import com.ezylang.evalex.operators.OperatorIfc;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

public class TokenExtraMap implements TokenExtraRegistry {
    /**
     * Names compare ignoring case: get("and") finds an operator put as "AND", and a later put of
     * "And" replaces the value but keeps the key "AND".
     */
    final Map<String, OperatorIfc> primaryMap = new TreeMap((Comparator<? super String>) String.CASE_INSENSITIVE_ORDER);
    final Map<String, OperatorIfc> secondaryMap = new TreeMap((Comparator<? super String>) String.CASE_INSENSITIVE_ORDER);
    final Map<String, OperatorIfc> tertiaryMap = new TreeMap((Comparator<? super String>) String.CASE_INSENSITIVE_ORDER);

    public static TokenExtraRegistry of(Map.Entry<String, OperatorIfc>... entries) {
        TokenExtraMap map = new TokenExtraMap();
        Arrays.stream(entries).forEach(new ConsumerDispatcher(1, map));
        return map;
    }

    private static void putEntryInto(TokenExtraRegistry registry, Map.Entry entry) {
        // Goes through put, so the operator lands in the map its prefix or postfix flag selects.
        registry.put((String) entry.getKey(), (OperatorIfc) entry.getValue());
    }

    /**
     * Raw entries must hold a String key and an OperatorIfc value, or the casts throw.
     */
    public static void putEntry(TokenExtraMap map, Map.Entry entry) {
        putEntryInto(map, entry);
    }

    @Override
    public OperatorIfc get(String str) {
        return this.primaryMap.get(str);
    }

    @Override
    public Set<String> primaryKeys() {
        Collection<String> keySet = this.primaryMap.keySet();
        // The copy is a snapshot: later puts don't show in it, and it no longer matches
        // case-insensitively, so contains("and") is false when the key is "AND".
        HashSet hashSet = new HashSet(keySet.size());
        for (String str : keySet) {
            Objects.requireNonNull(str);
            hashSet.add(str);
        }
        // Callers get UnsupportedOperationException if they try to change the set.
        return Collections.unmodifiableSet(hashSet);
    }

    @Override
    public Set<OperatorIfc> primaryValues() {
        Collection<OperatorIfc> values = this.primaryMap.values();
        // A HashSet drops duplicates, so one operator stored under two names appears once and the
        // set can be smaller than the map.
        HashSet hashSet = new HashSet(values.size());
        for (OperatorIfc value : values) {
            Objects.requireNonNull(value);
            hashSet.add(value);
        }
        return Collections.unmodifiableSet(hashSet);
    }

    @Override
    public OperatorIfc getSecondary(String str) {
        return this.secondaryMap.get(str);
    }

    @Override
    public Set<String> secondaryKeys() {
        // Same snapshot rules as primaryKeys, applied to the postfix map.
        Collection<String> keySet = this.secondaryMap.keySet();
        HashSet hashSet = new HashSet(keySet.size());
        for (String str : keySet) {
            Objects.requireNonNull(str);
            hashSet.add(str);
        }
        return Collections.unmodifiableSet(hashSet);
    }

    @Override
    public Set<OperatorIfc> secondaryValues() {
        Collection<OperatorIfc> values = this.secondaryMap.values();
        HashSet hashSet = new HashSet(values.size());
        for (OperatorIfc value : values) {
            Objects.requireNonNull(value);
            hashSet.add(value);
        }
        return Collections.unmodifiableSet(hashSet);
    }

    @Override
    public OperatorIfc getTertiary(String str) {
        return this.tertiaryMap.get(str);
    }

    @Override
    public Set<String> tertiaryKeys() {
        Collection<String> keySet = this.tertiaryMap.keySet();
        HashSet hashSet = new HashSet(keySet.size());
        for (String str : keySet) {
            Objects.requireNonNull(str);
            hashSet.add(str);
        }
        return Collections.unmodifiableSet(hashSet);
    }

    @Override
    public Set<OperatorIfc> tertiaryValues() {
        Collection<OperatorIfc> values = this.tertiaryMap.values();
        HashSet hashSet = new HashSet(values.size());
        for (OperatorIfc value : values) {
            Objects.requireNonNull(value);
            hashSet.add(value);
        }
        return Collections.unmodifiableSet(hashSet);
    }

    @Override
    public void put(String str, OperatorIfc value) {
        // Flags are checked in order: an operator that is both prefix and postfix goes only to the
        // primary map; a null value throws here.
        if (value.isPrefix()) {
            this.primaryMap.put(str, value);
        } else if (value.isPostfix()) {
            this.secondaryMap.put(str, value);
        } else {
            this.tertiaryMap.put(str, value);
        }
    }
}
