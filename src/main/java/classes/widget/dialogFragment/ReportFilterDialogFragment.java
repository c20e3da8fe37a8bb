/*
 * Shows a bottom sheet with three sort options, a direction arrow for the chosen option and a grid
 * of tags whose checked state lives in a ReportTagGridViewAdapter. onCreate copies the arguments
 * into selectedOption, sortReverse and tagChecked. onCreateView builds the views and the adapter,
 * then applySelection checks the matching radio and hands tagChecked to the adapter. Arrow taps
 * flip the shared sortReverse and rotate the visible arrow, while grid taps go through
 * TagItemClickListener to the adapter. OK reports the adapter's checked tags, whereas back reports
 * the sort state together with tag values from TagHelper.
 */
package classes.widget.dialogFragment;

import com.pridevex.reim.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;

import classes.adapter.ReportTagGridViewAdapter;

public class ReportFilterDialogFragment extends BaseSheetFragment {

    /**
     * selectedOption uses 1, 2 and 3 for the third, first and second radio respectively; see
     * applySelection.
     */
    int selectedOption;
    boolean sortReverse;
    private RotateAnimation rotateForward;
    private RotateAnimation rotateBackward;
    /**
     * TagItemClickListener reaches this field directly to toggle and redraw tags.
     */
    ReportTagGridViewAdapter tagAdapter;
    private boolean[] tagChecked;

    private RadioButton radioFirst;
    private RadioButton radioSecond;
    private RadioButton radioThird;
    private ImageView arrowFirst;
    private ImageView arrowSecond;
    private ImageView arrowThird;

