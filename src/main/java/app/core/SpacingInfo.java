package app.core;

import kotlin.jvm.functions.Function0;

/** What ItemSpacingDecoration needs of a list: the type at a position and the item count. */
public final class SpacingInfo {
    public final Callback typeAt;
    public final Function0 itemCount;

    public SpacingInfo(Callback typeAt, Function0 itemCount) {
        this.typeAt = typeAt;
        this.itemCount = itemCount;
    }
}
