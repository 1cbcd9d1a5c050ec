/*
 * Describes the schema to Room. It creates every table and index from one ordered list of
 * statements and drops tables by name. It checks an open database's columns against a fresh
 * in-memory copy built from the same statements. The identity hash handed to the superclass is
 * computed from those statements, so editing any of them changes it. onOpen turns foreign keys on
 * before the database's own open callback, and onPreMigrate defers key checks during migration.
 */
package core;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import dralalio.launcher.savesystem.Database;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The schema at the newest version: the tables as the migrations leave them (columns added by
 * ALTER TABLE keep their defaults), their indexes, and the checks Room runs on create, open and
 * after migrating.
 */
public final class DatabaseSchemaDelegate extends SchemaDelegate {
    /**
     * The schema version passed to the superclass constructor together with the identity hash.
     */
    public static final int VERSION = 29;

    /**
     * Table names exactly as written in CREATE, including the lowercase wallpaper and
     * wallpaper_id_mappings. dropAllTables and onValidateSchema walk only this list, so a table
     * created in CREATE but not named here is neither dropped nor checked. App, Shortcut and
     * AppUseSession come before CustomIcon and AppUseId, the tables they reference.
     */
    public static final String[] TABLES = {"App", "Feed", "ContextualProfile", "Oc", "Shortcut", "Widget",
            "CustomIcon", "Purchase", "Notification", "NotificationChannel", "Activity", "SurveyResponse",
            "SimilarApp", "AppUseSession", "AppUseId", "RemoteFontMetadata", "wallpaper",
            "wallpaper_id_mappings", "Theme", "ThemeLogRecord", "DwiStudyEvent"};

