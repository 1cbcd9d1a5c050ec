/*
 * Either fills a contact list or builds one of several dialogs and sheets, depending on the
 * integer type fixed at construction, each time invoke is called. The target and flag set at
 * construction are read differently for each type: a contact list, a shortcut item, a lock-screen
 * access object, a nearby-devices feature, a default-launcher setup, a view, or glance settings.
 * Each branch casts both the target and the invoke argument. The caller must therefore pair type,
 * target and argument consistently, or a ClassCastException follows.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.provider.Settings;
import android.view.View;

import dralalio.launcher.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import java.util.ArrayList;

public final class DialogAction implements Action {
    /**
     * Selects the branch in invoke: 0 through 5 each have their own case, and any other value
     * falls to the battery dialog.
     */
    public final int type;
    public final Object target;
    /**
     * Its meaning depends on type. Case 0 copies it into each contact entry, case 1 adds a
     * learn-more button, case 2 helps pick the negative label, case 3 passes it to the permission
     * request, and case 4 adds extra sheet items. Case 5 turns keep-screen-on off, and the default
     * case passes it to the enable dialog.
     */
    public final boolean flag;

    public DialogAction(Object target, boolean flag, int type) {
        this.type = type;
        this.target = target;
        this.flag = flag;
    }

    /**
     * Same as the other constructor with the first two parameters swapped; both store identical
     * state.
     */
    public DialogAction(boolean flag, Object target, int type) {
        this.type = type;
        this.flag = flag;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        int kind = this.type;
        // The default negative label; only case 2 can replace it.
        int negativeLabel = R.string.button_disable;
        boolean flag = this.flag;
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        switch (kind) {
            case 0:
                ArrayList contacts = (ArrayList) target;
                Cursor cursor = (Cursor) arg;
                // Column indexes are resolved once before the loop instead of once per row.
                int idColumn = cursor.getColumnIndex("_id");
                int lookupColumn = cursor.getColumnIndex("lookup");
                int nameColumn = cursor.getColumnIndex("display_name");
                // Walks each row after the cursor's current position and appends one entry per
                // usable row to the target list.
                while (cursor.moveToNext()) {
                    Long id = cursor.isNull(idColumn) ? null : Long.valueOf(cursor.getLong(idColumn));
                    String lookupKey = cursor.isNull(lookupColumn) ? null : cursor.getString(lookupColumn);
                    // Rows without an id or a lookup key are skipped
                    if (lookupKey != null && id != null) {
                        String displayName = cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn);
                        // A missing name becomes an empty string, so each entry gets a non-null
                        // display name.
                        if (displayName == null) {
                            displayName = "";
                        }
                        contacts.add(new ContactEntry(id.longValue(), displayName, lookupKey, flag));
                    }
                }
                return unit;
            case 1:
                LauncherItem shortcutItem = (ShortcutItem) target;
                DialogBuilder shortcutDialog = (DialogBuilder) arg;
                DialogBuilder.setPresenterTag(shortcutDialog, "shortcut_open_failed");
                shortcutDialog.setTitle(shortcutItem.label);
                // The cancel listener's task is built with both the shortcut item and this dialog.
                shortcutDialog.setCancelListener(false, true, new ShortcutDialogTask(shortcutItem, shortcutDialog, null, 5));
                DialogBuilder.setMessage(shortcutDialog, shortcutDialog.context.getText(R.string.error_shortcut_not_available), 6);
                // With flag set, the dialog gets a learn-more help button and stacked buttons;
                // otherwise it gets a single okay button that carries no action.
                if (flag) {
                    DialogBuilder.setPositive(shortcutDialog, shortcutDialog.context.getText(R.string.button_learn_more), null, false, false, "button_learn_more", new HelpLinkTask(3, 1, null), 30);
                    DialogBuilder.stackButtons(shortcutDialog);
                } else {
                    DialogBuilder.setPositive(shortcutDialog, shortcutDialog.context.getText(R.string.button_okay), null, false, false, null, null, 126);
                }
                return unit;
            case 2:
                LockScreenAccess lockScreenAccess = (LockScreenAccess) target;
                DialogBuilder dialog = (DialogBuilder) arg;
                DialogBuilder.setPresenterTag(dialog, "accessibility_permission");
                dialog.setTitle(dialog.context.getText(R.string.pref_lock_screen_implementation));
                DialogBuilder.expand(dialog);
                dialog.setContentView(R.layout.dialog_content_enable_setting, new ContentBinder(4));
                DialogBuilder.setMessage(dialog, ResourceStrings.getStringWithDefaults(dialog.context, R.string.concatenation_double_newline, R.string.accessibility_service_disabled_v3, R.string.accessibility_service_summary_v3, null, null, 24), 6);
                // Example: service disabled and flag true gives the keep-disabled label. If the
                // service is enabled or flag is false, the label stays disable. In either case the
                // negative button has no action of its own.
                if (!lockScreenAccess.isEnabled() && flag) {
                    negativeLabel = R.string.button_keep_disabled;
                }
                // I understand opens the system's accessibility settings, where the text sends the user.
                DialogBuilder.setPositive(dialog, dialog.context.getText(R.string.button_i_understand), null, false, false, null, (Function3) (shown, button, continuation) -> {
                    ActivityAndErrorUtils.startActivitySafely(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS), dialog.context, null);
                    return Unit.INSTANCE;
                }, 62);
                DialogBuilder.setNegative(dialog, dialog.context.getText(negativeLabel), false, null, 14);
                return unit;
            case 3:
                NearbyDevicesFeature nearbyFeature = (NearbyDevicesFeature) target;
                DialogBuilder permissionDialog = (DialogBuilder) arg;
                DialogBuilder.setPresenterTag(permissionDialog, "nearby_permission");
                Context permissionContext = permissionDialog.context;
                DialogBuilder.setMessage(permissionDialog, PermissionMessages.withDetails(permissionContext, R.string.dialog_permission_required_nearby_devices_music, permissionDialog, R.string.permission_details_nearby_devices), 6);
                DialogBuilder.setPositive(permissionDialog, permissionContext.getText(R.string.button_grant_permission), null, false, false, null, new PermissionRequestTask(nearbyFeature, flag, null, 1), 62);
                // When the feature's state has entries, the negative button disables the feature
                // through a task; with no entries it is a plain cancel.
                if (!nearbyFeature.state.entries.isEmpty()) {
                    DialogBuilder.setNegative(permissionDialog, permissionContext.getText(R.string.button_disable), false, new DisableFeatureTask(nearbyFeature, null, 1), 6);
                } else {
                    DialogBuilder.setNegative(permissionDialog, permissionContext.getText(R.string.button_cancel), false, null, 14);
                }
                return unit;
            case 4:
                DefaultLauncherSetup defaultLauncherSetup = (DefaultLauncherSetup) target;
                SheetBuilder sheet = (SheetBuilder) arg;
                SheetBuilder.setTag(4, sheet, "set_as_default_system_preview");
                // The sheet opens fully expanded and cannot be dragged.
                sheet.expanded = true;
                sheet.draggable = false;
                sheet.setTitle(sheet.context.getText(R.string.onboarding_select_as_default_dialog_title), null);
                // One handler is shared by the image content and the switch button, so both route
                // to the same handler.
                SheetClickHandler sheetClickHandler = new SheetClickHandler(13, defaultLauncherSetup);
                sheet.setContent(R.layout.dialog_sheet_padded_image, new PaddedImageBinder(new ImageProvider(1), R.dimen.material24, R.dimen.material16, sheetClickHandler, 4));
                Context context = sheet.context;
                // A fresh Object is passed for each item, so the two items never share that value.
                SheetBuilder.addItem(sheet, new Object(), context.getText(R.string.set_default_launcher_dialog_v3_what_happens_title), context.getText(R.string.set_default_launcher_dialog_v3_what_happens_description), SheetBuilder.icon(R.drawable.ic_ip_act_home), null, false, 880);
                SheetBuilder.addItem(sheet, new Object(), context.getText(R.string.set_default_launcher_dialog_v3_switch_back_title), context.getText(R.string.set_default_launcher_dialog_v3_switch_back_description), SheetBuilder.icon(R.drawable.ic_ip_act_replay), null, false, 880);
                // The flag only adds extra items; the two explanatory items and both buttons are
                // added regardless.
                if (flag) {
                    DefaultLauncherSetup.addExtraItems(sheet);
                }
                SheetBuilder.addButton(sheet, context.getText(R.string.button_switch), null, null, sheetClickHandler, 6);
                SheetBuilder.addSecondaryButton(sheet, context.getText(R.string.button_learn_more), new HelpLinkTask(3, 3, null), 0);
                return unit;
            case 5:
                View view = (View) target;
                EffectScope scope = (EffectScope) arg;
                // Requests keep-screen-on only while flag is false; a true flag clears it.
                view.setKeepScreenOn(!flag);
                // Unlike every other branch, this returns a ViewCleanup for the view instead of
                // Unit.
                return new ViewCleanup(3, view);
            // Any type other than 0 to 5 lands here and builds the battery dialog from the glance
            // settings.
            default:
                GlanceSettings glanceSettings = (GlanceSettings) target;
                DialogBuilder batteryDialog = (DialogBuilder) arg;
                DialogBuilder.setPresenterTag(batteryDialog, "battery");
                batteryDialog.setTitle(batteryDialog.context.getText(R.string.pref_show_battery));
                DialogBuilder.expand(batteryDialog);
                batteryDialog.setContentView(R.layout.dialog_content_at_a_glance_preview, new PreviewBinder(glanceSettings, 3));
                PreviewFactory previewFactory = glanceSettings.previewFactory;
                IconSlot iconSlot = glanceSettings.iconSlot;
                // The preview factory and icon slot from the same settings feed the enable dialog,
                // together with flag and a toggle task bound to those settings.
                DialogBuilder.showEnableDialog(batteryDialog, previewFactory, iconSlot, flag, null, new ToggleTask(glanceSettings, null, 5), 24);
                return unit;
        }
    }
}
