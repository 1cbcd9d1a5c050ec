package app.core;

import java.util.Collections;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** The primary and secondary ItemModel lists, empty at start. */
public abstract class StateFlowHolder {
    public static final MutableStateFlow primary = StateFlowKt.MutableStateFlow(Collections.emptyList());
    public static final MutableStateFlow secondary = StateFlowKt.MutableStateFlow(Collections.emptyList());
}
