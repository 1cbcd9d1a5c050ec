/*
 * Empty interface that declares no methods, so implementers owe nothing.
 */
package app.core;

public interface ThreadFactoryConfig {
}
