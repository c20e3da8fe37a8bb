/*
 * Bottom-sheet dialog for sorting and filtering items by one of two sort keys with a shared
 * reverse flag, by item type, by report status and by category. newInstance puts the state into
 * arguments, onCreate copies it into fields, and restoreSelections draws it. Sort clicks, category
 * taps and the confirm button report the full state through onFilterChanged. Type and status
 * changes only set fields and are passed on with the next report.
 */
package classes.widget.dialogFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import classes.model.Category;
import classes.model.Company;
import classes.utils.AppSession;
import classes.utils.UiUtils;
import classes.widget.SegmentedGroup;

import com.facebook.drawee.view.SimpleDraweeView;

import com.pridevex.reim.R;
import java.io.Serializable;
import java.util.List;

public class ItemFilterDialogFragment extends BaseSheetFragment {
  /**
   * Arrows beside the two sort buttons; only the selected key's arrow is visible, and its rotation
   * shows sortReverse.
   */
  private ImageView sortArrowFirst;
  private ImageView sortArrowSecond;
  private RadioButton sortButtonFirst;
  private RadioButton sortButtonSecond;
  RadioButton filterAllButton;
  RadioButton filterPayButton;
  RadioButton filterProveButton;
  RadioButton filterProveAheadButton;
  private SegmentedGroup filterTypeGroup;
  RadioButton reportAllButton;
  RadioButton reportNoInButton;
  RadioButton reportInButton;
  private LinearLayout categoryContainer;
  /**
   * Forward turns an arrow from 0 to 180 degrees and backward from 180 to 360, and both keep their
   * end state, so the arrow stays flipped while sortReverse is true.
   */
  private RotateAnimation rotateForwardAnimation;
  private RotateAnimation rotateBackwardAnimation;
  /**
   * 0 for the first sort button and 1 for the second; other values leave both sort buttons as laid
   * out.
   */
  int sortType;
  /**
   * Shared by both sort keys, so switching keys keeps the direction.
   */
  boolean sortReverse;
  /**
   * 0 for all; 1 to 3 for filterPayButton, filterProveButton and filterProveAheadButton.
   */
  int filterType;
  /**
   * 0 for all, 1 for reportNoInButton, 2 for reportInButton.
   */
  int filterStatus;
  private List<Category> categoryList;
  /**
   * Parallel to categoryList: entry i marks category i as selected, so it must be at least as long
   * as the list.
   */
  boolean[] categoryCheck;

