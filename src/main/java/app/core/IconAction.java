package app.core;

/** The choices of the missing-icons sheet. */
public enum IconAction {
    REPLACE_MANUALLY,
    ENABLE_ICON_ASSISTANT,
    USE_DEFAULT_ICONS
}
