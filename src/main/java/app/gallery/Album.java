package app.gallery;

/**
 * A folder of pictures: its name and the path of its newest picture, shown as its cover.
 */
public final class Album {
    public final String name;
    public final String path;

    public Album(String name, String path) {
        this.name = name;
        this.path = path;
    }
}
