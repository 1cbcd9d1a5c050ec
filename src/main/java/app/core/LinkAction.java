/*
 * Defines a link action that holds a target key, a URL and options. Its constructor passes
 * ActionBase a label, a fixed link icon and a conversion reference that wraps the given support
 * callback. performConversion runs a ConversionContinuation on the default coroutine dispatcher
 * through withContext. That body reaches the base performConversion through the static
 * callSuperPerformConversion bridge, because Java allows a super call only from inside the
 * subclass itself.
 */
package app.core;

import android.content.Context;

import dralalio.launcher.R;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class LinkAction extends ActionBase {
    public final PackageUserKey linkTarget;
    public final String url;
    public final LinkOptions options;

    public LinkAction(String label, Callback isSupportedFn, PackageUserKey linkTarget, String url, LinkSpec spec, LinkOptions options) {
        super(spec, 0, label, R.drawable.ic_ip_act_link_diagonal, new ConversionRef(2, isSupportedFn, ConversionHost.class, "suspendConversion0", "_init_$suspendConversion0(Lkotlin/jvm/functions/Function1;Landroid/content/Context;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 0), null, 23, false, null, 256);
        this.linkTarget = linkTarget;
        this.url = url;
        this.options = options;
    }

    // Lets the coroutine body reach the superclass implementation.
    public static final Object callSuperPerformConversion(LinkAction action, Context context, boolean showToast,
            ConversionContinuation continuation) {
        return action.superPerformConversion(context, showToast, continuation);
    }

    @Override
    public final boolean isSupported() {
        // Reports unsupported whatever support callback was passed to the constructor.
        return false;
    }

    @Override
    public final Object performConversion(Context context, boolean showToast, Continuation continuation) {
        return BuildersKt.withContext(Dispatchers.getDefault(), new ConversionContinuation(this, context, showToast, null, 0), continuation);
    }

    /**
     * Private, so the base conversion is reached only through the static bridge.
     */
    private Object superPerformConversion(Context context, boolean showToast, Continuation continuation) {
        return super.performConversion(context, showToast, continuation);
    }
}
