/*
 * An IconPackInfo that holds a label and a package name given at construction; its getters return
 * them unchanged.
 */
package app.core;

/** An Anycons icon pack. */
public final class AnyconsPackInfo implements IconPackInfo {
    public final String label;
    public final String packageName;

    public AnyconsPackInfo(String label, String packageName) {
        this.label = label;
        this.packageName = packageName;
    }

    @Override
    public String getPackageName() {
        return this.packageName;
    }

    @Override
    public String getLabel() {
        return this.label;
    }
}
