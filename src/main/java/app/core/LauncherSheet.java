package app.core;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

/** A shown sheet: what its row and button callbacks receive. result holds the last clicked key or button tag. */
public final class LauncherSheet {
    public final SheetBuilder builder;
    public final String tag;
    public final ArrayList<View> views = new ArrayList<>();
    public BottomSheetDialog dialog;
    public View customView;
    public Object result;

    public LauncherSheet(SheetBuilder builder) {
        this.builder = builder;
        this.tag = builder.params.tag;
    }

    public final void dismiss() {
        this.dialog.dismiss();
    }
}
