// Stand-in for SimpleCropView's CropImageView.CropMode (the crop frame's shape); only SQUARE is used.
package crop;

public enum CropShape {
    SQUARE
}
