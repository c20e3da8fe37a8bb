package com.pridevex.reim.report;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.flow.request.ReportSaveRequest;
import app.request.general.AttachmentRequest;
import app.request.general.ImagesRequest;
import app.request.item.ItemUpdateRequest;
import app.request.item.ItemUploadRequest;
import classes.adapter.ReportItemListViewAdapter;
import classes.model.Attachment;
import classes.model.ImageIdUtils;
import classes.model.Report;
import classes.model.ReportItem;
import classes.model.User;
import classes.utils.AppSession;
import classes.utils.DataManager;
import classes.utils.NetworkUtils;
import classes.utils.UiUtils;
import classes.utils.ValidationUtils;
import classes.widget.BaseActivity;
import classes.widget.dialogFragment.OperationCallback;

import com.pridevex.reim.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Writes a report: its title, approvers (PickManagerActivity), CC (PickCCActivity) and the items
 * it holds (PickItemActivity; a long press takes one out).
 * Saving keeps it as a draft, submitting sends it; either way it is stored, then its new images,
 * its new attachments, its items and the report itself go to the server in that order.
 */
public class EditReportActivity extends BaseActivity implements OperationCallback
{
    Report report;
    DataManager dbManager;
    User currentUser;
    int commentCount;
    ImageView commentTipImageView;
    List<Integer> overdrawnIDList = new ArrayList<>();
    int imageTaskCount;
    int imageRemainingCount;
    int attachmentTaskCount;
    int attachmentRemainingCount;
    int itemIndex;
    int itemTaskCount;
    int itemRemainingCount;
    List<ReportItem> itemList = new ArrayList<>();
    EditText titleEditText;
    ReportItemListViewAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_edit);
        dbManager = DataManager.getInstance();
        currentUser = AppSession.getInstance().getCurrentUser();
        report = (Report) getIntent().getSerializableExtra("report");
        if (report.getLocalId() > 0)
        {
            itemList = dbManager.getReportItems(report.getLocalId());
        }
        commentCount = report.getCommentList() == null ? 0 : report.getCommentList().size();

        titleEditText = (EditText) findViewById(R.id.titleEditText);
        titleEditText.setText(report.getTitle());
        commentTipImageView = (ImageView) findViewById(R.id.commentTipImageView);
        adapter = new ReportItemListViewAdapter(this, itemList, new ArrayList<Integer>(), false);
        ((ListView) findViewById(R.id.itemListView)).setAdapter(adapter);
        ((ListView) findViewById(R.id.itemListView)).setOnItemLongClickListener((parent, view, position, id) ->
                position > 0 && new ItemLongClickListener(this, position - 1).onLongClick(view));
        findViewById(R.id.addImageView).setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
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
                UiUtils.startActivityForResult(EditReportActivity.this, intent, 0);
            }
        });
        findViewById(R.id.ccTextView).setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                Intent intent = new Intent(EditReportActivity.this, PickCCActivity.class);
                intent.putExtra("ccs", (Serializable) report.getCCList());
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
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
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
            itemList = dbManager.loadItems(data.getIntegerArrayListExtra("chosenItemIDList"), true);
            report.setType(data.getIntExtra("type", report.getType()));
        }
        refreshView();
    }

    /** The long-pressed item leaves the report (it is freed when the report is saved). */
    public void onDelete()
    {
        itemList.remove(itemIndex);
        refreshView();
    }

    void refreshView()
    {
        ((TextView) findViewById(R.id.managerTextView)).setText(ShowReportActivity.names(report.getManagerList()));
        ((TextView) findViewById(R.id.ccTextView)).setText(ShowReportActivity.names(report.getCCList()));
        double total = 0;
        for (ReportItem item : itemList)
        {
            total += item.getAmount();
        }
        ((TextView) findViewById(R.id.totalTextView)).setText(ValidationUtils.formatAmount(total));
        ((TextView) findViewById(R.id.itemCountTextView)).setText(Integer.toString(itemList.size()));
        adapter.updateData(itemList, new ArrayList<Integer>());
        adapter.notifyDataSetChanged();
    }

    /** A report to submit needs items and an approver; a draft needs neither. */
    void saveReport(boolean submit)
    {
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
        report.setTitle(titleEditText.getText().toString());
        report.setStatus(submit ? Report.STATUS_SUBMITTED : Report.STATUS_DRAFT);
        if (report.getSender() == null)
        {
            report.setSender(currentUser);
        }
        dbManager.saveReport(report);
        List<Integer> kept = new ArrayList<>();
        for (ReportItem item : itemList)
        {
            kept.add(item.getLocalId());
        }
        for (ReportItem item : dbManager.getReportItems(report.getLocalId()))
        {
            if (!kept.contains(item.getLocalId()))
            {
                item.setReport(null);
                dbManager.updateItem(item);
            }
        }
        for (ReportItem item : itemList)
        {
            item.setReport(report);
            dbManager.updateItem(item);
        }
        if (!NetworkUtils.isNetConnected())
        {
            UiUtils.showMessage(this, R.string.succeed_to_save_report);
            goBack();
            return;
        }
        showProgressDialog();
        List<ImageIdUtils> images = new ArrayList<>();
        for (ReportItem item : itemList)
        {
            for (ImageIdUtils image : item.getImages())
            {
                if (image.getServerId() <= 0 && image.getLocalPath() != null && !image.getLocalPath().isEmpty())
                {
                    images.add(image);
                }
            }
        }
        imageTaskCount = imageRemainingCount = images.size();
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
        if (!attachments.isEmpty())
        {
            attachmentTaskCount = attachmentRemainingCount = attachments.size();
            for (Attachment attachment : attachments)
            {
                new AttachmentRequest(attachment).visit(new UploadAttachmentCallback(this, attachment));
            }
            return;
        }
        itemTaskCount = itemRemainingCount = itemList.size();
        if (itemList.isEmpty())
        {
            syncReport();
        }
        for (ReportItem item : itemList)
        {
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
