// Small replacement for the Sesame bridge library's shortcut type (no registry serves it):
// a shortcut Sesame offers, with its id, owning package, label and launch target.
package ninja.sesame.lib.bridge.v1;

public class SesameShortcut {
    public final String id;
    public final String packageName;
    public final String displayLabel;
    public final String uri;

    public SesameShortcut(String id, String packageName, String displayLabel, String uri) {
        this.id = id;
        this.packageName = packageName;
        this.displayLabel = displayLabel;
        this.uri = uri;
    }
}
