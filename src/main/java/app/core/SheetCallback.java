/*
 * Runs when a sheet closes: an Integer result is written to the action's preference, while a null
 * or non-Integer result, such as a button tag, changes nothing.
 */
package app.core;

/** Sheet closed: kind 14 stores the chosen provider id in the preference. */
public final class SheetCallback implements Action {
    public final int kind;
    public final SuggestionToggleAction action;

    public SheetCallback(int kind, SuggestionToggleAction action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public Object invoke(Object sheet) {
        Object chosen = ((LauncherSheet) sheet).result;
        if (chosen instanceof Integer) {
            this.action.preference.setValue(chosen);
        }
        return kotlin.Unit.INSTANCE;
    }
}
