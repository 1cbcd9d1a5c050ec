package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.widget.Toast;

import androidx.activity.ComponentActivity;

import dralalio.launcher.R;
import dralalio.launcher.backup.widgets.RestartAction;
import dralalio.launcher.savesystem.Database;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * Advanced settings click (type 1): the backup and restore sheet. A backup (.nlb) is a zip of the launcher's database
 * file and its settings files (shared preferences); restoring one puts them back and asks for the restart, whose start
 * binds the backed-up widgets again (HomeWidgets).
 */
public final class BackupAction implements ClickAction {
    public static final String DATABASE = "databases/" + Database.NAME;
    public static final String PREFS = "shared_prefs/";
    /** The settings file a backed-up one is read through before its values are put back. */
    public static final String RESTORING = "restoring_backup";
    public final int type;
    public final SettingsScreen screen;

    public BackupAction(int type, SettingsScreen screen) {
        this.type = type;
        this.screen = screen;
    }

    @Override
    public boolean handleClick(PreferenceItem item, ClickEvent event) {
        ComponentActivity activity = (ComponentActivity) this.screen.context;
        SheetBuilder.present(activity, (Action) sheet -> {
            SheetBuilder builder = (SheetBuilder) sheet;
            builder.setTitle(activity.getText(R.string.pref_backup_and_restore), null);
            SheetBuilder.addItem(builder, "backup_create", activity.getText(R.string.backup_create_title), activity.getText(R.string.backup_create_description), SheetBuilder.icon(R.drawable.ic_ip_act_floppy_disk), (Action) s -> {
                Intent create = new Intent(Intent.ACTION_CREATE_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("application/octet-stream").putExtra(Intent.EXTRA_TITLE, "launcher.nlb");
                ActivityAndErrorUtils.pickDocument(activity, create, uri -> backup(activity, uri));
                return kotlin.Unit.INSTANCE;
            }, 0);
            SheetBuilder.addItem(builder, "backup_restore", activity.getText(R.string.backup_restore_title), activity.getText(R.string.backup_restore_description), SheetBuilder.icon(R.drawable.ic_ip_act_replay), (Action) s -> {
                Intent open = new Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*");
                ActivityAndErrorUtils.pickDocument(activity, open, uri -> restore(activity, uri));
                return kotlin.Unit.INSTANCE;
            }, 0);
            return kotlin.Unit.INSTANCE;
        });
        return false;
    }

    private static File prefsDir(Context context) {
        return new File(context.getDataDir(), PREFS);
    }

    /** Writes the database and the settings files into the document. */
    public static void backup(Context context, Uri uri) {
        try (ZipOutputStream zip = new ZipOutputStream(context.getContentResolver().openOutputStream(uri))) {
            // The database's latest writes go from its journal into the file.
            try (Cursor checkpoint = Database.get(context).getOpenHelper().getWritableDatabase().query("PRAGMA wal_checkpoint(FULL)")) {
                checkpoint.moveToFirst();
            }
            zip.putNextEntry(new ZipEntry(DATABASE));
            Files.copy(context.getDatabasePath(Database.NAME).toPath(), zip);
            File[] files = prefsDir(context).listFiles((dir, name) -> name.endsWith(".xml"));
            for (File file : files != null ? files : new File[0]) {
                // Settings still on their way to the file are written first.
                context.getSharedPreferences(file.getName().substring(0, file.getName().length() - 4), Context.MODE_PRIVATE).edit().commit();
                zip.putNextEntry(new ZipEntry(PREFS + file.getName()));
                Files.copy(file.toPath(), zip);
            }
        } catch (Exception e) {
            ActivityAndErrorUtils.showErrorToast(e, context);
            return;
        }
        Toast.makeText(context, R.string.backup_saved, Toast.LENGTH_SHORT).show();
    }

    /** Puts the backup's database file and settings back, then asks for the restart that loads them. */
    public static void restore(Context context, Uri uri) {
        // The whole backup is read first. A zip opens only with its last record, which a cut file lacks;
        // only a whole one that holds the database replaces the database and the settings.
        File copy = new File(context.getCacheDir(), RESTORING + ".nlb");
        try (ZipFile zip = new ZipFile(copy(context, uri, copy))) {
            if (zip.getEntry(DATABASE) == null) {
                throw new ZipException("No launcher database in the backup");
            }
            Database.forget();
            for (ZipEntry entry : Collections.list(zip.entries())) {
                String name = entry.getName();
                if (name.equals(DATABASE)) {
                    File database = context.getDatabasePath(Database.NAME);
                    Files.copy(zip.getInputStream(entry), database.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    // The old database's journals would otherwise be played over the restored file.
                    new File(database.getPath() + "-wal").delete();
                    new File(database.getPath() + "-shm").delete();
                } else if (name.startsWith(PREFS) && name.endsWith(".xml")) {
                    Files.copy(zip.getInputStream(entry), new File(prefsDir(context), RESTORING + ".xml").toPath(), StandardCopyOption.REPLACE_EXISTING);
                    // The settings file takes exactly the backed-up values.
                    SharedPreferences prefs = context.getSharedPreferences(name.substring(PREFS.length(), name.length() - 4), Context.MODE_PRIVATE);
                    prefs.edit().clear().apply();
                    new SettingsSync(prefs, context.getSharedPreferences(RESTORING, Context.MODE_PRIVATE).getAll()).sync();
                    context.deleteSharedPreferences(RESTORING);
                }
            }
            // The restored App rows (and their names) stand as of now: the next check saves only apps updated after this.
            context.getSharedPreferences("launcher", Context.MODE_PRIVATE).edit().putLong("dralalio.launcher.key.LAST_UPDATED_DB_TIME", System.currentTimeMillis()).commit();
        } catch (Exception e) {
            ActivityAndErrorUtils.showErrorToast(e, context);
            return;
        } finally {
            copy.delete();
        }
        DialogBuilder.present(context, (Action) dialog -> {
            DialogBuilder builder = (DialogBuilder) dialog;
            builder.setTitle(context.getText(R.string.backup_restored));
            DialogBuilder.setMessage(builder, context.getText(R.string.restart_launcher_to_apply_changes), 6);
            DialogBuilder.setPositive(builder, context.getText(R.string.pref_restart_launcher_v2), null, false, false, null, new RestartAction(3, null), 62);
            return kotlin.Unit.INSTANCE;
        });
    }

    /** Copies the whole document into the file. */
    private static File copy(Context context, Uri uri, File copy) throws IOException {
        try (InputStream document = context.getContentResolver().openInputStream(uri)) {
            Files.copy(document, copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return copy;
    }
}
