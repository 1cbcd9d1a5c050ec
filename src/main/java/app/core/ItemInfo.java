package app.core;

/** What an item shows; containerName names where it sits, for launch logs. */
public interface ItemInfo {
    String containerName();
}
