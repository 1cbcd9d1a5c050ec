/*
 * On click, removes the given fragment in a transaction on its parent fragment manager.
 */
package app.core;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Closes the fragment.
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final int kind;
    public final Fragment fragment;

    public FragmentClickListener(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // commit() only schedules the removal, so the fragment is still attached when onClick
        // returns.
        this.fragment.getParentFragmentManager().beginTransaction().remove(this.fragment).commit();
    }
}
