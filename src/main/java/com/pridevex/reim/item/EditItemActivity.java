/*
 * Edits one ReportItem held in item. initData builds it from the intent: a stored item, a new or
 * imported one, or one fetched from the server for viewing. initView and refreshView then draw it.
 * Every picker (option sheet, type and time dialogs, activities started for a result) writes its
 * choice into item and redraws. Custom fields keep their values as a JSON array in the item's
 * customization string. Saving checks the fields and stores the item through DataManager; upload
 * then sends one missing photo or attachment per round, calling itself from each callback until
 * only the item is left to create or update.
 */
package com.pridevex.reim.item;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.liulishuo.filedownloader.FileDownloader;
import com.pridevex.reim.R;
import com.pridevex.reim.common.GalleryActivity;
import com.pridevex.reim.common.SingleImageActivity;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import app.api.data.AttachmentResult;
import app.api.data.ImageResult;
import app.exchange.OrderDetail;
import app.exchange.RateResult;
import app.http.ResponseCallback;
import app.request.general.AttachmentRequest;
import app.request.general.ImagesRequest;
import app.request.item.ItemFlowRequest;
import app.request.item.ItemIdRequest;
import app.request.item.ItemQueryRequest;
import app.request.item.ItemUpdateRequest;
import app.request.item.ItemUploadRequest;
import classes.model.Account;
import classes.model.Attachment;
import classes.model.Category;
import classes.model.ChangeRecord;
import classes.model.Company;
import classes.model.Currency;
import classes.model.DidiExpense;
import classes.model.ImageIdUtils;
import classes.model.Question;
import classes.model.ReportItem;
import classes.model.Tag;
import classes.model.TaxiExpenseItem;
import classes.model.Transaction;
import classes.model.UberExpense;
import classes.model.User;
import classes.utils.AppSession;
import classes.utils.DataManager;
import classes.utils.DateUtils;
import classes.utils.NetworkUtils;
import classes.utils.UiUtils;
import classes.utils.ValidationUtils;
import classes.widget.LoadingDialog;
import classes.widget.dialogFragment.ImageDialogFragment;
import classes.widget.dialogFragment.ImageDialogListener;
import classes.widget.dialogFragment.ItemTypeCallback;
import classes.widget.dialogFragment.ItemTypeDialogFragment;
import classes.widget.dialogFragment.OptionCallback;
import classes.widget.dialogFragment.OptionDialogFragment;
import classes.widget.dialogFragment.TimeDialogFragment;
import classes.widget.dialogFragment.TimeDialogListener;

/**
 * Creates or edits an expense item. source tells who opened it: 1 (or none) the item list with
 * itemLocalID, 3 the report's item picker (a new item of the extra type, answered with itemID and
 * type), 4 an approver with itemServerID (others' item, read only), 5/6/7/8/9 an imported Didi, Uber,
 * Qunar, Elong or Yidao order in expense (or its item by itemLocalID; answered with importID). Save keeps the
 * item locally, then uploads its new photos and attachments and creates or modifies it on the server.
 */
public class EditItemActivity extends FragmentActivity implements ImageDialogListener, TimeDialogListener, OptionCallback, ItemTypeCallback
{
    /**
     * Order matters here. The currency sheet lists codes by index, and onOptionSelected maps the
     * picked position back through the same array, so inserting a code shifts both in step.
     */
    static final String[] CURRENCIES = {"CNY", "USD", "EUR", "HKD", "MOP", "TWD", "JPY", "KER", "GBP", "RUB", "SGD", "PHP",
            "IDR", "MYR", "THB", "CAD", "AUD", "NZD", "CHF", "DKK", "NOK", "SEK", "BRL"};
    /** By source: the import type the order lists look their imported orders up by (Didi 1, Uber 3, Elong and Yidao 4). */
    static final int[] IMPORT_TYPES = {0, 0, 0, 0, 0, 1, 3, 7, 4, 4};
    /**
     * Static so the static helpers such as refreshCalculation can reach it; onCreate sets it again
     * each time.
     */
    static DataManager dbManager;

    /**
     * The "source" extra, which is 1 when absent. A value of 4 hides save and delete and locks the
     * amount.
     */
    int fromType;
    /**
     * True when no stored item was found and source is not 4. It chooses the title wording in
     * refreshSummary and hides delete.
     */
    boolean isNewItem;
    ReportItem item;
    List<Question> questionList = new ArrayList<>();
    List<ChangeRecord> historyList = new ArrayList<>();
    /**
     * Rebuilt by each layout refresh in the same order as the frames. The matching Shown flag sets
     * whether each rebuilt remove button starts visible or gone.
     */
    List<ImageView> removeImageViewList = new ArrayList<>();
    List<ImageView> secondaryRemoveImageViewList = new ArrayList<>();
    boolean removeImageViewShown;
    boolean secondaryRemoveImageViewShown;
    /** Which list the option sheet shows: 0 currencies, 1 categories. */
    int optionTarget;
    List<Category> categoryList = new ArrayList<>();
    /**
     * Set when the camera starts and read back when request 1 returns. A new UUID name each time
     * keeps shots from overwriting each other.
     */
    String photoPath;

