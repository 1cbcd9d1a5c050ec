package app.core;

import android.content.Context;
import android.database.Cursor;

import dralalio.launcher.savesystem.Database;
import dralalio.launcher.secretcmd.SecretCommandHelper$runCommandInternal$DebugItemInfoUsageData;

import java.util.ArrayList;

import kotlin.Unit;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;

/** Runs secret commands in its context. */
public final class SecretCommandHandler {
    public final Context context;

    public SecretCommandHandler(Context context) {
        this.context = context;
    }

    /** Runs a confirmed command: the debug item info shows the apps' usage data (label, usage) as JSON in a sheet. */
    public final Unit run(CommandHolder command) {
        if (!CommandInfo.DEBUG_ITEM_INFO.name.equals(command.info.name)) {
            ActionErrors.report(command.info.name);
            return Unit.INSTANCE;
        }
        ArrayList<SecretCommandHelper$runCommandInternal$DebugItemInfoUsageData> items = new ArrayList<>();
        try (Cursor c = Database.get(this.context).query("SELECT label, usage FROM App ORDER BY label COLLATE NOCASE", null)) {
            while (c.moveToNext()) {
                items.add(new SecretCommandHelper$runCommandInternal$DebugItemInfoUsageData(c.getString(0), c.getInt(1)));
            }
        }
        // The list serializer of the usage data, as IndexedValueFactory's default index gives it.
        String json = Json.Default.encodeToString((KSerializer) new IndexedValueFactory(-1).invoke(), items);
        SheetBuilder sheet = new SheetBuilder(this.context, new DialogParams());
        sheet.setTitle("/" + command.info.name, null);
        SheetBuilder.addText(sheet, json, false, 0);
        sheet.show();
        return Unit.INSTANCE;
    }
}
