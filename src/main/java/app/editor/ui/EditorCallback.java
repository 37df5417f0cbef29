package app.editor.ui;

/**
 * One class for several editor callbacks, chosen by kind with target cast to match:
 * 2 the drip editor's segmentation failure (DripActivity), 3 the erase canvas's undo/redo
 * listener (EraseActivity), 4 the pattern editor's gradient selection (PatternActivity),
 * 5 the profile editor's frame selection (ProfileActivity).
 */
public final class EditorCallback implements com.huawei.hmf.tasks.OnFailureListener, SelectionListener, DetailSelectionListener, app.view.EditorCanvasView.UndoRedoListener {
    public final int kind;
    public final Object target;

    public EditorCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Kind 2: the drip editor's segmentation failed. */
    @Override
    public final void onFailure(Exception e) {
        android.widget.Toast.makeText(((solneza.profilephoto.activities.DripActivity) target).getApplicationContext(), "Fail", android.widget.Toast.LENGTH_SHORT).show();
    }

    /** Kind 4: a gradient of the pattern editor's list, loaded into bgPreview (selectedIndex 2). */
    @Override
    public final void onIndexSelected(int index) {
        solneza.profilephoto.activities.PatternActivity activity = (solneza.profilephoto.activities.PatternActivity) target;
        String image = activity.gradientModel.getData().get(0).getProductDetails().get(index).getImage();
        activity.selectedIndex = 2;
        solneza.profilephoto.activities.PatternActivity.loadImage(activity, "https://i.postimg.cc/" + image);
    }

    /** Kind 3: undo and redo are enabled while the erase canvas has steps for them. */
    @Override
    public final void onHistoryChanged(int undoCount, int redoCount) {
        solneza.profilephoto.activities.EraseActivity activity = (solneza.profilephoto.activities.EraseActivity) target;
        activity.undoView.setEnabled(undoCount > 0);
        activity.redoView.setEnabled(redoCount > 0);
    }

    /** Kind 5: a frame of the profile editor's first tab, loaded behind the photo. */
    @Override
    public final void onDetailSelected(int index) {
        solneza.profilephoto.activities.ProfileActivity activity = (solneza.profilephoto.activities.ProfileActivity) target;
        String image = activity.frameModel.getData().get(0).getProductDetails().get(index).getImage();
        solneza.profilephoto.activities.ProfileActivity.loadImage(activity, "https://i.postimg.cc/" + image);
    }
}
