package app.core;

import kotlinx.coroutines.CoroutineScope;

/** A scope whose coroutines end with the view that holds it. */
public interface SpannableHolder extends CoroutineScope {
}
