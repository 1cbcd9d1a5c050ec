package app.core;

import kotlin.jvm.functions.Function2;

/** Makes the preferences (27), account (28) and folder (29) components of the dependency module. */
public final class CreatorLambda implements Function2 {
    public final int kind;

    public CreatorLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        switch (this.kind) {
            case 27: return new PreferencesComponent();
            case 28: return new AccountComponent();
            default: return new FolderComponent();
        }
    }
}
