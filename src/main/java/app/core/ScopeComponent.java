package app.core;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;

/** The dependency module's scope component; rootQualifier names the root scope. */
public final class ScopeComponent {
    public static final Qualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
}
