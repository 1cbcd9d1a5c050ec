/*
 * Robolectric tests for the widget picker, for widgets hosted on the home screen and for the
 * wallpaper grid. The provider helper registers fake widget providers with the shadow
 * AppWidgetManager and installs their packages. Tests then either drive WidgetPickerPresenter
 * directly or open the picker by long-pressing HomeActivity and clicking rows through click. What
 * gets stored is checked with raw SQL on the Widget table of Database. homeWithWidget seeds a
 * widget bound as id 9, with its stored row, for the options-sheet, configure and resize tests.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.os.Process;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.slider.Slider;
import dralalio.launcher.notification.NotificationListener;


import dralalio.launcher.R;
import dralalio.launcher.savesystem.Database;
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;
import dralalio.launcher.theming.wallpapers.WallpaperLayoutManager;
import dralalio.launcher.ui.HomeActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WidgetsWallpapersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void closeDatabase() throws Exception {
        WallpaperThemeTest.dropDatabase();
    }

    /**
     * Registers one provider for the current user profile and installs a package of the same name,
     * so the package manager sees the app as installed. Minimum size is 100 by 100. The provider
     * info is returned so that callers can set widgetFeatures or configure on it.
     */
    private AppWidgetProviderInfo provider(String packageName, String label) {
        ApplicationInfo app = new ApplicationInfo();
        app.packageName = packageName;
        app.nonLocalizedLabel = label;
        ActivityInfo receiver = new ActivityInfo();
        receiver.packageName = packageName;
        receiver.name = packageName + ".Widget";
        receiver.applicationInfo = app;
        receiver.nonLocalizedLabel = label + " widget";
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = new ComponentName(packageName, receiver.name);
        info.providerInfo = receiver;
        info.minWidth = 100;
        info.minHeight = 100;
        // Registration is per profile: Process.myUserHandle() is the user that PackageUserKey is
        // built with in the first test.
        shadowOf(AppWidgetManager.getInstance(context)).addInstalledProvidersForProfile(Process.myUserHandle(), info);
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = packageName;
        packageInfo.applicationInfo = app;
        shadowOf(context.getPackageManager()).installPackage(packageInfo);
        return info;
    }

    /**
     * Each item must be a WidgetGroup; any other item type throws ClassCastException.
     */
    private static List<String> labels(List groups) {
        List<String> labels = new ArrayList<>();
        for (Object group : groups) {
            labels.add(((WidgetGroup) group).entry.label);
        }
        return labels;
    }

    /**
     * The expected list reads as the selected group first, then three suggested groups, then all
     * five groups sorted by label, so the selected label shows up twice.
     */
    @Test
    public void suggestedGroupsByWeightSelectedFirstThenAllGroups() {
        provider("com.spotify.music", "Spotify");
        provider("com.todoist", "Todoist");
        provider("com.example.other", "Other");
        provider("org.kustom.widget", "Kustom");
        provider("com.example.alpha", "Alpha");
        PackageStoreImpl store = new PackageStoreImpl();
        PackageUserKey selected = new PackageUserKey("com.example.other", Process.myUserHandle());
        // The placed entry is stored under ColorValue(7, 2). The spec below passes (2 << 24) | 7 =
        // 33554439, which holds the same two numbers.
        store.placed.put(new ColorValue(7, 2), new WidgetEntry(selected, "Other", false));
        WidgetPickerPresenter presenter = new WidgetPickerPresenter(context, new SelectedWidgetSpec(3, (2 << 24) | 7), store, null);
        presenter.load();
        assertEquals(Arrays.asList("Other", "Kustom", "Todoist", "Spotify", "Alpha", "Kustom", "Other", "Spotify", "Todoist"),
                labels(presenter.widgets));
    }

    @Test
    public void hiddenProvidersAndUninstalledAppsAreLeftOut() {
        // One provider is hidden from the picker by its feature flag. The other stays registered
        // as a provider, but its package is deleted.
        provider("com.todoist", "Todoist").widgetFeatures = AppWidgetProviderInfo.WIDGET_FEATURE_HIDE_FROM_PICKER;
        provider("com.example.alpha", "Alpha");
        shadowOf(context.getPackageManager()).deletePackage("com.example.alpha");
        WidgetPickerPresenter presenter = new WidgetPickerPresenter(context, new SelectedWidgetSpec(0, 0), new PackageStoreImpl(), null);
        presenter.load();
        assertTrue(presenter.widgets.isEmpty());
    }

    /**
     * Clicks only the first item of the given type. A holder is created with a throwaway
     * FrameLayout as parent and bound at that position, so the click goes through whatever
     * listener binding sets. Throws AssertionError when no item matches.
     */
    private static void click(ItemAdapter adapter, Class<?> type) {
        for (int position = 0; position < adapter.items.size(); position++) {
            if (type.isInstance(adapter.items.get(position))) {
                ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), adapter.getItemViewType(position));
                adapter.onBindViewHolder(holder, position);
                holder.itemView.performClick();
                return;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Long-presses the home screen and picks the widget's preview in the picker that shows; returns the picker. */
    private static Dialog pickWidget(HomeActivity home) {
        home.findViewById(R.id.home_root).performLongClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ItemAdapter adapter = (ItemAdapter) findList(dialog).getAdapter();
        // The group is clicked before the preview is looked for. click reads adapter.items as they
        // are at the moment it is called.
        click(adapter, WidgetGroup.class);
        click(adapter, WidgetPreviewItem.class);
        return dialog;
    }

    @Test
    public void pickerOpensFromHomeAndPreviewClickReachesPresenter() throws Exception {
        provider("com.todoist", "Todoist");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Picking a preview closes the picker dialog.
        assertFalse(pickWidget(home).isShowing());
        // The launcher may not bind by itself: the user is asked; a refusal drops the stored widget.
        PaywallTest.waitFor(() -> shadowOf(home).peekNextStartedActivityForResult() != null);
        // The bind request is the ACTION_APPWIDGET_BIND intent started for result. Answering it
        // with RESULT_CANCELED is the refusal.
        Intent bind = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_BIND, bind.getAction());
        shadowOf(home).receiveResult(bind, Activity.RESULT_CANCELED, null);
        assertEquals(0, widgetRows());
    }

    /**
     * Counts every row in the Widget table. try-with-resources closes the cursor even when the
     * query result is read only for its count.
     */
    private int widgetRows() {
        try (Cursor rows = Database.get(context).getOpenHelper().getReadableDatabase().query("SELECT id FROM Widget")) {
            return rows.getCount();
        }
    }

    @Test
    public void storedWidgetWhoseAppDroppedItOffersRemoval() {
        // No provider is registered for this package, so the stored row points at a widget its app
        // no longer offers.
        Database.get(context).getOpenHelper().getWritableDatabase().execSQL("INSERT INTO Widget (package_name, class_name, user, time_stamp, widget_id, width, height, alignment, label, normalized_label, flags) VALUES (?, ?, 0, 0, ?, 0, 0, 0, '', '', 0)",
                new Object[]{"com.example.clock", "com.example.clock.Widget", 5});
        Robolectric.buildActivity(HomeActivity.class).setup();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().contains("com.example.clock"));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work that the positive button posts to the main looper before the rows are
        // counted.
        ShadowLooper.idleMainLooper();
        assertEquals(0, widgetRows());
    }

    @Test
    public void pickedWidgetIsStoredBoundAndShownOnHomeAgainAfterARestart() throws Exception {
        AppWidgetProviderInfo info = provider("com.todoist", "Todoist");
        // Both registrations are made. setAllowedToBindAppWidgets(true) lets the bind go through
        // without the ACTION_APPWIDGET_BIND request seen in the earlier test.
        shadowOf(AppWidgetManager.getInstance(context)).addInstalledProvider(info);
        shadowOf(AppWidgetManager.getInstance(context)).setAllowedToBindAppWidgets(true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        pickWidget(home);
        ViewGroup widgets = home.findViewById(R.id.home_widgets);
        PaywallTest.waitFor(() -> widgets.getChildCount() != 0);
        AppWidgetHostView shown = (AppWidgetHostView) widgets.getChildAt(0);
        assertEquals(info.provider, shown.getAppWidgetInfo().provider);
        try (Cursor row = Database.get(context).getOpenHelper().getReadableDatabase().query("SELECT class_name, widget_id FROM Widget")) {
            assertTrue(row.moveToFirst());
            assertEquals("com.todoist.Widget", row.getString(0));
            // The stored widget_id must equal the id of the host view that is shown.
            assertEquals(shown.getAppWidgetId(), row.getInt(1));
        }
        // A fresh HomeActivity has only the database to go on, so one child here means the widget
        // is rebuilt from the stored row.
        HomeActivity restarted = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(1, ((ViewGroup) restarted.findViewById(R.id.home_widgets)).getChildCount());
    }

    /** The home screen showing a stored Todoist widget (id 9). */
    private HomeActivity homeWithWidget() {
        AppWidgetProviderInfo info = provider("com.todoist", "Todoist");
        info.configure = new ComponentName("com.todoist", "com.todoist.Configure");
        shadowOf(AppWidgetManager.getInstance(context)).addInstalledProvider(info);
        // Id 9 is bound ahead of time, so the stored row's widget_id names a bound widget whose
        // info carries the configure component.
        shadowOf(AppWidgetManager.getInstance(context)).bindAppWidgetId(9, info.provider);
        Database.get(context).getOpenHelper().getWritableDatabase().execSQL("INSERT INTO Widget (package_name, class_name, user, time_stamp, widget_id, width, height, alignment, label, normalized_label, flags) VALUES (?, ?, 0, 0, ?, 0, 0, 0, '', '', 0)",
                new Object[]{"com.todoist", "com.todoist.Widget", 9});
        // The notification listener service is running here.
        // moveAndResizeWithoutNotificationAccessStillShowsTheSlider destroys it to test the
        // opposite case.
        Robolectric.setupService(NotificationListener.class);
        return Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
    }

    /** Long-presses the widget and returns its options sheet's rows. */
    private static ShapeItemAdapter options(View widget) {
        // Each call long-presses again and reads the latest dialog, so every option click below
        // works on a freshly opened sheet.
        widget.performLongClick();
        return (ShapeItemAdapter) ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view)).getAdapter();
    }

    @Test
    public void longPressedWidgetOffersItsOptionsAndRemoveTakesItOff() {
        HomeActivity home = homeWithWidget();
        ViewGroup widgets = home.findViewById(R.id.home_widgets);
        ItemOptionsFragmentTest.click(options(widgets.getChildAt(0)), ActionType.APP_INFO);
        // APP_INFO starts an activity whose data is the widget app's package URI.
        assertEquals("package:com.todoist", shadowOf(home.getApplication()).getNextStartedActivity().getDataString());
        ItemOptionsFragmentTest.click(options(widgets.getChildAt(0)), ActionType.WIDGET_REMOVE);
        // Removing closes the options sheet and takes the widget off both the view group and the
        // table.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, widgets.getChildCount());
        assertEquals(0, widgetRows());
    }

    /** AppWidgetHost that starts the configure screen as the system's widget service does; Robolectric's own has no service. */
    @org.robolectric.annotation.Implements(android.appwidget.AppWidgetHost.class)
    public static class ConfiguringHost extends org.robolectric.shadows.ShadowAppWidgetHost {
        /**
         * getAppWidgetInfo(widgetId) is dereferenced, so the widget id must be bound to a provider
         * whose configure is set, as homeWithWidget does for id 9. Starting the intent through
         * startActivityForResult lets the shadow activity record it.
         */
        @org.robolectric.annotation.Implementation
        protected void startAppWidgetConfigureActivityForResult(Activity activity, int widgetId, int flags, int requestCode, android.os.Bundle options) {
            activity.startActivityForResult(new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
                    .setComponent(AppWidgetManager.getInstance(activity).getAppWidgetInfo(widgetId).configure), requestCode);
        }
    }

    @Test
    @org.robolectric.annotation.Config(shadows = ConfiguringHost.class)
    public void editWidgetOpensItsConfigureScreen() {
        HomeActivity home = homeWithWidget();
        ItemOptionsFragmentTest.click(options(((ViewGroup) home.findViewById(R.id.home_widgets)).getChildAt(0)), ActionType.WIDGET_EDIT);
        Intent configure = shadowOf(home).getNextStartedActivity();
        assertEquals("com.todoist.Configure", configure.getComponent().getClassName());
        // The default of -1 makes a missing extra fail the comparison.
        assertEquals(9, configure.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
    }

    @Test
    public void longPressedWidgetResizesThroughThePopupSlider() throws Exception {
        HomeActivity home = homeWithWidget();
        View widget = ((ViewGroup) home.findViewById(R.id.home_widgets)).getChildAt(0);
        // A widget taller than the slider's most cells starts the slider at its end.
        widget.layout(0, 0, 500, (int) (9 * 70 * context.getResources().getDisplayMetrics().density));
        ItemOptionsFragmentTest.click(options(widget), ActionType.WIDGET_MOVE_AND_RESIZE);
        Slider slider = home.findViewById(R.id.popup_widget_resize_slider);
        assertEquals(View.VISIBLE, home.findViewById(R.id.popup_widget_resize_layout).getVisibility());
        // A draw pass is run before the slider's value is compared with its end.
        slider.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(10, 10, android.graphics.Bitmap.Config.ARGB_8888)));
        assertEquals(slider.getValueTo(), slider.getValue(), 0f);
        slider.setValue(3);
        // Setting 3 gives a height of 3 × 70 dp, or 210 px at a density of 1. The table stores the
        // cell count, 3, not pixels.
        assertEquals((int) (3 * 70 * context.getResources().getDisplayMetrics().density), widget.getLayoutParams().height);
        try (Cursor row = Database.get(context).getOpenHelper().getReadableDatabase().query("SELECT height FROM Widget WHERE widget_id = 9")) {
            assertTrue(row.moveToFirst());
            assertEquals(3, row.getInt(0));
        }
    }

    @Test
    public void moveAndResizeWithoutNotificationAccessStillShowsTheSlider() {
        HomeActivity home = homeWithWidget();
        // Notification access turned off: the listener service is gone.
        Robolectric.buildService(NotificationListener.class).create().destroy();
        View widget = ((ViewGroup) home.findViewById(R.id.home_widgets)).getChildAt(0);
        ItemOptionsFragmentTest.click(options(widget), ActionType.WIDGET_MOVE_AND_RESIZE);
        assertEquals(View.VISIBLE, home.findViewById(R.id.popup_widget_resize_layout).getVisibility());
        // Nothing to clear: no Clear all.
        assertEquals(View.GONE, home.findViewById(R.id.clear_all_view).getVisibility());
        ((Slider) home.findViewById(R.id.popup_widget_resize_slider)).setValue(2);
        // 2 cells give 2 × 70 dp, or 140 px at a density of 1.
        assertEquals((int) (2 * 70 * context.getResources().getDisplayMetrics().density), widget.getLayoutParams().height);
    }

    /**
     * Takes the first child of the dialog's content frame as the list. A different root view in
     * the picker would throw ClassCastException here.
     */
    private static RecyclerView findList(Dialog dialog) {
        android.view.ViewGroup content = dialog.findViewById(android.R.id.content);
        return (RecyclerView) content.getChildAt(0);
    }

    @Test
    public void wallpaperGridColumnsAndRubberBandOverscroll() {
        WallpaperCollectionActivity activity = Robolectric.buildActivity(WallpaperCollectionActivity.class).setup().get();
        WallpaperLayoutManager layoutManager = (WallpaperLayoutManager) activity.recyclerView.getLayoutManager();
        // The span count comes from a resource integer, so it can vary with the configuration.
        assertEquals(context.getResources().getInteger(R.integer.wallpaper_collection_columns), layoutManager.getSpanCount());
        activity.recyclerView.setAdapter(new ItemAdapter());
        // Overscroll is only tracked while the layout manager is in the dragging state.
        layoutManager.onScrollStateChanged(RecyclerView.SCROLL_STATE_DRAGGING);
        // A pull of 100 px past the top gives 50 px of overscroll, and the list's translation
        // follows it.
        activity.recyclerView.scrollBy(0, -100);
        assertEquals(50f, activity.rubberBandLayout.getOverscroll(), 0f);
        assertEquals(50f, activity.recyclerView.getTranslationY(), 0f);
        activity.recyclerView.scrollBy(0, 30);
        // Scrolling back 30 px takes the overscroll from 50 to 20.
        assertEquals(20f, activity.rubberBandLayout.getOverscroll(), 0f);
        layoutManager.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // Once idle, advancing the looper by one second lets the overscroll return to 0.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(0f, activity.rubberBandLayout.getOverscroll(), 0f);
        assertEquals(0f, activity.recyclerView.getTranslationY(), 0f);
    }
}
