/*
 * Implements a Kotlin one-argument function whose invoke dispatches on an integer fixed at
 * construction, so one class can stand in for many unrelated callbacks. Branches 0–4 and 6–12 run
 * SQLite schema and data migration steps and return Unit. Branch 5 turns a notification category
 * into a SQL CASE line, and branch 9 builds its own Migration(5) to produce that line for every
 * category. Other branches configure dialogs, build a phone-satisfaction survey question, read or
 * clear study events, or format strings. The only state is the immutable selector, so an instance
 * may be reused, but the argument must have the type its branch casts to or invoke throws
 * ClassCastException.
 */
package app.core;

import android.content.Context;
import android.database.SQLException;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;

import androidx.sqlite.db.SupportSQLiteDatabase;

import dralalio.launcher.R;
import dralalio.launcher.notification.NotificationCategory;
import dralalio.launcher.usage.survey.SurveyQuestionType;
import dralalio.launcher.usage.survey.SurveyResponseType;

import java.util.ArrayList;
import java.util.TimeZone;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Bundles several single-argument callbacks (database migrations, dialog setups, survey
 * definitions and study event queries); the value passed to the constructor selects which one runs.
 */
public final class Migration implements Function1 {
    /**
     * Selector read by invoke on every call; being final, a given instance always runs the same
     * branch. Values with no case, such as 29 or -1, reach the default branch.
     */
    public final int version;

    /**
     * Values 0–4 and 6–12 expect a SupportSQLiteDatabase. 5 expects a NotificationCategory, 24 and 25
     * expect a SqlDatabase, and any other value falls to the default branch.
     */
    public Migration(int startVersion) {
        // No range check happens here: any int is accepted, and an unmatched value only shows its
        // effect when invoke reaches the default branch and casts its argument.
        this.version = startVersion;
    }

    /**
     * Always selects branch 24, the study-event query; nothing is read from config, so every
     * instance built this way behaves the same.
     */
    public Migration(MigrationConfig config) {
        this.version = 24;
    }

