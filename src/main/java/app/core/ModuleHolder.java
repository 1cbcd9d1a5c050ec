/*
 * Holds a kotlinx.serialization SerializersModule in one final, publicly readable field.
 */
package app.core;

import kotlinx.serialization.modules.SerializersModule;

public class ModuleHolder {
    public final SerializersModule module;

    public ModuleHolder(SerializersModule module) {
        this.module = module;
    }
}
