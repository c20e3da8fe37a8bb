/*
 * Shows a bottom sheet where the user picks one of two sort options, flips its direction with an
 * arrow, and toggles category cards laid out in rows. onCreate copies the arguments from
 * newInstance into working fields. onCreateView builds the views, and applySortType then sets the
 * radios, arrows and category cards from those fields. Arrow taps flip sortReverse and rotate the
 * visible arrow, and card taps flip entries of categoryChecked. The back and OK buttons each log a
 * different analytics event before sending the three values to getCallback.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.io.Serializable;
import java.util.List;

import classes.model.Tag;
import classes.utils.UiUtils;

/**
 * Bottom sheet for choosing a sort option, its direction and which tags to show. Edits stay
 * in this fragment until the back or OK button passes them to the callback.
 */
public class PickItemsFilterDialogFragment extends BaseSheetFragment {

    /**
     * Working state sent to the callback. sortType 0 and 1 pick the first and second option, and
     * sortReverse is a single flag shared by both arrows.
     */
    int sortType;
    boolean sortReverse;
    boolean[] categoryChecked;

    private RotateAnimation rotateForward;
    private RotateAnimation rotateBackward;
    /**
     * Categories shown as cards; index i pairs with categoryChecked[i].
     */
    private List<Tag> categories;

    private LinearLayout categoryContainer;
    private RadioButton radioSecond;
    private RadioButton radioFirst;
    private ImageView arrowFirst;
    private ImageView arrowSecond;

