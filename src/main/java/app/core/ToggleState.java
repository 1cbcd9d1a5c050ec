package app.core;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/** The "don't warn again" switch of the Android-version warnings and the bus that announces them. */
public final class ToggleState {
    /** Metadata of the preference-backed property, passed to its delegate. */
    public static final KProperty[] properties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(ToggleState.class, "viewModel", "getViewModel()Ljava/lang/Boolean;", 0))};
    public final PreferenceValue viewModel;
    public final EventBus eventBus;

    public ToggleState(PreferenceValue viewModel, EventBus eventBus) {
        this.viewModel = viewModel;
        this.eventBus = eventBus;
    }
}
