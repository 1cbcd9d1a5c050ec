/*
 * Launches activities and reports failures. startActivityWithAnimation builds launch options from
 * the tapped view and wraps any launch error in ActivityLaunchFailedException; startActivitySafely
 * catches that exception and picks a toast message. Errors go through recordException, which
 * writes the stack trace to the local logger and then submits the throwable to the crash
 * reporter's common worker; logWithMessage, reportError and showErrorToast all end there.
 * describeThrowable turns a throwable and its cause chain into one line of text, and pickDocument
 * runs a one-shot activity-result registration.
 */
package app.core;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.TransactionTooLargeException;
import android.view.View;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import dralalio.launcher.R;
import dralalio.launcher.util.exception.ActivityLaunchFailedException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Collections;
import java.util.Map;
import java.util.function.Consumer;

import kotlinx.serialization.KSerializer;

public abstract class ActivityAndErrorUtils {

    /**
     * Looks only at the direct cause, not at e itself, so an exception that is itself a
     * TransactionTooLargeException yields false; a wrapped DeadObjectException also counts as a
     * match.
     */
    public static final boolean isTransactionTooLarge(Exception e) {
        return e.getCause() instanceof TransactionTooLargeException || e.getCause() instanceof DeadObjectException;
    }

    public static final Bundle toBundleCopy(ActivityOptions options) {
        Bundle bundle = options.toBundle();
        return bundle.deepCopy();
    }

    /**
     * Changes the caller's intent: the NEW_TASK flag and, when a view is given, its source bounds
     * stay set after the call. Any exception from startActivity comes back wrapped in
     * ActivityLaunchFailedException.
     */
    public static final void startActivityWithAnimation(Intent intent, Context context, View view) throws ActivityLaunchFailedException {
        Bundle bundle;
        // NEW_TASK is required when the context is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (view != null) {
            intent.setSourceBounds(ViewBounds.screenRect(view));
            int measuredWidth = view.getMeasuredWidth();
            int measuredHeight = view.getMeasuredHeight();
            ActivityOptions activityOptions;
            // Scale up from a centered square of the view
            if (measuredWidth >= measuredHeight) {
              // Example: a 200×100 view gives startX (200−100)/2 = 50, startY 0 and a 100×100
              // square, so the animation grows from the middle of the view.
              activityOptions = ActivityOptions.makeScaleUpAnimation(view, (measuredWidth - measuredHeight) / 2, 0, measuredHeight, measuredHeight);
              bundle = toBundleCopy(activityOptions);
            } else {
              activityOptions = ActivityOptions.makeScaleUpAnimation(view, 0, (measuredHeight - measuredWidth) / 2, measuredWidth, measuredWidth);
              bundle = toBundleCopy(activityOptions);
            }
        } else {
            bundle = new Bundle();
            if (FlagConstants.supportsSplashScreenStyle) {
                bundle.putInt("android.activity.splashScreenStyle", 1);
            }
        }

