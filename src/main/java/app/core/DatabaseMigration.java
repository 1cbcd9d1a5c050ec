/*
 * Runs one of several unrelated actions through a single invoke call, chosen by an int kind that
 * is fixed at construction. Most kinds run one SQLite schema or data step on a
 * SupportSQLiteDatabase. The other kinds fill a DialogBuilder, add vibration primitives, register
 * service locators on an Observable, query custom icons, filter or wrap a value, or format a map
 * entry. Each database step assumes the tables it reads, alters or drops already exist, and
 * several pairs reverse each other: 20 and 22, 23 and 24, 25 and 26. Kind 4 creates a kind-5
 * instance of this class and hands it to ActionRunner. Every throwable from a branch reaches the
 * caller unchanged through sneakyThrow.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.sqlite.db.SupportSQLiteDatabase;

import dralalio.launcher.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * An Action whose behaviour is chosen by kind. Kinds 0 to 28 have their own branch, and most of
 * them take a SupportSQLiteDatabase and run one schema step. An argument of the wrong type ends in
 * ClassCastException from invoke.
 */
public final class DatabaseMigration implements Function1 {
    /**
     * Set once in the constructor and read only by the switch in invoke. Any value outside 0 to
     * 28, negatives included, falls to the default branch, which renumbers Widget alignment.
     */
    public final int kind;

    /**
     * Accepts any int without a range check, so an unknown kind shows up only as the default
     * branch running in invoke.
     */
    public DatabaseMigration(int kind) {
        this.kind = kind;
    }