    /**
     * Run in this order by createAllTables and onValidateSchema, and hashed in this order for the
     * identity, so reordering or reformatting a statement changes the hash. Each index follows its
     * table. A REFERENCES clause may name a table created later, as App and Shortcut do with
     * CustomIcon and AppUseSession does with AppUseId, because SQLite resolves foreign keys only
     * when rows change. IF NOT EXISTS lets the list run on a database that already has these
     * objects.
     */
    public static final String[] CREATE = {
            "CREATE TABLE IF NOT EXISTS App (`id` INTEGER NOT NULL, `package_name` TEXT NOT NULL, `class_name` TEXT NOT NULL, `user` INTEGER NOT NULL, `flags` INTEGER NOT NULL, `icon` BLOB NOT NULL, `icon_color` INTEGER NOT NULL, `version_code` INTEGER NOT NULL, `install_date` INTEGER NOT NULL, `added_to_db_date` INTEGER NOT NULL, `last_updated_date` INTEGER NOT NULL, `label` TEXT NOT NULL, `normalized_label` TEXT NOT NULL, `categories` INTEGER NOT NULL, `store_cat` INTEGER NOT NULL, `usage` INTEGER NOT NULL, `rank` INTEGER NOT NULL, `custom_icon_id` INTEGER DEFAULT NULL REFERENCES CustomIcon(id) ON DELETE SET NULL, `section_label` TEXT NOT NULL DEFAULT '#', PRIMARY KEY(`id`))",
            "CREATE UNIQUE INDEX IF NOT EXISTS app_entity_pcu_index ON App (package_name, class_name, user)",
            "CREATE INDEX IF NOT EXISTS app_entity_custom_icon_id_index ON App (custom_icon_id)",
            "CREATE TABLE IF NOT EXISTS Feed (`id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `item_id` INTEGER NOT NULL, `item_type` INTEGER NOT NULL, `item_index` INTEGER NOT NULL, `flags` INTEGER NOT NULL DEFAULT 0, `upload_timestamp` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`, `type`, `item_index`))",
            "CREATE TABLE IF NOT EXISTS ContextualProfile (`feed_type` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT NOT NULL, `flags` INTEGER NOT NULL, `creation_time` INTEGER NOT NULL, `last_trigger_time` INTEGER NOT NULL)",
            "CREATE UNIQUE INDEX IF NOT EXISTS index_ContextualProfile_uuid ON ContextualProfile (uuid)",
            "CREATE TABLE IF NOT EXISTS Oc (`date` INTEGER NOT NULL, `item_id` INTEGER NOT NULL, `item_type` INTEGER NOT NULL, `flags` INTEGER NOT NULL, `time_zone_offset` INTEGER NOT NULL DEFAULT 0, `duration` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`date`))",
            "CREATE TABLE IF NOT EXISTS Shortcut (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `package_name` TEXT NOT NULL, `class_name` TEXT, `user` INTEGER NOT NULL, `shortcut_id` TEXT NOT NULL, `launch_intents` TEXT NOT NULL, `categories` TEXT NOT NULL, `label` TEXT NOT NULL, `original_label` TEXT, `normalized_label` TEXT NOT NULL, `flags` INTEGER NOT NULL, `icon` BLOB, `icon_color` INTEGER NOT NULL, `original_icon` BLOB, `original_icon_color` INTEGER NOT NULL, `time_stamp` INTEGER NOT NULL, `type` INTEGER NOT NULL, `fallback_app_id` INTEGER NOT NULL, `app_id` INTEGER NOT NULL, `usage` INTEGER NOT NULL, `icon_res` TEXT, `long_label` TEXT, `rank` INTEGER NOT NULL, `custom_icon_id` INTEGER DEFAULT NULL REFERENCES CustomIcon(id) ON DELETE SET NULL, `icon_not_badged` BLOB, `section_label` TEXT NOT NULL DEFAULT '#')",
            "CREATE INDEX IF NOT EXISTS shortcut_entity_custom_icon_id_index ON Shortcut (custom_icon_id)",
            "CREATE TABLE IF NOT EXISTS Widget (`id` INTEGER NOT NULL, `package_name` TEXT NOT NULL, `class_name` TEXT NOT NULL, `user` INTEGER NOT NULL, `time_stamp` INTEGER NOT NULL, `widget_id` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `alignment` INTEGER NOT NULL, `label` TEXT NOT NULL, `normalized_label` TEXT NOT NULL, `flags` INTEGER NOT NULL, `section_label` TEXT NOT NULL DEFAULT '#', PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS CustomIcon (`id` INTEGER NOT NULL, `item_id` INTEGER NOT NULL, `item_type` INTEGER NOT NULL, `flags` INTEGER NOT NULL, `source_ippn` TEXT NOT NULL, `icon_package_name` TEXT, `icon_resource_name` TEXT, `launcher_ippn` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `icon_class_name` TEXT DEFAULT NULL, PRIMARY KEY(`id`))",
            "CREATE UNIQUE INDEX IF NOT EXISTS index_custom_icon_info_id_launcher_ippn ON CustomIcon (`item_type`, `item_id`, `launcher_ippn`)",
            "CREATE TABLE IF NOT EXISTS Purchase (`purchase_token` TEXT NOT NULL, `sku` TEXT NOT NULL, `purchase_time` INTEGER NOT NULL, `order_id` TEXT NOT NULL, `jwt` TEXT, `flags` INTEGER NOT NULL, PRIMARY KEY(`purchase_token`))",
            "CREATE TABLE IF NOT EXISTS Notification (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `key_hash` INTEGER NOT NULL, `channel_internal_id` INTEGER NOT NULL, `post_time` INTEGER NOT NULL, `reference_time` INTEGER NOT NULL, `removed_time` INTEGER NOT NULL, `time_zone_offset` INTEGER NOT NULL, `importance` INTEGER NOT NULL, `user_sentiment` INTEGER NOT NULL, `removal_reason` INTEGER NOT NULL, `category` INTEGER NOT NULL, `flags` INTEGER NOT NULL)",
            "CREATE INDEX IF NOT EXISTS notification_post_time_index ON Notification (`post_time`)",
            "CREATE TABLE IF NOT EXISTS NotificationChannel (`internal_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user` INTEGER NOT NULL, `package_name` TEXT NOT NULL, `channel_id` TEXT NOT NULL, `parent_channel_id` TEXT, `channel_name` TEXT)",
            "CREATE UNIQUE INDEX IF NOT EXISTS notification_channel_user_package_cid_index ON NotificationChannel (`user`, `package_name`, `channel_id`)",
            "CREATE TABLE IF NOT EXISTS Activity (`type` INTEGER NOT NULL, `start_time` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `time_zone_offset` INTEGER NOT NULL, `flags` INTEGER NOT NULL, PRIMARY KEY(`start_time`, `type`))",
            "CREATE TABLE IF NOT EXISTS SurveyResponse (`question_type` TEXT NOT NULL, `question_text` TEXT NOT NULL, `question_reference` TEXT NOT NULL, `response_data` TEXT NOT NULL, `response_text` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `time_zone_offset` INTEGER NOT NULL, `upload_timestamp` INTEGER NOT NULL, `flags` INTEGER NOT NULL, PRIMARY KEY(`timestamp`))",
            "CREATE TABLE IF NOT EXISTS SimilarApp (`timestamp` INTEGER NOT NULL, `original_app_package_name` TEXT NOT NULL, `similar_app_package_name` TEXT NOT NULL, `similar_app_index` INTEGER NOT NULL, `flags` INTEGER NOT NULL, PRIMARY KEY(`original_app_package_name`, `similar_app_package_name`, `similar_app_index`))",
            "CREATE TABLE IF NOT EXISTS AppUseSession (`app_id` INTEGER NOT NULL REFERENCES AppUseId(internal_id) ON DELETE CASCADE, `start_time` INTEGER PRIMARY KEY NOT NULL, `duration` INTEGER NOT NULL, `time_zone_offset` INTEGER NOT NULL, `flags` INTEGER NOT NULL)",
            "CREATE INDEX IF NOT EXISTS app_id_index ON AppUseSession (`app_id`)",
            "CREATE TABLE IF NOT EXISTS AppUseId (`internal_id` INTEGER PRIMARY KEY NOT NULL, `package_name` TEXT NOT NULL)",
            "CREATE UNIQUE INDEX IF NOT EXISTS app_use_id_package_name_index ON AppUseId (`package_name`)",
            "CREATE TABLE IF NOT EXISTS RemoteFontMetadata (`id` TEXT NOT NULL, `variant` TEXT NOT NULL, `scale` REAL NOT NULL, `alphabet_scale` REAL NOT NULL, `clock_scale` REAL NOT NULL, PRIMARY KEY(`id`, `variant`))",
            "CREATE TABLE IF NOT EXISTS wallpaper (`entity_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT NOT NULL, `type` TEXT NOT NULL, `data` TEXT NOT NULL, `resource_id` INTEGER NOT NULL, `crop` TEXT)",
            "CREATE UNIQUE INDEX IF NOT EXISTS index_wallpaper_id ON wallpaper (`id`)",
            "CREATE TABLE IF NOT EXISTS wallpaper_id_mappings (`android_wallpaper_id` INTEGER NOT NULL, `wallpaper_id` TEXT NOT NULL, `device_id` TEXT NOT NULL, PRIMARY KEY(`android_wallpaper_id`, `device_id`))",
            "CREATE TABLE IF NOT EXISTS Theme (`theme_id` TEXT NOT NULL PRIMARY KEY, `wallpaper_id` TEXT NOT NULL, `icon_pack_package_name` TEXT, `icon_pack_display_name` TEXT, `icon_size_percentage` INTEGER NOT NULL, `icon_shape_id` INTEGER NOT NULL, `font_id` TEXT NOT NULL, `prefer_hybrid_mode` INTEGER NOT NULL, `theme_color_override` INTEGER, `at_a_glance_style_uuid` TEXT NOT NULL, `top_padding_percentage` REAL NOT NULL, `created_at` INTEGER NOT NULL, `creation_reason` TEXT NOT NULL, `creation_reason_payload` TEXT, `text_color_strategy` INTEGER DEFAULT 0)",
            "CREATE INDEX IF NOT EXISTS theme_wallpaper_id_index ON Theme (`wallpaper_id`)",
            "CREATE TABLE IF NOT EXISTS ThemeLogRecord (`entity_id` INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, `theme_id` TEXT NOT NULL, `applied_on` INTEGER NOT NULL)",
            "CREATE INDEX IF NOT EXISTS theme_log_theme_id_index ON ThemeLogRecord (`theme_id`)",
            "CREATE TABLE IF NOT EXISTS DwiStudyEvent (`study_id` TEXT NOT NULL, `event` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `session_token` TEXT, `entity_id` INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT)",
            "CREATE INDEX IF NOT EXISTS dwi_study_event_study_id_index ON DwiStudyEvent (`study_id`)"};

