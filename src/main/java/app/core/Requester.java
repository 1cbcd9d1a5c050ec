/*
 * One request method that takes a view and an int code and returns nothing.
 */
package app.core;

import android.view.View;

public interface Requester {
    void request(View view, int code);
}
