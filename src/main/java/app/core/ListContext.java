package app.core;

import android.view.View;

/** The list an item is shown in; opens items that are clicked. */
public interface ListContext {
    void open(SearchItemBase item, View view);
}