    /**
     * Receives the callbacks for schema creation, destruction and opening.
     */
    public final Database database;

    public DatabaseSchemaDelegate(Database database) {
        // identityHash runs on every construction and hashes the whole CREATE list again.
        super(VERSION, identityHash(), "");
        this.database = database;
    }

    /** The hash of the create statements, so any change to the schema changes the identity. */
    private static String identityHash() {
        try {
            // Every Java platform must provide MD5, so the catch below only wraps the checked
            // exception.
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            for (String sql : CREATE) {
                // Statements are fed one after another with no separator, so the hash depends on
                // their exact bytes and their order.
                md5.update(sql.getBytes(StandardCharsets.UTF_8));
            }
            // BigInteger with signum 1 reads the 16 digest bytes as a positive number, and %032x
            // pads it to 32 hex digits. A digest starting with the byte 0x0a therefore prints as
            // 0a… rather than a….
            return String.format("%032x", new BigInteger(1, md5.digest()));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // Executes each statement in list order; if one throws, the rest are not run and the
        // exception propagates.
        for (String sql : CREATE) {
            db.execSQL(sql);
        }
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        for (String table : TABLES) {
            // Backticks quote each name, and IF EXISTS skips missing tables. Dropping a table
            // drops its indexes too. With foreign keys on, SQLite first deletes the table's rows.
            // Because TABLES lists App, Shortcut and AppUseSession first, their rows are gone
            // before CustomIcon or AppUseId is emptied, so no SET NULL or CASCADE acts on them.
            db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
        // Called after all drops, so the callback sees none of the TABLES left.
        this.database.onSchemaDestroyed(db);
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        // Forwards the creation event to the database unchanged.
        this.database.onSchemaCreated(db);
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // AppUseSession rows follow their AppUseId through ON DELETE CASCADE.
        db.execSQL("PRAGMA foreign_keys = ON");
        this.database.onSchemaOpened(db);
    }

    /**
     * SQLite resets defer_foreign_keys at every COMMIT or ROLLBACK, so the deferral covers only
     * the transaction open when this runs.
     */
    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
        // The migrations rebuild tables that others reference, so keys are checked only at commit.
        db.execSQL("PRAGMA defer_foreign_keys = TRUE");
    }

    /** Every table must have the columns the create statements give it. */
    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // SQLiteDatabase.create(null) opens a private in-memory database, so the reference tables
        // are rebuilt from CREATE on each validation and no file is left behind.
        SQLiteDatabase reference = SQLiteDatabase.create(null);
        try {
            for (String sql : CREATE) {
                reference.execSQL(sql);
            }
            // Only tables named in TABLES are compared, and only the first one that differs is
            // reported.
            for (String table : TABLES) {
                String pragma = "PRAGMA table_info(`" + table + "`)";
                Set<String> expected = columns(reference.rawQuery(pragma, null));
                Set<String> found = columns(db.query(pragma));
                // Set.equals ignores order, so columns that ALTER TABLE placed elsewhere still
                // match. Only names are compared, not types, NOT NULL or defaults.
                if (!expected.equals(found)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            table + "\n Expected: " + expected + "\n Found: " + found);
                }
            }
        } finally {
            // Closed in finally, so the in-memory database is released on the early mismatch
            // return as well.
            reference.close();
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }

    /**
     * Collects the name column of a table_info cursor in row order, which the LinkedHashSet keeps
     * for the message. getColumnIndexOrThrow throws IllegalArgumentException if there is no name
     * column, and the cursor is closed either way.
     */
    private static Set<String> columns(Cursor cursor) {
        Set<String> names = new LinkedHashSet<>();
        try {
            int name = cursor.getColumnIndexOrThrow("name");
            while (cursor.moveToNext()) {
                names.add(cursor.getString(name));
            }
        } finally {
            cursor.close();
        }
        return names;
    }
}
