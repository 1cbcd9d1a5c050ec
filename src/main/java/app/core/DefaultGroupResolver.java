package app.core;

/** Groups by key; a group's name is its key with a capital first letter. */
public final class DefaultGroupResolver implements GroupResolver {
    public final ShortcutGroup resolveGroup(String key) {
        return new ShortcutGroup(key);
    }

    public final String getGroupName(String key) {
        return key.isEmpty() ? key : Character.toUpperCase(key.charAt(0)) + key.substring(1);
    }
}
