/*
 * When called with a composer, redraws the ChartCard with the captured data, style and modifier.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChartCardRestarter implements Function2<Object, Object, Object> {
    public final ChartLabels data;
    public final int style;
    public final UiModifier modifier;
    public final int changed;

    public ChartCardRestarter(ChartLabels data, int style, UiModifier modifier, int changed) {
        this.data = data;
        this.style = style;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // ORs 1 into the captured changed flags, so 4 becomes 5. The force argument is not passed
        // on.
        ChartStyles.ChartCard(this.data, this.style, this.modifier, (SlotComposer) composer, this.changed | 1);
        return Unit.INSTANCE;
    }
}
