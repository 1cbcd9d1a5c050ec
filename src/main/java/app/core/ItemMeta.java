package app.core;

public interface ItemMeta {
}
