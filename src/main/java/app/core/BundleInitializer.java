package app.core;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;

/** Kind 19: the messaging user of a notification's extras. */
public final class BundleInitializer implements Function0 {
    public final int kind;
    public final Bundle bundle;

    public BundleInitializer(int kind, Bundle bundle) {
        this.kind = kind;
        this.bundle = bundle;
    }

    @Override
    public Object invoke() {
        return NotificationMessageParser.messageFromBundle(bundle);
    }
}
