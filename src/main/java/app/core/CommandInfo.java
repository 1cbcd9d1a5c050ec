package app.core;

/** A secret command: its name, description and who may run it. */
public final class CommandInfo {
    public static final CommandInfo SHORTCUT = new CommandInfo("shortcut", null, CommandScope.PUBLIC);
    /** Shows the usage data of the app items (SecretCommandHelper's debug item info). */
    public static final CommandInfo DEBUG_ITEM_INFO = new CommandInfo("debug_item_info", null, CommandScope.INTERNAL_ONLY);

    public final String name;
    public final String description;
    public final CommandScope scope;

    public CommandInfo(String name, String description, CommandScope scope) {
        this.name = name;
        this.description = description;
        this.scope = scope;
    }
}
