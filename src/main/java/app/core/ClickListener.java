package app.core;

import android.view.View;

/** Input listener of the dependency module; with a sheet, the options menu header's clicks: kind 0 edits the icon, kind 1 renames. */
public final class ClickListener implements View.OnClickListener {
    public final ItemOptionsFragment sheet;
    public final int kind;

    public ClickListener() {
        this(null, 0);
    }

    public ClickListener(ItemOptionsFragment sheet, int kind) {
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (this.sheet == null) {
            return;
        }
        ActionType type = this.kind == 0 ? ActionType.EDIT_ICON_OR_NAME_PROMINENT : ActionType.EDIT_ICON_OR_NAME;
        this.sheet.presenter.onDetailsClick(this.sheet.presenter.createAction(type), null, view);
    }
}
