package app.core;

public interface ImageLoadScope {
}
