/*
 * Shows one expense item as a list of rows driven by the current group's field definitions.
 * onCreate first loads those fields and the item passed in the intent, filling custom field values
 * from the item's JSON. setupFields then inflates a row for each known field type into baseLayout
 * and stores that row on the field. refreshFields shows or hides each row and writes the item's
 * values into it. The add and update methods share this class's view fields, and an update method
 * only writes views that its matching add method captured. Photos and attachments missing on the
 * device are fetched with FileDownloader, and taps on them go to the numbered click-listener
 * classes.
 */
package com.pridevex.reim.item;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import classes.model.Attachment;
import classes.model.ExpenseItem2;
import classes.model.ItemField;
import classes.model.Photo;
import classes.model.User;
import classes.utils.DataManager;
import classes.utils.DataManager2;
import classes.utils.MoneyUtils;
import classes.utils.NetworkUtils;
import classes.utils.PathUtils;
import classes.utils.ReimApplication;
import classes.utils.TimeUtils;
import classes.utils.ToastUtils;
import classes.widget.BaseActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.umeng.analytics.MobclickAgent;
import com.facebook.drawee.view.SimpleDraweeView;
import com.liulishuo.filedownloader.FileDownloader;
import com.pridevex.reim.R;

import java.util.ArrayList;
import java.util.List;

public class SnapshotItemActivity extends BaseActivity {

    /**
     * Set by SnapshotItemActivity$$ViewBinder when setupFields calls ButterKnife.bind, and null
     * before that.
     */
    @Bind(R.id.symbolTextView)
    TextView symbolTextView;
    @Bind(R.id.amountTextView)
    TextView amountTextView;

    /**
     * The value views below are captured by the add methods while rows are inflated, and filled by
     * the matching update methods. Each stays null when no field of its type is in fields.
     */
    private TextView categoryView;

    private SimpleDraweeView avatarView;
    private TextView avatarNameView;

    private TextView priceView;

    private TextView startTimeView;
    private TextView endTimeView;
    /**
     * These three are set only when the split field has statistics enabled; updateDateStats checks
     * all of them for null before writing.
     */
    private TextView countView;
    private TextView currencyView;
    private TextView averageView;

    private LinearLayout memberContainer;
    /**
     * These three are set only when the member field has statistics enabled; updateMemberStats
     * checks all of them for null.
     */
    private TextView memberCountView;
    private TextView memberCurrencyView;
    private TextView memberAverageView;

    private TextView merchantView;

    private TextView nameView;
    private TextView detailView;

    private TextView noteView;

    private LinearLayout photoContainer;
    private LinearLayout attachmentContainer;

    /**
     * Read directly by the $2 and $3 click listeners. loadItem substitutes an empty ExpenseItem2
     * when the intent has none, so it is non-null after onCreate.
     */
    ExpenseItem2 item;
    /**
     * Taken from the "myItem" intent extra, and true when that extra is absent.
     */
    boolean isMyItem;

    DataManager2 dataManager = DataManager2.getInstance();

