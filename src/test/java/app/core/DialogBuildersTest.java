package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import dralalio.launcher.ui.HomeActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

@RunWith(RobolectricTestRunner.class)
public class DialogBuildersTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @Test
    public void builderShowsDialogAndClickRunsAction() {
        List<Object> clicks = new ArrayList<>();
        Function3 onOk = (dialog, view, cont) -> clicks.add(dialog);
        Function1 body = b -> {
            DialogBuilder builder = (DialogBuilder) b;
            DialogBuilder.setPresenterTag(builder, "test_dialog");
            builder.setTitle("Title");
            DialogBuilder.setMessage(builder, "Message", 6);
            DialogBuilder.setPositive(builder, "Go", null, false, false, null, onOk, 62);
            DialogBuilder.setDefaultCancelAction(builder);
            return Unit.INSTANCE;
        };
        LauncherDialog shown = DialogBuilder.present(activity, body);
        AlertDialog dialog = shown.dialog;
        assertTrue(dialog.isShowing());
        assertEquals("test_dialog", shown.tag);
        assertEquals("Message", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        Button negative = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("Cancel", negative.getText().toString());
        assertEquals("button_negative", negative.getTag());
        Button positive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals("button_positive", positive.getTag());
        positive.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, clicks.size());
        assertTrue(clicks.get(0) == shown);
        assertFalse(dialog.isShowing());
    }

    @Test(expected = IllegalStateException.class)
    public void slotCannotBeSetTwice() {
        DialogBuilder builder = new DialogBuilder(new DialogParams(), activity, null);
        builder.setTitle("One");
        builder.setTitle("Two");
    }

    @Test
    public void enableChoiceRunsStatusChangeWithNewState() {
        List<Object> states = new ArrayList<>();
        Function3 statusChange = (dialog, enabled, cont) -> states.add(enabled);
        Function2 done = (dialog, cont) -> states.add("done");
        DialogBuilder builder = new DialogBuilder(new DialogParams(), activity, null);
        StateHolder granted = () -> new PermissionState(true);
        DialogBuilder.showEnableDialog(builder, granted, null, true, done, statusChange, 0);
        assertEquals("Keep enabled", builder.positiveText.toString());
        assertEquals("Disable", builder.negativeText.toString());
        LauncherDialog shown = builder.show();
        shown.dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertEquals(Boolean.FALSE, states.get(0));
        LauncherDialog again = builder.show();
        again.dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("done", states.get(1));
    }

    @Test
    public void inputDialogClosesOnlyWhenListenerAccepts() {
        List<String> seen = new ArrayList<>();
        Function3 accept = (dialog, layout, text) -> {
            String value = ((TextView) text).getText().toString();
            seen.add(value);
            return value.length() > 2;
        };
        DialogBuilder builder = new DialogBuilder(new DialogParams(), activity, null);
        DialogBuilder.showInput(builder, "Name", "ab", null, 0, 0, null, null, accept, null, 0xA0);
        LauncherDialog shown = builder.show();
        assertNotNull(shown.customView);
        Button confirm = shown.dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("OK", confirm.getText().toString());
        confirm.performClick();
        assertTrue(shown.dialog.isShowing());
        ((TextView) shown.customView.findViewById(dralalio.launcher.R.id.edit_text)).setText("abc");
        confirm.performClick();
        assertEquals("abc", seen.get(1));
        assertFalse(shown.dialog.isShowing());
    }
}
