package app.core;

/** A secret command: its name, description and who may run it. */
public final class CommandInfo {
    public static final CommandInfo SHORTCUT = new CommandInfo("shortcut", null, CommandScope.PUBLIC);

    public final String name;
    public final String description;
    public final CommandScope scope;

    public CommandInfo(String name, String description, CommandScope scope) {
        this.name = name;
        this.description = description;
        this.scope = scope;
    }
}
