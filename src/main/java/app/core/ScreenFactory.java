package app.core;

import dralalio.launcher.screen.ScreenViewModel;

/** Definitions of screen state holders; kind picks the one it makes. */
public final class ScreenFactory implements Definition {
    public final int kind;

    public ScreenFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object create() {
        switch (this.kind) {
            case 2: return new ScreenViewModel();
            default: throw new IllegalArgumentException("No definition of kind " + this.kind);
        }
    }
}
