/*
 * Handles picking an enum option in a sheet. It stores the choice through the IconPackSource,
 * marks it on the builder, and updates the radio marks of rows with the same enum type. It then
 * refreshes the preview adapter. The argument is the open sheet, used only when it is a
 * LauncherSheet.
 */
package app.core;

import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

/** Choosing an option: it is stored, marked selected and the preview is redrawn. */
public final class OptionSelectAction implements Function1<Object, Object> {
    public final Enum option;
    public final IconPackSource source;
    public final SheetBuilder builder;
    public final RecyclerView.Adapter adapter;
    public final int kind;

    public OptionSelectAction(Enum option, IconPackSource source, SheetBuilder builder, RecyclerView.Adapter adapter, int kind) {
        this.option = option;
        this.source = source;
        this.builder = builder;
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object sheet) {
        this.source.choose(this.option);
        this.builder.setSelected(this.option);
        // The shown rows of the option's kind take the new marks.
        for (int i = 0; i < this.builder.items.size(); i++) {
            Object item = this.builder.items.get(i);
            // Rows match on the enum's declaring class, so rows of other option kinds keep their
            // marks; == is enough because each enum constant is a single instance.
            if (item instanceof SheetRow && ((SheetRow) item).key instanceof Enum && ((Enum) ((SheetRow) item).key).getDeclaringClass() == this.option.getDeclaringClass()) {
                ((SheetRow) item).checked = ((SheetRow) item).key == this.option;
                if (sheet instanceof LauncherSheet) {
                    // views is indexed like builder.items, and the cast requires the row's last
                    // child to be a RadioButton.
                    ViewGroup row = (ViewGroup) ((LauncherSheet) sheet).views.get(i);
                    ((RadioButton) row.getChildAt(row.getChildCount() - 1)).setChecked(((SheetRow) item).checked);
                }
            }
        }
        // The whole adapter is refreshed; an IconAdapter also reloads its items using the
        // builder's context.
        this.adapter.notifyDataSetChanged();
        if (this.adapter instanceof IconAdapter) {
            ((IconAdapter) this.adapter).reload(this.builder.context);
        }
        return UnitValue.INSTANCE;
    }
}
