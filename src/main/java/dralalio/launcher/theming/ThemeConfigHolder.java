package dralalio.launcher.theming;

/** Holds the theme state, whose config the icons are drawn with. */
public interface ThemeConfigHolder {
    State get();

    final class State {
        public final Object config;

        public State(Object config) {
            this.config = config;
        }
    }
}
