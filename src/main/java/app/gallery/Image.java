/*
 * Holds one media-store picture's id, name and path; of these fields, only isSelected can change
 * after construction.
 */
package app.gallery;

/**
 * A picture of the media store.
 */
public final class Image {
    public final long id;
    public final String name;
    public final String path;
    public boolean isSelected;

    public Image(long id, String name, String path, boolean isSelected) {
        this.id = id;
        this.name = name;
        this.path = path;
        this.isSelected = isSelected;
    }
}
