package fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import adjust.AdjustRange;
import adjust.AdjustTool;
import adjust.SeekBarAdjustTool;

import solneza.profilephoto.R;
import solneza.profilephoto.activities.AdjustActivity;

/**
 * The slider panel of one adjust tool, shown in AdjustActivity's iSlide: the tool's title, a seek
 * bar per range (starting at the range's current position, handled by the tool) and a done button
 * that hands the tool to showTool, which brings the tool list back.
 */
public final class AdjustSlideFragment extends Fragment implements View.OnClickListener {
    public final int position;
    public final String title;
    public final AdjustTool tool;

    public AdjustSlideFragment(int position, String title, AdjustTool tool) {
        super(R.layout.fragment_adjust_slide);
        this.position = position;
        this.title = title;
        this.tool = tool;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        ((TextView) view.findViewById(R.id.tvSlideTitle)).setText(this.title);
        view.findViewById(R.id.tvSlideDone).setOnClickListener(this);
        SeekBarAdjustTool seekBarTool = (SeekBarAdjustTool) this.tool;
        LinearLayout rangeList = view.findViewById(R.id.llRanges);
        for (Object item : seekBarTool.ranges) {
            AdjustRange range = (AdjustRange) item;
            SeekBar seekBar = new SeekBar(view.getContext());
            seekBar.setMax((int) (range.seekMax - range.seekMin));
            seekBar.setProgress((int) (range.position - range.seekMin));
            seekBar.setTag(range);
            seekBar.setOnSeekBarChangeListener(seekBarTool);
            rangeList.addView(seekBar, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public final void onClick(View view) {
        ((AdjustActivity) requireActivity()).showTool(this.tool);
    }
}
