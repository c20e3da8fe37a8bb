/*
 * Keeps one Report, its item list and the template form fields in step, redrawing through
 * refreshView after each change. Picker screens answer through onActivityResult by request code: 0
 * approvers, 1 CC, 2 items, 3 a bank card for the pending form field. saveReport checks the input
 * and packs the form into JSON, then either sends SubmitCheckRequest first or goes straight to
 * submitReport. submitReport stores the report and relinks its items locally, then starts the
 * upload chain of images, then syncItems, then syncReport. The image, attachment and item stages
 * each set their task and remaining counters to the batch size before their requests go out.
 */
package com.pridevex.reim.report;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.flow.request.ReportDetailRequest;
import app.flow.request.ReportSaveRequest;
import app.flow.request.SubmitCheckRequest;
import app.request.group.GroupListRequest;
import app.request.general.AttachmentRequest;
import app.request.general.ImagesRequest;
import app.request.item.ItemUpdateRequest;
import app.request.item.ItemUploadRequest;
import classes.adapter.ReportItemListViewAdapter;
import classes.model.Attachment;
import classes.model.BankCard;
import classes.model.FormItem;
import classes.model.ImageIdUtils;
import classes.model.Report;
import classes.model.ReportItem;
import classes.model.Template;
import classes.model.User;
import classes.utils.AppSession;
import classes.utils.DataManager;
import classes.utils.DateUtils;
import classes.utils.NetworkUtils;
import classes.utils.UiUtils;
import classes.utils.ValidationUtils;
import classes.widget.BaseActivity;
import classes.widget.dialogFragment.OperationCallback;

import com.alibaba.fastjson.JSONArray;
import com.pridevex.reim.R;
import com.pridevex.reim.me.BanksActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Writes a report: its title, approvers (PickManagerActivity), CC (PickCCActivity) and the items
 * it holds (PickItemActivity; a long press takes one out).
 * Saving keeps it as a draft, submitting sends it; either way it is stored, then its new images,
 * its new attachments, its items and the report itself go to the server in that order. Before a
 * submit the server checks the approvers (ReportItemResponseHandler): when they leave the approval
 * flow incomplete, the approvers it suggests are shown first (showSuggestionDialog).
 * A report made from a template also holds the template's form fields; a report on the server is
 * loaded from there on entry (SaveReportCallback).
 */
