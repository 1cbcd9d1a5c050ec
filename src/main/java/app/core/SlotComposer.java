package app.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * A small slot table: each composition reads its remembered slots in order, and side effects run
 * when the composition ends.
 */
public final class SlotComposer {
    public long compoundKey;
    public final Map<Object, Object> locals = new HashMap<>();
    public final ArrayList<Object> slots = new ArrayList<>();
    /** Replace groups keep their own slots, so a branch taken on one pass and not on the next shifts no slot after it. */
    public final Map<String, ArrayList<Object>> groupSlots = new HashMap<>();
    private final ArrayList<Object[]> openGroups = new ArrayList<>();
    private ArrayList<Object> groupSlotList = this.slots;
    private String groupPath = "";
    private Map<Integer, Integer> groupCounts = new HashMap<>();
    public final ArrayList<ValueSupplier> sideEffects = new ArrayList<>();
    public int cursor;

    public final long compoundKeyHash;
    /** Emitted nodes (composed canvases, layout nodes) in order. */
    public final ArrayList<Object> nodes = new ArrayList<>();
    public final ArrayList<RestartScope> restartScopes = new ArrayList<>();
    /** True while nodes are being created for the first time. */
    public boolean inserting = true;

    public SlotComposer(long compoundKey) {
        this.compoundKey = compoundKey;
        this.compoundKeyHash = compoundKey;
    }

    /** A provided local, or the ThemeLocal's default. */
    public final Object consume(Object local) {
        if (!this.locals.containsKey(local) && local instanceof ThemeLocal) {
            return ((ThemeLocal) local).defaultValue;
        }
        return this.locals.get(local);
    }

    public final LocalValues currentLocalMap() {
        return new LocalValues(this.locals);
    }

    /** Groups are not tracked: every slot is read in order on each pass. */
    public final void startRestartGroup(int key) {
    }

    public final RestartScope endRestartGroup() {
        RestartScope scope = new RestartScope();
        this.restartScopes.add(scope);
        return scope;
    }

    public final void startReplaceGroup(int key) {
        int count = this.groupCounts.merge(key, 1, Integer::sum);
        this.openGroups.add(new Object[]{this.groupSlotList, this.cursor, this.groupPath, this.groupCounts});
        this.groupPath = this.groupPath + "/" + key + ":" + count;
        this.groupSlotList = this.groupSlots.computeIfAbsent(this.groupPath, path -> new ArrayList<>());
        this.cursor = 0;
        this.groupCounts = new HashMap<>();
    }

    /** Ends a replace group, or a node when node is true. */
    public final void endGroup(boolean node) {
        if (!node && !this.openGroups.isEmpty()) {
            Object[] outer = this.openGroups.remove(this.openGroups.size() - 1);
            this.groupSlotList = (ArrayList<Object>) outer[0];
            this.cursor = (Integer) outer[1];
            this.groupPath = (String) outer[2];
            this.groupCounts = (Map<Integer, Integer>) outer[3];
        }
    }

    public final void skipToGroupEnd() {
    }

    /** Without group tracking nothing can be skipped, so every body runs. */
    public final boolean shouldExecute(int forced, boolean parametersChanged) {
        return true;
    }

    public final void startReusableNode() {
    }

    public final void createNode(Object factory) {
        this.nodes.add(factory instanceof kotlin.jvm.functions.Function0 ? ((kotlin.jvm.functions.Function0) factory).invoke() : factory);
    }

    public final void useNode() {
    }

    public final boolean changedInt(int value) {
        return changed(value);
    }

    public final boolean changedLong(long value) {
        return changed(value);
    }

    public final boolean changedBoolean(boolean value) {
        return changed(value);
    }

    public final boolean changedFloat(float value) {
        return changed(value);
    }

    /** Like changed, comparing by identity. */
    public final boolean changedInstance(Object value) {
        Object previous = rememberedValue();
        if (previous == value) {
            return false;
        }
        updateRememberedValue(value);
        return true;
    }

    public final Object rememberedValue() {
        if (this.cursor == this.groupSlotList.size()) {
            this.groupSlotList.add(ComposerEmpty.INSTANCE);
        }
        return this.groupSlotList.get(this.cursor++);
    }

    public final void updateRememberedValue(Object value) {
        this.groupSlotList.set(this.cursor - 1, value);
    }

    /** True when value differs from what this slot held in the last composition. */
    public final boolean changed(Object value) {
        Object previous = rememberedValue();
        if (previous != ComposerEmpty.INSTANCE && Objects.equals(previous, value)) {
            return false;
        }
        updateRememberedValue(value);
        return true;
    }

    public final boolean changedString(String value) {
        return changed(value);
    }

    /** Ends a composition: runs the scheduled side effects and rewinds the slots. */
    public final void endComposition() {
        for (ValueSupplier effect : this.sideEffects) {
            effect.invoke();
        }
        this.sideEffects.clear();
        this.openGroups.clear();
        this.groupSlotList = this.slots;
        this.groupPath = "";
        this.groupCounts = new HashMap<>();
        this.cursor = 0;
        this.inserting = false;
    }
}
