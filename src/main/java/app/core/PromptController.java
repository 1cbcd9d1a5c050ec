package app.core;

/** A prompt shown in a sheet: its button click handler, the scope of its tasks and what runs once the sheet is closed. */
public final class PromptController {
    public final Object clickHandler;
    public final TaskScope scope;
    public final Runnable onClosed;

    public PromptController(Object clickHandler, TaskScope scope, Runnable onClosed) {
        this.clickHandler = clickHandler;
        this.scope = scope;
        this.onClosed = onClosed;
    }
}
