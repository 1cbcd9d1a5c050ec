package core;

import app.core.IconShape;

/** A shared theme's icon pack: icon shape and size in percent. */
public interface IconPack {
    IconShape getIconShape();

    int getIconSizePercent();
}
