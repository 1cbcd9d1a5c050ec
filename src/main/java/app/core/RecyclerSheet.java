/*
 * Base for sheet dialogs whose content is a RecyclerView with a linear layout, built through
 * BaseSheet from one fixed layout. The overloaded constructors all lead to the first one, turning
 * flag bits into the pro-badge and draggable switches. That constructor hides an empty title, adds
 * a scroll listener only when the layout has a header view, and shows the optional pro badge as
 * asked. After show, runDeferredReveal gives subclasses a hook, and getContentView hands BaseSheet
 * the list.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public abstract class RecyclerSheet extends BaseSheet {
    /**
     * These initializers run after the BaseSheet constructor returns, so rootView is already
     * inflated by then; moving them before the super call would break the lookups.
     */
    public final TextView headerText = (TextView) this.rootView.findViewById(R.id.header_text_view);
    public final ImageView smallImageView = (ImageView) this.rootView.findViewById(R.id.small_image_view);
    public final RecyclerView recyclerView = (RecyclerView) this.rootView.findViewById(R.id.recycler_view);
    public final View headerView = this.rootView.findViewById(R.id.header_view);
    /** The menu's model; the sheet's coroutines. */
    public final CoroutineScope scope = CoroutineScopeKt.MainScope();
    public Object sheetModel;

    public RecyclerSheet(AppContextProvider appContext, DialogParams dialogState, SheetConfig config, CharSequence title, boolean isProVersionRestricted, boolean isDraggable) {
        super(appContext, dialogState, config, R.layout.dialog_sheet_recycler_view, isDraggable);
        View proBadgeLayout = this.rootView.findViewById(R.id.pro_badge);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        this.recyclerView.setItemAnimator(new SheetItemAnimator(this.context));
        boolean isTitleEmpty = title.length() == 0;
        // 8 and 0 are View.GONE and View.VISIBLE, so an empty title removes the header text from
        // layout entirely.
        this.headerText.setVisibility(isTitleEmpty ? 8 : 0);
        if (!isTitleEmpty) {
            this.headerText.setText(title);
        }
        if (this.headerView != null) {
            this.recyclerView.addOnScrollListener(new ScrollListener(3, this));
        }
        if (proBadgeLayout != null) {
            proBadgeLayout.setVisibility(isProVersionRestricted ? 0 : 8);
        }
    }

    // Bit 0x10 of flags clears the pro badge
    public RecyclerSheet(AppContextProvider appContext, DialogParams dialogState, SheetConfig config, CharSequence title, boolean isProVersionRestricted, int flags) {
        // Example: flags 0x30 forces the badge off whatever isProVersionRestricted says; this path
        // always passes isDraggable false.
        this(appContext, dialogState, config, title, (flags & 0x10) != 0 ? false : isProVersionRestricted, false);
    }

    // Bit 0x20 of flags makes the sheet non-draggable
    public RecyclerSheet(AppContextProvider appContext, DialogParams dialogState, SheetConfig config, int titleResId, int flags) {
        // Example: flags 0x20 gives isDraggable false and flags 0 gives true; the pro badge is
        // always off on this path and bit 0x10 is not read.
        this(appContext, dialogState, config, appContext.getString(titleResId), false, (flags & 0x20) == 0);
    }

    /** A sheet for a menu model; flags as in the constructor above. */
    public RecyclerSheet(AppContextProvider launcher, LauncherModel model, ItemStore callback, CharSequence title, boolean isProVersionRestricted, int flags) {
        this(launcher, (DialogParams) null, (SheetConfig) null, title, isProVersionRestricted, flags);
        this.sheetModel = model;
    }

    /** Runs once the sheet shows; subclasses reveal what waited for it. */
    public void runDeferredReveal() {
    }

    @Override
    public void show() {
        super.show();
        // Runs only after the base show has finished, so subclasses reveal their content on a
        // sheet that is already showing.
        this.runDeferredReveal();
    }

    @Override
    public final View getContentView() {
        return this.recyclerView;
    }
}
