package app.core;

import kotlin.reflect.KProperty;

/** The "don't warn again" switch of the Android-version warnings and the bus that announces them. */
public final class ToggleState {
    /** Property metadata of the delegated fields, in declaration order: [0] is viewModel. */
    public static final KProperty[] properties = new KProperty[1];
    public final PreferenceValue viewModel;
    public final EventBus eventBus;

    public ToggleState(PreferenceValue viewModel, EventBus eventBus) {
        this.viewModel = viewModel;
        this.eventBus = eventBus;
    }
}
