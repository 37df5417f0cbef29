package solneza.profilephoto.model;

/**
 * One item of an asset list: title, thumbnail path and image path on the image host.
 */
public class Details {
    private String title;
    private String thumb;
    private String image;

    public String getTitle() {
        return title;
    }

    public String getThumb() {
        return thumb;
    }

    public String getImage() {
        return image;
    }
}
