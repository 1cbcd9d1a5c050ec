/*
 * Names UTF-8 as the default charset in an abstract class that holds only this constant.
 */
package app.core;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public abstract class AppCharsets {
    public static final Charset DEFAULT = StandardCharsets.UTF_8;
}