  /**
   * categoryList must be a Serializable list or the cast fails. categoryCheck must not be null,
   * because onCreate clones it.
   */
  public static ItemFilterDialogFragment newInstance(int sortType, boolean sortReverse,
      int filterType, int filterStatus, List<Category> categoryList, boolean[] categoryCheck) {
    ItemFilterDialogFragment fragment = new ItemFilterDialogFragment();
    Bundle args = new Bundle();
    args.putInt("sortType", sortType);
    args.putBoolean("sortReverse", sortReverse);
    args.putInt("filterType", filterType);
    args.putInt("filterStatus", filterStatus);
    args.putSerializable("categoryList", (Serializable) categoryList);
    args.putBooleanArray("categoryCheck", categoryCheck);
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    sortType = getArguments().getInt("sortType", 0);
    sortReverse = getArguments().getBoolean("sortReverse", false);
    filterType = getArguments().getInt("filterType", 0);
    filterStatus = getArguments().getInt("filterStatus", 0);
    categoryList = (List<Category>) getArguments().getSerializable("categoryList");
    // Toggles edit this copy, not the array held in the arguments, so a recreated dialog starts
    // again from the values passed in.
    categoryCheck = getArguments().getBooleanArray("categoryCheck").clone();
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
    getDialog().getWindow().setWindowAnimations(R.style.sheet_window_anim);

    rotateForwardAnimation = new RotateAnimation(0, 180, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
        RotateAnimation.RELATIVE_TO_SELF, 0.5f);
    rotateForwardAnimation.setDuration(200);
    rotateForwardAnimation.setFillAfter(true);

    rotateBackwardAnimation = new RotateAnimation(180, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
        RotateAnimation.RELATIVE_TO_SELF, 0.5f);
    rotateBackwardAnimation.setDuration(200);
    rotateBackwardAnimation.setFillAfter(true);

    View v = inflater.inflate(R.layout.dialog_item_filter, container);

    sortArrowFirst = (ImageView) v.findViewById(R.id.sortDateImageView);
    // Tapping the visible arrow flips the current key's direction and reports at once.
    sortArrowFirst.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        toggleSortArrowFirst();
        getCallback().onFilterChanged(sortType, sortReverse, filterType, filterStatus, categoryCheck);
      }
    });

    sortArrowSecond = (ImageView) v.findViewById(R.id.sortAmountImageView);
    sortArrowSecond.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        toggleSortArrowSecond();
        getCallback().onFilterChanged(sortType, sortReverse, filterType, filterStatus, categoryCheck);
      }
    });

    sortButtonFirst = (RadioButton) v.findViewById(R.id.sortConsumedDateRadio);
    sortButtonSecond = (RadioButton) v.findViewById(R.id.sortAmountRadio);
    // Choosing a new key keeps sortReverse and, if it is true, flips the newly shown arrow to
    // match. Tapping the key that is already selected toggles the direction instead.
    sortButtonFirst.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (sortType != 0) {
          sortType = 0;
          selectFirstSort();
          if (sortReverse) {
            sortArrowFirst.startAnimation(rotateForwardAnimation);
          }
          getCallback().onFilterChanged(sortType, sortReverse, filterType, filterStatus, categoryCheck);
        } else {
          toggleSortArrowFirst();
          getCallback().onFilterChanged(sortType, sortReverse, filterType, filterStatus, categoryCheck);
        }
      }
    });
    sortButtonSecond.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (sortType != 1) {
          sortType = 1;
          selectSecondSort();
          if (sortReverse) {
            sortArrowSecond.startAnimation(rotateForwardAnimation);
          }
          getCallback().onFilterChanged(sortType, sortReverse, filterType, filterStatus, categoryCheck);
        } else {
          toggleSortArrowSecond();
          getCallback().onFilterChanged(sortType, sortReverse, filterType, filterStatus, categoryCheck);
        }
      }
    });

    filterAllButton = (RadioButton) v.findViewById(R.id.filterTypeAllRadio);
    filterPayButton = (RadioButton) v.findViewById(R.id.filterConsumedRadio);
    filterPayButton.setText(UiUtils.getItemTypeName(0));
    filterProveButton = (RadioButton) v.findViewById(R.id.filterBudgetRadio);
    filterProveButton.setText(UiUtils.getItemTypeName(1));
    filterProveAheadButton = (RadioButton) v.findViewById(R.id.filterBorrowingRadio);
    filterProveAheadButton.setText(UiUtils.getItemTypeName(2));

    filterTypeGroup = (SegmentedGroup) v.findViewById(R.id.filterTypeRadioGroup);
    filterTypeGroup.setOnCheckedChangeListener(new FilterTypeChangeListener(this));

    reportAllButton = (RadioButton) v.findViewById(R.id.filterStatusAllRadio);
    reportNoInButton = (RadioButton) v.findViewById(R.id.filterFreeRadio);
    reportInButton = (RadioButton) v.findViewById(R.id.filterAddedRadio);

    SegmentedGroup statusGroup = (SegmentedGroup) v.findViewById(R.id.filterStatusRadioGroup);
    statusGroup.setOnCheckedChangeListener(new FilterStatusChangeListener(this));

    categoryContainer = (LinearLayout) v.findViewById(R.id.categoryLayout);

    ((ImageView) v.findViewById(R.id.confirmImageView)).setOnClickListener(
        new View.OnClickListener() {
          @Override public void onClick(View v) {
            // Confirm clears every category selection, reports, then redraws the tiles unselected;
            // sort, type and status are kept.
            for (int i = 0; i < categoryCheck.length; i++) {
              categoryCheck[i] = false;
            }

            getCallback().onFilterChanged(sortType, sortReverse, filterType, filterStatus, categoryCheck);

            // Refresh categories
            populateCategories();
          }
        });

    ((ImageView) v.findViewById(R.id.cancelImageView)).setOnClickListener(
        new View.OnClickListener() {
          @Override public void onClick(View v) {
            // Closes without a report, so type or status changes made after the last
            // onFilterChanged call are not passed on.
            dismiss();
          }
        });

    restoreSelections();

    return v;
  }

  /**
   * Draws the fields onto the views. It checks the sort button and flips its arrow if reversed,
   * then checks the filterType and filterStatus buttons, setting every button in each group
   * explicitly. It finishes by setting the type group's visibility and building the tiles. An
   * unhandled value leaves that group as laid out.
   */
  private void restoreSelections() {
    switch (sortType) {
      case 0:
        selectFirstSort();
        if (sortReverse) {
          sortArrowFirst.startAnimation(rotateForwardAnimation);
        }
        break;
      case 1:
        selectSecondSort();
        if (sortReverse) {
          sortArrowSecond.startAnimation(rotateForwardAnimation);
        }
        break;
      default:
        break;
    }

    switch (filterType) {
      case 0:
        filterAllButton.setChecked(true);
        filterPayButton.setChecked(false);
        filterProveButton.setChecked(false);
        filterProveAheadButton.setChecked(false);
        break;
      case 1:
        filterAllButton.setChecked(false);
        filterPayButton.setChecked(true);
        filterProveButton.setChecked(false);
        filterProveAheadButton.setChecked(false);
        break;
      case 2:
        filterAllButton.setChecked(false);
        filterPayButton.setChecked(false);
        filterProveButton.setChecked(true);
        filterProveAheadButton.setChecked(false);
        break;
      case 3:
        filterAllButton.setChecked(false);
        filterPayButton.setChecked(false);
        filterProveButton.setChecked(false);
        filterProveAheadButton.setChecked(true);
        break;
      default:
        break;
    }

    switch (filterStatus) {
      case 0:
        reportAllButton.setChecked(true);
        reportInButton.setChecked(false);
        reportNoInButton.setChecked(false);
        break;
      case 1:
        reportAllButton.setChecked(false);
        reportInButton.setChecked(false);
        reportNoInButton.setChecked(true);
        break;
      case 2:
        reportAllButton.setChecked(false);
        reportInButton.setChecked(true);
        reportNoInButton.setChecked(false);
        break;
      default:
        break;
    }

    updateSegmentedVisibility();
    populateCategories();
  }

  /**
   * Hides the second arrow and clears its animation, so it starts unflipped when it is shown
   * again.
   */
  final void selectFirstSort() {
    sortButtonFirst.setChecked(true);
    sortButtonSecond.setChecked(false);
    sortArrowFirst.setVisibility(View.VISIBLE);
    sortArrowSecond.clearAnimation();
    sortArrowSecond.setVisibility(View.GONE);
  }

  final void selectSecondSort() {
    sortButtonFirst.setChecked(false);
    sortButtonSecond.setChecked(true);
    sortArrowFirst.clearAnimation();
    sortArrowFirst.setVisibility(View.GONE);
    sortArrowSecond.setVisibility(View.VISIBLE);
  }

  /**
   * Hides the type filter only when a company exists with both budget and borrowing disabled; for
   * example, budget disabled with borrowing enabled keeps it visible.
   */
  private void updateSegmentedVisibility() {
    Company company = AppSession.getInstance().getCompany();
    int visibility = company == null || (!company.isBudgetDisabled() || !company.isBorrowingDisabled())
        ? View.VISIBLE : View.GONE;

    filterTypeGroup.setVisibility(visibility);
  }

  /**
   * Builds rows of 50 dp icons with gaps of at least 8 dp, then spreads the spare width as equal
   * right margins. For example, with a 1080 px screen at 3 px per dp, the width is 936, the icon
   * 150 and the gap 24. That gives (936+24)/(150+24)=5 icons per row and (936-750)/4=46 px per
   * margin.
   */
  private void populateCategories() {
    // Cleared first so that a rebuild after confirm does not append duplicate rows.
    categoryContainer.removeAllViews();

    int width = UiUtils.getScreenWidth() - UiUtils.dpToPx(48.0);
    int iconWidth = UiUtils.dpToPx(50.0);
    int topMargin = UiUtils.dpToPx(16.0);
    int sidebarWidth = UiUtils.dpToPx(8.0);
    // Adding one gap to the width allows for the last icon in a row needing no gap after it.
    int categoryPerRow = (width + sidebarWidth) / (iconWidth + sidebarWidth);
    int sidebarWidthRemains = (width - iconWidth * categoryPerRow) / (categoryPerRow - 1);

    // Replaced on the first pass, since 0 % categoryPerRow is 0, before any tile is added.
    LinearLayout subContainer = new LinearLayout(getActivity());

    for (int i = 0; i < categoryList.size(); i++) {
      // A new horizontal row starts every categoryPerRow tiles, each row spaced from the one above
      // by topMargin.
      if (i % categoryPerRow == 0) {
        subContainer = new LinearLayout(getActivity());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = topMargin;
        subContainer.setLayoutParams(params);
        subContainer.setOrientation(LinearLayout.HORIZONTAL);
        categoryContainer.addView(subContainer);
      }

      final int index = i;
      final Category category = categoryList.get(index);

      View parent = View.inflate(getActivity(), R.layout.item_filter_category, null);
      final SimpleDraweeView logo = (SimpleDraweeView) parent.findViewById(R.id.iconDraweeView);
      final TextView aliasName = (TextView) parent.findViewById(R.id.nameTextView);
      aliasName.setText(category.getName());

      // The initial look comes from categoryCheck, so tiles keep their selections across rebuilds.
      UiUtils.bindCategory(category, logo, aliasName, categoryCheck[index]);

      parent.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          // Flips this category's entry, redraws only this tile, then reports the whole state,
          // including the updated array, at once.
          if (categoryCheck[index]) {
            UiUtils.bindCategory(category, logo, aliasName, false);

            categoryCheck[index] = false;
          } else {
            UiUtils.bindCategory(category, logo, aliasName, true);

            categoryCheck[index] = true;
          }

          getCallback().onFilterChanged(sortType, sortReverse, filterType, filterStatus, categoryCheck);
        }
      });

      LinearLayout.LayoutParams tvlp = new LinearLayout.LayoutParams(iconWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
      // Every tile gets the same right margin, including the last one in a row.
      tvlp.rightMargin = sidebarWidthRemains;
      subContainer.addView(parent, tvlp);
    }
  }

  /**
   * Flips sortReverse and turns the first arrow to match: forward when it becomes true, backward
   * when it becomes false.
   */
  final void toggleSortArrowFirst() {
    sortReverse = !sortReverse;
    if (!sortReverse) {
      sortArrowFirst.startAnimation(rotateBackwardAnimation);
    } else {
      sortArrowFirst.startAnimation(rotateForwardAnimation);
    }
  }

  final void toggleSortArrowSecond() {
    sortReverse = !sortReverse;
    if (!sortReverse) {
      sortArrowSecond.startAnimation(rotateBackwardAnimation);
    } else {
      sortArrowSecond.startAnimation(rotateForwardAnimation);
    }
  }

  /**
   * Returns the host activity if it implements ItemFilterCallback. Otherwise the cast throws
   * ClassCastException and the target fragment is used, which must then implement it.
   */
  final ItemFilterCallback getCallback() {
    try {
      return (ItemFilterCallback) getActivity();
    } catch (Exception e) {
      return (ItemFilterCallback) getTargetFragment();
    }
  }
}
