package app.core;

import android.content.Context;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

/** A shown sheet: what its row and button callbacks receive. result holds the last clicked key or button tag. */
public final class LauncherSheet {
    public final SheetBuilder builder;
    public final String tag;
    public final Context context;
    /** What showed the sheet (a SheetHost keeps its active sheet). */
    public Object host;
    public final ArrayList<View> views = new ArrayList<>();
    public BottomSheetDialog dialog;
    public View customView;
    public Object result;
    /** The inline video's player, when the sheet has a video. */
    public VideoPlayerViewHolder player;

    public LauncherSheet(SheetBuilder builder) {
        this.builder = builder;
        this.tag = builder.params.tag;
        this.context = builder.context;
    }

    public final void dismiss() {
        this.dialog.dismiss();
    }
}