    public static ReportFilterDialogFragment newInstance(int selectedOption, boolean sortReverse, boolean[] tagChecked) {
        ReportFilterDialogFragment f = new ReportFilterDialogFragment();
        Bundle args = new Bundle();
        // Stored under "sortType" and "statusCheck", the keys that onCreate reads back.
        args.putInt("sortType", selectedOption);
        args.putBoolean("sortReverse", sortReverse);
        args.putBooleanArray("statusCheck", tagChecked);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        selectedOption = getArguments().getInt("sortType", 0);
        sortReverse = getArguments().getBoolean("sortReverse", false);
        // Cloned so that the adapter edits a copy, not the array in the arguments; the argument
        // must be non-null.
        tagChecked = getArguments().getBooleanArray("statusCheck").clone();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setWindowAnimations(R.style.sheet_window_anim);
        // Forward turns 0 to 180 degrees and backward 180 to 360 about the arrow's centre in 200
        // ms. Fill-after keeps the end angle, so a reversed sort shows a flipped arrow.
        rotateForward = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateForward.setDuration(200);
        rotateForward.setFillAfter(true);
        rotateBackward = new RotateAnimation(180, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateBackward.setDuration(200);
        rotateBackward.setFillAfter(true);
        View root = inflater.inflate(R.layout.dialog_report_filter, container);

        radioFirst = (RadioButton) root.findViewById(R.id.alert_dialog_report_filter_due_date_radio);
        radioFirst.setOnClickListener(new ReportFilterDialogFragment$1(this));

        radioSecond = (RadioButton) root.findViewById(R.id.alert_dialog_report_filter_done_date_radio);
        radioSecond.setOnClickListener(new ReportFilterDialogFragment$2(this));

        radioThird = (RadioButton) root.findViewById(R.id.alert_dialog_items_filter_date_radio);
        radioThird.setOnClickListener(new ReportFilterDialogFragment$3(this));

        arrowFirst = (ImageView) root.findViewById(R.id.alert_dialog_report_filter_due_date_arrow);
        arrowFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFirstArrow();
            }
        });

        arrowSecond = (ImageView) root.findViewById(R.id.alert_dialog_report_filter_done_date_arrow);
        arrowSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSecondArrow();
            }
        });

        arrowThird = (ImageView) root.findViewById(R.id.alert_dialog_items_filter_date_arrow);
        arrowThird.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleThirdArrow();
            }
        });

        // Created before applySelection runs, since that method needs the adapter to restore the
        // checked tags.
        tagAdapter = new ReportTagGridViewAdapter(getActivity());
        GridView thisGrid = (GridView) root.findViewById(R.id.alert_dialog_report_filter_gridview);
        thisGrid.setAdapter(tagAdapter);
        // Each grid tap toggles that position in the adapter and redraws the grid.
        thisGrid.setOnItemClickListener(new TagItemClickListener(this));

        ((ImageView) root.findViewById(R.id.alert_dialog_items_filter_back_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                com.umeng.analytics.MobclickAgent.onEvent(getActivity(), "UMENG_SHEET_CANCEL");
                // The sort choice is reported as edited, but the tag state comes from TagHelper
                // rather than the adapter, so tag taps made in this sheet are not passed on.
                getCallback().onTagFilterChanged(selectedOption, sortReverse, TagHelper.getInstance().getDefaultStatusChecked(), TagHelper.getInstance().getValidTagList());
                dismiss();
            }
        });

        ((ImageView) root.findViewById(R.id.alert_dialog_items_filter_ok_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                com.umeng.analytics.MobclickAgent.onEvent(getActivity(), "UMENG_SHEET_OK");
                // Passes both the adapter's checked flags and its checked positions.
                getCallback().onTagFilterChanged(selectedOption, sortReverse, tagAdapter.getChecked(), tagAdapter.getCheckedPositions());
                dismiss();
            }
        });

        applySelection();
        return root;
    }

    private void applySelection() {
        // Value 1 selects the third radio, 2 the first and 3 the second. Zero (the default) and
        // any other value check no radio, though the tags are still restored.
        switch (selectedOption) {
            case 1:
                selectThirdOption();
                if (sortReverse)
                    arrowThird.startAnimation(rotateForward);
                break;
            case 2:
                selectFirstOption();
                if (sortReverse)
                    arrowFirst.startAnimation(rotateForward);
                break;
            case 3:
                selectSecondOption();
                if (sortReverse)
                    arrowSecond.startAnimation(rotateForward);
                break;
        }
        // notifyDataSetChanged makes the grid redraw with the restored checks.
        tagAdapter.setChecked(tagChecked);
        tagAdapter.notifyDataSetChanged();
    }

    /**
     * Each select method checks one radio and shows its arrow. It also clears the other arrows'
     * animations, so a hidden arrow drops its flipped angle.
     */
    final void selectFirstOption() {
        radioFirst.setChecked(true);
        radioSecond.setChecked(false);
        radioThird.setChecked(false);
        arrowFirst.setVisibility(View.VISIBLE);
        arrowSecond.clearAnimation();
        arrowSecond.setVisibility(View.GONE);
        arrowThird.clearAnimation();
        arrowThird.setVisibility(View.GONE);
    }

    final void selectSecondOption() {
        radioFirst.setChecked(false);
        radioSecond.setChecked(true);
        radioThird.setChecked(false);
        arrowFirst.clearAnimation();
        arrowFirst.setVisibility(View.GONE);
        arrowSecond.setVisibility(View.VISIBLE);
        arrowThird.clearAnimation();
        arrowThird.setVisibility(View.GONE);
    }

    final void selectThirdOption() {
        radioFirst.setChecked(false);
        radioSecond.setChecked(false);
        radioThird.setChecked(true);
        arrowFirst.clearAnimation();
        arrowFirst.setVisibility(View.GONE);
        arrowSecond.clearAnimation();
        arrowSecond.setVisibility(View.GONE);
        arrowThird.setVisibility(View.VISIBLE);
    }

    /**
     * Flips the shared sortReverse and animates by the new value: forward when now reversed,
     * backward when back to normal. The other two toggles do the same for their own arrows.
     */
    final void toggleFirstArrow() {
        sortReverse = !sortReverse;
        if (!sortReverse)
            arrowFirst.startAnimation(rotateBackward);
        else
            arrowFirst.startAnimation(rotateForward);
    }

    final void toggleSecondArrow() {
        sortReverse = !sortReverse;
        if (!sortReverse)
            arrowSecond.startAnimation(rotateBackward);
        else
            arrowSecond.startAnimation(rotateForward);
    }

    final void toggleThirdArrow() {
        sortReverse = !sortReverse;
        if (!sortReverse)
            arrowThird.startAnimation(rotateBackward);
        else
            arrowThird.startAnimation(rotateForward);
    }

    // The host activity receives the result; otherwise the target fragment does
    final ReportFilterCallback getCallback() {
        // A ClassCastException from the activity cast falls back to the target fragment; a null
        // activity casts to null with no fallback.
        ReportFilterCallback t;
        try {
            t = (ReportFilterCallback) getActivity();
        } catch (Exception e) {
            t = (ReportFilterCallback) getTargetFragment();
        }
        return t;
    }
}
