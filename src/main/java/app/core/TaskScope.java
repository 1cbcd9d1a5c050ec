package app.core;

import kotlinx.coroutines.CoroutineScope;

/** A scope the app launches its coroutines in; they end with it. */
public interface TaskScope extends CoroutineScope {
}
