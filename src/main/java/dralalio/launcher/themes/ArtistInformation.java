package dralalio.launcher.themes;

/** The artist of a theme; url is the artist's page. */
public final class ArtistInformation {
    public final String name;
    public final String url;

    public ArtistInformation(String name, String url) {
        this.name = name;
        this.url = url;
    }
}
