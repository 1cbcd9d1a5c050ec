package app.core;

import kotlinx.coroutines.CoroutineScope;

/** Holds a view and the scope its work runs in. */
public final class ViewHolderHolder {
    public final CoroutineScope host;

    public ViewHolderHolder(CoroutineScope host) {
        this.host = host;
    }
}
