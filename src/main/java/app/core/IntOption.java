package app.core;

public final class IntOption {
    public final int value;

    public IntOption(int value) {
        this.value = value;
    }
}
