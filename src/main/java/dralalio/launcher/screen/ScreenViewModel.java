package dralalio.launcher.screen;

/** The state holder of the screen shown in a dialog, shared as one instance. */
public final class ScreenViewModel {
}
