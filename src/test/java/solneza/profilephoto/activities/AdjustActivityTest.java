/*
 * Exercises AdjustActivity on a blank 120x80 source, with the device reporting OpenGL ES 2.0.
 * Tapping a tool row swaps the tool list for that tool's sliders. Slider progress rebuilds
 * currentFilter, one filter per tool type used, and sets it on the GPUImageView. The compare
 * button shows a plain GPUImageFilter while held. Close drops the list's adapter only once a
 * filter has been applied. Private filter fields are read by reflection to compare them with the
 * ranges' values.
 */
package solneza.profilephoto.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

import adjust.AdjustRange;
import adjust.SeekBarAdjustTool;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;
import solneza.profilephoto.R;

@RunWith(RobolectricTestRunner.class)
public class AdjustActivityTest {
    private AdjustActivity activity;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        ConfigurationInfo gles = new ConfigurationInfo();
        gles.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gles);
        // Set before the activity is built so it has a source bitmap to show.
        AdjustActivity.sourceBitmap = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        activity = Robolectric.buildActivity(AdjustActivity.class).setup().get();
        // Runs work posted during creation so the tool list is laid out before rows are read by
        // position.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Down and event time are equal, and a DOWN then UP at one point reads as a tap.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    private void tapTool(int position) {
        // getChildAt counts laid-out children, which matches the adapter position only while the
        // list is unscrolled. The row's left and top are in the recycler's coordinates, as
        // dispatchTouchEvent expects.
        View row = activity.toolsRecycler.getChildAt(position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        touch(activity.toolsRecycler, MotionEvent.ACTION_DOWN, x, y);
        touch(activity.toolsRecycler, MotionEvent.ACTION_UP, x, y);
        idle();
    }

    private SeekBar slider(int index) {
        ViewGroup ranges = activity.findViewById(R.id.llRanges);
        // The sliders are the children of llRanges, in the order of the tool's ranges.
        return (SeekBar) ranges.getChildAt(index);
    }

    private static float value(Object filter, String name) throws Exception {
        // getDeclaredField sees only fields declared by the filter's own class. setAccessible is
        // needed because these fields are private.
        Field field = filter.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.getFloat(filter);
    }

    @Test
    public void toolSlidersApplyOneFilterPerType() throws Exception {
        // Row 0 is the brightness tool here, judging by the filter checked below.
        tapTool(0);
        assertNotNull(activity.findViewById(R.id.tvSlideTitle));
        assertEquals(View.GONE, activity.toolsRecycler.getVisibility());
        slider(0).setProgress(100);
        // A second value must replace the filter, not add one: one filter remains, and progress 25
        // is expected to give brightness -0.3.
        slider(0).setProgress(25);
        List<GPUImageFilter> filters = activity.currentFilter.getFilters();
        assertEquals(1, filters.size());
        assertEquals(-0.3f, value((GPUImageBrightnessFilter) filters.get(0), "brightness"), 1e-6f);
        assertSame(activity.currentFilter, activity.gpuImageView.getFilter());

        activity.findViewById(R.id.tvSlideDone).performClick();
        idle();
        assertEquals(View.VISIBLE, activity.toolsRecycler.getVisibility());
        // A null title shows the slider panel's views are removed, not merely hidden.
        assertNull(activity.findViewById(R.id.tvSlideTitle));

        // Row 3 is white balance, with sliders for temperature and tint. Progress 100 on the first
        // is expected to give 12000, and 0 on the second -100.
        tapTool(3);
        slider(0).setProgress(100);
        slider(1).setProgress(0);
        filters = activity.currentFilter.getFilters();
        // Brightness stays from before and white balance is added after it, so it is second.
        assertEquals(2, filters.size());
        GPUImageWhiteBalanceFilter whiteBalance = (GPUImageWhiteBalanceFilter) filters.get(1);
        assertEquals(12000.0f, value(whiteBalance, "temperature"), 1e-3f);
        assertEquals(-100.0f, value(whiteBalance, "tint"), 1e-6f);
    }

    @Test
    public void eachToolBuildsTheFilterOfItsTypeFromItsRanges() throws Exception {
        // Indexed by tool type: the filter's simple class name, then its private field names in
        // range order.
        String[][] fields = {{"GPUImageContrastFilter", "contrast"}, {"GPUImageEmbossFilter", "intensity"},
                {"GPUImageBrightnessFilter", "brightness"}, {"GPUImageHighlightShadowFilter", "highlights", "shadows"},
                {"GPUImageHueFilter", "hue"}, {"GPUImageRGBFilter", "red", "green", "blue"},
                {"GPUImageSaturationFilter", "saturation"}, {"GPUImageSharpenFilter", "sharpness"},
                {"GPUImageVibranceFilter", "vibrance"}, {"GPUImageVignetteFilter", "vignetteStart", "vignetteEnd"},
                {"GPUImageWhiteBalanceFilter", "temperature", "tint"}};
        // fields[tool.type] below requires every type to be 0 to 10, and 11 tools are expected.
        assertEquals(11, activity.adjustTools.size());
        for (Object item : activity.adjustTools) {
            SeekBarAdjustTool tool = (SeekBarAdjustTool) item;
            String[] expected = fields[tool.type];
            for (int i = 0; i < tool.ranges.size(); i++) {
                AdjustRange range = (AdjustRange) tool.ranges.get(i);
                // Positions seekMax/2, seekMax/3 and so on give each range a different value, so a
                // field filled from the wrong range shows up.
                range.position = range.seekMax / (i + 2);
            }
            GPUImageFilter filter = tool.getFilter();
            assertEquals(expected[0], filter.getClass().getSimpleName());
            assertEquals(expected.length - 1, tool.ranges.size());
            for (int i = 0; i < tool.ranges.size(); i++) {
                // Each filter field must equal its range's getValue at the same position, within
                // 1e-3.
                assertEquals(expected[i + 1], ((AdjustRange) tool.ranges.get(i)).getValue(), value(filter, expected[i + 1]), 1e-3f);
            }
        }
    }

    @Test
    public void compareShowsTheOriginalWhilePressed() {
        // applyTool sets a filter directly, without going through the slider panel.
        activity.applyTool((SeekBarAdjustTool) activity.adjustTools.get(1));
        View compare = activity.findViewById(R.id.ivCompare);
        touch(compare, MotionEvent.ACTION_DOWN, 1, 1);
        // The class must be exactly GPUImageFilter, with no subclass, while pressed. Release
        // restores the very same currentFilter instance.
        assertSame(GPUImageFilter.class, activity.gpuImageView.getFilter().getClass());
        touch(compare, MotionEvent.ACTION_UP, 1, 1);
        assertSame(activity.currentFilter, activity.gpuImageView.getFilter());
    }

    @Test
    public void backDetachesTheListOnlyWhenFiltered() {
        // With no filter applied, close finishes at once and keeps the adapter.
        activity.findViewById(R.id.ivClose).performClick();
        assertTrue(activity.isFinishing());
        assertNotNull(activity.toolsRecycler.getAdapter());

        // A fresh activity, since the first one is finishing.
        AdjustActivity filtered = Robolectric.buildActivity(AdjustActivity.class).setup().get();
        filtered.applyTool((SeekBarAdjustTool) filtered.adjustTools.get(0));
        // Applying a tool alone doesn't finish. Close then drops the adapter and finishes.
        assertFalse(filtered.isFinishing());
        filtered.findViewById(R.id.ivClose).performClick();
        assertNull(filtered.toolsRecycler.getAdapter());
        assertTrue(filtered.isFinishing());
    }
}
