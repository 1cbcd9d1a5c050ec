package app.core;

/** Makes the instance of an injectable part. */
public interface Definition {
    Object create();
}
