/*
 * Inflates the notification popup layout and attaches it to the given parent. It keeps the
 * drag-dismiss frame, content, list and reply field, each looked up once by id in the constructor.
 * It also carries a visibility flow and a header icon slot that starts null.
 */
package app.core;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;
import dralalio.launcher.ui.ElasticDragDismissFrameLayout;
import dralalio.launcher.ui.MaxLinearLayout;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** The views of the notification popup, inflated once into the home screen and hidden. */
public final class PopupBinding {
    public final View root;
    public final ElasticDragDismissFrameLayout dragDismissLayout;
    public final MaxLinearLayout content;
    public final RecyclerView recyclerView;
    public final EditText replyEditText;
    /**
     * Starts false, so collectors see false until some code sets it to true.
     */
    public final MutableStateFlow<Boolean> popupVisible = StateFlowKt.MutableStateFlow(false);
    public Drawable headerIcon;

    public PopupBinding(View root) {
        this.root = root;
        this.dragDismissLayout = root.findViewById(R.id.drag_dismiss_layout);
        this.content = root.findViewById(R.id.popup_content);
        this.recyclerView = root.findViewById(R.id.popup_recycler_view);
        // findViewById returns null when an id is absent, so a field is null if the layout lacks
        // that view.
        this.replyEditText = root.findViewById(R.id.reply_edit_text);
    }

    public static PopupBinding inflate(Activity activity, ViewGroup parent) {
        // With attachToRoot false, inflate returns the popup's own root and uses parent only for
        // layout parameters. addView then attaches it, so root is the popup view and not the
        // parent.
        View root = LayoutInflater.from(activity).inflate(R.layout.notification_popup, parent, false);
        parent.addView(root);
        return new PopupBinding(root);
    }
}
