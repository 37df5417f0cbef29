// Stand-in for SimpleCropView's CropImageView.RotateDegrees: a turn in degrees, clockwise positive.
package app.crop;

public enum RotationMode {
    ROTATE_90D(90),
    ROTATE_M90D(-90);

    public final int degrees;

    RotationMode(int degrees) {
        this.degrees = degrees;
    }
}
