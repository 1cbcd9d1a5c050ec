package app.core;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.pm.LauncherApps;
import android.os.Process;
import android.widget.Toast;

import dralalio.launcher.R;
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

    /**
     * Runs a confirmed command: the debug item info shows the apps' usage data (label, usage) as JSON in a sheet;
     * a shortcut command starts its shortcut; any other command is reported to the user as unknown.
     */
    public final Unit run(CommandHolder command) {
        if (command.info == CommandInfo.SHORTCUT) {
            return this.startShortcut(command.shortcuts);
        }
        if (!CommandInfo.DEBUG_ITEM_INFO.name.equals(command.info.name)) {
            Toast.makeText(this.context, this.context.getString(R.string.secret_command_unknown, "/" + command.info.name), Toast.LENGTH_SHORT).show();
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

    /**
     * Starts the shortcut "/shortcut.<package>.<id>" names through LauncherApps (the package's own dots split it too,
     * so the id is the last segment); one that can't be started shows the shortcut_open_failed dialog.
     */
    private Unit startShortcut(List<String> segments) {
        String id = segments.isEmpty() ? "" : segments.get(segments.size() - 1);
        String packageName = String.join(".", segments.subList(0, Math.max(0, segments.size() - 1)));
        try {
            this.context.getSystemService(LauncherApps.class).startShortcut(packageName, id, null, null, Process.myUserHandle());
        } catch (ActivityNotFoundException | IllegalStateException | SecurityException e) {
            DialogBuilder.present(this.context, new DialogAction(new ShortcutItem(packageName, id, id), false, 1));
        }
        return Unit.INSTANCE;
    }
}