    EditText amountEditText;
    ImageView amountWarningImageView;
    ImageView categoryWarningImageView;
    TextView modifyHistoryTextView;
    TextView currencyTextView, calculationTextView, categoryTextView, timeTextView, vendorTextView, locationTextView,
            tagTextView, memberTextView;
    EditText noteEditText;
    LinearLayout imageLayout, attachmentLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_item);
        // Must be set before initData, which reads categories, questions and the item through it.
        dbManager = DataManager.getInstance();
        // initData runs first because initView reads item, fromType and isNewItem.
        initData();
        initView();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        MobclickAgent.onPageStart("EditItemActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        MobclickAgent.onPageEnd("EditItemActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back goes through goBack, the same way as the back arrow; returning true stops the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initData()
    {
        Intent intent = getIntent();
        fromType = intent.getIntExtra("source", 1);
        int userId = AppSession.getInstance().getCurrentUserId();
        categoryList = dbManager.getGroupCategories(AppSession.getInstance().getCurrentGroupID());
        questionList = dbManager.getQuestions(userId);
        // Ids of 0 or below, including the -1 default, mean no stored item is loaded.
        int localId = intent.getIntExtra("itemLocalID", -1);
        item = localId > 0 ? dbManager.getItem(localId) : null;
        // An item id sent with source 4 is ignored, because that branch replaces item with a
        // server fetch.
        isNewItem = item == null && fromType != 4;
        if (isNewItem)
        {
            item = new ReportItem();
            item.setUser(AppSession.getInstance().getCurrentUser());
            item.setDt(DateUtils.now());
            // The type extra defaults to 0.
            item.setType(intent.getIntExtra("type", 0));
            // Only a new item is filled from an imported order; when the extra is absent or of
            // another class, the amount, time and note keep their defaults. Each branch records
            // the order's key under IMPORT_TYPES for this source.
            Serializable expense = intent.getSerializableExtra("expense");
            if (expense instanceof UberExpense)
            {
                UberExpense uber = (UberExpense) expense;
                item.setAmount(uber.getPrice());
                // The Uber time is used as given, while the Didi time below goes through
                // DateUtils.toMinutes.
                item.setDt(uber.getTime());
                item.setNote(uber.getDescription());
                item.setImport(IMPORT_TYPES[fromType], uber.getId());
            }
            else if (expense instanceof DidiExpense)
            {
                DidiExpense order = (DidiExpense) expense;
                item.setAmount(order.getAmount());
                item.setDt(DateUtils.toMinutes(order.getTime()));
                item.setNote(order.getStart() + " - " + order.getDestination());
                item.setImport(IMPORT_TYPES[fromType], order.getId());
            }
            else if (expense instanceof TaxiExpenseItem)
            {
                TaxiExpenseItem order = (TaxiExpenseItem) expense;
                item.setAmount(order.getPrice());
                item.setDt(order.getTime());
                item.setNote(order.getStart() + " - " + order.getDestination());
                item.setImport(IMPORT_TYPES[fromType], order.getId());
            }
            else if (expense instanceof Account)
            {
                // Account and Transaction orders set no time, so the item keeps now; their name,
                // not an id, is the import key.
                Account order = (Account) expense;
                item.setAmount(order.getAmount());
                item.setNote(order.getRemark());
                item.setImport(IMPORT_TYPES[fromType], order.getName());
            }
            else if (expense instanceof Transaction)
            {
                Transaction order = (Transaction) expense;
                item.setAmount(order.getAmount());
                item.setNote(order.getNote());
                item.setImport(IMPORT_TYPES[fromType], order.getName());
            }
        }
        else if (fromType == 4)
        {
            // An empty item is set first so initView has something to draw while the fetch runs.
            item = new ReportItem();
            // The dialog is created here because onResume does not create one on this screen.
            LoadingDialog.createDialog(this);
            LoadingDialog.show();
            new ItemQueryRequest(intent.getIntExtra("itemServerID", -1)).visit(new ResponseCallback()
            {
                @Override
                public void onResult(Object response)
                {
                    final OrderDetail detail = new OrderDetail(response);
                    // The answer comes off the UI thread, so dismissing the dialog and touching
                    // views are posted to it.
                    runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            LoadingDialog.dismiss();
                            if (detail.isSuccess())
                            {
                                // The fetched item replaces the empty one, and refreshView's
                                // source-4 branch then fills the amount and note from it.
                                item = detail.getDetail();
                                refreshView();
                            }
                            else
                            {
                                UiUtils.showToast(EditItemActivity.this, R.string.error_retrieve_item_result, detail.getErrorMessage());
                                // On failure the screen closes after the toast names the server's
                                // error.
                                goBack();
                            }
                        }
                    });
                }
            });
        }
        // History is asked for only when the item has a server id and a network is up;
        // EditHistoryCallback is given this activity.
        if (item.getServerID() > 0 && NetworkUtils.isNetworkConnected())
        {
            new ItemFlowRequest(item.getServerID()).visit(new EditHistoryCallback(this));
        }
    }

    private void initView()
    {
        findViewById(R.id.backImageView).setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                goBack();
            }
        });
        View saveTextView = findViewById(R.id.saveTextView);
        // Save is hidden for source 4, so that view never reaches saveItem.
        saveTextView.setVisibility(fromType == 4 ? View.GONE : View.VISIBLE);
        saveTextView.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                saveItem();
            }
        });

        amountEditText = (EditText) findViewById(R.id.amountEditText);
        amountWarningImageView = (ImageView) findViewById(R.id.amountWarningImageView);
        categoryWarningImageView = (ImageView) findViewById(R.id.categoryWarningImageView);
        currencyTextView = (TextView) findViewById(R.id.currencyTextView);
        calculationTextView = (TextView) findViewById(R.id.calculationTextView);
        categoryTextView = (TextView) findViewById(R.id.categoryTextView);
        timeTextView = (TextView) findViewById(R.id.timeTextView);
        vendorTextView = (TextView) findViewById(R.id.vendorTextView);
        locationTextView = (TextView) findViewById(R.id.locationTextView);
        tagTextView = (TextView) findViewById(R.id.tagTextView);
        memberTextView = (TextView) findViewById(R.id.memberTextView);
        noteEditText = (EditText) findViewById(R.id.noteEditText);
        imageLayout = (LinearLayout) findViewById(R.id.imageLayout);
        attachmentLayout = (LinearLayout) findViewById(R.id.attachmentLayout);
        modifyHistoryTextView = (TextView) findViewById(R.id.modifyHistoryTextView);

        // A zero amount leaves the field blank rather than showing 0.0.
        if (item.getAmount() != 0)
            amountEditText.setText(String.valueOf(item.getAmount()));
        // The watcher is added after the initial setText, so filling the field does not fire it.
        amountEditText.addTextChangedListener(new AmountTextWatcher(this));
        noteEditText.setText(item.getNote());
        noteEditText.setOnFocusChangeListener(new EditNoteFocusListener(this));

        findViewById(R.id.typeTextView).setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                Company company = AppSession.getInstance().getCompany();
                // A null company counts as budget and borrowing both enabled, so both types are
                // offered.
                ItemTypeDialogFragment.newInstance(company == null || !company.isBudgetDisabled(),
                        company == null || !company.isBorrowingDisabled(), item.getType()).show(EditItemActivity.this);
            }
        });
        currencyTextView.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                ArrayList<String> names = new ArrayList<>();
                // index stays 0 when the item's code is not in CURRENCIES, so the first entry is
                // preselected.
                int index = 0;
                for (int i = 0; i < CURRENCIES.length; i++)
                {
                    names.add(CURRENCIES[i] + " " + new Currency(CURRENCIES[i], "", 0).getDisplayName());
                    if (CURRENCIES[i].equals(item.getCurrency().getCode()))
                        index = i;
                }
                showOptions(0, names, index);
            }
        });
        findViewById(R.id.categoryLayout).setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                ArrayList<String> names = new ArrayList<>();
                for (Category category : categoryList)
                    names.add(category.getName());
                // indexOf gives -1 for no category or one outside the list, and Math.max turns
                // that into 0, the first row.
                showOptions(1, names, Math.max(0, categoryList.indexOf(item.getCategory())));
            }
        });
        timeTextView.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                TimeDialogFragment.newInstance(item.getDt(), false).show(EditItemActivity.this);
            }
        });
        vendorTextView.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                Intent intent = new Intent(EditItemActivity.this, PickVendorActivity.class);
                intent.putExtra("location", item.getLocation());
                intent.putExtra("latitude", item.getLatitude());
                intent.putExtra("longitude", item.getLongitude());
                // Request codes 3 to 8 used here and below are the cases of onActivityResult.
                UiUtils.startActivityForResult(EditItemActivity.this, intent, 3);
            }
        });
        locationTextView.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                Intent intent = new Intent(EditItemActivity.this, PickLocationActivity.class);
                intent.putExtra("currentCity", item.getLocation());
                UiUtils.startActivityForResult(EditItemActivity.this, intent, 4);
            }
        });
        tagTextView.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                pickTags();
            }
        });
        memberTextView.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                Intent intent = new Intent(EditItemActivity.this, PickMemberActivity.class);
                // The cast selects the Serializable overload of putExtra.
                intent.putExtra("users", (Serializable) item.getUids());
                UiUtils.startActivityForResult(EditItemActivity.this, intent, 5);
            }
        });
        findViewById(R.id.addImageView).setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                ImageDialogFragment.newInstance().show(EditItemActivity.this);
            }
        });
        findViewById(R.id.attPromptTextView).setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");
                UiUtils.startActivityForResult(EditItemActivity.this, intent, 7);
            }
        });
        modifyHistoryTextView.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                showHistory(EditItemActivity.this, historyList);
            }
        });
        View deleteButton = findViewById(R.id.deleteButton);
        // Delete is hidden for a new item and for source 4.
        deleteButton.setVisibility(isNewItem || fromType == 4 ? View.GONE : View.VISIBLE);
        deleteButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                deleteItem();
            }
        });
        // Runs last so every field it writes has been found.
        refreshView();
    }

    final void refreshView()
    {
        currencyTextView.setText(item.getCurrency().getCode());
        showType(this);
        // The category is looked up again by server id, so the name shown comes from the stored
        // categories.
        UiUtils.setCategoryName(categoryTextView, item.getCategory() == null ? null : dbManager.getCategory(item.getCategory().getServerID()));
        timeTextView.setText(DateUtils.format(item.getDt(), true));
        vendorTextView.setText(item.getVendor());
        locationTextView.setText(item.getLocation());
        List<String> names = new ArrayList<>();
        for (Tag tag : item.getTags())
            names.add(tag.getName());
        // An empty list joins to an empty string, which clears the row.
        tagTextView.setText(android.text.TextUtils.join(", ", names));
        names.clear();
        for (User user : User.listOf(item.getRelevantUserIDs()))
            names.add(user.getNickname());
        memberTextView.setText(android.text.TextUtils.join(", ", names));
        // For source 4 the amount and note are redrawn from the fetched item, because initView
        // filled them from the empty one. This setText fires AmountTextWatcher as typing would.
        if (fromType == 4)
        {
            amountEditText.setText(String.valueOf(item.getAmount()));
            amountEditText.setEnabled(false);
            noteEditText.setText(item.getNote());
        }
        refreshImageLayout();
        refreshSecondaryImageLayout();
        refreshCalculation(this, false, true);
        refreshQuestionLayout();
    }

    /**
     * The company's enabled fields, a row each: a text field (101, 102) its title and input, an option
     * field (103) the options chosen, opening the option picker, the field that follows the amount (104)
     * its title and the amount. Their values are kept in the item's customization as they change.
     */
    final void refreshQuestionLayout()
    {
        LinearLayout layout = (LinearLayout) findViewById(R.id.questionLayout);
        // Rows are rebuilt from scratch on every refreshView. Typed values come back because each
        // change is already written to customization.
        layout.removeAllViews();
        for (final Question question : questionList)
        {
            // Disabled fields and types outside 101 to 104 get no row.
            if (!question.isEnabled() || question.getType() < 101 || question.getType() > 104)
                continue;
            if (question.getType() != 103)
            {
                TextView title = new TextView(this);
                title.setText(question.getTitle());
                layout.addView(title);
                // Type 104 gets a plain TextView, so its value cannot be typed; the others get an
                // EditText.
                TextView input = question.getType() == 104 ? new TextView(this) : new EditText(this);
                // Every input gets the same id, because refreshQuestion finds its text view by
                // that id.
                input.setId(R.id.contentTextView);
                // The stored value is set before the watcher is added, so loading it does not
                // write it back.
                input.setText(valueOf(question.getId()));
                input.addTextChangedListener(new android.text.TextWatcher()
                {
                    public void beforeTextChanged(CharSequence s, int start, int count, int after)
                    {
                    }

                    public void onTextChanged(CharSequence s, int start, int before, int count)
                    {
                    }

                    public void afterTextChanged(android.text.Editable s)
                    {
                        // Each change rewrites the whole customization JSON through putValue.
                        putValue(question.getId(), s.toString());
                    }
                });
                question.setView(input);
                // For 104 force is true, so the stored text is replaced by the amount (typing 12.5
                // gives "12.50"). The watcher then stores "12.50"; other types pass false twice
                // and are left as they are.
                refreshQuestion(this, input, question.getType() == 104, false);
                layout.addView(input);
                continue;
            }
            // Read once per redraw. After the picker returns, putValue and refreshView rebuild the
            // row with the new ids.
            final ArrayList<Integer> chosens = chosenOptions(question.getId());
            TextView row = new TextView(this);
            row.setText(question.getTitle() + ": " + android.text.TextUtils.join(", ", Question.resolveOptions(question.getOptions(), chosens)));
            row.setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View v)
                {
                    // The options' keyAt/valueAt pairs are copied into a HashMap so they can
                    // travel as a Serializable extra.
                    HashMap<Integer, String> options = new HashMap<>();
                    for (int i = 0; i < question.getOptions().size(); i++)
                        options.put(question.getOptions().keyAt(i), question.getOptions().valueAt(i));
                    Intent intent = new Intent(EditItemActivity.this, PickOptionActivity.class);
                    intent.putExtra("attributionID", question.getId());
                    intent.putExtra("options", options);
                    intent.putExtra("chosens", chosens);
                    intent.putExtra("multipleChoice", question.isMultiSelectable());
                    intent.putExtra("title", question.getTitle());
                    UiUtils.startActivityForResult(EditItemActivity.this, intent, 6);
                }
            });
            layout.addView(row);
        }
    }

    /** A field's value, kept in the item's customization: the text typed, or the option ids chosen as "id,id". */
    final String valueOf(int questionId)
    {
        // When parsing yields null the loop does not run and "" is returned. With several entries
        // for one id, the first one wins.
        JSONArray values = JSON.parseArray(item.getCustomization());
        for (int i = 0; values != null && i < values.size(); i++)
            if (values.getJSONObject(i).getIntValue("id") == questionId)
                return values.getJSONObject(i).getString("value");
        return "";
    }

    final ArrayList<Integer> chosenOptions(int questionId)
    {
        ArrayList<Integer> ids = new ArrayList<>();
        // Splitting "" gives one empty piece, which is skipped, so no value yields an empty list;
        // "3,7" yields 3 and 7.
        for (String id : valueOf(questionId).split(","))
            if (!id.isEmpty())
                ids.add(Integer.valueOf(id));
        return ids;
    }

    final void putValue(int questionId, String value)
    {
        JSONArray values = JSON.parseArray(item.getCustomization());
        if (values == null)
            values = new JSONArray();
        // The loop runs backwards so a removal does not shift entries still to be checked. Every
        // entry with this id goes, so after the append there is exactly one.
        for (int i = values.size() - 1; i >= 0; i--)
            if (values.getJSONObject(i).getIntValue("id") == questionId)
                values.remove(i);
        // The new value is always appended at the end of the array.
        values.add(new JSONObject().fluentPut("id", questionId).fluentPut("value", value));
        item.setCustomization(values.toJSONString());
    }

    /** Photos, each with a remove button that a long press shows. A tap opens the photo. */
    final void refreshImageLayout()
    {
        imageLayout.removeAllViews();
        // Cleared with the views, so the list holds only this round's buttons, in frame order.
        removeImageViewList.clear();
        for (final ImageIdUtils image : item.getImages())
        {
            FrameLayout frame = new FrameLayout(this);
            ImageView photo = new ImageView(this);
            photo.setImageResource(R.drawable.default_image);
            photo.setOnLongClickListener(new ImageLongClickListener(this));
            photo.setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View v)
                {
                    // A local file is used when its path is set and the file exists; otherwise the
                    // server path is used.
                    boolean local = !image.getLocalPath().isEmpty() && new File(image.getLocalPath()).exists();
                    Intent intent = new Intent(EditItemActivity.this, SingleImageActivity.class);
                    intent.putExtra("imagePath", local ? image.getLocalPath() : serverPath(image));
                    intent.putExtra("isLocalFile", local);
                    UiUtils.startActivity(EditItemActivity.this, intent);
                }
            });
            ImageView remove = removeButton(frame, photo, removeImageViewShown);
            remove.setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View v)
                {
                    // The frame's position among imageLayout's children equals the image's index,
                    // because frames are added in getImages order and the layout is rebuilt after
                    // every removal. Because the index is an int, List.remove(int) runs.
                    item.getImages().remove(imageLayout.indexOfChild(frame));
                    refreshImageLayout();
                }
            });
            removeImageViewList.add(remove);
            imageLayout.addView(frame);
        }
    }

    /** Attachments, by file name; a long press shows their remove buttons, a tap downloads one. */
    final void refreshSecondaryImageLayout()
    {
        attachmentLayout.removeAllViews();
        secondaryRemoveImageViewList.clear();
        for (final Attachment attachment : item.getAttachments())
        {
            FrameLayout frame = new FrameLayout(this);
            TextView name = new TextView(this);
            name.setText(attachment.getFilename());
            name.setOnLongClickListener(new SecondaryImageLongClickListener(this));
            name.setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View v)
                {
                    if (!attachment.isDownloaded())
                    {
                        // The UUID prefix keeps same-named files apart. A tap on an attachment
                        // that is already downloaded does nothing.
                        String path = getFilesDir() + "/" + UUID.randomUUID() + "_" + attachment.getFilename();
                        FileDownloader.getImpl().create(attachment.getUrl()).setPath(path)
                                .setListener(new EditAttachmentDownloadListener(EditItemActivity.this, attachment, path)).start();
                    }
                }
            });
            ImageView remove = removeButton(frame, name, secondaryRemoveImageViewShown);
            remove.setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View v)
                {
                    // The same index rule as for photos: frames follow getAttachments order and
                    // the layout is rebuilt after each removal.
                    item.getAttachments().remove(attachmentLayout.indexOfChild(frame));
                    refreshSecondaryImageLayout();
                }
            });
            secondaryRemoveImageViewList.add(remove);
            attachmentLayout.addView(frame);
        }
    }

    /** A photo on the server: its URL, or its path there by id. */
    static String serverPath(ImageIdUtils image)
    {
        // An empty URL falls back to "images/" plus the server id, so id 42 gives "images/42".
        return image.getUrl().isEmpty() ? "images/" + image.getServerId() : image.getUrl();
    }

    private ImageView removeButton(FrameLayout frame, View content, boolean shown)
    {
        ImageView remove = new ImageView(this);
        remove.setImageResource(R.drawable.remove);
        remove.setVisibility(shown ? View.VISIBLE : View.GONE);
        // The content is added before the button so the button draws on top of it in the
        // FrameLayout.
        frame.addView(content);
        frame.addView(remove);
        return remove;
    }

    /** The amount in the company's currency, shown when the item is in another one. */
    static void refreshCalculation(EditItemActivity activity, boolean force, boolean visible)
    {
        Currency currency = activity.item.getCurrency();
        // The rate is the amount of the stored currency with the item's code.
        double rate = dbManager.getCurrency(currency.getCode()).getAmount();
        // Shown only when visible is true, the code is not CNY and the rate is above 0. An amount
        // of 10 at rate 650 shows 10 × 650 / 100 = 65.00.
        boolean shown = visible && !currency.getCode().equals("CNY") && rate > 0;
        activity.calculationTextView.setVisibility(shown ? View.VISIBLE : View.GONE);
        // force writes the text even while the view is hidden.
        if (shown || force)
            activity.calculationTextView.setText(activity.getString(R.string.equivalent_amount) + " "
                    + String.format("%.2f", amountOf(activity) * rate / 100));
    }

    /** The title sums the item up: its type and amount. */
    static void refreshSummary(EditItemActivity activity, boolean force, boolean visible)
    {
        TextView title = (TextView) activity.findViewById(R.id.titleTextView);
        // An amount of 8 on a new item reads as the new_item string followed by "8.00".
        if (visible || force)
            title.setText(activity.getString(activity.isNewItem ? R.string.new_item : R.string.save) + " "
                    + String.format("%.2f", amountOf(activity)));
        showType(activity);
    }

    /** The type row shows the item's type, a consumed one too, so that it can be tapped to change it. */
    static void showType(EditItemActivity activity)
    {
        TextView row = (TextView) activity.findViewById(R.id.typeTextView);
        UiUtils.setItemType(row, activity.item);
        // setText comes after setItemType, so the row always ends on the type's name.
        row.setText(UiUtils.getItemTypeName(activity.item.getType()));
        row.setVisibility(View.VISIBLE);
    }

    /** A question whose answer follows the amount shows the amount typed. */
    static void refreshQuestion(EditItemActivity activity, View view, boolean force, boolean visible)
    {
        // findViewById also matches the view itself, as with the inputs of refreshQuestionLayout.
        // If nothing matches, text is null and nothing is written.
        TextView text = (TextView) view.findViewById(R.id.contentTextView);
        if (text != null && (visible || force))
            text.setText(String.format("%.2f", amountOf(activity)));
    }

    static double amountOf(EditItemActivity activity)
    {
        // The field's text is parsed as typed; saveItem treats a result of 0 as a missing amount.
        return ValidationUtils.parseAmount(activity.amountEditText.getText().toString());
    }

    static void showHistory(FragmentActivity activity, List<ChangeRecord> records)
    {
        List<String> lines = new ArrayList<>();
        for (ChangeRecord record : records)
            lines.add(record.getSubmitDate() + " " + (record.getManager() == null ? "" : record.getManager().getNickname())
                    + ": " + record.getNewValue());
        new AlertDialog.Builder(activity).setTitle(R.string.modify_history)
                .setItems(lines.toArray(new String[lines.size()]), null).show();
    }

    private void showOptions(int target, ArrayList<String> names, int index)
    {
        // Set before the dialog so onOptionSelected knows which list the position belongs to. With
        // no names no dialog shows, but the target still changes.
        optionTarget = target;
        if (!names.isEmpty())
            OptionDialogFragment.newInstance(names, index).show(this);
    }

    @Override
    public void onOptionSelected(int position)
    {
        if (optionTarget == 0)
            item.setCurrency(dbManager.getCurrency(CURRENCIES[position]));
        else
        {
            // categoryList is in the same order the names were built in, so the position maps back
            // directly.
            item.setCategory(categoryList.get(position));
            // The warning from a refused save clears once a category is chosen.
            categoryWarningImageView.setVisibility(View.GONE);
        }
        refreshView();
    }

    @Override
    public void onTypeSelected(int type)
    {
        item.setType(type);
        // Only the type row is redrawn.
        showType(this);
    }

    @Override
    public void onTimeSet(int time)
    {
        item.setDt(time);
        refreshView();
    }

    /** Camera: the photo goes to a new file of the app. */
    @Override
    public void onFirstOption()
    {
        // Each shot goes to a new file in the app's files dir, named by a random UUID.
        photoPath = getFilesDir() + "/" + UUID.randomUUID() + ".jpg";
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(photoPath)));
        UiUtils.startActivityForResult(this, intent, 1);
    }

    /** Gallery. */
    @Override
    public void onSecondOption()
    {
        Intent intent = new Intent(this, GalleryActivity.class);
        // Photos already attached reduce the gallery's limit; with 4 photos it allows 5.
        intent.putExtra("maxCount", 9 - item.getImages().size());
        UiUtils.startActivityForResult(this, intent, 2);
    }

    private void pickTags()
    {
        Intent intent = new Intent(this, PickTagActivity.class);
        intent.putExtra("tags", (Serializable) item.getTags());
        UiUtils.startActivityForResult(this, intent, 8);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick leaves item as it was and skips the redraw.
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode)
        {
            case 1:
                // photoPath is the file that onFirstOption handed to the camera.
                addImage(photoPath);
                break;
            case 2:
                for (String path : data.getStringArrayExtra("paths"))
                    addImage(path);
                break;
            case 3:
                item.setVendor(data.getStringExtra("vendor"));
                // Coordinates are set only when the vendor picker returned them, so the -1
                // defaults are not stored.
                if (data.hasExtra("latitude"))
                    item.setLocation(data.getDoubleExtra("latitude", -1), data.getDoubleExtra("longitude", -1));
                break;
            case 4:
                item.setLocation(data.getStringExtra("location"));
                break;
            case 5:
                item.setUids((List<User>) data.getSerializableExtra("users"));
                break;
            case 6:
                // The ids are joined as "3,7", the format that chosenOptions reads back.
                putValue(data.getIntExtra("attributionID", -1), android.text.TextUtils.join(",", data.getIntegerArrayListExtra("chosens")));
                break;
            case 7:
                addAttachment(data.getData());
                break;
            case 8:
                item.setTags((List<Tag>) data.getSerializableExtra("tags"));
                break;
            default:
                break;
        }
        // One redraw covers every case above.
        refreshView();
    }

    private void addImage(String path)
    {
        ImageIdUtils image = new ImageIdUtils();
        // Only the local path is set, and upload later sends the file.
        image.setLocalPath(path);
        item.getImages().add(image);
    }

    /** The file is copied into the app under a 37-character prefix, as attachments are kept. */
    private void addAttachment(Uri uri)
    {
        try
        {
            // The name is the last segment of the URI's path.
            String name = new File(uri.getPath()).getName();
            File file = new File(getFilesDir(), UUID.randomUUID() + "_" + name);
            InputStream in = getContentResolver().openInputStream(uri);
            FileOutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read reports the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; )
                out.write(buffer, 0, n);
            in.close();
            out.close();
            // The attachment points at the copy, not at the URI.
            item.getAttachments().add(new Attachment(file.getPath()));
        }
        catch (Exception e)
        {
            // Any exception during the copy ends here. The attachment is added only after the copy
            // finishes, so a failed copy adds nothing.
            UiUtils.showToast(this, R.string.failed_to_save_attachment);
        }
    }

    /** An empty or zero amount and a missing category are marked and refused, as is a field the category requires left empty. */
    final void saveItem()
    {
        // The amount and note are written into item only after every check passes, so a refused
        // save leaves them unchanged.
        double amount = amountOf(this);
        if (amount == 0)
        {
            amountWarningImageView.setVisibility(View.VISIBLE);
            UiUtils.showToast(this, R.string.error_network_zero_amount);
            return;
        }
        if (item.getCategory() == null)
        {
            categoryWarningImageView.setVisibility(View.VISIBLE);
            UiUtils.showToast(this, R.string.error_no_category);
            return;
        }
        for (Question question : questionList)
        {
            // Only the first empty required field is reported, by its title.
            if (question.isEnabled() && question.getType() > 100 && question.matchesRequired(item.getCategory()) && valueOf(question.getId()).isEmpty())
            {
                UiUtils.showToast(this, R.string.error_compulsory_content_empty, question.getTitle());
                return;
            }
        }
        item.setAmount(amount);
        item.setNote(noteEditText.getText().toString());
        item.setLocalUpdatedDate(DateUtils.now());
        // Stored locally before any network work.
        dbManager.saveItem(item);
        if (NetworkUtils.isNetworkConnected())
        {
            // The dialog is created here because onResume does not create one.
            LoadingDialog.createDialog(this);
            LoadingDialog.show();
            upload();
        }
        else
        {
            UiUtils.showToast(this, R.string.succeed_in_saving_item);
            // With no network the save counts as done, and the screen leaves with its result.
            finishWithResult();
        }
    }

    /** Uploads the first photo or attachment the server lacks, else the item itself. */
    final void upload()
    {
        // Each call sends at most one request and returns. Its callback stores the result and
        // calls upload again, so photos go first, one at a time in list order, then attachments,
        // and the item goes last with their server ids set.
        for (final ImageIdUtils image : item.getImages())
        {
            // A server id of 0 or below marks a photo not yet uploaded.
            if (image.getServerId() <= 0)
            {
                new ImagesRequest(image.getLocalPath(), 0).visit(new ResponseCallback()
                {
                    @Override
                    public void onResult(Object response)
                    {
                        ImageResult result = new ImageResult(response);
                        // A failure stops the chain, so the remaining files and the item are not
                        // sent this time.
                        if (!result.isSuccess())
                        {
                            uploadFailed(result.getErrorMessage());
                            return;
                        }
                        image.setImageId(result.getImageId());
                        image.setImageUrl(result.getImageUrl());
                        // The server id is stored, so a later upload skips this photo.
                        dbManager.saveImage(image);
                        upload();
                    }
                });
                return;
            }
        }
        for (final Attachment attachment : item.getAttachments())
        {
            if (attachment.isUnsaved())
            {
                new AttachmentRequest(attachment).visit(new ResponseCallback()
                {
                    @Override
                    public void onResult(Object response)
                    {
                        AttachmentResult result = new AttachmentResult(response);
                        if (!result.isSuccess())
                        {
                            uploadFailed(result.getErrorMessage());
                            return;
                        }
                        attachment.setId(result.getAttachmentId());
                        attachment.setUrl(result.getAttachmentUrl());
                        // Stored with its new id, so a later upload skips this attachment.
                        dbManager.saveAttachment(attachment);
                        upload();
                    }
                });
                return;
            }
        }
        ResponseCallback callback = new ResponseCallback()
        {
            @Override
            public void onResult(Object response)
            {
                // create and modify answer alike: the item's server id and rate
                RateResult result = new RateResult(response);
                if (!result.isSuccess())
                {
                    uploadFailed(result.getErrorMessage());
                    return;
                }
                item.setItemId(result.getItemId());
                item.setRate(result.getRate());
                item.setServerUpdatedDate(DateUtils.now());
                // The server id and rate are stored locally before the screen leaves.
                dbManager.updateItem(item);
                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        LoadingDialog.dismiss();
                        UiUtils.showToast(EditItemActivity.this, R.string.succeed_in_saving_item);
                        finishWithResult();
                    }
                });
            }
        };
        // An item that already has a server id is updated; otherwise it is created.
        if (item.getServerID() > 0)
            new ItemUpdateRequest(item).visit(callback);
        else
            new ItemUploadRequest(item).visit(callback);
    }

    /** The item stays saved here; the next sync uploads it. */
    private void uploadFailed(final String message)
    {
        // Callbacks come off the UI thread, so the dialog and toast are posted to it.
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                LoadingDialog.dismiss();
                UiUtils.showToast(EditItemActivity.this, R.string.failed_to_save_item, message);
                // Even after a failure the screen leaves with its result.
                finishWithResult();
            }
        });
    }

    private void finishWithResult()
    {
        Intent intent = new Intent();
        // The caller gets the local id, the type and the import id.
        intent.putExtra("itemID", item.getLocalId());
        intent.putExtra("type", item.getType());
        intent.putExtra("importID", item.getImportId());
        UiUtils.goBackWithResult(this, intent);
    }

    /** Deleted on the server first when it is there; ItemDeleteCallback then deletes it here. */
    private void deleteItem()
    {
        // ItemDeleteCallback is given this activity and the item.
        if (item.getServerID() > 0)
        {
            LoadingDialog.createDialog(this);
            LoadingDialog.show();
            new ItemIdRequest(item.getServerID()).visit(new ItemDeleteCallback(this, item));
        }
        else
        {
            // An item never sent to the server is deleted only here.
            dbManager.deleteItem(item);
            // Leaves with no result set.
            UiUtils.finishActivity(this);
        }
    }

    final void goBack()
    {
        // Every back path (the arrow, the key and a failed fetch) leaves through UiUtils.goBack.
        UiUtils.goBack(this);
    }
}
