/*
 * Base for bottom sheets. The constructor inflates the layout, sets it as the content of a new
 * BottomSheetDialog and fixes whether the sheet can be dragged. show and dismiss pass straight to
 * that dialog, and subclasses supply getContentView.
 */
package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/** A bottom sheet whose body is inflated from a layout. */
public abstract class BaseSheet {
    public final AppContextProvider appContext;
    public final Context context;
    public final DialogParams state;
    public final SheetConfig config;
    public final View rootView;
    public final BottomSheetDialog dialog;

    public BaseSheet(AppContextProvider appContext, DialogParams state, SheetConfig config, int layoutRes, boolean draggable) {
        this.appContext = appContext;
        // context and appContext are the same object.
        this.context = appContext;
        this.state = state;
        this.config = config;
        // With a null parent, the layout's root layout_ attributes are not applied at inflate
        // time.
        this.rootView = LayoutInflater.from(appContext).inflate(layoutRes, null, false);
        this.dialog = new BottomSheetDialog(appContext);
        this.dialog.setContentView(this.rootView);
        // false stops the user from dragging the sheet, including dragging it down to close it.
        this.dialog.getBehavior().setDraggable(draggable);
    }

    public abstract View getContentView();

    public void show() {
        this.dialog.show();
    }

    public void dismiss() {
        this.dialog.dismiss();
    }
}
