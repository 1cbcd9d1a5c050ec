package app.core;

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
        this.adapter.notifyDataSetChanged();
        if (this.adapter instanceof IconAdapter) {
            ((IconAdapter) this.adapter).reload(this.builder.context);
        }
        return UnitValue.INSTANCE;
    }
}
