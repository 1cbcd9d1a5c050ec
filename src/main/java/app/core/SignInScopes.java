package app.core;

import java.util.HashSet;
import java.util.Set;

public abstract class SignInScopes {
    /**
     * A single mutable set shared by all callers; HashSet is not synchronized.
     */
    public static final Set scopes = new HashSet();
}
