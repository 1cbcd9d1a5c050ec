// Stand-in for Play Services' sign-in hub activity (not served by Maven Central): holds the result
// it finishes with; sign-in itself is refused (nothing is ever signed in).
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;

public class SignInHubActivity extends Activity {
    public int resultCode = RESULT_CANCELED;
    public Intent resultData;
}