    /**
     * Replaced in loadItem by the current group's definitions. Their order sets the order of rows
     * in baseLayout and the order in which refreshFields updates them.
     */
    private List<ItemField> fields = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_snapshot);
        // Records a view event with the Umeng analytics agent.
        MobclickAgent.onEvent(getActivity(), "UMENG_VIEW_ITEM");

        // loadItem must run first: setupFields iterates fields, addAttachmentField reads the
        // item's attachment list, and refreshFields reads item values.
        loadItem();
        setupFields();
    }

    private void setupFields() {
        // Binding first makes amountTextView and symbolTextView non-null before setupAmountField
        // and the later updateAmount use them.
        ButterKnife.bind(getActivity());

        ImageView backImageView = (ImageView) findViewById(R.id.backImageView);
        // The $1 listener sends back-arrow taps to goBack.
        backImageView.setOnClickListener(new SnapshotItemActivity$1(this));

        LinearLayout fieldLayout = (LinearLayout) findViewById(R.id.baseLayout);
        // Each field type picks a builder, and types 101 and 102 share the plain builder. A type
        // with no case gets no view, and refreshFields skips fields whose view is null.
        for (ItemField itemField : fields) {
            switch (itemField.getType()) {
                case 1:
                    setupAmountField(itemField);
                    break;
                case 2:
                    addTextField(fieldLayout, itemField);
                    break;
                case 3:
                    addAvatarField(fieldLayout, itemField);
                    break;
                case 4:
                    addNumberField(fieldLayout, itemField);
                    break;
                case 5:
                    addSplitField(fieldLayout, itemField);
                    break;
                case 6:
                    addMemberField(fieldLayout, itemField);
                    break;
                case 7:
                    addMerchantField(fieldLayout, itemField);
                    break;
                case 8:
                    addNameDetailField(fieldLayout, itemField);
                    break;
                case 11:
                    addNoteField(fieldLayout, itemField);
                    break;
                case 12:
                    addPhotoField(fieldLayout, itemField);
                    break;
                case 13:
                    addAttachmentField(fieldLayout, itemField);
                    break;
                case 101:
                    addPlainField(fieldLayout, itemField);
                    break;
                case 102:
                    addPlainField(fieldLayout, itemField);
                    break;
                case 103:
                    addArrowField(fieldLayout, itemField);
                    break;
                case 104:
                    addSimpleRowField(fieldLayout, itemField);
                    break;
            }
        }
        // Runs only after every row exists, because refreshing one type can reach into another
        // type's view: updateCategory writes into type 104 rows, and a type 5 row hides the type 4
        // row.
        refreshFields();
    }

    /**
     * The amount field reuses the header TextView already in the layout instead of inflating a
     * row, so nothing is added to baseLayout for it.
     */
    private void setupAmountField(ItemField itemField) {
        amountTextView.setTypeface(ReimApplication.typeface);
        itemField.setView(amountTextView);
    }

    /**
     * Inflates a plain name/value row; its value view becomes categoryView, which updateCategory
     * fills.
     */
    private void addTextField(LinearLayout parentLayout, ItemField itemField) {
        View categoryLayout = View.inflate(getActivity(), R.layout.list_item_plain, null);
        TextView nameTextView = (TextView) categoryLayout.findViewById(R.id.nameTextView);
        nameTextView.setText(itemField.getName());
        categoryView = (TextView) categoryLayout.findViewById(R.id.valueTextView);

        itemField.setView(categoryLayout);
        parentLayout.addView(categoryLayout);
    }

    /**
     * The avatar row's image and name views are kept so that updateAvatar can fill or hide them.
     */
    private void addAvatarField(LinearLayout parentLayout, ItemField itemField) {
        View avatarLayout = View.inflate(getActivity(), R.layout.list_item_avatar_name, null);

        TextView nameTextView = (TextView) avatarLayout.findViewById(R.id.nameTextView);
        nameTextView.setText(itemField.getName());
        avatarView = (SimpleDraweeView) avatarLayout.findViewById(R.id.avatarView);
        avatarNameView = (TextView) avatarLayout.findViewById(R.id.avatarNameView);

        itemField.setView(avatarLayout);
        parentLayout.addView(avatarLayout);
    }

    /**
     * Uses the same plain row as addTextField, but the value view is stored as priceView for
     * updateDays.
     */
    private void addNumberField(LinearLayout parentLayout, ItemField itemField) {
        View categoryLayout = View.inflate(getActivity(), R.layout.list_item_plain, null);
        TextView nameTextView = (TextView) categoryLayout.findViewById(R.id.nameTextView);
        nameTextView.setText(itemField.getName());
        priceView = (TextView) categoryLayout.findViewById(R.id.valueTextView);

        itemField.setView(categoryLayout);
        parentLayout.addView(categoryLayout);
    }

    /**
     * Builds the start/end row: the start label uses getStartName and the end label uses the
     * field's name. When statistics are disabled the stat block is set to GONE, and countView,
     * currencyView and averageView stay null.
     */
    private void addSplitField(LinearLayout parentLayout, ItemField itemField) {
        View startTimeLayout = View.inflate(getActivity(), R.layout.list_item_start_time, null);
        TextView startTimeLabelView = (TextView) startTimeLayout.findViewById(R.id.startTimeLabelView);
        startTimeLabelView.setText(itemField.getStartName());
        startTimeView = (TextView) startTimeLayout.findViewById(R.id.startTimeView);

        TextView endTimeLabelView = (TextView) startTimeLayout.findViewById(R.id.endTimeLabelView);
        endTimeLabelView.setText(itemField.getName());
        endTimeView = (TextView) startTimeLayout.findViewById(R.id.endTimeView);

        if (itemField.isStatEnabled()) {
            countView = (TextView) startTimeLayout.findViewById(R.id.dayCountView);
            currencyView = (TextView) startTimeLayout.findViewById(R.id.symbolTextView);
            averageView = (TextView) startTimeLayout.findViewById(R.id.averageView);
        }
        else {
            RelativeLayout statLayout = (RelativeLayout) startTimeLayout.findViewById(R.id.statLayout);
            statLayout.setVisibility(View.GONE);
        }

        itemField.setView(startTimeLayout);
        parentLayout.addView(startTimeLayout);
    }

    /**
     * Builds the member grid row: hideArrow removes the arrow, and the statistics views are either
     * captured or hidden, as for the split field.
     */
    private void addMemberField(LinearLayout parentLayout, ItemField itemField) {
        View memberListLayout = View.inflate(getActivity(), R.layout.list_item_member_list, null);
        TextView nameTextView = (TextView) memberListLayout.findViewById(R.id.nameTextView);
        nameTextView.setText(itemField.getName());
        memberContainer = (LinearLayout) memberListLayout.findViewById(R.id.containerLayout);
        ImageView arrowImageView = (ImageView) memberListLayout.findViewById(R.id.arrowImageView);
        hideArrow(memberContainer, arrowImageView);
        if (itemField.isStatEnabled()) {
            memberCountView = (TextView) memberListLayout.findViewById(R.id.memberCountView);
            memberCurrencyView = (TextView) memberListLayout.findViewById(R.id.symbolTextView);
            memberAverageView = (TextView) memberListLayout.findViewById(R.id.averageView);
        }
        else {
            RelativeLayout statLayout = (RelativeLayout) memberListLayout.findViewById(R.id.statLayout);
            statLayout.setVisibility(View.GONE);
        }

        itemField.setView(memberListLayout);
        parentLayout.addView(memberListLayout);
    }

    private void addMerchantField(LinearLayout parentLayout, ItemField itemField) {
        View merchantLayout = View.inflate(getActivity(), R.layout.list_item_plain, null);
        TextView nameTextView = (TextView) merchantLayout.findViewById(R.id.nameTextView);
        nameTextView.setText(itemField.getName());
        merchantView = (TextView) merchantLayout.findViewById(R.id.valueTextView);

        itemField.setView(merchantLayout);
        parentLayout.addView(merchantLayout);
    }

    /**
     * The name and detail values go into two separate views of one row, both filled by
     * updateNameDetail.
     */
    private void addNameDetailField(LinearLayout parentLayout, ItemField itemField) {
        View nameDetailLayout = View.inflate(getActivity(), R.layout.list_item_name_detail, null);
        TextView labelView = (TextView) nameDetailLayout.findViewById(R.id.nameTextView);
        labelView.setText(itemField.getName());
        nameView = (TextView) nameDetailLayout.findViewById(R.id.nameView);
        detailView = (TextView) nameDetailLayout.findViewById(R.id.detailView);

        itemField.setView(nameDetailLayout);
        parentLayout.addView(nameDetailLayout);
    }

    private void addNoteField(LinearLayout parentLayout, ItemField itemField) {
        View noteLayout = View.inflate(getActivity(), R.layout.list_item_plain, null);
        TextView nameTextView = (TextView) noteLayout.findViewById(R.id.nameTextView);
        nameTextView.setText(itemField.getName());
        noteView = (TextView) noteLayout.findViewById(R.id.valueTextView);

        itemField.setView(noteLayout);
        parentLayout.addView(noteLayout);
    }

    /**
     * Builds the photo row; its photoContainer stays empty until updatePhotos fills it, and
     * hideArrow removes the arrow.
     */
    private void addPhotoField(LinearLayout parentLayout, ItemField itemField) {
        View photoListLayout = View.inflate(getActivity(), R.layout.list_item_photo_list, null);
        TextView nameTextView = (TextView) photoListLayout.findViewById(R.id.nameTextView);
        nameTextView.setText(itemField.getName());
        photoContainer = (LinearLayout) photoListLayout.findViewById(R.id.photoContainer);
        ImageView arrowImageView = (ImageView) photoListLayout.findViewById(R.id.arrowImageView);
        hideArrow(photoContainer, arrowImageView);

        itemField.setView(photoListLayout);
        parentLayout.addView(photoListLayout);
    }

    /**
     * Besides building the attachment row, this starts downloads for attachments not yet on the
     * device, before refreshFields draws their tiles.
     */
    private void addAttachmentField(LinearLayout parentLayout, ItemField itemField) {
        View attachmentListLayout = View.inflate(getActivity(), R.layout.list_item_attachment_list, null);
        TextView nameTextView = (TextView) attachmentListLayout.findViewById(R.id.nameTextView);
        nameTextView.setText(itemField.getName());
        attachmentContainer = (LinearLayout) attachmentListLayout.findViewById(R.id.attachmentContainer);
        ImageView arrowImageView = (ImageView) attachmentListLayout.findViewById(R.id.arrowImageView);
        hideArrow(attachmentContainer, arrowImageView);

        TextView hintTextView = (TextView) attachmentListLayout.findViewById(R.id.hintTextView);
        // The hint text is always hidden in this row.
        hintTextView.setVisibility(View.GONE);

        itemField.setView(attachmentListLayout);
        parentLayout.addView(attachmentListLayout);

        // If there are attachments but no network, one toast is shown and nothing is downloaded; a
        // null or empty list causes neither.
        if (item.getAttachmentList() != null && !item.getAttachmentList().isEmpty() && !NetworkUtils.isNetworkConnected())
            ToastUtils.showToast(getActivity(), R.string.network_error_get_attachment_file);
        else if (item.getAttachmentList() != null && !item.getAttachmentList().isEmpty()) {
            for (Attachment attachment : item.getAttachmentList()) {
                // Connectivity is checked again for each attachment, so no further downloads start
                // if the network drops during the loop.
                if (!attachment.isDownloaded() && NetworkUtils.isNetworkConnected()) {
                    downloadAttachment(attachment);
                }
            }
        }
    }

    /**
     * Used for types 101 and 102; updateDetailText later finds this row's valueTextView through
     * the field's stored view.
     */
    private void addPlainField(LinearLayout parentLayout, ItemField itemField) {
        View plainLayout = View.inflate(getActivity(), R.layout.list_item_plain, null);
        TextView nameTextView = (TextView) plainLayout.findViewById(R.id.nameTextView);
        nameTextView.setText(itemField.getName());

        itemField.setView(plainLayout);
        parentLayout.addView(plainLayout);
    }

    /**
     * Builds the tag list row for type 103. The container is not kept in a field; updateTagList
     * looks it up again from the field's view.
     */
    private void addArrowField(LinearLayout parentLayout, ItemField itemField) {
        View tagListLayout = View.inflate(getActivity(), R.layout.list_item_tag_list, null);
        TextView nameTextView = (TextView) tagListLayout.findViewById(R.id.nameTextView);
        nameTextView.setText(itemField.getName());

        LinearLayout tagContainer = (LinearLayout) tagListLayout.findViewById(R.id.containerLayout);
        ImageView arrowImageView = (ImageView) tagListLayout.findViewById(R.id.arrowImageView);
        hideArrow(tagContainer, arrowImageView);

        itemField.setView(tagListLayout);
        parentLayout.addView(tagListLayout);
    }

    /**
     * Builds the simple row for type 104; updateCurrencyField and updateCategory reach its
     * symbolTextView, countView and averageView through the field's view.
     */
    private void addSimpleRowField(LinearLayout parentLayout, ItemField itemField) {
        View plainLayout = View.inflate(getActivity(), R.layout.list_item_simple_row, null);
        TextView nameTextView = (TextView) plainLayout.findViewById(R.id.nameTextView);
        nameTextView.setText(itemField.getName());

        itemField.setView(plainLayout);
        parentLayout.addView(plainLayout);
    }

    /**
     * Shows each built row only if the field is visible to the item's user, and then writes the
     * item's value into it. A row hidden this way is not updated.
     */
    private void refreshFields() {
        // Set once a visible type 5 field has hidden the type 4 row. It is needed because the line
        // above makes every visible row VISIBLE again, so a type 4 field met later must be hidden
        // once more. If the type 4 field comes first, it is updated and then hidden when type 5 is
        // reached.
        boolean daysFound = false;

        for (ItemField itemField : fields) {
            View fieldView = itemField.getView();
            if (fieldView != null) {
                if (itemField.isVisibleTo(item.getUser())) {
                    fieldView.setVisibility(View.VISIBLE);
                    switch (itemField.getType()) {
                        case 1:
                            updateAmount();
                            break;
                        case 2:
                            updateCategory();
                            break;
                        case 3:
                            updateAvatar();
                            break;
                        case 4:
                            if (daysFound) {
                                fieldView.setVisibility(View.GONE);
                            }
                            else {
                                updateDays();
                            }
                            break;
                        case 5:
                            updateDateRange();
                            // a shown date range replaces the single date field
                            ItemField daysField = ItemField.findByType(fields, 4);
                            // The flag is set only when a type 4 field exists and has a view.
                            if (daysField != null && daysField.getView() != null) {
                                daysFound = true;
                                daysField.getView().setVisibility(View.GONE);
                            }
                            break;
                        case 6:
                            updateMemberList();
                            break;
                        case 7:
                            updateMerchant();
                            break;
                        case 8:
                            updateNameDetail();
                            break;
                        case 11:
                            updateNote();
                            break;
                        case 12:
                            updatePhotos();
                            break;
                        case 13:
                            updateAttachments();
                            break;
                        case 101:
                            updateDetailText(itemField);
                            break;
                        case 102:
                            updateDetailText(itemField);
                            break;
                        case 103:
                            updateTagList(itemField);
                            break;
                        case 104:
                            updateCurrencyField(itemField);
                            break;
                    }

                }
                else {
                    fieldView.setVisibility(View.GONE);
                }
            }
        }
    }

    private void updateAmount() {
        // Formats the amount with MoneyUtils.formatAmount; the symbol comes from the item's
        // currency.
        amountTextView.setText(MoneyUtils.formatAmount(item.getAmount()));
        symbolTextView.setText(item.getCurrency().getSymbol());
    }

    /**
     * Writes the currency name into categoryView, and the currency symbol into the header and into
     * every type 104 row. Those rows therefore get the symbol even if refreshFields reached them
     * first.
     */
    private void updateCategory() {
        categoryView.setText(item.getCurrency().getName());
        String currency = item.getCurrency().getSymbol();
        symbolTextView.setText(currency);
        for (ItemField itemField : fields) {
            if (itemField.getType() == 104 && itemField.getView() != null) {
                TextView currencyTextView = (TextView) itemField.getView().findViewById(R.id.symbolTextView);
                currencyTextView.setText(currency);
            }
        }
    }

    /**
     * With no user on the item, the avatar and name become INVISIBLE, so they still keep their
     * space in the row.
     */
    private void updateAvatar() {
        if (item.getUser() != null) {
            avatarNameView.setVisibility(View.VISIBLE);
            avatarView.setVisibility(View.VISIBLE);
            ToastUtils.setAvatar(avatarView, item.getUser());
            ToastUtils.setNickname(avatarNameView, item.getUser());
        }
        else {
            avatarView.setVisibility(View.INVISIBLE);
            avatarNameView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Shows only the start date, in the same format that updateDateRange uses.
     */
    private void updateDays() {
        priceView.setText(TimeUtils.formatTime(item.getStartDate(), 2));
    }

    private void updateDateRange() {
        startTimeView.setText(TimeUtils.formatTime(item.getStartDate(), 2));
        endTimeView.setText(TimeUtils.formatTime(item.getEndDate(), 2));
        updateDateStats();
    }

    /**
     * Writes the day count and per-day average only when all three stat views exist; a null
     * currency shows the R.string.na text. Example: an amount of 300 over a range of 3 days shows
     * 3 and the formatted 100. A day count of zero or less clears both texts, and an amount of
     * zero or less clears only the average. An exception while counting clears the average and
     * leaves the count unchanged.
     */
    private void updateDateStats() {
        if (countView != null && currencyView != null && averageView != null) {
            String currency = item.getCurrency() == null ? ToastUtils.getString(R.string.na) : item.getCurrency().getSymbol();
            currencyView.setText(currency);
            try {
                int days = TimeUtils.getDayCount(item.getStartDate(), item.getEndDate());
                if (days > 0) {
                    countView.setText(Integer.toString(days));
                    if (item.getAmount() > 0) {
                        averageView.setText(MoneyUtils.formatAverage(item.getAmount() / days));
                    }
                    else {
                        averageView.setText("");
                    }
                } else {
                    countView.setText("");
                    averageView.setText("");
                }
            }
            catch (Exception e) {
                averageView.setText("");
            }
        }
    }

    /**
     * Rebuilds the member grid from scratch each time, placing a fixed number of 50dp tiles on
     * each row.
     */
    private void updateMemberList() {
        memberContainer.removeAllViews();

        // The usable width is the screen width minus 96dp.
        int tagContainerWidth = ToastUtils.getScreenWidth() - ToastUtils.dpToPixel(96.0);
        int tagWidth = ToastUtils.dpToPixel(50.0);
        int tagMarginTop = ToastUtils.dpToPixel(18.0);
        int tagMinMargin = ToastUtils.dpToPixel(18.0);
        // This is the largest n where n tiles and n-1 gaps of at least tagMinMargin fit, since n*w
        // + (n-1)*m <= W gives n <= (W+m)/(w+m). Example with a width of 600px, 50px tiles and
        // 18px gaps: 618/68 = 9 tiles per row.
        int tagCount = (tagContainerWidth + tagMinMargin) / (tagWidth + tagMinMargin);
        // Spreads the leftover width over the n-1 gaps, truncated to an integer: (600 - 450) / 8 =
        // 18px in the example.
        int tagMargin = (tagContainerWidth - tagWidth * tagCount) / (tagCount - 1);

        // This first row is only a placeholder: at i = 0 the loop always replaces it with a row
        // added to the container.
        LinearLayout rowLayout = new LinearLayout(getActivity());
        for (int i = 0; i < item.getMemberList().size(); i++) {
            // Starts a new row every tagCount members.
            if (i % tagCount == 0) {
                rowLayout = new LinearLayout(getActivity());

                LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                rowParams.topMargin = tagMarginTop;
                rowLayout.setLayoutParams(rowParams);
                rowLayout.setOrientation(LinearLayout.HORIZONTAL);

                memberContainer.addView(rowLayout);
            }

            User user = item.getMemberList().get(i);
            View memberLayout = View.inflate(getActivity(), R.layout.grid_item_avatar_name, null);
            SimpleDraweeView avatarImageView = (SimpleDraweeView) memberLayout.findViewById(R.id.avatarImageView);
            ToastUtils.setAvatar(avatarImageView, user);
            TextView nameTextView = (TextView) memberLayout.findViewById(R.id.textView);
            nameTextView.setText(user.getNickname());

            LinearLayout.LayoutParams memberParams = new LinearLayout.LayoutParams(tagWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The last tile of each full row gets no right margin, which keeps the row within the
            // container width.
            if ((i + 1) % tagCount != 0) {
                memberParams.rightMargin = tagMargin;
            }
            rowLayout.addView(memberLayout, memberParams);
        }

        updateMemberStats();
    }

    /**
     * Works like updateDateStats, but per member: an amount of 300 with 4 members shows 4 and the
     * formatted 75. An empty member list clears both texts.
     */
    private void updateMemberStats() {
        if (memberCountView != null && memberCurrencyView != null && memberAverageView != null) {
            String currency = item.getCurrency() == null ? ToastUtils.getString(R.string.na) : item.getCurrency().getSymbol();
            memberCurrencyView.setText(currency);
            try {
                int count = item.getMemberList().size();
                if (count > 0) {
                    memberCountView.setText(Integer.toString(count));
                    if (item.getAmount() > 0) {
                        memberAverageView.setText(MoneyUtils.formatAverage(item.getAmount() / count));
                    }
                    else {
                        memberAverageView.setText("");
                    }
                } else {
                    memberCountView.setText("");
                    memberAverageView.setText("");
                }
            }
            catch (Exception e) {
                memberAverageView.setText("");
            }
        }
    }

    private void updateMerchant() {
        merchantView.setText(item.getMerchant());
    }

    private void updateNameDetail() {
        nameView.setText(item.getName());
        detailView.setText(item.getDetail());
    }

    private void updateNote() {
        noteView.setText(item.getNote());
    }

    /**
     * Uses the same row arithmetic as updateMemberList, with 40dp squares and 5dp gaps. Each photo
     * gets a $2 listener holding its index.
     */
    private void updatePhotos() {
        photoContainer.removeAllViews();

        int tagContainerWidth = ToastUtils.getScreenWidth() - ToastUtils.dpToPixel(96.0);
        int tagWidth = ToastUtils.dpToPixel(40.0);
        int tagMarginTop = ToastUtils.dpToPixel(5.0);
        int tagMinMargin = ToastUtils.dpToPixel(5.0);
        int tagCount = (tagContainerWidth + tagMinMargin) / (tagWidth + tagMinMargin);
        int tagMargin = (tagContainerWidth - tagWidth * tagCount) / (tagCount - 1);

        LinearLayout rowLayout = new LinearLayout(getActivity());
        for (int i = 0; i < item.getPhotoList().size(); i++) {
            if (i % tagCount == 0) {
                rowLayout = new LinearLayout(getActivity());

                LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                rowParams.topMargin = tagMarginTop;
                rowLayout.setLayoutParams(rowParams);
                rowLayout.setOrientation(LinearLayout.HORIZONTAL);

                photoContainer.addView(rowLayout);
            }

            Photo photo = item.getPhotoList().get(i);
            ImageView photoImageView = new ImageView(getActivity());
            photoImageView.setOnClickListener(new SnapshotItemActivity$2(this, i));

            // A cached bitmap is shown at once; otherwise the launcher icon stands in while
            // loadPhoto downloads the file.
            Bitmap bitmap = photo.getBitmap();
            if (bitmap != null) {
                photoImageView.setImageBitmap(bitmap);
            }
            else {
                photoImageView.setImageResource(R.drawable.ic_launcher);
                loadPhoto(photo, photoImageView);
            }

            LinearLayout.LayoutParams photoParams = new LinearLayout.LayoutParams(tagWidth, tagWidth);
            if ((i + 1) % tagCount != 0) {
                photoParams.rightMargin = tagMargin;
            }
            rowLayout.addView(photoImageView, photoParams);
        }
    }

    /**
     * Lays out 60dp square attachment tiles with the same tiles-per-row formula; only the first
     * row has no top margin.
     */
    private void updateAttachments() {
        attachmentContainer.removeAllViews();
        int tagContainerWidth = ToastUtils.getScreenWidth() - ToastUtils.dpToPixel(96.0);
        int tagWidth = ToastUtils.dpToPixel(60.0);
        int tagMarginTop = ToastUtils.dpToPixel(5.0);
        int tagMinMargin = ToastUtils.dpToPixel(5.0);
        int tagCount = (tagContainerWidth + tagMinMargin) / (tagWidth + tagMinMargin);
        int tagMargin = (tagContainerWidth - tagWidth * tagCount) / (tagCount - 1);
        LinearLayout rowLayout = new LinearLayout(getActivity());

        // The loop stops after index 16, so at most 17 attachments are shown.
        for (int i = 0; i < item.getAttachmentList().size() && i <= 16; i++) {
            if (i % tagCount == 0) {
                rowLayout = new LinearLayout(getActivity());

                LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                if (i != 0)
                    rowParams.topMargin = tagMarginTop;
                rowLayout.setLayoutParams(rowParams);
                rowLayout.setOrientation(LinearLayout.HORIZONTAL);
                attachmentContainer.addView(rowLayout);
            }

            View attachmentLayout = View.inflate(getActivity(), R.layout.grid_item_attachment, null);
            SimpleDraweeView iconImageView = (SimpleDraweeView) attachmentLayout.findViewById(R.id.iconImageView);
            // The icon and file name are read from the item's list at this index, and the $3
            // listener keeps the same index for when the tile is tapped.
            ToastUtils.setIcon(iconImageView, item.getAttachmentList().get(i).getIcon());
            TextView nameTextView = (TextView) attachmentLayout.findViewById(R.id.textView);
            nameTextView.setText(item.getAttachmentList().get(i).getFileName());
            RelativeLayout attachmentItemLayout = (RelativeLayout) attachmentLayout.findViewById(R.id.baseLayout);
            attachmentItemLayout.setOnClickListener(new SnapshotItemActivity$3(this, i));

            LinearLayout.LayoutParams picParams = new LinearLayout.LayoutParams(tagWidth, tagWidth);
            if ((i + 1) % tagCount != 0) {
                picParams.rightMargin = tagMargin;
            }
            rowLayout.addView(attachmentLayout, picParams);
        }

    }

    /**
     * Shows the string value that parseExtraFields stored on this field.
     */
    private void updateDetailText(ItemField itemField) {
        TextView valueTextView = (TextView) itemField.getView().findViewById(R.id.valueTextView);
        valueTextView.setText(itemField.getStringValue());
    }

    /**
     * Turns the field's option list and selected values into names with
     * ItemField.getSelectedNames, and lays them out as tags.
     */
    private void updateTagList(ItemField itemField) {
        LinearLayout tagContainer = (LinearLayout) itemField.getView().findViewById(R.id.containerLayout);
        ArrayList<String> tagList = ItemField.getSelectedNames(itemField.getOptionList(), itemField.getValueList());
        addTagRows(tagContainer, tagList);
    }

    /**
     * Treats the field's string value as a rate. Example: value "2.5" with an amount of 100 shows
     * 2.5 and the formatted 40. A rate of zero or less shows the raw value with no average. A
     * value that Double.valueOf rejects, including null, clears both texts.
     */
    private void updateCurrencyField(ItemField itemField) {
        String currency = item.getCurrency() == null ? ToastUtils.getString(R.string.na) : item.getCurrency().getSymbol();
        TextView currencyTextView = (TextView) itemField.getView().findViewById(R.id.symbolTextView);
        currencyTextView.setText(currency);

        TextView countTextView = (TextView) itemField.getView().findViewById(R.id.countView);
        TextView averageTextView = (TextView) itemField.getView().findViewById(R.id.averageView);
        try {
            double rate = Double.valueOf(itemField.getStringValue());
            if (rate > 0) {
                countTextView.setText(itemField.getStringValue());
                averageTextView.setText(MoneyUtils.formatAverage(item.getAmount() / rate));
            }
            else {
                countTextView.setText(itemField.getStringValue());
                averageTextView.setText("");
            }
        }
        catch (Exception e) {
            countTextView.setText("");
            averageTextView.setText("");
        }
    }

    /**
     * Flows tags left to right and wraps them by measured text width. rowWidth holds the space
     * left in the current row and starts at 0, so the first tag always opens a row.
     */
    private void addTagRows(LinearLayout container, ArrayList<String> tagList) {
        container.removeAllViews();

        int containerWidth = ToastUtils.getScreenWidth() - ToastUtils.dpToPixel(96.0);
        int rowWidth = 0;
        int rowMarginTop = ToastUtils.dpToPixel(17.0);
        int itemMarginLeft = ToastUtils.dpToPixel(8.0);
        int tagLeftRightPadding = ToastUtils.dpToPixel(24.0);
        int textSize = ToastUtils.dpToPixel(16.0);

        LinearLayout rowLayout = new LinearLayout(getActivity());
        for (String tag : tagList) {
            View tagLayout = View.inflate(getActivity(), R.layout.list_item_tag, null);
            TextView tagTextView = (TextView) tagLayout.findViewById(R.id.textView);
            tagTextView.setText(tag);
            ToastUtils.styleTagView(tagLayout, tagTextView, true);

            Paint paint = new Paint();
            paint.setTextSize(textSize);
            Rect r = new Rect();
            paint.getTextBounds(tag, 0, tag.length(), r);
            // This width is an estimate: the text bounds at the 16dp size plus 24dp of total
            // padding, not the inflated view's measured size.
            int tagWidth = r.width() + tagLeftRightPadding;
            // start a new row when the tag no longer fits into the current one
            if (rowWidth - tagWidth - itemMarginLeft <= 0) {
                rowLayout = new LinearLayout(getActivity());

                LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                rowParams.topMargin = rowMarginTop;
                rowLayout.setLayoutParams(rowParams);
                rowLayout.setOrientation(LinearLayout.HORIZONTAL);

                container.addView(rowLayout);

                rowLayout.addView(tagLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // A new row's remaining space is the container width minus this tag. Example with
                // a 600px container, 200px tags and an 8px margin: the first tag leaves 400, and
                // the second leaves 192. For the third, 192 - 200 - 8 <= 0, so it opens a new row.
                // A tag wider than the container makes the remaining space negative, so the next
                // tag also starts a new row.
                rowWidth = containerWidth - tagWidth;
            }
            else {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.leftMargin = itemMarginLeft;
                rowLayout.addView(tagLayout, params);
                rowWidth -= tagWidth + itemMarginLeft;
            }
        }
    }

    /**
     * Hides a row's arrow and sets the container's right margin to 16dp. Params that are not
     * LinearLayout params are cast to RelativeLayout params, so the container must sit in one of
     * those two layouts.
     */
    private void hideArrow(LinearLayout layout, ImageView arrowImageView) {
        if (layout.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layout.getLayoutParams();
            params.rightMargin = ToastUtils.dpToPixel(16.0);
            layout.setLayoutParams(params);
        }
        else {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layout.getLayoutParams();
            params.rightMargin = ToastUtils.dpToPixel(16.0);
            layout.setLayoutParams(params);
        }
        arrowImageView.setVisibility(View.GONE);
    }

    /**
     * The back arrow's $1 listener calls this.
     */
    @Override
    public void goBack() {
        ToastUtils.goBack(getActivity());
    }

    /**
     * Fields are loaded before the item because parseExtraFields matches the item's JSON entries
     * against them by id.
     */
    private void loadItem() {
        fields = dataManager.getItemFields(DataManager.getInstance().getCurrentGroup());
        item = (ExpenseItem2) getIntent().getSerializableExtra("item");
        // Without an "item" extra, an empty ExpenseItem2 is used and no extra fields are parsed.
        if (item == null) {
            item = new ExpenseItem2();
        }
        else {
            parseExtraFields();
        }
        isMyItem = getIntent().getBooleanExtra("myItem", true);
    }

    /**
     * The item's extra-fields string is a JSON array of objects with "id" and "value". Each entry
     * whose id matches a field of type 101 to 104 stores its value on that field; type 103 stores
     * a list parsed by MoneyUtils.parseList. Entries with unknown ids or other field types are
     * ignored.
     */
    private void parseExtraFields() {
        if (!item.getExtraFields().isEmpty()) {
            JSONArray array = JSON.parseArray(item.getExtraFields());
            if (array != null) {
                for (int i = 0; i < array.size(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    ItemField itemField = ItemField.findById(fields, object.getIntValue("id"));
                    if (itemField != null) {
                        switch (itemField.getType()) {
                            case 101:
                                itemField.setValue(object.getString("value"));
                                break;
                            case 102:
                                itemField.setValue(object.getString("value"));
                                break;
                            case 103:
                                itemField.setValue(MoneyUtils.parseList(object.getString("value")));
                                break;
                            case 104:
                                itemField.setValue(object.getString("value"));
                                break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Downloads the photo's URL to its local photo path. PhotoDownloadListener receives the photo,
     * the path and the ImageView that is currently showing the placeholder.
     */
    private void loadPhoto(Photo photo, final ImageView imageView) {
        String path = PathUtils.getPhotoPath(photo.getFileName());
        FileDownloader.getImpl().create(photo.getUrl())
                .setPath(path)
                .setListener(new PhotoDownloadListener(this, photo, path, imageView))
                .start();
    }

    /**
     * Downloads the attachment to the path PathUtils.getAttachmentPath gives for its file name,
     * and hands the attachment and that path to AttachmentDownloadListener.
     */
    private void downloadAttachment(Attachment attachment) {
        String path = PathUtils.getAttachmentPath(attachment.getFileName());
        FileDownloader.getImpl().create(attachment.getUrl())
                .setPath(path)
                .setListener(new AttachmentDownloadListener(this, attachment, path))
                .start();
    }

}
