package app.core;

/** One of the parts the app registers for injection; it is made by its definition. */
public final class ActionFactory {
    /**
     * An options menu entry. Mask bits 2, 4, 8, 16 and 32 leave the icon, title resource, title,
     * summary resource and summary at their defaults (none); the view type is always taken.
     */
    public static ActionItem create(ActionFactory factory, ActionType type, int iconRes, int titleRes, CharSequence title,
            int summaryRes, CharSequence summary, int viewType, int mask) {
        return new ActionItem(type, IdGenerator.counter.getAndIncrement(), viewType, (mask & 8) != 0 ? null : title,
                (mask & 2) != 0 ? 0 : iconRes, (mask & 4) != 0 ? 0 : titleRes, (mask & 16) != 0 ? 0 : summaryRes,
                (mask & 32) != 0 ? null : summary);
    }
}
