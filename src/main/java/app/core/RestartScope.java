package app.core;

import kotlin.jvm.functions.Function2;

/** Recomposes a restart group: updateBlock(composer, changed). */
public final class RestartScope {
    public Function2 updateBlock;
}
