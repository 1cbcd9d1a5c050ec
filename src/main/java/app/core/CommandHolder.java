package app.core;

import java.util.List;

/** A typed secret command: the command and its segments. */
public final class CommandHolder {
    public final CommandInfo info;
    public final List<String> shortcuts;

    public CommandHolder(CommandInfo info, List<String> shortcuts) {
        this.info = info;
        this.shortcuts = shortcuts;
    }
}
