package solneza.profilephoto.model;

import android.graphics.drawable.Drawable;

/**
 * One row of the adjust tool list: icon and name.
 */
public class AdjustModel {
    private final Drawable icon;
    private final String text;

    public AdjustModel(Drawable icon, String text) {
        this.icon = icon;
        this.text = text;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getText() {
        return text;
    }
}