public class EditReportActivity extends BaseActivity implements OperationCallback
{
    Report report;
    DataManager dbManager;
    User currentUser;
    /**
     * The number of comments in the intent's copy, or 0 when it has no list.
     */
    int commentCount;
    ImageView commentTipImageView;
    /**
     * Category ids treated as overdrawn; refreshView marks each item whose category id is in this
     * list.
     */
    List<Integer> overdrawnIDList = new ArrayList<>();
    /**
     * Images, attachments and items each have a total and a remaining counter, and both are set to
     * the batch size before that batch's requests go out.
     */
    int imageTaskCount;
    int imageRemainingCount;
    int attachmentTaskCount;
    int attachmentRemainingCount;
    /**
     * The itemList index that onDelete removes.
     */
    int itemIndex;
    int itemTaskCount;
    int itemRemainingCount;
    List<ReportItem> itemList = new ArrayList<>();
    EditText titleEditText;
    ReportItemListViewAdapter adapter;
    List<FormItem> formItemList = new ArrayList<>();
    LinearLayout formLayout;
    /**
     * The form field waiting for a bank card from BanksActivity, read when request code 3 returns.
     */
    FormItem pickedItem;
    boolean reportLoaded;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_edit);
        dbManager = DataManager.getInstance();
        currentUser = AppSession.getInstance().getCurrentUser();
        report = (Report) getIntent().getSerializableExtra("report");
        // A report that is not yet stored has no local id, so it starts with no items.
        if (report.getLocalId() > 0)
        {
            itemList = dbManager.getReportItems(report.getLocalId());
        }
        commentCount = report.getCommentList() == null ? 0 : report.getCommentList().size();

        titleEditText = (EditText) findViewById(R.id.titleEditText);
        titleEditText.setText(report.getTitle());
        commentTipImageView = (ImageView) findViewById(R.id.commentTipImageView);
        formLayout = (LinearLayout) findViewById(R.id.formLayout);
        // With no template there is no form: formItemList stays empty, and the form loops in
        // saveReport do nothing.
        Template template = dbManager.getTemplate(report.getTemplateId());
        if (template != null)
        {
            formItemList = FormItem.parseItems(template);
            buildForm();
            // Values saved on the report are written into the inputs only after buildForm has
            // created them.
            FormItem.updateFormList(formItemList, report.getFormList(), formLayout);
        }
        // The list's first row is not an item. The long-press handler below ignores position 0 and
        // shifts the rest down by one, so row 3 maps to itemList index 2.
        adapter = new ReportItemListViewAdapter(this, itemList, new ArrayList<Integer>(), false);
        ((ListView) findViewById(R.id.itemListView)).setAdapter(adapter);
        ((ListView) findViewById(R.id.itemListView)).setOnItemLongClickListener((parent, view, position, id) ->
                position > 0 && new ItemLongClickListener(this, position - 1).onLongClick(view));
        findViewById(R.id.addImageView).setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                // The picker gets the local ids of the items already in the report under
                // chosenItemIDList, and onActivityResult reads the selection back under the same
                // key.
                ArrayList<Integer> chosen = new ArrayList<>();
                for (ReportItem item : itemList)
                {
                    chosen.add(item.getLocalId());
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("report", report);
                bundle.putIntegerArrayList("chosenItemIDList", chosen);
                Intent intent = new Intent(EditReportActivity.this, PickItemActivity.class);
                intent.putExtras(bundle);
                // Request code 2 routes the result to the item branch of onActivityResult.
                UiUtils.startActivityForResult(EditReportActivity.this, intent, 2);
            }
        });
        findViewById(R.id.backImageView).setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                goBack();
            }
        });
        findViewById(R.id.managerTextView).setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                Intent intent = new Intent(EditReportActivity.this, PickManagerActivity.class);
                intent.putExtra("managers", (Serializable) report.getManagerList());
                // Request code 0; the chosen approvers come back under the same key, managers.
                UiUtils.startActivityForResult(EditReportActivity.this, intent, 0);
            }
        });
        findViewById(R.id.ccTextView).setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                Intent intent = new Intent(EditReportActivity.this, PickCCActivity.class);
                intent.putExtra("ccs", (Serializable) report.getCCList());
                // Request code 1; the CC list comes back under ccs.
                UiUtils.startActivityForResult(EditReportActivity.this, intent, 1);
            }
        });
        findViewById(R.id.saveTextView).setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                saveReport(false);
            }
        });
        findViewById(R.id.submitButton).setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                saveReport(true);
            }
        });
        refreshView();

        // Only a report already on the server is reloaded, and only when online;
        // SaveReportCallback handles the reply.
        if (report.getServerId() > 0 && NetworkUtils.isNetConnected())
        {
            showProgressDialog();
            new ReportDetailRequest(report.getServerId()).visit(new SaveReportCallback(this));
        }
    }

    /** Under each group of the template, a label and an input for each of its fields. */
    void buildForm()
    {
        for (FormItem item : formItemList)
        {
            TextView groupTextView = new TextView(this);
            groupTextView.setText(item.getName());
            formLayout.addView(groupTextView);
            for (final FormItem child : item.getChildren())
            {
                TextView labelTextView = new TextView(this);
                labelTextView.setText(child.getName());
                child.setLabelView(labelTextView);
                // Types 2 and 4 get a plain text view that opens a picker on tap. Every other type
                // gets an editable field, which saveReport reads back.
                TextView inputView = child.getType() == 2 || child.getType() == 4 ? new TextView(this) : new EditText(this);
                inputView.setHint(child.getExplanation());
                inputView.setOnClickListener(child.getType() == 2 || child.getType() == 4 ? v -> pickValue(child) : null);
                child.setInputView(inputView);
                formLayout.addView(labelTextView);
                formLayout.addView(inputView);
            }
        }
    }

    /** An option field picks one of its options; a bank account field one of the user's cards. */
    void pickValue(final FormItem child)
    {
        if (child.getType() == 4)
        {
            pickedItem = child;
            Intent intent = new Intent(this, BanksActivity.class);
            intent.putExtra("pickAccount", true);
            // The current card is preselected, or -1 is passed when the field has no value yet.
            intent.putExtra("chosenID", child.getValue() == null ? -1 : child.getFormValue().getId());
            UiUtils.startActivityForResult(this, intent, 3);
            return;
        }
        // The options are copied to an array once, so the dialog's index maps back to the same
        // string.
        final String[] options = child.getOptions().toArray(new String[0]);
        new AlertDialog.Builder(this).setTitle(child.getName()).setItems(options, (dialog, which) -> {
            child.setValue(options[which]);
            child.getInputTextView().setText(options[which]);
        }).show();
    }

    /** Keeps the server copy of the report under its local id, with its items. */
    static void saveServerReport(EditReportActivity activity, Report newReport, List<ReportItem> items)
    {
        // The server copy takes the existing local id, so updateReport addresses the stored
        // record.
        newReport.setLocalId(activity.report.getLocalId());
        activity.dbManager.updateReport(newReport);
        for (ReportItem item : items)
        {
            item.setReport(newReport);
            activity.dbManager.saveItem(item);
        }
        activity.report = newReport;
        // itemList is reread from the store after saving, so it holds what the store now has for
        // the report.
        activity.itemList = activity.dbManager.getReportItems(newReport.getLocalId());
    }

    /** Some receivers or commenters are new to the app: the members come first (SubmitReportCallback). */
    void handleModifiedReport(Report newReport, List<ReportItem> items)
    {
        new GroupListRequest().visit(new SubmitReportCallback(this, newReport, items));
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker changes nothing and skips the redraw.
        if (resultCode != Activity.RESULT_OK)
        {
            return;
        }
        if (requestCode == 0)
        {
            report.setManagerList((List<User>) data.getSerializableExtra("managers"));
        }
        else if (requestCode == 1)
        {
            report.setCCList((List<User>) data.getSerializableExtra("ccs"));
        }
        else if (requestCode == 2)
        {
            // The picked items are loaded again from the store. The picker may also send a new
            // report type; without one the type stays.
            itemList = dbManager.loadItems(data.getIntegerArrayListExtra("chosenItemIDList"), true);
            report.setType(data.getIntExtra("type", report.getType()));
        }
        else if (requestCode == 3 && pickedItem != null)
        {
            pickedItem.setValue(data.getSerializableExtra("account"));
            pickedItem.getInputTextView().setText(((BankCard) pickedItem.getValue()).getDisplayName());
        }
        refreshView();
    }

    /** The long-pressed item leaves the report (it is freed when the report is saved). */
    public void onDelete()
    {
        // Only the in-memory list changes here; submitReport later detaches items that are no
        // longer listed.
        itemList.remove(itemIndex);
        refreshView();
    }

    void refreshView()
    {
        ((TextView) findViewById(R.id.managerTextView)).setText(ShowReportActivity.names(report.getManagerList()));
        ((TextView) findViewById(R.id.ccTextView)).setText(ShowReportActivity.names(report.getCCList()));
        // The total is recomputed from the item amounts on each call; for example, items of 12.5
        // and 30 show 42.5.
        double total = 0;
        List<Integer> overdrawnItemIDs = new ArrayList<>();
        for (ReportItem item : itemList)
        {
            total += item.getAmount();
            // An item without a category is never marked as overdrawn.
            if (item.getCategory() != null && overdrawnIDList.contains(item.getCategory().getId()))
            {
                overdrawnItemIDs.add(item.getLocalId());
            }
        }
        ((TextView) findViewById(R.id.totalTextView)).setText(ValidationUtils.formatAmount(total));
        ((TextView) findViewById(R.id.itemCountTextView)).setText(Integer.toString(itemList.size()));
        adapter.updateData(itemList, overdrawnItemIDs);
        adapter.notifyDataSetChanged();
    }

    /** A report to submit needs items and an approver; a draft needs neither. Online, a submit is checked first. */
    void saveReport(boolean submit)
    {
        // Checks run in order: items, then approvers, then required form fields. The first failure
        // shows its toast, and nothing is saved.
        if (submit && itemList.isEmpty())
        {
            UiUtils.showToast(this, R.string.error_no_items);
            return;
        }
        if (submit && (report.getManagerList() == null || report.getManagerList().isEmpty()))
        {
            UiUtils.showToast(this, R.string.error_no_manager);
            return;
        }
        JSONArray form = new JSONArray();
        for (FormItem item : formItemList)
        {
            for (FormItem child : item.getChildren())
            {
                // Picker fields already hold their value, while text fields are read from their
                // input now.
                if (child.getType() != 2 && child.getType() != 4)
                {
                    child.setValue(child.getInputEditText().getText().toString());
                }
                // Required fields block only a submit; a draft may leave them empty.
                if (submit && child.isRequired() && (child.getValue() == null || child.getValue().toString().isEmpty()))
                {
                    UiUtils.showToast(this, R.string.error_compulsory_content_empty, child.getName());
                    return;
                }
                // Fields without a value are left out of the stored form JSON.
                if (child.getValue() != null)
                {
                    form.add(child.toJsonObject());
                }
            }
        }
        report.setFormList(form.toJSONString());
        report.setTitle(titleEditText.getText().toString());
        // An online submit goes to the server's approver check first, and its handler is given the
        // submitted status.
        if (submit && NetworkUtils.isNetConnected())
        {
            showProgressDialog();
            new SubmitCheckRequest(report).visit(new ReportItemResponseHandler(this, Report.STATUS_SUBMITTED));
            return;
        }
        // An offline save shows no progress dialog because submitReport stores the report and
        // leaves without sending any request.
        if (NetworkUtils.isNetConnected())
        {
            showProgressDialog();
        }
        submitReport(submit ? Report.STATUS_SUBMITTED : Report.STATUS_DRAFT);
    }

    /** The approvers the server suggests: submit with them added, submit as it is, or go back to change the report. */
    void showSuggestionDialog(final List<User> suggestions, final int status)
    {
        new AlertDialog.Builder(this).setTitle(R.string.tip)
                .setMessage(getString(R.string.prompt_suggested_managers, ShowReportActivity.names(suggestions)))
                .setPositiveButton(R.string.submit_with_suggestion, (dialog, which) -> {
                    // A copy of the current approvers is extended, with the suggestions appended
                    // after them in the order given.
                    List<User> managers = new ArrayList<>(report.getManagerList());
                    managers.addAll(suggestions);
                    report.setManagerList(managers);
                    refreshView();
                    showProgressDialog();
                    submitReport(status);
                })
                .setNeutralButton(R.string.only_submit, (dialog, which) -> {
                    showProgressDialog();
                    submitReport(status);
                })
                .setNegativeButton(R.string.cancel, null).create().show();
    }

    /** Stores the report with that status (draft or submitted), then sends it with its images, attachments and items. */
    void submitReport(int status)
    {
        report.setStatus(status);
        report.setLocalUpdatedDate(DateUtils.now());
        // A new report gets the current user as sender, and an existing sender is kept.
        if (report.getSender() == null)
        {
            report.setSender(currentUser);
        }
        // The report is stored before its items are relinked, since the items below point at this
        // report object.
        dbManager.saveReport(report);
        List<Integer> kept = new ArrayList<>();
        for (ReportItem item : itemList)
        {
            kept.add(item.getLocalId());
        }
        // Items that the store still links to this report but that are no longer in itemList are
        // detached, so removed items become free again.
        for (ReportItem item : dbManager.getReportItems(report.getLocalId()))
        {
            if (!kept.contains(item.getLocalId()))
            {
                item.setReport(null);
                dbManager.updateItem(item);
            }
        }
        // Then every listed item is linked to the report and saved.
        for (ReportItem item : itemList)
        {
            item.setReport(report);
            dbManager.updateItem(item);
        }
        // Offline, the local save is the whole job: a message shows and the screen closes with no
        // upload.
        if (!NetworkUtils.isNetConnected())
        {
            UiUtils.showMessage(this, R.string.succeed_to_save_report);
            goBack();
            return;
        }
        List<ImageIdUtils> images = new ArrayList<>();
        for (ReportItem item : itemList)
        {
            for (ImageIdUtils image : item.getImages())
            {
                // Only images with no server id and a non-empty local path are uploaded; all
                // others are skipped.
                if (image.getServerId() <= 0 && image.getLocalPath() != null && !image.getLocalPath().isEmpty())
                {
                    images.add(image);
                }
            }
        }
        // Both counters start at the batch size; for three images both are 3, and each request
        // gets its own UploadImageCallback.
        imageTaskCount = imageRemainingCount = images.size();
        // With nothing to upload, the chain moves straight on to attachments and items.
        if (images.isEmpty())
        {
            syncItems();
        }
        for (ImageIdUtils image : images)
        {
            new ImagesRequest(image.getLocalPath(), 0).visit(new UploadImageCallback(this, image));
        }
    }

    public void onModify()
    {
    }

    /** Attachments new to the server go first; then items new to the server are created, the others sent again; then the report follows. */
    void syncItems()
    {
        List<Attachment> attachments = new ArrayList<>();
        for (ReportItem item : itemList)
        {
            for (Attachment attachment : item.getAttachments())
            {
                if (attachment.isUnsaved())
                {
                    attachments.add(attachment);
                }
            }
        }
        // When attachments need uploading, they are sent and this call returns; the items are not
        // sent here in that case.
        if (!attachments.isEmpty())
        {
            attachmentTaskCount = attachmentRemainingCount = attachments.size();
            for (Attachment attachment : attachments)
            {
                new AttachmentRequest(attachment).visit(new UploadAttachmentCallback(this, attachment));
            }
            return;
        }
        // The counters cover every item, whether it is created or updated.
        itemTaskCount = itemRemainingCount = itemList.size();
        // An empty item list goes straight to the report save.
        if (itemList.isEmpty())
        {
            syncReport();
        }
        for (ReportItem item : itemList)
        {
            // A null or non-positive server id means the item is new to the server, so it is
            // created; otherwise it is updated.
            if (item.getServerId() == null || item.getServerId() <= 0)
            {
                new ItemUploadRequest(item).visit(new CreateItemCallback(this, item));
            }
            else
            {
                new ItemUpdateRequest(item).visit(new ModifyItemCallback(this, item));
            }
        }
    }

    void syncReport()
    {
        // A report with no server id yet is created through NewReportResponseHandler, and a known
        // one is saved through ReportSaveResponseHandler; both send the report with the current
        // item list.
        if (report.getServerId() <= 0)
        {
            new ReportSaveRequest(report, itemList).visit(new NewReportResponseHandler(this));
        }
        else
        {
            new ReportSaveRequest(report, itemList).visit(new ReportSaveResponseHandler(this, Report.STATUS_DRAFT));
        }
    }
}
