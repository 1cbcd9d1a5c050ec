/*
 * Callbacks for progress at an index, a change of index, and a change at an index.
 */
package app.core;

public interface PopupListener {
    void onProgress(int index, float progress);

    void onIndexChanged(int index);

    void onChanged(int index);
}
