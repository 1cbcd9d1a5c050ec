/*
 * Robolectric tests that drive the app's dialog and bottom-sheet builders on a real HomeActivity
 * and check what a user would see and which callbacks fire. Most tests configure a DialogBuilder
 * or SheetBuilder, either through a Kotlin lambda handed to present or by calling its setters and
 * then show. They then click the resulting buttons or rows and inspect the returned LauncherDialog
 * or LauncherSheet. Further tests cover helpers that sit beside the dialogs: remembered-state
 * lookup through a StateRegistry, text parsing and truncation, the RecyclerSheet header, item
 * spacing in a RecyclerView, and how a stacked DialogViewBase layer reacts to keys and to
 * dismissal.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import dralalio.launcher.R;
import dralalio.launcher.theming.ThemeSettings;
import dralalio.launcher.ui.HomeActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

@RunWith(RobolectricTestRunner.class)
public class DialogBuildersTest {
    /**
     * A fresh HomeActivity for each test; most tests attach their dialogs and sheets to it.
     */
    private Activity activity;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so dialogs can be shown on
        // it straight away.
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @Test
    public void builderShowsDialogAndClickRunsAction() {
        // Gets the first argument each time the positive action runs, so the test can check both
        // how many calls there were and which dialog object was passed.
        List<Object> clicks = new ArrayList<>();
        // The view and third argument are ignored; the lambda's value is the boolean returned by
        // add.
        Function3 onOk = (dialog, view, cont) -> clicks.add(dialog);
        // Configuration block that present runs on the builder; it must hand back Unit.INSTANCE
        // because Function1 returns a value.
        Function1 body = b -> {
            DialogBuilder builder = (DialogBuilder) b;
            // The tag comes back as shown.tag, checked after present.
            DialogBuilder.setPresenterTag(builder, "test_dialog");
            builder.setTitle("Title");
            DialogBuilder.setMessage(builder, "Message", 6);
            // The button is labelled Go and runs onOk on click; the other arguments are left null
            // or false.
            DialogBuilder.setPositive(builder, "Go", null, false, false, null, onOk, 62);
            // Adds the negative button that the test later finds labelled Cancel and tagged
            // button_negative.
            DialogBuilder.setDefaultCancelAction(builder);
            return Unit.INSTANCE;
        };
        // present builds the dialog from the block and shows it at once; the LauncherDialog it
        // returns is the same object later passed to onOk.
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
        // Idling the main looper lets any work posted by the click finish before the call count
        // and the showing state are checked.
        ShadowLooper.idleMainLooper();
        assertEquals(1, clicks.size());
        // Identity, not equality: onOk must receive the very LauncherDialog that present returned.
        assertTrue(clicks.get(0) == shown);
        // One positive click both ran onOk and closed the dialog.
        assertFalse(dialog.isShowing());
    }

    /**
     * The title is a slot that takes one value: a second assignment on the same builder is
     * expected to throw IllegalStateException.
     */
    @Test(expected = IllegalStateException.class)
    public void slotCannotBeSetTwice() {
        // Built directly instead of through present, so nothing is shown until show is called; the
        // third constructor argument is null.
        DialogBuilder builder = new DialogBuilder(new DialogParams(), activity, null);
        builder.setTitle("One");
        builder.setTitle("Two");
    }

    @Test
    public void enableChoiceRunsStatusChangeWithNewState() {
        // Collects the enabled flag passed to statusChange and a done marker from done, in call
        // order.
        List<Object> states = new ArrayList<>();
        Function3 statusChange = (dialog, enabled, cont) -> states.add(enabled);
        Function2 done = (dialog, cont) -> states.add("done");
        DialogBuilder builder = new DialogBuilder(new DialogParams(), activity, null);
        // A holder that reports the permission as granted, which leads the dialog to offer Keep
        // enabled and Disable.
        StateHolder granted = () -> new PermissionState(true);
        DialogBuilder.showEnableDialog(builder, granted, null, true, done, statusChange, 0);
        // The button texts can be read on the builder before show is ever called.
        assertEquals("Keep enabled", builder.positiveText.toString());
        assertEquals("Disable", builder.negativeText.toString());
        LauncherDialog shown = builder.show();
        // Disable passes false, the new state, to statusChange as the first recorded entry.
        shown.dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertEquals(Boolean.FALSE, states.get(0));
        // The same builder is shown a second time; the positive click on that dialog runs done,
        // recorded as the second entry.
        LauncherDialog again = builder.show();
        again.dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("done", states.get(1));
    }

    @Test
    public void inputDialogClosesOnlyWhenListenerAccepts() {
        List<String> seen = new ArrayList<>();
        // Returns whether the dialog may close: text longer than two characters is accepted. Each
        // value is recorded so the test can see what text reached the listener.
        Function3 accept = (dialog, layout, text) -> {
            String value = ((TextView) text).getText().toString();
            seen.add(value);
            return value.length() > 2;
        };
        DialogBuilder builder = new DialogBuilder(new DialogParams(), activity, null);
        // The initial text ab has only two characters, so the first confirm is refused by accept.
        DialogBuilder.showInput(builder, "Name", "ab", null, 0, 0, null, null, accept, null, 0xA0);
        LauncherDialog shown = builder.show();
        assertNotNull(shown.customView);
        // In this dialog the confirm button is the negative button, labelled OK.
        Button confirm = shown.dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("OK", confirm.getText().toString());
        confirm.performClick();
        // ab failed the length check, so the dialog stays open.
        assertTrue(shown.dialog.isShowing());
        ((TextView) shown.customView.findViewById(dralalio.launcher.R.id.edit_text)).setText("abc");
        // abc passes, so this second click closes the dialog; seen at index 1 shows that the
        // listener read the edited field.
        confirm.performClick();
        assertEquals("abc", seen.get(1));
        assertFalse(shown.dialog.isShowing());
    }

    private static CharSequence rowText(View row) {
        return ((android.widget.TextView) ((ViewGroup) row).getChildAt(1)).getText();
    }

    @Test
    public void missingIconsSheetOffersAssistantOnlyWhenOff() {
        // The counter reports three missing icons, which appears in the sheet title.
        IconCounter count = () -> 3;
        // With the settings flag false the sheet has four rows; the same sheet built with the flag
        // true below has three.
        LauncherSheet off = SheetBuilder.present(activity, new ResultDispatcher(3, new IconDialogState(count, new SettingsState(false)), 0));
        assertTrue(off.dialog.isShowing());
        assertEquals("icons_missing", off.tag);
        assertEquals("3 icons are missing", off.builder.title.toString());
        assertEquals(4, off.views.size());
        // The fourth row, index 3, sets the sheet result to USE_DEFAULT_ICONS and closes the
        // sheet.
        off.views.get(3).performClick();
        assertEquals(IconAction.USE_DEFAULT_ICONS, off.result);
        assertFalse(off.dialog.isShowing());
        LauncherSheet on = SheetBuilder.present(activity, new ResultDispatcher(3, new IconDialogState(count, new SettingsState(true)), 0));
        assertEquals(3, on.views.size());
        // With three rows the default-icons option sits at index 2 and carries its action as its
        // view tag.
        assertEquals(IconAction.USE_DEFAULT_ICONS, on.views.get(2).getTag());
    }

    @Test
    public void darkModeSheetChecksCurrentModeAndBlackSwitch() {
        ThemeSettings theme = new ThemeSettings();
        // Expected to show as a checked switch in the last row.
        theme.blackAsDark = true;
        LauncherSheet sheet = SheetBuilder.present(activity,
                new ResultDispatcher(AppCompatDelegate.MODE_NIGHT_YES, new LabelProvider(activity, theme), 7));
        assertEquals("dark_mode", sheet.tag);
        // Rows are indexed from the end: always-dark is third from last and the black switch is
        // last, so the test does not depend on how many rows come first.
        int rows = sheet.views.size();
        View dark = sheet.views.get(rows - 3);
        assertEquals(DarkModeOption.ALWAYS_DARK, dark.getTag());
        // Each row holds its control as its second child; only the current mode's radio is
        // checked, the first row's is not.
        assertTrue(((RadioButton) ((ViewGroup) dark).getChildAt(1)).isChecked());
        assertFalse(((RadioButton) ((ViewGroup) sheet.views.get(0)).getChildAt(1)).isChecked());
        View black = sheet.views.get(rows - 1);
        assertTrue(((SwitchMaterial) ((ViewGroup) black).getChildAt(1)).isChecked());
    }

    @Test
    public void privacySheetRemindLaterOnlyOnce() {
        // Answers go to a private SharedPreferences file named reminders, which keeps them between
        // the two sheets below.
        ReminderRepository store = new ReminderRepository(activity.getSharedPreferences("reminders", Context.MODE_PRIVATE));
        ReminderKey key = new ReminderKey("study");
        // The same block builds both sheets, so any difference between them comes from what the
        // store recorded in between.
        Function1 body = b -> {
            SheetBuilder sheet = (SheetBuilder) b;
            PrivacyDialogsKt.addThankYouMessage(sheet);
            PrivacyDialogsKt.addPrinciples(sheet);
            PrivacyDialogsKt.addLearnMoreSection(sheet);
            PrivacyDialogsKt.addDismissButtons(sheet, key, store);
            return Unit.INSTANCE;
        };
        LauncherSheet first = SheetBuilder.present(activity, body);
        View later = first.dialog.getWindow().getDecorView().findViewWithTag("remind_me_later");
        assertNotNull(later);
        assertEquals(SheetRow.HEADER, ((SheetRow) first.builder.items.get(1)).kind);
        // After Remind me later no reminder is due for the key, and the second sheet no longer
        // offers that button.
        later.performClick();
        assertFalse(store.stateFor(key).shouldRemind());
        LauncherSheet second = SheetBuilder.present(activity, body);
        View decor = second.dialog.getWindow().getDecorView();
        assertEquals(null, decor.findViewWithTag("remind_me_later"));
        // No thanks stores answer 2 for the key.
        decor.findViewWithTag("no_thanks").performClick();
        assertEquals(2, store.stateFor(key).answer);
    }

    @Test
    public void rememberedValueRestoredFromRegistryByBase36Key() {
        // 1295 written in base 36 is zz, so the composer's key matches the registry entry put
        // below.
        SlotComposer composer = new SlotComposer(1295);
        StateRegistry registry = new StateRegistry();
        registry.restored.put("zz", "restored");
        // Installs the registry as the composer's local, where the remember helper looks it up.
        composer.locals.put(StateRegistryLocals.registry, registry);
        ValueSupplier fallback = () -> "default";
        // Inputs {1} plus the restored zz entry yield the restored value rather than the fallback.
        assertEquals("restored", PrivacyDialogsKt.rememberCachedValueWithDefaults(new Object[]{1}, fallback, composer));
        // Ending the composition keeps the remembered value, so performSave writes it back under
        // the same key.
        composer.endComposition();
        assertEquals("restored", registry.performSave().get("zz"));
        // Inputs {2} yield the fallback default instead of the restored value.
        assertEquals("default", PrivacyDialogsKt.rememberCachedValueWithDefaults(new Object[]{2}, fallback, composer));
    }

    @Test
    public void parseHelpers() {
        // Two digits from offset 0 of 07 parse to 7.
        assertEquals(7, PrivacyDialogsKt.parseTwoDigits(0, "07"));
        // A string of 100 a characters; truncated at 64 it is expected to be 67 long, three
        // characters past the limit.
        String longText = new String(new char[100]).replace('\0', 'a');
        assertEquals(67, PrivacyDialogsKt.truncate(64, longText).length());
        // The predicate rejects x at index 2; the message quotes the expected kind, the character,
        // its position and the whole input.
        ParseError error = PrivacyDialogsKt.expectChar("12x", "a digit", 2, c -> Character.isDigit((Character) c));
        assertEquals("Expected a digit, but got 'x' at position 2 when parsing an Instant from \"12x\"", error.getMessage());
    }

    /**
     * An empty subclass so Robolectric can build an AppContextProvider activity for RecyclerSheet
     * and the dialog layers.
     */
    public static class Host extends AppContextProvider {
    }

    @Test
    public void recyclerSheetHidesEmptyTitleAndShowsProBadge() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // The empty braces make an anonymous subclass; with the title Options both the header and
        // the pro badge are visible.
        RecyclerSheet titled = new RecyclerSheet(host, new DialogParams(), null, "Options", true, 0) {
        };
        assertEquals(View.VISIBLE, titled.headerText.getVisibility());
        assertEquals("Options", titled.headerText.getText().toString());
        assertEquals(View.VISIBLE, titled.rootView.findViewById(R.id.pro_badge).getVisibility());
        // An empty title and last argument 0x10: both the header and the pro badge are gone.
        RecyclerSheet untitled = new RecyclerSheet(host, new DialogParams(), null, "", true, 0x10) {
        };
        assertEquals(View.GONE, untitled.headerText.getVisibility());
        assertEquals(View.GONE, untitled.rootView.findViewById(R.id.pro_badge).getVisibility());
        // getContentView returns the very RecyclerView, checked by identity.
        assertTrue(untitled.getContentView() == untitled.recyclerView);
    }

    @Test
    public void spacingDecorationGapsBetweenBoxedItems() {
        // Types by position: two boxed items in a row, then an unboxed one and a compact unboxed
        // one.
        ItemType[] types = {ItemType.BOXED, ItemType.BOXED, ItemType.UNBOXED, ItemType.UNBOXED_COMPACT};
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = new View(parent.getContext());
                // Fixed 10 by 10 rows so all four fit in the 400 pixel list and getChildAt(i) is
                // the row at position i.
                view.setLayoutParams(new RecyclerView.LayoutParams(10, 10));
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return types.length;
            }
        });
        // Measure and layout attach the four child views so getChildAt returns them for the
        // decoration.
        list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 100, 400);
        Callback typeAt = p -> types[(Integer) p];
        // With 0 and a SpacingInfo the decoration sets top offsets from the item types; with 1 and
        // an EdgeInfo further down it sets side offsets.
        ItemSpacingDecoration decoration = new ItemSpacingDecoration(0, new SpacingInfo(typeAt, () -> types.length));
        int[] tops = new int[types.length];
        for (int i = 0; i < types.length; i++) {
            Rect rect = new Rect();
            decoration.getItemOffsets(rect, list.getChildAt(i), list, null);
            tops[i] = rect.top;
        }
        int large = activity.getResources().getDimensionPixelSize(R.dimen.material16);
        int small = activity.getResources().getDimensionPixelSize(R.dimen.material4);
        // Boxed first item gets the large gap, a boxed item after a boxed one the small gap, the
        // unboxed item after a boxed one the large gap again, and the compact unboxed one none.
        assertEquals(large, tops[0]);
        assertEquals(small, tops[1]);
        assertEquals(large, tops[2]);
        assertEquals(0, tops[3]);
        Rect sides = new Rect();
        // EdgeInfo(false, 5) yields 5 pixels on both the left and the right.
        new ItemSpacingDecoration(1, new EdgeInfo(false, 5)).getItemOffsets(sides, list.getChildAt(0), list, null);
        assertEquals(5, sides.left);
        assertEquals(5, sides.right);
    }

    /**
     * A test layer that records each mode passed to applyMode instead of applying it.
     */
    static final class Layer extends DialogViewBase {
        final List<Integer> modes = new ArrayList<>();

        Layer(AppContextProvider host, DialogParams state) {
            // Its two coroutine scopes are checked after dismissal: the secondary one is cancelled
            // and the primary one is still active.
            super(host, state, new DialogDependencies(kotlinx.coroutines.GlobalScope.INSTANCE, null));
        }

        @Override
        public void applyMode(int mode) {
            modes.add(mode);
        }
    }

    @Test
    public void dialogLayerEscapeClosesAndDismissPassesModeDown() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        DialogParams state = new DialogParams();
        Layer below = new Layer(host, new DialogParams());
        Layer top = new Layer(host, state);
        // Back is not consumed by onKeyDown, while Escape is, and Escape marks the layer's params
        // closed by the user with status 3.
        assertFalse(top.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null));
        assertTrue(top.onKeyDown(android.view.KeyEvent.KEYCODE_ESCAPE, null));
        assertEquals(3, state.status);
        assertTrue(state.closed && state.closedByUser);
        // Stacks the layers bottom to top and sets the stack mode to 2 before the top one is
        // dismissed.
        host.screenStack().layers.add(below);
        host.screenStack().layers.add(top);
        host.screenStack().mode = 2;
        // Dismissing removes the top layer, applies mode 0 to it and hands the stack's mode 2 to
        // the layer beneath.
        top.dismissCurrent();
        assertEquals(1, host.screenStack().layers.size());
        assertEquals(Integer.valueOf(0), top.modes.get(0));
        assertEquals(Integer.valueOf(2), below.modes.get(0));
        assertFalse(kotlinx.coroutines.CoroutineScopeKt.isActive(top.secondaryScope));
        assertTrue(kotlinx.coroutines.CoroutineScopeKt.isActive(top.primaryScope));
    }
}
