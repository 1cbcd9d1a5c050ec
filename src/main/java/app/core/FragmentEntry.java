package app.core;

import android.content.Intent;

/** A fragment that receives activity results. */
public interface FragmentEntry {
    void deliverResult(int requestCode, int resultCode, Intent data);
}
