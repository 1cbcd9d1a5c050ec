/*
 * An empty class with no state; ImageLoading keeps one shared instance.
 */
package app.core;

public final class ImageLoaderType {
}