    /**
     * Returns Unit.INSTANCE from every branch that breaks. Kinds 2, 6, 7 and 9 return their own
     * result instead: a MatchingElement or null, a list of CustomIconItem, an IterableView, or a
     * String. The argument's type is never checked ahead, so each branch's first cast is where a
     * wrong type surfaces as ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {
        // Covers the whole switch, so SQL errors from execSQL, failures inside callee code and
        // checked throwables all pass through the catch below without being wrapped.
        try {
            switch (this.kind) {
                case 0:
                    // This entry accepts no argument: any value fails the cast.
                    UnsupportedValue unsupported = (UnsupportedValue) obj;
                    // Reached only when the cast above succeeds, that is for null or an
                    // UnsupportedValue, so kind 0 ends in ClassCastException for every input.
                    throw new ClassCastException();
                case 1:
                    // Kind 1 configures the given DialogBuilder in place and returns Unit, not the
                    // builder. The trailing int arguments of each DialogBuilder call are passed as
                    // they stand.
                    DialogBuilder dialog = (DialogBuilder) obj;
                    DialogParams dialogParams = dialog.dialogParams;
                    // Tag and type are written straight into the builder's DialogParams before the
                    // message, icon and buttons are set.
                    dialogParams.tag = "set_as_default_keep";
                    dialogParams.type = 4;
                    // The builder's own Context supplies the string resources. It is also captured
                    // by the negative button's callback, so that callback keeps a reference to it
                    // for as long as it lives.
                    Context context = dialog.context;
                    DialogBuilder.setMessage(
                            dialog, DialogFactory.getMessage(context, R.string.keep_new_default_launcher_dialog_title_v2,
                                    dialog, R.string.keep_new_default_launcher_dialog_message_v2), 6);
                    DialogBuilder.showWithResource(
                            dialog, R.drawable.ic_ip_act_home, 2);

                    // Keep is given only its text; every other argument here is null, false or the
                    // trailing int.
                    DialogBuilder.setPositive(
                            dialog, context.getText(R.string.button_keep), null,
                            false, false, null, null, 126);

                    // Switch back opens the system's home settings, as the set-as-default sheet's Switch does.
                    DialogBuilder.setNegative(
                            dialog, context.getText(R.string.button_switch_back), false,
                            (Function3) (shown, view, cont) -> {
                                // The three callback arguments are ignored. The lambda only starts
                                // the system home settings screen and returns Unit, as a Kotlin
                                // callback that yields nothing does.
                                context.startActivity(new Intent(Settings.ACTION_HOME_SETTINGS));
                                return Unit.INSTANCE;
                            }, 6);
                    break;
                case 2:
                    // Acts as a type filter: the element comes back as a MatchingElement when it
                    // is one, and as null otherwise. A null argument also gives null, since
                    // instanceof is false for null.
                    Element element = (Element) obj;
                    return element instanceof MatchingElement ? (MatchingElement) element : null;
                case 3:
                    // Adds two primitives in order to the caller's builder, differing only in
                    // their first value, 0.2 then 0.13. The builder is changed in place and kind 3
                    // returns Unit.
                    VibrationCompositionBuilder composition = (VibrationCompositionBuilder) obj;
                    composition.addPrimitive(0.2f, 3, 0);
                    composition.addPrimitive(0.13f, 3, 0);
                    break;
                case 4:
                    // Nine registrations follow the same pattern: a ServiceLocator for one
                    // controller class, an ObservableCallback made from that locator and the
                    // Observable by DialogFactory.createObservable, and an ActionRunner.run of the
                    // pair. They run in the order written, and each RetryPolicy argument is passed
                    // as it stands.
                    ServiceLocator serviceLocator1 = new ServiceLocator(ClassRef.of(AppController.class), null, new RetryPolicy(8), 1);
                    ObservableCallback action1 = DialogFactory.createObservable(serviceLocator1, (Observable) obj);
                    ActionRunner.run(new ObservableAction((Observable) obj, action1), null);
                    ServiceLocator serviceLocator2 = new ServiceLocator(ClassRef.of(WallpaperController.class), null, new RetryPolicy(9), 1);
                    ObservableCallback action2 = DialogFactory.createObservable(serviceLocator2, (Observable) obj);
                    ActionRunner.run(new ObservableAction((Observable) obj, action2), null);
                    ServiceLocator serviceLocator3 = new ServiceLocator(ClassRef.of(ThemeController.class), null, new RetryPolicy(10), 1);
                    ObservableCallback action3 = DialogFactory.createObservable(serviceLocator3, (Observable) obj);
                    ActionRunner.run(new ObservableAction((Observable) obj, action3), null);
                    ServiceLocator serviceLocator4 = new ServiceLocator(ClassRef.of(SearchController.class), null, new RetryPolicy(11), 1);
                    ObservableCallback action4 = DialogFactory.createObservable(serviceLocator4, (Observable) obj);
                    ActionRunner.run(new ObservableAction((Observable) obj, action4), null);
                    ServiceLocator serviceLocator5 = new ServiceLocator(ClassRef.of(ActionFactory.class), null, new RetryPolicy(12), 1);
                    ObservableCallback action5 = DialogFactory.createObservable(serviceLocator5, (Observable) obj);
                    ActionRunner.run(new ObservableAction((Observable) obj, action5), null);
                    ServiceLocator serviceLocator6 = new ServiceLocator(ClassRef.of(FolderController.class), null, new RetryPolicy(13), 1);
                    ObservableCallback action6 = DialogFactory.createObservable(serviceLocator6, (Observable) obj);
                    ActionRunner.run(new ObservableAction((Observable) obj, action6), null);
                    ServiceLocator serviceLocator7 = new ServiceLocator(ClassRef.of(ShortcutController.class), null, new RetryPolicy(14), 1);
                    ObservableCallback action7 = DialogFactory.createObservable(serviceLocator7, (Observable) obj);
                    ActionRunner.run(new ObservableAction((Observable) obj, action7), null);
                    ServiceLocator serviceLocator8 = new ServiceLocator(ClassRef.of(WidgetController.class), null, new RetryPolicy(15), 1);
                    ObservableCallback action8 = DialogFactory.createObservable(serviceLocator8, (Observable) obj);
                    ActionRunner.run(new ObservableAction((Observable) obj, action8), null);
                    // Only the ninth registration, for IconController, hands ActionRunner a second
                    // argument, a kind-5 instance of this class; the other eight pass null.
                    DatabaseMigration binding = new DatabaseMigration(5);
                    ServiceLocator serviceLocator9 = new ServiceLocator(ClassRef.of(IconController.class), null, new RetryPolicy(7), 1);
                    ObservableCallback action9 = DialogFactory.createObservable(serviceLocator9, (Observable) obj);
                    ActionRunner.run(new ObservableAction((Observable) obj, action9), binding);
                    break;
                // Kind 5 expects a ServiceLocator and replaces its provider field with what
                // Injector.inject returns for the old provider and ServiceImpl. It is the binding
                // that kind 4 passes with its IconController registration.
                case 5:
                    ((ServiceLocator) obj).provider = Injector.inject(((ServiceLocator) obj).provider, ClassRef.of(ServiceImpl.class));
                    break;
                case 6:
                    // Collects custom icons from two joins. The first takes icons of App rows
                    // whose flags have both 256 and 512 clear (768 is their sum), and the second
                    // takes icons of Shortcut rows whose flags have 2 set. In both joins the
                    // CustomIcon row's lowest flag bit must also be set. App flags 1024 pass (1024
                    // & 768 = 0), while 512 fails. UNION drops duplicate id and type pairs, so an
                    // item matched by both halves appears once.
                    SupportStatement statement = ((SqlDatabase) obj).prepare(
                            "\n"
                                    + "            SELECT CIE.item_id as id, CIE.item_type as type\n"
                                    + "            FROM CustomIcon CIE JOIN App AE ON CIE.id = AE"
                                    + ".custom_icon_id\n"
                                    + "            WHERE AE.flags & 768 = 0\n"
                                    + "                AND CIE.flags & 1 = 1\n"
                                    + "            UNION\n"
                                    + "            SELECT CIE.item_id as id, CIE.item_type as type\n"
                                    + "            FROM CustomIcon CIE JOIN Shortcut SE ON CIE.id ="
                                    + " SE.custom_icon_id\n"
                                    + "            WHERE SE.flags & 2 != 0\n"
                                    + "                AND CIE.flags & 1 = 1\n"
                                    + "        ");
                    ArrayList<CustomIconItem> icons;
                    try {
                        icons = new ArrayList<>();
                        // step advances one row per call and returns false after the last one, so
                        // an empty result gives an empty list rather than null.
                        while (statement.step()) {
                            // Both columns are read as long and narrowed to int, which keeps only
                            // the low 32 bits of any value that does not fit.
                            int id = (int) statement.getLong(0);
                            int type = (int) statement.getLong(1);
                            icons.add(new CustomIconItem(id, type));
                        }
                    } finally {
                        // Runs whether the loop finishes or step throws, so the statement is
                        // released before any exception reaches the outer catch.
                        statement.close();
                    }
                    // Returned directly, so kind 6 yields the list instead of Unit.
                    return icons;
                case 7:
                    // Casts the Holder's items to a raw Iterable and wraps it without reading any
                    // element. A non-Iterable items value fails at this cast, and an empty one
                    // still gives a view.
                    Iterable source = (Iterable) ((Holder) obj).items;
                    return new IterableView(1, source);
                case 8:
                    // Registers eighteen screen and picker types on the Observable, each through a
                    // ServiceLocator wrapped straight into an ObservableCallback with second
                    // argument 0. Kind 4 instead goes through DialogFactory.createObservable and
                    // ActionRunner. The first fourteen use ViewModelFactory and the last four use
                    // IndexedProvider 0 to 3; those numbers are passed as they stand, and
                    // registration follows the written order.
                    ServiceLocator serviceLocator10 = new ServiceLocator(ClassRef.of(HomeScreen.class), null, new ViewModelFactory(25), 1);
                    ((Observable) obj).register(new ObservableCallback(serviceLocator10, 0));
                    ServiceLocator serviceLocator11 = new ServiceLocator(ClassRef.of(DrawerScreen.class), null, new ViewModelFactory(16), 1);
                    ((Observable) obj).register(new ObservableCallback(serviceLocator11, 0));
                    ServiceLocator serviceLocator12 = new ServiceLocator(ClassRef.of(SearchScreen.class), null, new ViewModelFactory(17), 1);
                    ((Observable) obj).register(new ObservableCallback(serviceLocator12, 0));
                    ServiceLocator serviceLocator13 = new ServiceLocator(ClassRef.of(SettingsScreen.class), null, new ViewModelFactory(18), 1);
                    ((Observable) obj).register(new ObservableCallback(serviceLocator13, 0));
                    ServiceLocator serviceLocator14 = new ServiceLocator(ClassRef.of(ThemePicker.class), null, new ViewModelFactory(19), 1);
                    ((Observable) obj).register(new ObservableCallback(serviceLocator14, 0));
                    ServiceLocator serviceLocator15 = new ServiceLocator(ClassRef.of(IconPicker.class), null, new ViewModelFactory(20), 1);
                    ((Observable) obj).register(new ObservableCallback(serviceLocator15, 0));
                    ServiceLocator serviceLocator16 = new ServiceLocator(ClassRef.of(FontPicker.class), null, new ViewModelFactory(21), 1);
                    ((Observable) obj).register(new ObservableCallback(serviceLocator16, 0));
                    ServiceLocator serviceLocator17 = new ServiceLocator(ClassRef.of(WallpaperPicker.class), null, new ViewModelFactory(22), 1);
                    ((Observable) obj).register(new ObservableCallback(serviceLocator17, 0));
                    ServiceLocator serviceLocator18 = new ServiceLocator(ClassRef.of(ColorPicker.class), null, new ViewModelFactory(23), 1);
                    ((Observable) obj).register(new ObservableCallback(serviceLocator18, 0));
                    ServiceLocator serviceLocator19 = new ServiceLocator(ClassRef.of(ShapePicker.class), null, new ViewModelFactory(24), 1);
                    ((Observable) obj).register(new ObservableCallback(serviceLocator19, 0));
                    ServiceLocator serviceLocator20 = new ServiceLocator(ClassRef.of(ClockPicker.class), null, new ViewModelFactory(26), 1);
                    ((Observable) obj).register(new ObservableCallback(serviceLocator20, 0));
                    ServiceLocator serviceLocator21 = new ServiceLocator(ClassRef.of(AboutScreen.class), null, new ViewModelFactory(27), 1);
                    ((Observable) obj).register(new ObservableCallback(serviceLocator21, 0));
                    ServiceLocator serviceLocator22 = new ServiceLocator(ClassRef.of(PrivacyScreen.class), null, new ViewModelFactory(28), 1);
                    ((Observable) obj).register(new ObservableCallback(serviceLocator22, 0));
                    ServiceLocator serviceLocator23 = new ServiceLocator(ClassRef.of(SurveyScreen.class), null, new ViewModelFactory(29), 1);
                    ((Observable) obj).register(new ObservableCallback(serviceLocator23, 0));
                    ServiceLocator serviceLocator24 = new ServiceLocator(ClassRef.of(StudyScreen.class), null, new IndexedProvider(0), 1);
                    ((Observable) obj).register(new ObservableCallback(serviceLocator24, 0));
                    ServiceLocator serviceLocator25 = new ServiceLocator(ClassRef.of(FeedScreen.class), null, new IndexedProvider(1), 1);
                    ((Observable) obj).register(new ObservableCallback(serviceLocator25, 0));
                    ServiceLocator serviceLocator26 = new ServiceLocator(ClassRef.of(StoreScreen.class), null, new IndexedProvider(2), 1);
                    ((Observable) obj).register(new ObservableCallback(serviceLocator26, 0));
                    ServiceLocator serviceLocator27 = new ServiceLocator(ClassRef.of(MigrationConfig.class), null, new IndexedProvider(3), 1);
                    ((Observable) obj).register(new ObservableCallback(serviceLocator27, 0));
                    break;
                case 9:
                    // Formats an entry as the key, a spaced colon, then the value. An Object[]
                    // value is expanded by Arrays.toString, so key ids with {1, 2} gives ids : [1,
                    // 2]. Any other value, null included, goes through string concatenation, so a
                    // null value gives ids : null. A primitive array such as int[] is not an
                    // Object[] and takes that same path. A key that is not a String fails the
                    // cast.
                    Map.Entry entry = (Map.Entry) obj;
                    return ((String) entry.getKey()) + " : " + ((entry.getValue() instanceof Object[]) ? Arrays.toString((Object[]) entry.getValue()) :
                            entry.getValue());
                // Without IF EXISTS, this drop throws when the index is absent, and that error
                // leaves invoke through sneakyThrow.
                case 10:
                    ((SupportSQLiteDatabase) obj).execSQL(
                            "DROP INDEX index_NShortcutEntity_shortcut_id");
                    break;
                // Dropping first discards any existing RemoteFontMetadata rows and column layout,
                // so the create below finds no table and builds the composite id and variant key
                // afresh.
                case 11:
                    SupportSQLiteDatabase database4 = (SupportSQLiteDatabase) obj;
                    database4.execSQL("DROP TABLE IF EXISTS RemoteFontMetadata");
                    database4.execSQL("CREATE TABLE IF NOT EXISTS RemoteFontMetadata (\n"
                            + "    'id' TEXT NOT NULL,\n"
                            + "    'variant' TEXT NOT NULL,\n"
                            + "    'scale' REAL NOT NULL,\n"
                            + "    'alphabet_scale' REAL NOT NULL,\n"
                            + "    'clock_scale' REAL NOT NULL,\n"
                            + "    PRIMARY KEY ('id', 'variant')\n"
                            + ")");
                    break;
                // SQLite accepts ADD COLUMN with NOT NULL only when a non-null default is given.
                // DEFAULT 0 also fills rank for every existing AppEntity row.
                case 12:
                    ((SupportSQLiteDatabase) obj).execSQL(
                            "ALTER TABLE AppEntity ADD COLUMN rank INTEGER NOT NULL DEFAULT 0");
                    break;
                // (1<<6) | (1<<7) is 192, so every Widget keeps only flag bits 6 and 7 and loses
                // the rest. For example, flags 197 (binary 11000101) becomes 192, and flags 5
                // becomes 0.
                case 13:
                    ((SupportSQLiteDatabase) obj).execSQL("UPDATE Widget\n"
                            + "SET flags = flags & ((1<<6) | (1<<7))");
                    break;
                // Indexes AppUseSession on app_id alone, and IF NOT EXISTS makes a repeat run
                // leave the existing index in place.
                case 14:
                    ((SupportSQLiteDatabase) obj).execSQL(
                            "CREATE INDEX IF NOT EXISTS app_id_index ON AppUseSession ('app_id')");
                    break;
                case 15:
                    // Creates wallpaper with an AUTOINCREMENT entity_id as its key, then a unique
                    // index so no two rows share the text id, then a mappings table keyed by the
                    // pair of Android wallpaper id and device id. All three statements use IF NOT
                    // EXISTS, so an existing table or index is kept as it is even if its columns
                    // differ.
                    SupportSQLiteDatabase database8 = (SupportSQLiteDatabase) obj;
                    database8.execSQL(
                            "CREATE TABLE IF NOT EXISTS wallpaper (\n"
                                    + "    'entity_id' INTEGER PRIMARY KEY AUTOINCREMENT NOT"
                                    + " "
                                    + "NULL,\n"
                                    + "    'id' TEXT NOT NULL,\n"
                                    + "    'type' TEXT NOT NULL,\n"
                                    + "    'data' TEXT NOT NULL,\n"
                                    + "    'resource_id' INTEGER NOT NULL,\n"
                                    + "    'crop' TEXT\n"
                                    + ")");
                    database8.execSQL(
                            "CREATE UNIQUE INDEX IF NOT EXISTS index_wallpaper_id ON wallpaper "
                                    + "('id')");
                    database8.execSQL(
                            "CREATE TABLE IF NOT EXISTS wallpaper_id_mappings (\n"
                                    + "    'android_wallpaper_id' INTEGER NOT NULL,\n"
                                    + "    'wallpaper_id' TEXT NOT NULL,\n"
                                    + "    'device_id' TEXT NOT NULL,\n"
                                    + "    PRIMARY KEY ('android_wallpaper_id', 'device_id')\n"
                                    + ")");
                    break;
                case 16:
                    // Passes four statements to MigrationUtils.executeAll in this order: Theme,
                    // its wallpaper_id index, ThemeLog, then its theme_id index, so each index
                    // comes after the table it names.
                    MigrationUtils.executeAll(
                            (SupportSQLiteDatabase) obj,
                            "CREATE TABLE IF NOT EXISTS `Theme` (\n"
                                    + "    `theme_id` TEXT NOT NULL PRIMARY KEY,\n"
                                    + "    `wallpaper_id` TEXT NOT NULL,\n"
                                    + "    `icon_pack_package_name` TEXT,\n"
                                    + "    `icon_pack_display_name` TEXT,\n"
                                    + "    `icon_size_percentage` INTEGER NOT NULL,\n"
                                    + "    `icon_shape_id` INTEGER NOT NULL,\n"
                                    + "    `font_id` TEXT NOT NULL,\n"
                                    + "    `prefer_hybrid_mode` INTEGER NOT NULL,\n"
                                    + "    `theme_color_override` INTEGER,\n"
                                    + "    `at_a_glance_style_uuid` TEXT NOT NULL,\n"
                                    + "    `top_padding_percentage` REAL NOT NULL,\n"
                                    + "    `created_at` INTEGER NOT NULL,\n"
                                    + "    `creation_reason` TEXT NOT NULL\n"
                                    + ")",
                            "CREATE INDEX IF NOT EXISTS `theme_wallpaper_id_index` ON `Theme`"
                                    + " (`wallpaper_id`)",
                            "CREATE TABLE IF NOT EXISTS `ThemeLog` (\n"
                                    + "    `entity_id` INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n"
                                    + "    `theme_id` TEXT NOT NULL,\n"
                                    + "    `applied_on` INTEGER NOT NULL\n"
                                    + ")",
                            "CREATE INDEX IF NOT EXISTS `theme_log_theme_id_index` ON"
                                    + " `ThemeLog` (`theme_id`)"
                    );
                    break;
                case 17:
                    SupportSQLiteDatabase database5 = (SupportSQLiteDatabase) obj;
                    // The rename runs before Theme gains its payload column, and it throws if
                    // ThemeLog is absent or ThemeLogRecord already exists.
                    database5.execSQL("ALTER TABLE `ThemeLog` RENAME TO `ThemeLogRecord`");
                    database5.execSQL("ALTER TABLE `Theme` ADD COLUMN `creation_reason_payload`"
                            + " TEXT");
                    // Splits creation_reason at its first comma. For 'imported,abc', INSTR is 9,
                    // so the payload becomes SUBSTR from 10, which is 'abc', and the reason
                    // becomes SUBSTR 1 for 8, which is 'imported'. SQLite evaluates both SET
                    // expressions from the row's old values, so their order does not matter. Rows
                    // without a comma are skipped and keep a NULL payload.
                    database5.execSQL("UPDATE `Theme`\n"
                            + "SET `creation_reason_payload` = SUBSTR(`creation_reason`,"
                            + " INSTR(`creation_reason`, ',') + 1),\n"
                            + "    `creation_reason` = SUBSTR(`creation_reason`, 1, INSTR(`creation_reason`, ',') - 1)\n"
                            + "WHERE INSTR(`creation_reason`, ',') > 0");
                    break;
                // The new column allows NULL but has DEFAULT 0, so existing Theme rows read 0 for
                // text_color_strategy.
                case 18:
                    ((SupportSQLiteDatabase) obj).execSQL("ALTER TABLE `Theme` ADD COLUMN"
                            + " `text_color_strategy` INTEGER DEFAULT 0");
                    break;
                // Wraps each imported theme's payload in a one-element bracketed, quoted list, so
                // 'abc' becomes ["abc"]. Rows with a NULL payload or another creation reason are
                // untouched. The update matches on the reason alone, so a second run wraps the
                // value again.
                case 19:
                    ((SupportSQLiteDatabase) obj).execSQL("UPDATE `Theme`\n"
                            + "SET `creation_reason_payload` = '[\"' || `creation_reason_payload` || '\"]'\n"
                            + "WHERE `creation_reason` = 'imported'\n"
                            + "  AND `creation_reason_payload` IS NOT NULL");
                    break;
                case 20:
                    // Renames two font ids in Theme. Neither UPDATE's target value is the other's
                    // source value, so the two statements give the same result in either order.
                    // Kind 22 applies the opposite renames.
                    SupportSQLiteDatabase database6 = (SupportSQLiteDatabase) obj;

                    database6.execSQL("UPDATE `Theme`\n"
                            + "SET `font_id` = 'fnt_niagara_default'\n"
                            + "WHERE `font_id` = 'fnt_niagara_worksans'");

                    database6.execSQL("UPDATE `Theme`\n"
                            + "SET `font_id` = 'fnt_niagara_neo'\n"
                            + "WHERE `font_id` = 'fnt_niagara_josefinsans'");
                    break;
                // For Feed rows of type 1 or 3, shifts everything above the low 16 bits of id up
                // by 8 bits and keeps the low 16 bits. For example, id 196613 (0x00030005) becomes
                // 50331653 (0x03000005). Bits 16 to 23 of the result are left zero. SQLite
                // integers are 64-bit, so the shift does not wrap for 32-bit ids. Rows of other
                // types are untouched.
                case 21:
                    ((SupportSQLiteDatabase) obj).execSQL("\n"
                            + "                UPDATE Feed\n"
                            + "                SET id = /* type */ ((id >> 16) << 24) | /* subId */ (id & 0xFFFF)\n"
                            + "                WHERE type = 1 OR type = 3\n"
                            + "             ");
                    break;
                case 22:
                    // Reverses the two renames of kind 20. The UPDATEs match on the font id alone,
                    // so a theme that held either target id before kind 20 ran is renamed as well.
                    SupportSQLiteDatabase database7 = (SupportSQLiteDatabase) obj;

                    database7.execSQL("UPDATE `Theme`\n"
                            + "SET `font_id` = 'fnt_niagara_worksans'\n"
                            + "WHERE `font_id` = 'fnt_niagara_default'");

                    database7.execSQL("UPDATE `Theme`\n"
                            + "SET `font_id` = 'fnt_niagara_josefinsans'\n"
                            + "WHERE `font_id` = 'fnt_niagara_neo'");
                    break;
                case 23:
                    // Creates ExternalSurveyEvent with an AUTOINCREMENT entity_id, then an index
                    // on survey_id; the index statement must come second because it names the
                    // table.
                    SupportSQLiteDatabase database9 = (SupportSQLiteDatabase) obj;
                    database9.execSQL("CREATE TABLE IF NOT EXISTS `ExternalSurveyEvent` (\n    `survey_id` TEXT NOT NULL,\n    `event` TEXT NOT NULL,\n    `timestamp` INTEGER NOT NULL,\n    `session_token` TEXT,\n    `entity_id` INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT\n)");
                    database9.execSQL("CREATE INDEX IF NOT EXISTS `external_survey_event_survey_id_index` ON `ExternalSurveyEvent` (`survey_id`)");
                    break;
                // In SQLite, dropping a table also removes its indexes, so kind 23's survey_id
                // index needs no separate drop. IF EXISTS keeps this from failing when the table
                // is absent.
                case 24:
                    ((SupportSQLiteDatabase) obj).execSQL(
                            "DROP TABLE IF EXISTS `ExternalSurveyEvent`");
                    break;
                // Moves every ExternalSurveyEvent row into DwiStudyEvent, renaming survey_id to
                // study_id and copying entity_id so row keys stay the same. The copy must come
                // before the drop, and it fails if ExternalSurveyEvent does not exist. The
                // study_id index is built last, over the copied rows. Kind 26 moves the rows back.
                case 25:
                    MigrationUtils.executeAll(
                            (SupportSQLiteDatabase) obj,
                            "CREATE TABLE IF NOT EXISTS `DwiStudyEvent` (\n" +
                                    "    `study_id` TEXT NOT NULL,\n" +
                                    "    `event` TEXT NOT NULL,\n" +
                                    "    `timestamp` INTEGER NOT NULL,\n" +
                                    "    `session_token` TEXT,\n" +
                                    "    `entity_id` INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT\n" +
                                    ")",
                            "INSERT INTO `DwiStudyEvent` (\n" +
                                    "    `study_id`, `event`, `timestamp`,\n" +
                                    "    `session_token`, `entity_id`\n" +
                                    ")\n" +
                                    "SELECT `survey_id`, `event`, `timestamp`, `session_token`, " +
                                    "`entity_id` FROM `ExternalSurveyEvent`",
                            "DROP TABLE IF EXISTS `ExternalSurveyEvent`",
                            "CREATE INDEX IF NOT EXISTS `dwi_study_event_study_id_index` ON " +
                                    "`DwiStudyEvent` (`study_id`)"
                    );
                    break;
                // Mirror of kind 25: the table and its survey_id index are created first, then
                // rows are copied back with study_id into survey_id and the same entity_id.
                // DwiStudyEvent is dropped only after the copy.
                case 26:
                    MigrationUtils.executeAll(
                            (SupportSQLiteDatabase) obj,
                            "CREATE TABLE IF NOT EXISTS `ExternalSurveyEvent` (\n" +
                                    "    `survey_id` TEXT NOT NULL,\n" +
                                    "    `event` TEXT NOT NULL,\n" +
                                    "    `timestamp` INTEGER NOT NULL,\n" +
                                    "    `session_token` TEXT,\n" +
                                    "    `entity_id` INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT\n" +
                                    ")",
                            "CREATE INDEX IF NOT EXISTS `external_survey_event_survey_id_index` ON `ExternalSurveyEvent` (`survey_id`)",
                            "INSERT INTO `ExternalSurveyEvent` (`survey_id`, `event`, `timestamp`, `session_token`, `entity_id`)\n" +
                                    "SELECT\n" +
                                    "    `study_id`, `event`, `timestamp`,\n" +
                                    "    `session_token`, `entity_id`\n" +
                                    "FROM `DwiStudyEvent`",
                            "DROP TABLE IF EXISTS `DwiStudyEvent`"
                    );
                    break;
                case 27:
                    // Rebuilds the core schema in four executeAll batches, run in order. The first
                    // creates the new tables; the second creates Oc and fills Feed, App and Oc
                    // from the old tables; the third renumbers and drops; the fourth drops the
                    // rest and adds App's unique index. Each batch depends on the one before: the
                    // inserts need the new tables, and the drops must follow the copies that read
                    // them.
                    SupportSQLiteDatabase database3 = (SupportSQLiteDatabase) obj;

                    // Widget and Shortcut are created here but receive no rows in this branch.
                    // WidgetEntity, NSCEntity and ShortcutEntity are later dropped without being
                    // copied.
                    MigrationUtils.executeAll(
                            database3,
                            "CREATE TABLE IF NOT EXISTS Feed ( "
                                    + "'id' INTEGER NOT NULL, "
                                    + "'type' INTEGER NOT NULL, "
                                    + "'item_id' INTEGER NOT NULL, "
                                    + "'item_type' INTEGER NOT NULL,"
                                    + "'item_index' INTEGER NOT NULL, "
                                    + "PRIMARY KEY('id','type','item_index'))",
                            "CREATE TABLE IF NOT EXISTS App ( "
                                    + "'id' INTEGER NOT NULL, "
                                    + "'package_name' TEXT NOT NULL, "
                                    + "'class_name' TEXT NOT NULL, "
                                    + "'user' INTEGER NOT NULL, "
                                    + "'flags' INTEGER NOT NULL, "
                                    + "'icon' BLOB NOT NULL, "
                                    + "'icon_color' INTEGER NOT NULL, "
                                    + "'version_code' 'INTEGER' NOT NULL, "
                                    + "'install_date' INTEGER NOT NULL, "
                                    + "'added_to_db_date' INTEGER NOT NULL, "
                                    + "'last_updated_date' INTEGER NOT NULL, "
                                    + "'label' TEXT NOT NULL, "
                                    + "'normalized_label' TEXT NOT NULL, "
                                    + "'categories' INTEGER NOT NULL, "
                                    + "'store_cat' INTEGER NOT NULL, "
                                    + "'usage' INTEGER NOT NULL, "
                                    + "'rank' INTEGER NOT NULL, "
                                    + "PRIMARY KEY(id))",
                            "CREATE TABLE IF NOT EXISTS Widget ( "
                                    + "'id' INTEGER NOT NULL, "
                                    + "'package_name' TEXT NOT NULL, "
                                    + "'class_name' TEXT NOT NULL, "
                                    + "'user' INTEGER NOT NULL, "
                                    + "'time_stamp' INTEGER NOT NULL, "
                                    + "'widget_id' INTEGER NOT NULL, "
                                    + "'width' INTEGER NOT NULL, "
                                    + "'height' INTEGER NOT NULL, "
                                    + "'alignment' INTEGER NOT NULL, "
                                    + "'label' TEXT NOT NULL, "
                                    + "'normalized_label' TEXT NOT NULL, "
                                    + "'flags' INTEGER NOT NULL, "
                                    + "PRIMARY KEY(`id`))",
                            "CREATE TABLE IF NOT EXISTS Shortcut("
                                    + " 'id' INTEGER NOT NULL,"
                                    + " 'package_name' TEXT NOT NULL,"
                                    + " 'class_name' TEXT,"
                                    + " 'user' INTEGER NOT NULL,"
                                    + " 'shortcut_id' TEXT NOT NULL,"
                                    + " 'launch_intents' TEXT NOT NULL, "
                                    + "'categories' TEXT NOT NULL, "
                                    + "'label' TEXT NOT NULL, "
                                    + "'normalized_label' TEXT NOT NULL, "
                                    + "'flags' INTEGER NOT NULL, "
                                    + "'icon' BLOB, "
                                    + "'icon_color' INTEGER NOT NULL, "
                                    + "'custom_icon' BLOB, "
                                    + "'custom_icon_color' INTEGER NOT NULL, "
                                    + "'time_stamp' INTEGER NOT NULL, "
                                    + "'type' INTEGER NOT NULL, "
                                    + "'fallback_app_id' INTEGER NOT NULL, "
                                    + "'app_id' INTEGER NOT NULL, "
                                    + "'usage' INTEGER NOT NULL, "
                                    + "'icon_res' TEXT, "
                                    + "'long_label' TEXT, "
                                    + "'rank' INTEGER NOT NULL, "
                                    + "'disabled_message' TEXT, "
                                    + "'disabled_reason' INTEGER NOT NULL, "
                                    + "PRIMARY KEY(`id`))"
                    );
                    // Feed takes feed_type as id, 0 as type, feed_index as item_index, and the old
                    // id and type as item_id and item_type. App takes icon_color_vibrant,
                    // usage_rank, app_type as categories, modified_icon as icon, corrected_label
                    // as normalized_label, and store_cat 0. Oc takes each launch's date and id,
                    // with item_type 0 and flags 1. App.icon is NOT NULL and Oc is keyed by date
                    // alone, so a NULL modified_icon or two launches with the same date make an
                    // insert fail.
                    MigrationUtils.executeAll(
                            database3,
                            "CREATE TABLE IF NOT EXISTS Oc ( "
                                    + "'date' INTEGER NOT NULL, "
                                    + "'item_id' INTEGER NOT NULL, "
                                    + "'item_type' INTEGER NOT NULL, "
                                    + "'flags' INTEGER NOT NULL, "
                                    + "PRIMARY KEY('date'))",
                            "INSERT INTO Feed (id, type, item_index, item_id, item_type)" + " SELECT feed_type, 0, feed_index, id, type FROM FeedEntity",
                            "INSERT INTO App (id, package_name, class_name, user, flags, icon_color,"
                                    + " version_code, install_date, added_to_db_date, last_updated_date, usage"
                                    + " ,rank, store_cat, categories,icon,label,normalized_label)"
                                    + " SELECT id, package_name, class_name, user, flags, icon_color_vibrant,"
                                    + " version_code, install_date, added_to_db_date, last_updated_date, usage_rank, "
                                    + "rank, 0, app_type, modified_icon, label, corrected_label FROM AppEntity",
                            "INSERT INTO Oc (date, item_id, item_type, flags) SELECT date, id, 0, 1 FROM ItemInfoLaunchEntity"
                    );
                    // Feed rows with id 24 become id 7 before the old tables go. This fails if a
                    // row with id 7 and the same type and item_index already exists, since those
                    // three columns form Feed's key. The old tables are dropped without IF EXISTS,
                    // so each must be present.
                    MigrationUtils.executeAll(
                            database3,
                            "UPDATE Feed SET id = 7 WHERE id = 24",
                            "DROP TABLE AppEntity",
                            "DROP TABLE FeedEntity",
                            "DROP TABLE WidgetEntity"
                    );
                    // The unique index on package_name, class_name and user is created after App
                    // is filled, so it fails if two copied apps share all three values. It has no
                    // IF NOT EXISTS, so an existing index of that name also makes it fail.
                    MigrationUtils.executeAll(
                            database3,
                            "DROP TABLE NSCEntity",
                            "DROP TABLE ShortcutEntity",
                            "DROP TABLE ItemInfoLaunchEntity",
                            "CREATE UNIQUE INDEX app_entity_pcu_index ON App (package_name, class_name, user)"
                    );
                    break;
                case 28:
                    // Adds Post, VoteOption and Purchase. VoteOption rows reference Post by id and
                    // follow it on update or delete when foreign key enforcement is on for the
                    // connection. The post index has no IF NOT EXISTS, so it fails if already
                    // present.
                    SupportSQLiteDatabase database2 = (SupportSQLiteDatabase) obj;
                    MigrationUtils.executeAll(
                            database2,
                            "CREATE TABLE IF NOT EXISTS Post ("
                                    + "'id' INTEGER NOT NULL, "
                                    + "'title' TEXT NOT NULL, "
                                    + "'type' TEXT NOT NULL, "
                                    + "'timestamp' INTEGER NOT NULL, "
                                    + "'img_url' TEXT, "
                                    + "'content' TEXT, "
                                    + "'flags' INTEGER NOT NULL, "
                                    + "PRIMARY KEY('id'))",

                            "CREATE TABLE IF NOT EXISTS VoteOption ("
                                    + "'id' INTEGER NOT NULL, "
                                    + "'post' INTEGER NOT NULL, "
                                    + "'data' TEXT NOT NULL, "
                                    + "PRIMARY KEY('id'), "
                                    + "FOREIGN KEY('post') REFERENCES 'Post'('id') ON UPDATE CASCADE ON DELETE CASCADE)",

                            "CREATE INDEX index_VoteOption_post ON VoteOption ('post')",
                            "CREATE TABLE IF NOT EXISTS Purchase ("
                                    + "'purchase_token' TEXT NOT NULL,"
                                    + "'sku' TEXT NOT NULL, "
                                    + "'purchase_time' INTEGER NOT NULL, "
                                    + "'order_id' TEXT NOT NULL, "
                                    + "'jwt' TEXT, "
                                    + "'flags' INTEGER NOT NULL, "
                                    + "PRIMARY KEY('purchase_token'))");

                    // SQLite cannot change a column's definition in place, so Shortcut is rebuilt.
                    // ShortcutNew is created with an AUTOINCREMENT id and the three original_*
                    // columns, and rows are copied with original_label and original_icon NULL and
                    // original_icon_color 0. The old table is then dropped and the new one
                    // renamed. Columns of the old Shortcut not named in the SELECT are not carried
                    // over, and each named column must exist there.
                    MigrationUtils.executeAll(
                            database2,
                            "CREATE TABLE IF NOT EXISTS ShortcutNew (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                                    + "`package_name` TEXT NOT NULL, "
                                    + "`class_name` TEXT, "
                                    + "`user` INTEGER NOT NULL, "
                                    + "`shortcut_id` TEXT NOT NULL, "
                                    + "`launch_intents` TEXT NOT NULL, "
                                    + "`categories` TEXT NOT NULL, "
                                    + "`label` TEXT NOT NULL, "
                                    + "`original_label` TEXT, "
                                    + "`normalized_label` TEXT NOT NULL, "
                                    + "`flags` INTEGER NOT NULL, "
                                    + "`icon` BLOB, "
                                    + "`icon_color` INTEGER NOT NULL, "
                                    + "`original_icon` BLOB, "
                                    + "`original_icon_color` INTEGER NOT NULL, "
                                    + "`time_stamp` INTEGER NOT NULL, "
                                    + "`type` INTEGER NOT NULL, "
                                    + "`fallback_app_id` INTEGER NOT NULL, "
                                    + "`app_id` INTEGER NOT NULL, "
                                    + "`usage` INTEGER NOT NULL, "
                                    + "`icon_res` TEXT, "
                                    + "`long_label` TEXT, "
                                    + "`rank` INTEGER NOT NULL)",

                            "INSERT INTO ShortcutNew (id, package_name, class_name, user, shortcut_id, launch_intents, categories, label, original_label, normalized_label, flags, icon, icon_color, original_icon, original_icon_color, time_stamp, type, fallback_app_id, app_id, usage, icon_res, long_label, rank) SELECT id, package_name, class_name, user, shortcut_id, launch_intents, categories, label, NULL,           normalized_label, flags, icon, icon_color, NULL,          0,                   time_stamp, type, fallback_app_id, app_id, usage, icon_res, long_label, rank FROM Shortcut",
                            "DROP TABLE Shortcut",
                            "ALTER TABLE ShortcutNew RENAME TO Shortcut"
                    );
                    break;
                default:
                    // Any kind outside 0 to 28 lands here. Alignment 1 becomes 0 before 2 becomes
                    // 1. In the reverse order, a row starting at 2 would become 1 and then 0.
                    SupportSQLiteDatabase database1 = (SupportSQLiteDatabase) obj;
                    database1.execSQL("UPDATE Widget SET alignment = 0 WHERE alignment = 1");
                    database1.execSQL("UPDATE Widget SET alignment = 1 WHERE alignment = 2");
                    break;
            }
            // Reached by every branch that breaks; the branches that return their own value skip
            // it.
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Every throwable, checked ones included, leaves invoke unchanged. sneakyThrow never
            // returns, and the throw here only tells Java that this path ends.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no check runs and the original throwable is thrown as it is.
        // Because T is inferred as RuntimeException at the call site, Java requires no throws
        // clause on invoke.
        throw (T) thrown;
    }
}
