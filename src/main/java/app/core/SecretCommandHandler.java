package app.core;

import android.content.Context;
import dralalio.launcher.secretcmd.SecretCommandHelper$runCommandInternal$DebugItemInfoUsageData;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;
import org.koin.core.context.GlobalContext;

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
        // The app items as the app module's AppStore holds them (BackgroundTask 16).
        AppStore store = (AppStore) GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(AppStore.class), null, null);
        ArrayList<SecretCommandHelper$runCommandInternal$DebugItemInfoUsageData> items = new ArrayList<>();
        for (Object item : (List) new BackgroundTask(store, null, 16).invokeSuspend(Unit.INSTANCE)) {
            items.add(new SecretCommandHelper$runCommandInternal$DebugItemInfoUsageData(((AppItem) item).name, ((AppItem) item).usageCount));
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
