package app.core;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class TextJoiner {
    /**
     * The first limit elements as text, comma separated; when more remain, truncated (or "…")
     * follows.
     */
    public static String join(List list, int limit, String truncated, Function1 transform) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                builder.append(", ");
            }
            if (i == limit) {
                builder.append(truncated != null ? truncated : "…");
                break;
            }
            builder.append((CharSequence) transform.invoke(list.get(i)));
        }
        return builder.toString();
    }
}
