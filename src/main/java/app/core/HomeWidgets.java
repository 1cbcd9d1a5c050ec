package app.core;

import android.app.Activity;
import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;
import dralalio.launcher.backup.widgets.WidgetHolder;
import dralalio.launcher.backup.widgets.WidgetRestoreController;
import dralalio.launcher.backup.widgets.WidgetRestoreException;
import dralalio.launcher.backup.widgets.WidgetRestorer;
import dralalio.launcher.notification.NotificationListener;
import dralalio.launcher.savesystem.Database;
import dralalio.launcher.ui.HomeActivity;

import java.util.Collections;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.Dispatchers;

/**
 * The home screen's widgets: a widget picked in the picker gets an id bound through the
 * AppWidgetHost, is added to the launcher model (ThemeColorBlock's add body on the TaskRegistry)
 * and shown at the top of the home screen; the stored widgets show again on each start, one of a
 * restored backup is bound again, and one whose app no longer supports it offers its removal.
 */
public final class HomeWidgets {
    public static final int HOST_ID = 1024;
    public static final int REQUEST_BIND = 1024;
    public static final int RESIZE_MAX_CELLS = 6;
    public final Activity activity;
    public final AppWidgetHost host;
    public final AppWidgetManager manager;
    public final TaskRegistry registry;
    public final LinearLayout container;
    /** Stored widgets that could not be shown again; removing one drops its row and id. */
    public final WidgetRestorer restorer = new WidgetRestorer();
    /** Widgets of a restored backup, bound again one by one. */
    public final WidgetRestoreController restoring = new WidgetRestoreController();
    /** The id waiting for the user's answer to binding, or -1. */
    public int pendingBind = -1;

