/*
 * Ties icon loading to a home activity's RecyclerView. The constructor builds an ImageSource from
 * the database's icon DAO and the default preferences, then registers itself for preference
 * changes. For each row passed to load, it looks up the app's row id, starts an asynchronous icon
 * load in the activity's lifecycle scope and, on completion, sets the icon only if the row still
 * shows the same record. A change to the icon-pack, shape or reshape key blanks every stored icon
 * and rebinds the list.
 */
package app.core;

import android.animation.ObjectAnimator;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.savesystem.Database;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;

/**
 * The home list's app icons: each loads through ViewFadeCoroutine (kind 1) from the icon cache in
 * the App table, or from the chosen icon pack in the chosen shape, and fades in. A new pack, shape
 * or reshape flag empties the cache and loads the icons again.
 */
public final class HomeIcons implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final ComponentActivity activity;
    public final RecyclerView list;
    public final Database database;
    public final SharedPreferences preferences;
    public final ImageSource source;

    public HomeIcons(ComponentActivity activity, RecyclerView list) {
        this.activity = activity;
        this.list = list;
        this.database = Database.get(activity);
        this.preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        this.source = new ImageSource(activity, new IconBlobDao(this.database), new IconConfig(this.preferences));
        // SharedPreferences holds its listeners weakly, so this object must stay referenced for
        // change callbacks to arrive.
        this.preferences.registerOnSharedPreferenceChangeListener(this);
    }

    /** Loads the record's icon into the row; the row's current icon stays until it arrives. */
    public final void load(TextView row, AppRecord record) {
        // The tag records which record the row currently shows; the completion handler compares
        // against it, so a reused row is not given another app's icon.
        row.setTag(record);
        // Stays 0 when no App row matches both the package and the class name.
        int id = 0;
        try (Cursor cursor = this.database.getOpenHelper().getReadableDatabase().query("SELECT id FROM App WHERE package_name = ? AND class_name = ?",
                new Object[]{record.packageName, record.className})) {
            if (cursor.moveToFirst()) {
                id = cursor.getInt(0);
            }
        }
        // Fields not taken from the record are passed as 0, 0L or null.
        AppEntry entry = new AppEntry(id, record.packageName, record.className, record.user, record.flags, 0, record.versionCode,
                record.installDate, 0L, record.lastUpdatedDate, 0, 0, 0L, record.label, null, null, null);
        ViewFadeCoroutine loader = new ViewFadeCoroutine(false, this.source, new AppItem(entry), null);
        // lifecycleScope cancels the load when the activity is destroyed.
        Deferred icon = BuildersKt.async(LifecycleOwnerKt.getLifecycleScope(this.activity), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, (scope, continuation) -> loader.invoke(scope, continuation));
        icon.invokeOnCompletion(cause -> {
            // Applies the icon only if loading finished without an exception, produced a result,
            // and the row is still tagged with this same record, checked by identity.
            if (cause == null && icon.getCompleted() != null && row.getTag() == record) {
                BitmapDrawable drawable = new BitmapDrawable(row.getResources(), ((IconLoaderResult) icon.getCompleted()).bitmap);
                // The icon's side is twice the text size, scaled by the stored percentage; for
                // example, text size 40 px at 150 gives 40*2*150/100 = 120 px, and at the default
                // of 100 it gives 80 px.
                int size = (int) (row.getTextSize() * 2 * this.preferences.getInt("dralalio.launcher.key.ICON_SIZE_PERCENTAGE", 100) / 100);
                drawable.setBounds(0, 0, size, size);
                // Relative placement puts the icon at the start: on the left in left-to-right
                // layouts and on the right in right-to-left ones.
                row.setCompoundDrawablesRelative(drawable, null, null, null);
                // The icon starts fully transparent and fades to opaque over 300 ms.
                ObjectAnimator.ofInt(drawable, "alpha", 0, 255).setDuration(300L).start();
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        // Only these three keys react. The constants are the receivers of equals, so a null key,
        // as sent when preferences are cleared, matches none of them.
        if (PickerContext.KEY_ICON_PACK.equals(key) || IconPreferencesImpl.KEY_ICON_SHAPE.equals(key) || ShapePreferences.KEY_RESHAPE.equals(key)) {
            // Writes an empty blob into the icon column of every App row at once.
            this.database.getOpenHelper().getWritableDatabase().execSQL("UPDATE App SET icon = ?", new Object[]{new byte[0]});
            // Rebinds every row so that each one goes through load again.
            this.list.getAdapter().notifyDataSetChanged();
        }
    }
}
