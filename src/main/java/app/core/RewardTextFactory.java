package app.core;

/** Argument and null checks with messages built from a template whose %s take the arguments. */
public abstract class RewardTextFactory {
    public static Object checkNotNull(Object reference, String template, Object arg) {
        if (reference == null) {
            throw new NullPointerException(format(template, arg));
        }
        return reference;
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgument(long arg, String template, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(format(template, arg));
        }
    }

    private static String format(String template, Object arg) {
        int at = template.indexOf("%s");
        return at == -1 ? template + " [" + arg + "]" : template.substring(0, at) + arg + template.substring(at + 2);
    }

    /** The invite reward as text: the number of trial days. */
    public static String create(android.content.Context context, int days) {
        return context.getResources().getQuantityString(dralalio.launcher.R.plurals.reward_days, days, days);
    }
}
