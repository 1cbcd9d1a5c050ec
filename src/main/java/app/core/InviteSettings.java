package app.core;

/** The invite entry an invite dialog's button hands to its listener. */
public final class InviteSettings {
}
