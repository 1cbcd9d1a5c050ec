/*
 * Adds privacy rows to a sheet. A consent switch passes its changes through toggle. A header is
 * followed by one row per vendor, each using the vendor name as both key and title.
 */
package app.core;

import dralalio.launcher.R;
import java.util.List;
import kotlin.jvm.functions.Function1;

/** Rows of the privacy settings sheet. */
public final class PrivacySettingsItems {
    private PrivacySettingsItems() {
    }

    public static void addConsentSwitch(SheetBuilder sheet, boolean enabled, Function1 toggle) {
        SheetBuilder.addSwitch(sheet, "dralalio.launcher.key.CONSENT", sheet.context.getText(R.string.privacy_consent_title),
            sheet.context.getText(R.string.privacy_consent_description), null, new SwitchListener(0, toggle), enabled, 424);
    }

    public static void addVendorSection(SheetBuilder sheet, List<String> vendors, boolean expanded) {
        // No vendors means no header either, so an empty section never shows.
        if (vendors.isEmpty()) {
            return;
        }
        SheetBuilder.addHeader(sheet, sheet.context.getText(R.string.privacy_vendors_header));
        for (String vendor : vendors) {
            SheetBuilder.addItem(sheet, vendor, vendor, null, null, null, false, 888);
        }
    }
}