    public HomeWidgets(Activity activity, ViewGroup root) {
        this.activity = activity;
        this.host = new AppWidgetHost(activity.getApplicationContext(), HOST_ID);
        this.manager = AppWidgetManager.getInstance(activity);
        this.registry = new TaskRegistry(new Context(Database.get(activity), 1));
        this.container = new LinearLayout(activity);
        this.container.setId(R.id.home_widgets);
        this.container.setOrientation(LinearLayout.VERTICAL);
        // Above the app list, below what the home screen shows over it (popup, tips).
        int index = 0;
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof RecyclerView) {
                index = i + 1;
            }
        }
        root.addView(this.container, index, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        // The app list starts below the widgets.
        this.container.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
            for (int i = 0; i < root.getChildCount(); i++) {
                View other = root.getChildAt(i);
                if (other instanceof RecyclerView && other.getPaddingTop() != v.getHeight()) {
                    other.setPadding(other.getPaddingLeft(), v.getHeight(), other.getPaddingRight(), other.getPaddingBottom());
                }
            }
        });
        this.host.startListening();
        this.restorer.onRemoved = request -> this.remove(request.widgetId);
        try (Cursor cursor = Database.get(activity).getOpenHelper().getReadableDatabase().query("SELECT widget_id, package_name, class_name, id FROM Widget ORDER BY id")) {
            while (cursor.moveToNext()) {
                if (this.show(cursor.getInt(0)) != null) {
                    continue;
                }
                AppWidgetProviderInfo info = this.installed(new ComponentName(cursor.getString(1), cursor.getString(2)));
                if (info != null) {
                    // A widget of a restored backup: its provider is here, its id is not bound in this host.
                    this.restoring.restoreQueue.enqueue(new WidgetBackup(info.provider.flattenToString(), cursor.getLong(3)));
                } else {
                    this.restoreFailed(new WidgetRestoreRequest(cursor.getInt(0), cursor.getString(1)));
                }
            }
        }
        this.restoreNext();
    }

    /** The installed widget provider of the component, or null. */
    public final AppWidgetProviderInfo installed(ComponentName provider) {
        for (AppWidgetProviderInfo info : this.manager.getInstalledProviders()) {
            if (info.provider.equals(provider)) {
                return info;
            }
        }
        return null;
    }

    /**
     * Binds the next queued widget to a new id and stores it in its row; once it is bound (the user may be asked) the
     * next one follows. Without the system's widget service it offers the restart.
     */
    public final void restoreNext() {
        WidgetBackup backup = this.restoring.restoreQueue.pending.poll();
        if (backup == null) {
            return;
        }
        int widgetId;
        try {
            widgetId = this.host.allocateAppWidgetId();
        } catch (RuntimeException e) {
            DialogBuilder.present(this.activity, new LambdaAdapter(27, new WidgetRestoreException.SystemComponentUnavailable(String.valueOf(e.getMessage()))));
            return;
        }
        Database.get(this.activity).getOpenHelper().getWritableDatabase().execSQL("UPDATE Widget SET widget_id = ? WHERE id = ?", new Object[]{widgetId, backup.rowId});
        this.bind(widgetId, this.installed(ComponentName.unflattenFromString(backup.provider)));
        if (this.pendingBind == -1) {
            this.restoreNext();
        }
    }

    /** Tells that the app no longer supports the stored widget and offers to remove it. */
    public final LauncherDialog restoreFailed(WidgetRestoreRequest request) {
        this.restorer.pending.add(request);
        CharSequence label;
        try {
            label = this.activity.getPackageManager().getApplicationLabel(this.activity.getPackageManager().getApplicationInfo(request.packageName, 0));
        } catch (PackageManager.NameNotFoundException e) {
            label = request.packageName;
        }
        return DialogBuilder.present(this.activity, new DialogSuspendLambda(label.toString(), this.restorer, request, 99));
    }

    /** Drops the widget's row, frees its id and takes it off the home screen. */
    public final void remove(int widgetId) {
        Database.get(this.activity).getOpenHelper().getWritableDatabase().execSQL("DELETE FROM Widget WHERE widget_id = ?", new Object[]{widgetId});
        this.host.deleteAppWidgetId(widgetId);
        this.container.removeView(this.viewOf(widgetId));
    }

    /** The shown view of the widget id, or null. */
    public final AppWidgetHostView viewOf(int widgetId) {
        for (int i = 0; i < this.container.getChildCount(); i++) {
            if (((AppWidgetHostView) this.container.getChildAt(i)).getAppWidgetId() == widgetId) {
                return (AppWidgetHostView) this.container.getChildAt(i);
            }
        }
        return null;
    }

    /** Opens the widget picker; a widget picked there is added here. */
    public final WidgetPickerPresenter openPicker() {
        WidgetPickerPresenter presenter = new WidgetPickerPresenter(this.activity, new SelectedWidgetSpec(0, 0), new PackageStoreImpl(), null);
        presenter.home = this;
        presenter.show();
        return presenter;
    }

    /** Adds the provider's widget to the model off the main thread, then binds its id and shows it. */
    public final void add(AppWidgetProviderInfo info) {
        WidgetHost widgetHost = new WidgetHost(this.host, HOST_ID, info.provider);
        this.registry.context.get(widgetHost);
        WidgetHolder holder = new WidgetHolder(new WidgetSpec(info.provider.getPackageName(), info.provider.getClassName(), info.getProfile(), new Bundle()));
        ThemeColorBlock addToHome = new ThemeColorBlock(this.container.getChildCount(), 99, widgetHost, holder, info);
        Dispatchers.getIO().dispatch(EmptyCoroutineContext.INSTANCE, () -> {
            GroupItem item = (GroupItem) addToHome.invoke(this.registry);
            this.activity.runOnUiThread(() -> this.bind(item.request.widgetId, info));
        });
    }

    /** Binds the id to the provider, asking the user when the launcher may not bind by itself. */
    public final void bind(int widgetId, AppWidgetProviderInfo info) {
        if (this.manager.bindAppWidgetIdIfAllowed(widgetId, info.provider, null)) {
            this.show(widgetId);
        } else {
            this.pendingBind = widgetId;
            this.activity.startActivityForResult(new Intent(AppWidgetManager.ACTION_APPWIDGET_BIND)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_PROVIDER, info.provider)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_PROVIDER_PROFILE, info.getProfile()), REQUEST_BIND);
        }
    }

    /** The user's answer to binding: the widget shows, or its row and id are dropped. */
    public final void onBindResult(int resultCode, Intent data) {
        int widgetId = data != null ? data.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, this.pendingBind) : this.pendingBind;
        this.pendingBind = -1;
        if (widgetId == -1) {
            return;
        }
        if (resultCode != Activity.RESULT_OK || this.show(widgetId) == null) {
            this.remove(widgetId);
        }
        this.restoreNext();
    }

    /** Shows the bound widget of the id, whose long press opens its options; an id without a provider shows nothing. */
    public final AppWidgetHostView show(int widgetId) {
        AppWidgetProviderInfo info = this.manager.getAppWidgetInfo(widgetId);
        if (info == null) {
            return null;
        }
        AppWidgetHostView view = this.host.createView(this.activity, widgetId, info);
        view.setTag(widgetId);
        int height = 0;
        try (Cursor cursor = Database.get(this.activity).getOpenHelper().getReadableDatabase().query("SELECT height FROM Widget WHERE widget_id = ?", new Object[]{widgetId})) {
            if (cursor.moveToFirst()) {
                height = cursor.getInt(0);
            }
        }
        this.container.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height > 0 ? this.cellsToPx(height) : ViewGroup.LayoutParams.WRAP_CONTENT));
        WidgetItem item = new WidgetItem();
        item.appWidgetId = widgetId;
        item.packageName = info.provider.getPackageName();
        item.label = info.loadLabel(this.activity.getPackageManager());
        item.hasAppInfo = true;
        view.setOnLongClickListener(v -> ItemOptionsFragment.Companion.show((AppContextProvider) this.activity, item) != null);
        return view;
    }

    /**
     * The popup of the widget's app over the home screen with the widget resize slider; its height
     * in cells follows the slider and is stored; without notification access it shows no notifications.
     */
    public final NotificationPopup openResize(AppWidgetHostView view) {
        NotificationListener listener = NotificationListener.instance;
        if (!(this.activity instanceof HomeActivity)) {
            return null;
        }
        AppWidgetProviderInfo info = view.getAppWidgetInfo();
        int min = Math.max(1, this.pxToCells(info.minResizeHeight > 0 ? info.minResizeHeight : info.minHeight));
        int max = Math.max(min, RESIZE_MAX_CELLS);
        WorkspaceWidget widget = new WorkspaceWidget(view.getAppWidgetId(), Math.min(max, Math.max(min, this.pxToCells(view.getHeight()))), min, max);
        DefaultBackupSessionManager session = new DefaultBackupSessionManager();
        session.workspace = new Workspace();
        session.workspace.items.put(widget.id, widget);
        PopupGroup group = new PopupGroup(new PackageUserKey(info.provider.getPackageName(), info.getProfile()), info.loadLabel(this.activity.getPackageManager()), false, null);
        NotificationPopupModel model = new NotificationPopupModel(listener, group, new Point(view.getLeft(), view.getBottom()), false, new WidgetGroupRef(Collections.singletonList(widget)));
        NotificationPopup popup = new NotificationPopup((HomeActivity) this.activity, model, HomeRepository.INSTANCE, new ServiceRunner(), new EventBus(),
                new ServiceRunnerFactory(), ServiceRunnerFactory2Impl.INSTANCE, session);
        model.setPopup(popup);
        popup.getResizeSlider().addOnChangeListener((slider, value, fromUser) -> {
            view.getLayoutParams().height = this.cellsToPx((int) value);
            view.requestLayout();
            Database.get(this.activity).getOpenHelper().getWritableDatabase().execSQL("UPDATE Widget SET height = ? WHERE widget_id = ?", new Object[]{(int) value, widget.id});
        });
        return popup;
    }

    /** Launcher cells of 70 dp. */
    public final int cellsToPx(int cells) {
        return (int) (cells * 70 * this.activity.getResources().getDisplayMetrics().density);
    }

    public final int pxToCells(int px) {
        return Math.round(px / (70 * this.activity.getResources().getDisplayMetrics().density));
    }
}
