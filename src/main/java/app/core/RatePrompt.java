/*
 * Empty interface that declares no methods for a rating prompt to implement.
 */
package app.core;

public interface RatePrompt {
}
