/*
 * Looks up one of the parser's dependencies in its Koin container when invoked, and the kind fixed
 * at construction picks the type. Each invoke repeats the lookup.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

/** The parser's injected parts, from Koin: kind 25 the IconProvider, 27 the IconMap. */
public final class ParserInitializer implements Function0 {
    public final NotificationMessageParser parser;
    public final int kind;

    public ParserInitializer(NotificationMessageParser parser, int kind) {
        this.parser = parser;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Any kind other than 25 or 27 falls to default and yields null rather than throwing.
        switch (kind) {
            case 25:
                // Passing null for the qualifier and the parameters asks Koin for the default
                // definition of that class.
                return parser.getKoin().get(Reflection.getOrCreateKotlinClass(IconProvider.class), null, null);
            case 27:
                return parser.getKoin().get(Reflection.getOrCreateKotlinClass(IconMap.class), null, null);
            default:
                // Kinds 24 and 26 are read nowhere.
                return null;
        }
    }
}
