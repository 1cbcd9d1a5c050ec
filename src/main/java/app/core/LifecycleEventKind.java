/*
 * Lists two lifecycle events, pause and resume; their ordinals follow declaration order, 0 then 1.
 */
package app.core;

public enum LifecycleEventKind {
    ON_PAUSE,
    ON_RESUME
}
