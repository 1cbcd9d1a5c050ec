// Small replacement for the Sesame bridge library's shortcut action: how a shortcut is started
// (an intent URI).
package ninja.sesame.lib.bridge.v1;

public class ShortcutAction {
    public final String intentUri;

    public ShortcutAction(String intentUri) {
        this.intentUri = intentUri;
    }
}
