/*
 * Posts a result bundle under a request key on the fragment's parent manager, for listeners of
 * that key.
 */
package app.core;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public final class FragmentResults {
    private FragmentResults() {
    }

    public static void setResult(Fragment fragment, String requestKey, Bundle result) {
        fragment.getParentFragmentManager().setFragmentResult(requestKey, result);
    }
}
