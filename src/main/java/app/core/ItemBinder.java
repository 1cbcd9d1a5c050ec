package app.core;

import android.view.ViewGroup;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;

/** Makes and fills the options menu's rows: title, summary and a check mark for toggles. */
public final class ItemBinder extends DecoratedBinder {
    public final AppContextProvider launcher;

    public ItemBinder(AppContextProvider launcher) {
        this.launcher = launcher;
        this.itemDecoration = new DividerItemDecoration(launcher, DividerItemDecoration.VERTICAL);
    }

    public final View createView(ViewGroup parent) {
        TextView row = new TextView(parent.getContext());
        row.setPadding(48, 24, 48, 24);
        return row;
    }

    public final void bind(View view, Object item) {
        CharSequence title;
        CharSequence summary;
        if (item instanceof AppOption) {
            AppOption option = (AppOption) item;
            title = (option.checked ? "\u2611 " : "\u2610 ") + option.title;
            summary = option.summary;
        } else {
            ActionItem action = (ActionItem) item;
            title = action.title != null ? action.title : action.titleRes != 0 ? this.launcher.getText(action.titleRes) : "";
            summary = action.summary != null ? action.summary : action.summaryRes != 0 ? this.launcher.getText(action.summaryRes) : null;
        }
        ((TextView) view).setText(summary == null ? title : title + "\n" + summary);
    }

    static long idOf(Object item) {
        return item instanceof AppOption ? ((AppOption) item).id : ((ActionItem) item).id;
    }
}