    /**
     * Casts o to the type its branch expects, then either performs side effects and returns
     * Unit.INSTANCE or returns a value. Branches 5 and 17 return a String, 16 returns the held
     * value, 19 a SurveyQuestion, 24 an ArrayList of StudyEvent and 26 the result of
     * ResourceStrings.getStringWithDefaults. SQL errors propagate to the caller, except in the
     * guarded copy inside branch 1.
     */
    @Override
    public final Object invoke(Object o) {
        switch (this.version) {
            // Creates CustomIcon, keyed by item id, item type, launcher icon pack and suggestion
            // index, together with ContextualProfile. Every statement uses IF NOT EXISTS, so
            // running this branch on a database that already holds these tables and indexes does
            // not fail.
            case 0: {
                SupportSQLiteDatabase db = (SupportSQLiteDatabase) o;
                MigrationUtils.executeAll(db,
                "\n                        CREATE TABLE IF NOT EXISTS CustomIcon (\n                            'item_id' INTEGER NOT NULL,\n                            'item_type' INTEGER NOT NULL,\n                            'flags' INTEGER NOT NULL,\n                            'icon_icon_pack_package_name' TEXT NOT NULL,\n                            'icon_resource_name' TEXT,\n                            'icon' BLOB,\n                            'icon_color' INTEGER NOT NULL,\n                            'launcher_icon_pack_package_name' TEXT NOT NULL,\n                            'suggestion_index' INTEGER NOT NULL,\n                            'version' INTEGER NOT NULL,\n                            PRIMARY KEY ('item_id', 'item_type', 'launcher_icon_pack_package_name', 'suggestion_index')\n                        )\n                        ",
                "CREATE INDEX IF NOT EXISTS index_CustomIcon_item_id_item_type ON CustomIcon ('item_id', 'item_type')",
                "CREATE INDEX IF NOT EXISTS index_CustomIcon_launcher_icon_pack_package_name ON CustomIcon ('launcher_icon_pack_package_name')",
                "\n                        CREATE TABLE IF NOT EXISTS ContextualProfile (\n                            'feed_type' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n                            'uuid' TEXT NOT NULL,\n                            'flags' INTEGER NOT NULL,\n                            'creation_time' INTEGER NOT NULL,\n                            'last_trigger_time' INTEGER NOT NULL\n                        )\n                        ");
                // The unique index rejects a second profile with the same uuid, separately from
                // the autoincrement feed_type key.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_ContextualProfile_uuid ON ContextualProfile (uuid)");
            }
            return Unit.INSTANCE;
            // Rebuilds CustomIcon around a single integer id so App and Shortcut rows can point at
            // one icon row through new custom_icon_id columns, and adds SimilarApp. The '~none~'
            // markers in both ippn columns are turned into empty strings before the copy, so the
            // new table holds '' instead of the marker.
            case 1: {
                SupportSQLiteDatabase db = (SupportSQLiteDatabase) o;
                // The new custom_icon_id columns start as NULL for every existing App and Shortcut
                // row and are only filled by the UPDATEs after the rename further down.
                MigrationUtils.executeAll(db, "ALTER TABLE App ADD COLUMN custom_icon_id INTEGER DEFAULT NULL REFERENCES CustomIcon(id) ON DELETE SET NULL", "ALTER TABLE Shortcut ADD COLUMN custom_icon_id INTEGER DEFAULT NULL REFERENCES CustomIcon(id) ON DELETE SET NULL", "\n                CREATE TABLE IF NOT EXISTS SimilarApp (\n                    'timestamp' INTEGER NOT NULL,\n                    'original_app_package_name' TEXT NOT NULL,\n                    'similar_app_package_name' TEXT NOT NULL,\n                    'similar_app_index' INTEGER NOT NULL,\n                    'flags' INTEGER NOT NULL,\n                     PRIMARY KEY ('original_app_package_name', 'similar_app_package_name', 'similar_app_index')\n                )\n            ", "UPDATE CustomIcon SET launcher_icon_pack_package_name = '' WHERE launcher_icon_pack_package_name = '~none~'");
                db.execSQL("UPDATE CustomIcon SET icon_icon_pack_package_name = '' WHERE icon_icon_pack_package_name = '~none~'");
                db.execSQL(CommonExtensionsKt.requireNoLineBreaks("\n                CREATE TABLE IF NOT EXISTS CustomIconTemp (\n                    'id' INTEGER NOT NULL,\n                    'item_id' INTEGER NOT NULL,\n                    'item_type' INTEGER NOT NULL,\n                    'flags' INTEGER NOT NULL,\n                    'source_ippn' TEXT NOT NULL,\n                    'icon_package_name' TEXT,\n                    'icon_resource_name' TEXT,\n                    'launcher_ippn' TEXT NOT NULL,\n                    'timestamp' INTEGER NOT NULL,\n                    PRIMARY KEY ('id')\n                )\n            "));
                // Unique over item type, item id and launcher ippn. Combined with INSERT OR IGNORE
                // below, when several old rows map to the same triple only the first one inserted
                // is kept and the others are skipped without an error.
                db.execSQL("CREATE UNIQUE INDEX index_custom_icon_info_id_launcher_ippn ON CustomIconTemp ('item_type', 'item_id', 'launcher_ippn')");
                // One timestamp is shared by every copied row and is concatenated into the SQL as
                // a numeric literal.
                long now = System.currentTimeMillis();
                // Copies only the old icon rows still used by their item: the row value
                // (item_type, item_id, icon) must equal an App row (type 0) or a Shortcut row
                // (type 2) that has flag bit 64 set and the same icon blob. A NULL icon on either
                // side never compares equal, so such rows are not copied. The id column is left
                // out, so SQLite assigns it as the rowid alias.
                try {
                    db.execSQL("INSERT OR IGNORE INTO CustomIconTemp (item_id, item_type, flags, source_ippn  , icon_package_name, icon_resource_name, launcher_ippn  , timestamp) SELECT item_id, item_type, 0,            icon_icon_pack_package_name, null,                     icon_resource_name, launcher_icon_pack_package_name, " + now + "              FROM CustomIcon WHERE (item_type, item_id, icon) IN (  SELECT 0, id, icon FROM App WHERE flags & 64 != 0  UNION  SELECT 2, id, icon FROM Shortcut WHERE flags & 64 != 0)");
                } catch (SQLException e) {
                    // A failed copy is recorded instead of thrown, so the steps below still run.
                    // Because a single INSERT … SELECT either completes or leaves no rows,
                    // CustomIcon then ends up empty.
                    ActivityAndErrorUtils.recordException(e);
                }
                // Order matters here. The old table must be dropped before the temporary one can
                // take its name, and the custom_icon_id UPDATEs must come after the rename so
                // their subqueries read the new id column. An App or Shortcut with no copied icon
                // gets NULL from the scalar subquery.
                MigrationUtils.executeAll(db, "DROP TABLE CustomIcon", "ALTER TABLE CustomIconTemp RENAME TO CustomIcon", "UPDATE App SET custom_icon_id = (SELECT CustomIcon.id FROM CustomIcon WHERE CustomIcon.item_type = 0 AND CustomIcon.item_id = App.id)", "UPDATE Shortcut SET custom_icon_id = (SELECT CustomIcon.id FROM CustomIcon WHERE CustomIcon.item_type = 2 AND CustomIcon.item_id = Shortcut.id)");
                // Once custom_icon_id carries the link, bit 64 is cleared on every row; & ~64
                // keeps all other bits, so flags 65 becomes 1.
                db.execSQL("UPDATE App SET flags = flags & ~64");
                db.execSQL("UPDATE Shortcut SET flags = flags & ~64");
                return Unit.INSTANCE;
            }
            // Adds the Notification log and the Activity table, plus new columns on Shortcut, Oc
            // and Feed. Each NOT NULL column added by ALTER TABLE gets a default, which SQLite
            // requires when the table may already hold rows.
            case 2: {
                SupportSQLiteDatabase db = (SupportSQLiteDatabase) o;
                db.execSQL("\n                        CREATE TABLE IF NOT EXISTS Notification (\n                            'key' TEXT NOT NULL,\n                            'package' TEXT NOT NULL,\n                            'user' INTEGER NOT NULL,\n                            'post_time' INTEGER NOT NULL,\n                            'reference_time' INTEGER NOT NULL,\n                            'removed_time' INTEGER NOT NULL,\n                            'time_zone_offset' INTEGER NOT NULL,\n                            'channel_id' TEXT,\n                            'parent_channel_id' TEXT,\n                            'channel_name' TEXT,\n                            'importance' INTEGER NOT NULL,\n                            'sentiment' INTEGER,\n                            'removed_reason' INTEGER NOT NULL,\n                            'category' TEXT,\n                            'shortcut_id' TEXT,\n                            'flags' INTEGER NOT NULL,\n                            PRIMARY KEY ('key', 'post_time')\n                        )\n                        ");
                // Sets bit 512 on every shortcut that has bit 2. The WHERE clause treats any
                // nonzero result of flags & 2 as true, and the char ' ' concatenates as a plain
                // space.
                db.execSQL("UPDATE Shortcut SET flags = flags | 512 WHERE " + ' ' + "flags & 2");
                db.execSQL("ALTER TABLE Shortcut ADD COLUMN icon_not_badged BLOB");
                // Existing Oc rows receive the device's UTC offset in milliseconds at migration
                // time, including daylight saving for the current instant. For a zone at UTC+2 the
                // default becomes 7200000.
                db.execSQL("ALTER TABLE Oc ADD COLUMN time_zone_offset INTEGER NOT NULL DEFAULT " + TimeZone.getDefault().getOffset(System.currentTimeMillis()));
                db.execSQL("ALTER TABLE Oc ADD COLUMN duration INTEGER NOT NULL DEFAULT 0");
                db.execSQL("\n                        CREATE TABLE IF NOT EXISTS Activity (\n                            'type' INTEGER NOT NULL,\n                            'start_time' INTEGER NOT NULL,\n                            'duration' INTEGER NOT NULL,\n                            'time_zone_offset' INTEGER NOT NULL,\n                            'flags' INTEGER NOT NULL,\n                             PRIMARY KEY ('start_time', 'type')\n                        )\n                        ");
                db.execSQL("ALTER TABLE Feed ADD COLUMN flags INTEGER NOT NULL DEFAULT 0");
            }
            return Unit.INSTANCE;
            // Removes only Feed rows with type 0, id 9 and a nonzero item_type; other rows with
            // that id stay.
            case 3: {
                ((SupportSQLiteDatabase) o).execSQL("DELETE FROM Feed WHERE type = 0 AND id = 9 AND item_type != 0");
            }
            return Unit.INSTANCE;
            case 4: {
                SupportSQLiteDatabase db = (SupportSQLiteDatabase) o;
                // Clears every flag bit on all Oc rows, with no WHERE filter.
                db.execSQL("UPDATE Oc SET flags = 0");
                db.execSQL("ALTER TABLE Feed ADD COLUMN upload_timestamp INTEGER NOT NULL DEFAULT 0");
                // The composite key allows one answer per question type and reference; a second
                // insert for the same pair conflicts.
                db.execSQL("\n                CREATE TABLE IF NOT EXISTS Survey (\n                    'question_type' INTEGER NOT NULL,\n                    'question_reference' TEXT NOT NULL,\n                    'answer' INTEGER NOT NULL,\n                    'timestamp' INTEGER NOT NULL,\n                    'time_zone_offset' INTEGER NOT NULL,\n                    'flags' INTEGER NOT NULL,\n                     PRIMARY KEY ('question_type', 'question_reference')\n                )\n            ");
            }
            return Unit.INSTANCE;
            case 5: {
                // One CASE branch mapping a stored category string to its integer value
                NotificationCategory category = (NotificationCategory) o;
                // Produces one CASE line. For example, a category whose getAsString is name and
                // whose getAsInt is 3 gives WHEN 'name' THEN 3.
                return "WHEN '" + category.getAsString() + "' THEN " + category.getAsInt();
            }
            // Adds a nullable icon_class_name to CustomIcon; existing rows get NULL.
            case 6:
                ((SupportSQLiteDatabase) o).execSQL("ALTER TABLE CustomIcon ADD COLUMN icon_class_name TEXT DEFAULT NULL");
                return Unit.INSTANCE;
            case 7: {
                SupportSQLiteDatabase db = (SupportSQLiteDatabase) o;
                // Indexes both custom_icon_id columns, deletes shortcuts with flag bit 32, then
                // drops Post and VoteOption. Both tables must exist, because DROP TABLE without IF
                // EXISTS throws when a table is missing.
                MigrationUtils.executeAll(db, "CREATE INDEX IF NOT EXISTS app_entity_custom_icon_id_index ON App (custom_icon_id)", "CREATE INDEX IF NOT EXISTS shortcut_entity_custom_icon_id_index ON Shortcut (custom_icon_id)", "DELETE FROM Shortcut WHERE flags & 32 != 0", "DROP TABLE Post");
                db.execSQL("DROP TABLE VoteOption");
            }
            return Unit.INSTANCE;
            case 8: {
                SupportSQLiteDatabase db = (SupportSQLiteDatabase) o;
                // Deletes type-0 survey answers and Activity rows of types 0 and 2 through 6, so
                // type 1 is kept. It also removes any Activity duration below 1 or above 86400000
                // and clears only bits 256 and 32 on Purchase flags. The three section_label
                // columns start as '#' for every existing row.
                MigrationUtils.executeAll(db, "DELETE FROM Survey WHERE question_type = 0", "DELETE FROM Activity\nWHERE type IN (\n    0,\n    2,\n    3,\n    4,\n    5,\n    6\n)", "DELETE FROM Activity WHERE duration < 1 OR duration > 86400000", "UPDATE Purchase SET flags = flags & ~(256 | 32)");
                db.execSQL("ALTER TABLE App ADD COLUMN section_label TEXT NOT NULL DEFAULT '#'");
                db.execSQL("ALTER TABLE Shortcut ADD COLUMN section_label TEXT NOT NULL DEFAULT '#'");
                db.execSQL("ALTER TABLE Widget ADD COLUMN section_label TEXT NOT NULL DEFAULT '#'");
            }
            return Unit.INSTANCE;
            // Moves channel data out of Notification. Channels are first collected into
            // NotificationChannel, then each notification is copied into NotificationTemp with its
            // channel's internal_id. Notification must be dropped before NotificationTemp can be
            // renamed to it. The final DELETE trims type-1 Activity rows with a duration below 1
            // or above 10800000.
            case 9: {
                SupportSQLiteDatabase db = (SupportSQLiteDatabase) o;
                db.execSQL("CREATE TABLE IF NOT EXISTS NotificationChannel (\n" +
                        "    'internal_id' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n" +
                        "    'user' INTEGER NOT NULL,\n" +
                        "    'package_name' TEXT NOT NULL,\n" +
                        "    'channel_id' TEXT NOT NULL,\n" +
                        "    'parent_channel_id' TEXT,\n" +
                        "    'channel_name' TEXT\n)");
                // Keeps one channel row per user, package and channel id; the INSERT below groups
                // by the same three columns.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS notification_channel_user_package_cid_index ON NotificationChannel ('user', 'package_name', 'channel_id')");
                db.execSQL(CommonExtensionsKt.requireNoLineBreaks("\n" +
                        "            CREATE TABLE IF NOT EXISTS NotificationTemp(\n" +
                        "                'id' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n" +
                        "                'key_hash' INTEGER NOT NULL,\n" +
                        "                'channel_internal_id' INTEGER NOT NULL,\n" +
                        "                'post_time' INTEGER NOT NULL,\n" +
                        "                'reference_time' INTEGER NOT NULL,\n" +
                        "                'removed_time' INTEGER NOT NULL,\n" +
                        "                'time_zone_offset' INTEGER NOT NULL,\n" +
                        "                'importance' INTEGER NOT NULL,\n" +
                        "                'user_sentiment' INTEGER NOT NULL,\n" +
                        "                'removal_reason' INTEGER NOT NULL,\n" +
                        "                'category' INTEGER NOT NULL,\n" +
                        "                'flags' INTEGER NOT NULL\n" +
                        "            )\n" +
                        "            "));
                db.execSQL("CREATE INDEX IF NOT EXISTS notification_post_time_index ON NotificationTemp ('post_time')");
                StringBuilder sb = new StringBuilder();
                // Groups notifications by user, package and channel_id. SQLite fills the bare
                // columns of a max() aggregate from the row with the largest post_time, so
                // parent_channel_id and channel_name come from each group's latest notification.
                // NULL channel ids form their own group and are stored as '' to meet the NOT NULL
                // rule.
                sb.append("INSERT INTO NotificationChannel (\n").append("    user, package_name, channel_id, parent_channel_id, channel_name\n").append(")\n").append("SELECT\n").append("    user,\n").append("    package,\n").append("    COALESCE(channel_id, ''),\n").append("    parent_channel_id,\n").append("    channel_name\n").append("FROM (\n").append("    SELECT *, Max(post_time)\n").append("    FROM Notification\n").append("    GROUP BY user, package, channel_id\n").append(");");
                db.execSQL(sb.toString());
                // Joins each notification to its channel with the same COALESCE(channel_id, ''),
                // so notifications without a channel match the '' row. key_hash is 0 for every
                // migrated row and a NULL sentiment becomes -2. The CASE maps the text category
                // through the lines built by Migration(5), and any unmatched or NULL category
                // falls to the int of NotificationCategory.NONE.
                MigrationUtils.executeAll(db, CommonExtensionsKt.requireNoLineBreaks("\n" +
                                "            INSERT INTO NotificationTemp (\n" +
                                "                key_hash,\n" +
                                "                channel_internal_id,\n" +
                                "                post_time,\n" +
                                "                reference_time,\n" +
                                "                removed_time,\n" +
                                "                time_zone_offset,\n" +
                                "                importance,\n" +
                                "                user_sentiment,\n" +
                                "                removal_reason,\n" +
                                "                category,\n" +
                                "                flags\n" +
                                "            )\n" +
                                "            SELECT 0,\n" +
                                "            nc.internal_id,\n" +
                                "            n.post_time,\n" +
                                "            n.reference_time,\n" +
                                "            n.removed_time,\n" +
                                "            n.time_zone_offset,\n" +
                                "            n.importance,\n" +
                                "            COALESCE(n.sentiment, -2),\n" +
                                "            n.removed_reason,\n" +
                                "            CASE n.category\n                " + CollectionStrings.joinToString(NotificationCategory.getEntries(), "\n",
                                null, null, new Migration(5), 30) +
                                "\n                ELSE " + NotificationCategory.NONE.getAsInt() + "\n            END,\n" +
                                "            n.flags\n" +
                                "            FROM Notification n, NotificationChannel nc\n" +
                                "            WHERE n.user = nc.user\n                AND n.package = nc.package_name\n                AND COALESCE(n.channel_id, '') = nc.channel_id;\n            "),

                        "DROP TABLE Notification",
                        "ALTER TABLE NotificationTemp RENAME TO Notification",
                        "DELETE FROM Activity\nWHERE type = 1 AND\n    (duration < 1 OR duration > 10800000)");
            }
            return Unit.INSTANCE;
            case 10: {
                SupportSQLiteDatabase db = (SupportSQLiteDatabase) o;
                // AppUseSession is created before AppUseId even though it references it; SQLite
                // accepts a foreign key to a table that does not exist yet. start_time is the
                // session's primary key, so two sessions cannot share a start time. ON DELETE
                // CASCADE removes sessions together with their AppUseId row when foreign keys are
                // enforced.
                MigrationUtils.executeAll(db, "CREATE TABLE IF NOT EXISTS AppUseSession (\n    'app_id' INTEGER NOT NULL REFERENCES AppUseId(internal_id) ON DELETE CASCADE,\n    'start_time' INTEGER PRIMARY KEY NOT NULL,\n    'duration' INTEGER NOT NULL,\n    'time_zone_offset' INTEGER NOT NULL,\n    'flags' INTEGER NOT NULL\n)", "CREATE TABLE IF NOT EXISTS AppUseId (\n    'internal_id' INTEGER PRIMARY KEY NOT NULL,\n    'package_name' TEXT NOT NULL\n)", "CREATE UNIQUE INDEX IF NOT EXISTS app_use_id_package_name_index ON AppUseId ('package_name')", "DROP TABLE IF EXISTS Survey");
                // SurveyResponse is keyed only by timestamp, so two responses recorded at the same
                // instant conflict.
                db.execSQL("\n                CREATE TABLE IF NOT EXISTS SurveyResponse (\n                    'question_type' TEXT NOT NULL,\n                    'question_text' TEXT NOT NULL,\n                    'question_reference' TEXT NOT NULL,\n                    'response_data' TEXT NOT NULL,\n                    'response_text' TEXT NOT NULL,\n                    'timestamp' INTEGER NOT NULL,\n                    'time_zone_offset' INTEGER NOT NULL,\n                    'upload_timestamp' INTEGER NOT NULL,\n                    'flags' INTEGER NOT NULL,\n                     PRIMARY KEY ('timestamp')\n                )\n            ");
            }
            return Unit.INSTANCE;
            case 11: {
                SupportSQLiteDatabase db = (SupportSQLiteDatabase) o;
                // Drops every table that branch 10 creates and restores Survey with the same
                // columns and key as branch 4. IF EXISTS lets this branch run whether or not those
                // tables are present.
                MigrationUtils.executeAll(db, "DROP TABLE IF EXISTS AppUseId", "DROP TABLE IF EXISTS AppUseSession", "DROP TABLE IF EXISTS SurveyResponse", "\n                CREATE TABLE IF NOT EXISTS Survey (\n                    'question_type' INTEGER NOT NULL,\n                    'question_reference' TEXT NOT NULL,\n                    'answer' INTEGER NOT NULL,\n                    'timestamp' INTEGER NOT NULL,\n                    'time_zone_offset' INTEGER NOT NULL,\n                    'flags' INTEGER NOT NULL,\n                     PRIMARY KEY ('question_type', 'question_reference')\n                )\n            ");
            }
            return Unit.INSTANCE;
            case 12:
                ((SupportSQLiteDatabase) o).execSQL("CREATE TABLE IF NOT EXISTS RemoteFontMetadata (\n    'id' TEXT NOT NULL,\n    'variant' TEXT NOT NULL,\n    'scale' REAL NOT NULL,\n    'alphabet_scale' REAL NOT NULL,\n    'clock_scale' REAL NOT NULL,\n    PRIMARY KEY ('id', 'variant')\n)");
                return Unit.INSTANCE;
            // Branches 13 and 14 share the deep links check title and differ only in their fixed,
            // untranslated message text.
            case 13: {
                DialogBuilder dialog = (DialogBuilder) o;
                dialog.setTitle(dialog.context.getText(R.string.deep_links_check_title));
                DialogBuilder.setMessage(dialog, "Cannot check that on below Android 12", 6);
                return Unit.INSTANCE;
            }
            case 14: {
                DialogBuilder dialog = (DialogBuilder) o;
                dialog.setTitle(dialog.context.getText(R.string.deep_links_check_title));
                DialogBuilder.setMessage(dialog, "UserState is null", 6);
                return Unit.INSTANCE;
            }
            // Sets only a title and an okay button; no message is set.
            case 15: {
                DialogBuilder dialog = (DialogBuilder) o;
                dialog.setTitle("Success");
                DialogBuilder.setPositive(dialog, dialog.context.getText(R.string.button_okay), null, false, false, null, null, 126);
                return Unit.INSTANCE;
            }
            case 16:
                // Returns the held value unchanged, so a null value comes back as null.
                return ((ValueHolder) o).value;
            case 17: {
                AppItem item = (AppItem) o;
                // For example, name Maps with section label M gives Maps (M).
                return item.name + " (" + item.sectionLabel + ")";
            }
            // Builds the survey onboarding dialog with a tip message, a sapling icon, two options
            // and count-me-in and no-thanks buttons. Each option gets a fresh Object as its tag,
            // so the two tags differ by identity.
            case 18: {
                SurveyDialog dialog = (SurveyDialog) o;
                Context context = dialog.context;
                dialog.setMessage(context.getText(R.string.wi_survey_onboarding_tip_message), null);
                dialog.iconResId = R.drawable.ic_ip_act_sapling;
                SurveyDialog.addOption(dialog, new Object(), context.getText(R.string.wi_survey_onboarding_dialog_opinion_title), context.getText(R.string.wi_survey_onboarding_dialog_opinion_description), SurveyDialog.iconFor(R.drawable.ic_ip_cat_text_messaging), null, false, 880);
                SurveyDialog.addOption(dialog, new Object(), context.getText(R.string.wi_survey_onboarding_dialog_surveys_title), context.getText(R.string.wi_survey_onboarding_dialog_surveys_description), SurveyDialog.iconFor(R.drawable.ic_ip_act_survey), null, false, 880);
                SurveyDialog.setPositive(dialog, context.getText(R.string.button_count_me_in), null, null, null, 14);
                SurveyDialog.setNegative(dialog, context.getText(R.string.button_no_thanks), null, 6);
                return Unit.INSTANCE;
            }
            case 19: {
                // Six answers run from very dissatisfied to very satisfied. Only the two extremes
                // carry a description string; the four middle ones use the shorter constructor.
                SurveyOption[] surveyOptionArr = new SurveyOption[6];
                surveyOptionArr[0] = new SurveyOption(SurveyResponseType.VERY_DISSATISFIED, ((Context) o).getText(R.string.wi_survey_phone_satisfaction_option_very_dissatisfied), ((Context) o).getText(R.string.wi_survey_phone_satisfaction_option_very_dissatisfied_description), R.drawable.ic_ip_act_sentiment_very_dissatisfied);
                surveyOptionArr[1] = new SurveyOption(SurveyResponseType.DISSATISFIED, ((Context) o).getText(R.string.wi_survey_phone_satisfaction_option_dissatisfied), R.drawable.ic_ip_act_sentiment_dissatisfied, 4);
                surveyOptionArr[2] = new SurveyOption(SurveyResponseType.SLIGHTLY_DISSATISFIED, ((Context) o).getText(R.string.wi_survey_phone_satisfaction_option_slightly_dissatisfied), R.drawable.ic_ip_act_sentiment_slightly_dissatisfied, 4);
                surveyOptionArr[3] = new SurveyOption(SurveyResponseType.SLIGHTLY_SATISFIED, ((Context) o).getText(R.string.wi_survey_phone_satisfaction_option_slightly_satisfied), R.drawable.ic_ip_act_sentiment_slightly_satisfied, 4);
                surveyOptionArr[4] = new SurveyOption(SurveyResponseType.SATISFIED, ((Context) o).getText(R.string.wi_survey_phone_satisfaction_option_satisfied), R.drawable.ic_ip_act_sentiment_satisfied, 4);
                surveyOptionArr[5] = new SurveyOption(SurveyResponseType.VERY_SATISFIED, ((Context) o).getText(R.string.wi_survey_phone_satisfaction_option_very_satisfied), ((Context) o).getText(R.string.wi_survey_phone_satisfaction_option_very_satisfied_description), R.drawable.ic_ip_act_sentiment_very_satisfied);
                // Wraps the options, in array order, into a PHONE_SATISFACTION question titled
                // from resources.
                return new SurveyQuestion(SurveyQuestionType.PHONE_SATISFACTION, null, ((Context) o).getText(R.string.wi_survey_phone_satisfaction_title), null, null, ArrayConversions.listOf(surveyOptionArr), 954);
            }
            case 20: {
                DialogBuilder dialog = (DialogBuilder) o;
                // The presenter tag string labels this dialog; its message is built by
                // DialogFactory.getMessage from two resource ids.
                DialogBuilder.setPresenterTag(dialog, "survey_app_use_no_data");
                Context context = dialog.context;
                DialogBuilder.setMessage(dialog, DialogFactory.getMessage(context, R.string.wi_survey_unwanted_overall_app_use_prompt, dialog, R.string.dialog_weather_location_no_results), 6);
                DialogBuilder.setPositive(dialog, context.getText(R.string.button_okay), null, false, false, null, null, 126);
                return Unit.INSTANCE;
            }
            case 21: {
                DialogBuilder dialog = (DialogBuilder) o;
                // Beyond the tagged message and the confirm button, this dialog also gets the
                // default cancel action.
                DialogBuilder.setPresenterTag(dialog, "survey_stop_receiving");
                Context context = dialog.context;
                DialogBuilder.setMessage(dialog, DialogFactory.getMessage(context, R.string.wi_survey_stop_receiving_surveys_title, dialog, R.string.wi_survey_stop_receiving_surveys_message), 6);
                DialogBuilder.setPositive(dialog, context.getText(R.string.button_confirm), null, false, false, null, null, 126);
                DialogBuilder.setDefaultCancelAction(dialog);
                return Unit.INSTANCE;
            }
            case 22: {
                SurveyDialog dialog = (SurveyDialog) o;
                Context context = dialog.context;
                dialog.setMessage(context.getText(R.string.dc_survey_how_did_you_discovery_title), null);
                // Each option carries a fixed English tag string alongside its translated label.
                // Only the Play Store option has a description, which is why its final argument
                // differs from the others.
                SurveyDialog.addTaggedOption(dialog, "PersonalRecommendation", context.getText(R.string.dc_survey_how_did_you_discovery_option_personal_recommendation), null, null, null, null, false, false, null, null, 1020);
                SurveyDialog.addTaggedOption(dialog, "Advertisement", context.getText(R.string.dc_survey_how_did_you_discovery_option_advertisement), null, null, null, null, false, false, null, null, 1020);
                SurveyDialog.addTaggedOption(dialog, "GooglePlayStore", context.getText(R.string.dc_survey_how_did_you_discovery_option_google_play_store), context.getText(R.string.dc_survey_how_did_you_discovery_option_google_play_store_description), null, null, null, false, false, null, null, 1016);
                SurveyDialog.addTaggedOption(dialog, "SocialMedia", context.getText(R.string.dc_survey_how_did_you_discovery_option_social_media), null, null, null, null, false, false, null, null, 1020);
                SurveyDialog.addTaggedOption(dialog, "TechNews", context.getText(R.string.dc_survey_how_did_you_discovery_option_tech_news), null, null, null, null, false, false, null, null, 1020);
                SurveyDialog.addTaggedOption(dialog, "IDoNotRemember", context.getText(R.string.dc_survey_how_did_you_discovery_option_i_do_not_remember), null, null, null, null, false, false, null, null, 1020);
                SurveyDialog.setNegative(dialog, context.getText(R.string.survey_answer_decline), null, 6);
                // The message is assembled as formatted resource text, then the space below, then
                // the heart drawable as a centered image span, and the result is set on the dialog
                // as spanned text.
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append(HtmlText.format(context.getText(R.string.survey_participation_improves_niagara_launcher)));
                // Narrow no-break space keeps the heart icon on the same line as the text
                builder.append('\u202f');
                Drawable drawable = context.getDrawable(R.drawable.ic_ip_act_heart);
                SpanBuilders.appendSpan(builder, new CenteredImageSpan(drawable, 1.8f, 2));
                SurveyDialog.setMessageSpanned(dialog, builder, true, 12);
                return Unit.INSTANCE;
            }
            case 23: {
                DialogBuilder dialog = (DialogBuilder) o;
                DialogBuilder.setPresenterTag(dialog, "survey_completion_thanks");
                // Shows the party icon, and the done button is given the string done as an extra
                // argument.
                DialogBuilder.showWithResource(dialog, R.drawable.ic_ip_cat_party_game, 2);
                Context context = dialog.context;
                DialogBuilder.setMessage(dialog, DialogFactory.getMessage(context, R.string.thank_you, dialog, R.string.dwi_study_thank_you_message), 6);
                DialogBuilder.setPositive(dialog, context.getText(R.string.button_done), null, false, false, "done", null, 94);
                return Unit.INSTANCE;
            }
            case 24: {
                // Reads every DwiStudyEvent row, oldest first, into a list of StudyEvent. Column
                // indexes are looked up by name once before the loop, so the order of columns in
                // the table does not matter.
                SupportStatement cursor = ((SqlDatabase) o).prepare("SELECT * FROM DwiStudyEvent ORDER BY timestamp ASC");
                ArrayList<StudyEvent> events;
                try {
                    int studyIdIndex = CursorColumns.indexOf(cursor, "study_id");
                    int eventIndex = CursorColumns.indexOf(cursor, "event");
                    int timestampIndex = CursorColumns.indexOf(cursor, "timestamp");
                    int sessionTokenIndex = CursorColumns.indexOf(cursor, "session_token");
                    int entityIdIndex = CursorColumns.indexOf(cursor, "entity_id");
                    events = new ArrayList<>();
                    while (cursor.step()) {
                        String studyId = cursor.getString(studyIdIndex);
                        String enumString = cursor.getString(eventIndex);
                        int eventType;
                        // Stored event names map to fixed ints: OPEN 1, POSTPONE 2, DECLINE 3,
                        // COMPLETE 4. Any other text, including a different case such as open,
                        // throws IllegalArgumentException. That aborts the whole read, and no list
                        // is returned.
                        switch (enumString) {
                            case "DECLINE":
                                eventType = 3;
                                break;
                            case "OPEN":
                                eventType = 1;
                                break;
                            case "COMPLETE":
                                eventType = 4;
                                break;
                            case "POSTPONE":
                                eventType = 2;
                                break;
                            default:
                                throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(enumString));
                        }
                        long timestamp = cursor.getLong(timestampIndex);
                        // The NULL check comes first so that a missing token stays null instead of
                        // being read as a string.
                        String sessionToken = cursor.isNull(sessionTokenIndex) ? null : cursor.getString(sessionTokenIndex);
                        long entityId = cursor.getLong(entityIdIndex);
                        events.add(new StudyEvent(eventType, timestamp, entityId, studyId, sessionToken));
                    }
                } finally {
                    // Closes the statement on every path, including when an unknown event name
                    // throws.
                    cursor.close();
                }
                // An empty table yields an empty list, not null.
                return events;
            }
            case 25: {
                // Deletes all study events. A single step executes the DELETE, and the finally
                // block closes the statement even if the step throws.
                SupportStatement cursor = ((SqlDatabase) o).prepare("DELETE FROM DwiStudyEvent");
                try {
                    cursor.step();
                } finally {
                    cursor.close();
                }
            }
            return Unit.INSTANCE;
            case 26:
                // Combines the new-study text and the onboarding tip message through
                // getStringWithDefaults using concatenation_colon.
                return ResourceStrings.getStringWithDefaults((Context) o, R.string.concatenation_colon, R.string.dwi_study_new_study, R.string.wi_survey_onboarding_tip_message, null, null, 24);
            case 27: {
                DialogBuilder dialog = (DialogBuilder) o;
                DialogBuilder.setPresenterTag(dialog, "usage_breaker_enabled");
                // The title joins the usage breaker name and the enabled state through the
                // concatenation_space resource.
                dialog.setTitle(ResourceStrings.getStringWithDefaults(dialog.context, R.string.concatenation_space, R.string.usage_breaker, R.string.state_enabled, null, null, 24));
                DialogBuilder.showWithResource(dialog, R.drawable.ic_ip_act_timer, 2);
                DialogBuilder.setPositive(dialog, dialog.context.getText(R.string.button_okay), null, false, false, null, null, 126);
                return Unit.INSTANCE;
            }
            case 28: {
                DialogBuilder dialog = (DialogBuilder) o;
                DialogBuilder.setPresenterTag(dialog, "anycon_categories_download_failed");
                dialog.setTitle(dialog.context.getText(R.string.download_anycon_categories_failed_title));
                // The positive button's label comes from DialogFactory.getMessageWithButton rather
                // than a plain resource string.
                DialogBuilder.setPositive(dialog, DialogFactory.getMessageWithButton(dialog.context, R.string.download_anycon_categories_failed_niagara_button_message, dialog, 6, R.string.button_okay), null, false, false, null, null, 126);
                return Unit.INSTANCE;
            }
            default: {
                // Casting to UnsupportedTarget throws ClassCastException for any other argument
                // type. Otherwise this branch does nothing and returns Unit.
                UnsupportedTarget target = (UnsupportedTarget) o;
                return Unit.INSTANCE;
            }
        }
    }
}
