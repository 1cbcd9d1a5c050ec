package app.core;

/** The description of a dialog to show; a new one per request. */
public final class DialogSpec {
    public android.content.Context context;
    public androidx.lifecycle.SavedStateHandle state;
    public Object kind, arguments;

    public DialogSpec() {
    }

    public DialogSpec(android.content.Context context, androidx.lifecycle.SavedStateHandle state, Object kind, Object arguments) {
        this.context = context;
        this.state = state;
        this.kind = kind;
        this.arguments = arguments;
    }
}
