/*
 * A callback interface with one no-argument onLoad method.
 */
package app.core;

public interface AppImporter {
    void onLoad();
}
