/*
 * Abstract base whose subclasses turn an Input into a result object through process.
 */
package app.core;

public abstract class BaseProcessor {
    public abstract Object process(Input input);
}
