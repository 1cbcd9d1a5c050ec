/*
 * A FrameLayout with a public height field and static helpers that return a child's top and bottom
 * exactly as the view reports them.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class ListLayout extends FrameLayout {
    public int height;

    public ListLayout(Context context) {
        super(context);
    }

    public static int getDecoratedTop(View view) {
        return view.getTop();
    }

    public static int getDecoratedBottom(View view) {
        return view.getBottom();
    }
}