        try {
            context.startActivity(intent, bundle);
        } catch (Exception e) {
            throw new ActivityLaunchFailedException(e);
        }
    }

    public static final void logWithMessage(Exception e, String message) {
        RuntimeException exception = new RuntimeException(message, e);
        recordException(exception);
    }

    public static final void reportError(Throwable throwable) {
        recordException(throwable);
    }

    /**
     * Never throws: a failure while finding the reporter, casting it or submitting the task is
     * caught and written to the local logger. The local trace is logged before that lookup, so it
     * is kept even when reporting fails.
     */
    public static final void recordException(Throwable throwable) {
        logStackTrace(throwable);

        try {
            Object component = ComponentRegistry.getInstance().get(CrashReporter.class);
            if (component == null) {
                throw new NullPointerException("FirebaseCrashlytics component is not present.");
            } else {
                CrashReporter crashlytics = (CrashReporter) component;
                CrashReporterCore core = crashlytics.core;
                Map systemInfo = Collections.EMPTY_MAP;
                TaskWorker handler = (TaskWorker) core.workers.common;
                handler.submit(new RecordExceptionTask(core, throwable));
            }

        } catch (Exception loggingException) {
            AppLogger logger = Logging.logger;
            String message = StringHelpers.concat("logging exception failed: ", loggingException.getMessage());
            logger.log(message);
        }
    }

    public static final void logStackTrace(Throwable throwable) {
        StringWriter writer = new StringWriter();
        PrintWriter printer = new PrintWriter(writer);
        AppLogger logger = Logging.logger;
        throwable.printStackTrace(printer);
        printer.flush();
        String logTrace = writer.toString();
        logger.log(logTrace);
    }

    public static final SerializedEntry wrapSerializer(String name, KSerializer serializer) {
        return new SerializedEntry(name, new SerializerAdapter(serializer));
    }

    public static final void showErrorToast(Exception exception, Context context) {
        Toast.makeText(context, R.string.error_something_went_wrong, Toast.LENGTH_SHORT).show();
        recordException(exception);
    }

    /**
     * Swallows launch failures. The trace goes only to the local logger, not through
     * recordException, and the user sees a toast instead.
     */
    public static final void startActivitySafely(Intent intent, Context context, View view) {
        try {
            startActivityWithAnimation(intent, context, view);
        } catch (ActivityLaunchFailedException e) {
            logStackTrace(e);
            // ActivityNotFoundException gets the app-not-available message; any other wrapped
            // error gets the generic one.
            if (e.error instanceof ActivityNotFoundException) {
                Toast.makeText(context, R.string.error_app_not_available, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, R.string.error_unknown, Toast.LENGTH_SHORT).show();
            }

        }
    }

    /** Starts the document picker intent; the picked document's Uri goes to onPicked, a cancel to nothing. */
    public static final void pickDocument(ComponentActivity activity, Intent intent, Consumer<Uri> onPicked) {
        // A one-element array lets the callback refer to the launcher that register has not yet
        // returned.
        ActivityResultLauncher<Intent>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register(intent.getAction(), new ActivityResultContracts.StartActivityForResult(), result -> {
            // Unregistering on the first result makes the registration one-shot and frees the
            // action key, so a later call can register it again.
            launcher[0].unregister();
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null && result.getData().getData() != null) {
                onPicked.accept(result.getData().getData());
            }
        });
        launcher[0].launch(intent);
    }

    // Flag bit 1 starts a fresh builder, bit 2 prefixes the throwable's class name
    public static StringBuilder describeThrowable(Throwable throwable, StringBuilder out, int flags) {
        boolean useNewBuilder = (flags & 1) != 0;
        // With bit 1 set, the builder passed in is ignored and left untouched, and the method
        // returns the new one.
        StringBuilder target = useNewBuilder ? new StringBuilder() : out;
        out = target;
        boolean includeClassName = (flags & 2) != 0;
        String defaultMessage = "w/o msg";
        // An exact RuntimeException gets no class prefix, so wrappers like the one logWithMessage
        // builds show only their message.
        if (includeClassName && throwable.getClass() != RuntimeException.class) {
            out.append(throwable.getClass().getSimpleName());
            out.append('(');
            String message = throwable.getMessage();
            if (message == null) {
                message = defaultMessage;
            }

            out.append(message);
            out.append(')');
        } else {
            String message = throwable.getMessage();
            if (message == null) {
                message = defaultMessage;
            }

            out.append(message);
        }

        // Each cause is described with flags 2 into the same builder. Example:
        // RuntimeException("a") caused by an IllegalStateException with no message, flags 3, gives
        // "a; Cause: IllegalStateException(w/o msg)".
        Throwable cause = throwable.getCause();
        if (cause != null) {
            out.append("; Cause: ");
            describeThrowable(cause, out, 2);
        }

        return out;
    }
}
