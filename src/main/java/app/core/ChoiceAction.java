/*
 * Runs either the share or the import runnable of a themes dialog action when its sheet item is
 * invoked.
 */
package app.core;

/** Sheet item body: runs the dialog action's choice (0 share, 1 import). */
public final class ChoiceAction implements Action {
    public final CommunityThemesDialogAction action;
    public final int choice;

    public ChoiceAction(CommunityThemesDialogAction action, int choice) {
        this.action = action;
        this.choice = choice;
    }

    @Override
    public Object invoke(Object sheet) {
        // Any choice other than 0 selects import. A null runnable is skipped, and Unit is still
        // returned.
        Runnable run = this.choice == 0 ? this.action.onShare : this.action.onImport;
        if (run != null) {
            run.run();
        }
        return kotlin.Unit.INSTANCE;
    }
}
