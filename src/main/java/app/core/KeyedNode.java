package app.core;

/** Node holding a type code and a transforming block. */
public final class KeyedNode extends EventHandlerBase {
    public int typeCode;
    public SuspendBlock transformer;
}