    public static PickItemsFilterDialogFragment newInstance(int sortType, boolean sortReverse, List<Tag> categoryList, boolean[] categoryCheck) {
        PickItemsFilterDialogFragment f = new PickItemsFilterDialogFragment();
        Bundle args = new Bundle();
        args.putInt("sortType", sortType);
        args.putBoolean("sortReverse", sortReverse);
        // The list must be a Serializable implementation, or this cast throws ClassCastException.
        args.putSerializable("categoryList", (Serializable) categoryList);
        args.putBooleanArray("categoryCheck", categoryCheck);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sortType = getArguments().getInt("sortType", 0);
        sortReverse = getArguments().getBoolean("sortReverse", false);
        categories = (List<Tag>) getArguments().getSerializable("categoryList");
        // Cloned so that taps edit this fragment's own array rather than the one held in the
        // arguments. The argument must be non-null and at least as long as the category list,
        // because populateCategories indexes it by category position.
        categoryChecked = getArguments().getBooleanArray("categoryCheck").clone();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setWindowAnimations(R.style.sheet_window_anim);
        // Forward turns an arrow from 0 to 180 degrees and backward from 180 to 360, each about
        // the arrow's centre over 200 ms. Fill-after keeps the end angle, so a reversed sort shows
        // a flipped arrow, and 360 looks the same as the start.
        rotateForward = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateForward.setDuration(200);
        rotateForward.setFillAfter(true);
        rotateBackward = new RotateAnimation(180, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateBackward.setDuration(200);
        rotateBackward.setFillAfter(true);
        View root = inflater.inflate(R.layout.dialog_pick_items_filter, container);


        // arrowFirst and radioSecond belong to the option shown for sortType 0; arrowSecond and
        // radioFirst belong to sortType 1.
        arrowFirst = (ImageView) root.findViewById(R.id.alert_dialog_items_filter_most_arrow);
        arrowFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFirstArrow();
            }
        });


        arrowSecond = (ImageView) root.findViewById(R.id.alert_dialog_items_filter_date_arrow);
        arrowSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSecondArrow();
            }
        });

        radioSecond = (RadioButton) root.findViewById(R.id.alert_dialog_items_filter_most_radio);
        radioSecond.setOnClickListener(new PickItemsFilterDialogFragment$3(this));

        radioFirst = (RadioButton) root.findViewById(R.id.alert_dialog_items_filter_date_radio);
        radioFirst.setOnClickListener(new PickItemsFilterDialogFragment$4(this));

        categoryContainer = (LinearLayout) root.findViewById(R.id.alert_dialog_items_filter_categories_container);

        ((ImageView) root.findViewById(R.id.alert_dialog_items_filter_back_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                com.umeng.analytics.MobclickAgent.onEvent(getActivity(), "UMENG_SHEET_CANCEL");
                // Back reports the edited values just as OK does; only the logged event differs.
                getCallback().onSortChanged(sortType, sortReverse, categoryChecked);
                dismiss();
            }
        });

        ((ImageView) root.findViewById(R.id.alert_dialog_items_filter_ok_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                com.umeng.analytics.MobclickAgent.onEvent(getActivity(), "UMENG_SHEET_OK");
                getCallback().onSortChanged(sortType, sortReverse, categoryChecked);
                dismiss();
            }
        });
        // Runs last because it needs every view and animation created above.
        applySortType();
        return root;
    }


    /**
     * Any sortType other than 0 or 1 leaves the radios and arrows as inflated, but the category
     * cards are still built.
     */
    private void applySortType() {
        switch (sortType) {
            case 0:
                selectFirstOption();
                // Starting the forward animation leaves the arrow turned 180 degrees, matching a
                // reversed sort restored from the arguments.
                if (sortReverse) arrowFirst.startAnimation(rotateForward);
                break;
            case 1:
                selectSecondOption();
                if (sortReverse) arrowSecond.startAnimation(rotateForward);
                break;
        }

        populateCategories();
    }

    private void populateCategories() {
        // Cleared first so that rebuilding does not duplicate the cards.
        categoryContainer.removeAllViews();
        // Lay the category cards out in rows, spreading the leftover width as right margins
        int realWidth = UiUtils.getScreenWidth() - UiUtils.dpToPx(48.0);
        int itemWidth = UiUtils.dpToPx(50.0);
        int topMargin = UiUtils.dpToPx(16.0);
        int sideTab = UiUtils.dpToPx(8.0);
        // Counts how many 50dp cards fit with at least 8dp between them. At 1px per dp on a
        // 360-wide screen, realWidth is 312, item is (312+8)/58 = 5, and horizontalMargin is
        // (312-250)/4 = 15 after integer division.
        int item = (realWidth + sideTab) / (sideTab + itemWidth);
        int horizontalMargin = (realWidth - (itemWidth * item)) / (item - 1);

        LinearLayout rowContainer = new LinearLayout(getActivity());
        for (int i = 0; i < categories.size(); i++) {
            // Every item-th card starts a new horizontal row with a 16dp top margin, so the first
            // pass replaces the initial placeholder row before anything is added to it.
            if (i % item == 0) {
                rowContainer = new LinearLayout(getActivity());
                LinearLayout.LayoutParams lytRowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lytRowParams.topMargin = topMargin;
                rowContainer.setLayoutParams(lytRowParams);
                rowContainer.setOrientation(LinearLayout.HORIZONTAL);
                categoryContainer.addView(rowContainer);
            }

            Tag thisItem = categories.get(i);
            View categoryView = View.inflate(getActivity(), R.layout.item_filter_category, null);
            SimpleDraweeView thisIcon = (SimpleDraweeView) categoryView.findViewById(R.id.card_category_icon);
            TextView thisTitle = (TextView) categoryView.findViewById(R.id.card_category_text);
            thisTitle.setText(thisItem.getName());

            // The title's selected state is what marks a category as checked.
            thisTitle.setSelected(categoryChecked[i]);

            final int pos = i;
            categoryView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // pos is captured per card, so each listener flips only its own entry and
                    // updates its own title.
                    categoryChecked[pos] = !categoryChecked[pos];
                    thisTitle.setSelected(categoryChecked[pos]);
                }
            });

            LinearLayout.LayoutParams lytChildParams = new LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Every card, including the last in a row, gets the same right margin.
            lytChildParams.rightMargin = horizontalMargin;

            rowContainer.addView(categoryView, lytChildParams);
        }
    }


    /**
     * For sortType 0: checks radioSecond and shows arrowFirst. Clearing the hidden arrow's
     * animation drops its kept rotation, so it appears unflipped if shown again.
     */
    final void selectFirstOption() {
        radioSecond.setChecked(true);
        radioFirst.setChecked(false);
        arrowFirst.setVisibility(View.VISIBLE);
        arrowSecond.clearAnimation();
        arrowSecond.setVisibility(View.GONE);
    }

    /**
     * For sortType 1: checks radioFirst, shows arrowSecond and resets arrowFirst's rotation.
     */
    final void selectSecondOption() {
        radioSecond.setChecked(false);
        radioFirst.setChecked(true);
        arrowFirst.clearAnimation();
        arrowFirst.setVisibility(View.GONE);
        arrowSecond.setVisibility(View.VISIBLE);
    }

    /**
     * Flips the shared sortReverse and chooses the animation by the new value: forward when now
     * reversed, backward when back to normal.
     */
    final void toggleFirstArrow() {
        sortReverse = !sortReverse;
        if (!sortReverse)
            arrowFirst.startAnimation(rotateBackward);
        else
            arrowFirst.startAnimation(rotateForward);
    }

    /**
     * Same as toggleFirstArrow, for the arrow of sortType 1.
     */
    final void toggleSecondArrow() {
        sortReverse = !sortReverse;
        if (!sortReverse)
            arrowSecond.startAnimation(rotateBackward);
        else
            arrowSecond.startAnimation(rotateForward);
    }

    // The host activity receives the result; otherwise the target fragment does
    final PickItemsFilterCallback getCallback() {
        // A ClassCastException from the activity cast sends control to the target fragment. A null
        // activity casts to null without throwing, so no fallback happens in that case.
        PickItemsFilterCallback t;
        try {
            t = (PickItemsFilterCallback) getActivity();
        } catch (Exception e) {
            t = (PickItemsFilterCallback) getTargetFragment();
        }
        return t;
    }

}
