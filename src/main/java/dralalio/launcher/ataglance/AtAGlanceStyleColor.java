package dralalio.launcher.ataglance;

/** Colour of an at-a-glance style: MaterialYouColor, PaletteColor or StaticColor. */
public abstract class AtAGlanceStyleColor {
}
