/*
 * Mutable holder of a container's background styles and shape; each stays null until set.
 */
package app.core;

public final class ContainerStyleBuilder {
    public StyleValue background;
    public StyleValue containerBackground;
    public ContainerShape shape;
}
