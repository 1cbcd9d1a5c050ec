package app.core;

/** A settings action run in the controller's scope; type 2 closes the screen's subscriptions. */
public final class ScreenAction implements Runnable {
    public final SettingsController controller;
    public final int type;

    public ScreenAction(SettingsController controller, int type) {
        this.controller = controller;
        this.type = type;
    }

    @Override
    public void run() {
        this.controller.screen.dispose();
    }
}
