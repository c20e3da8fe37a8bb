/*
 * Holds one expense report as the app's lists, detail and approval screens use it. It is filled
 * either field by field through setters or from server JSON through parse, which the JSON
 * constructor and parseFrom both call. Status and type are plain ints that isEditable,
 * isDeletable, isExportable, isApprovable and isSent test, and that getStatusString and
 * getStatusBackground turn into a display name and a drawable. Identity in equals and hashCode
 * prefers a positive local id and falls back to the server id. List section headers are Reports
 * that carry only a header string, built by newHeader, and the current company and user are read
 * from the AppSession singleton at call time rather than stored.
 */
package classes.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pridevex.reim.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import classes.utils.AppSession;
import classes.utils.UiUtils;

/**
 * An expense report. Status: 0 draft, 1 submitted, 2 approved, 3 rejected, 4 finished,
 * 7 needs the sender's confirmation, 8 confirmed. Type: 0 expense, 1 budget, 2 borrowing.
 * A report with a non-empty header is only a section header of a list.
 */
public class Report implements Serializable {

    public static final int STATUS_DRAFT = 0;
    public static final int STATUS_SUBMITTED = 1;
    public static final int STATUS_APPROVED = 2;
    public static final int STATUS_REJECTED = 3;
    public static final int STATUS_FINISHED = 4;
    public static final int STATUS_NEED_CONFIRM = 7;
    public static final int STATUS_CONFIRMED = 8;

    /**
     * Stays -1 until the report is stored locally; equals and hashCode treat only a positive value
     * as the local identity, so -1 and 0 fall through to the server id.
     */
    private int localId = -1;
    /**
     * Stays -1 until setServerID, setRemoteId or an "id" key in parse sets it; getId, getID,
     * getServerId and getServerID all return this same field.
     */
    private int serverId = -1;
    private String title = "";
    private int status = STATUS_DRAFT;
    private int type = 0;
    private int templateId = -1;
    private User sender;
    private List<User> managerList = new ArrayList<>();
    private List<User> ccList = new ArrayList<>();
    private List<RankedItem> commentList = new ArrayList<>();
    private List<ReportItem> items = new ArrayList<>();
    private List<String> errors = new ArrayList<>();
    private double amount = 0;
    private int itemCount = 0;
    /**
     * The created and server update times come from "createdt" and "lastdt", while
     * localUpdatedDate is set only through its setter; getPriority takes the later of the two
     * update times.
     */
    private int createdDate = -1;
    private int serverUpdatedDate = -1;
    private int localUpdatedDate = -1;
    private String version = "";
    // 1 when the report waits for the current user's decision
    private int approveStatus = 0;
    /**
     * The setters for decision and step take an Integer and store null as 0, so these fields never
     * hold anything but an int.
     */
    private int decision = 0;
    private int step = 0;
    /**
     * True when the current user is only copied on the report; it makes isApprovable false even
     * when approveStatus is 1.
     */
    private boolean cc = false;
    private boolean unread = false;
    private boolean commentUnread = false;
    private boolean paApproved = false;
    private boolean serverUpdated = false;
    private boolean spStatusUpdated = false;
    /**
     * Empty for real reports; newHeader fills it, which turns the object into a list section
     * header.
     */
    private String header = "";
    /** The values of the template's form fields, as the JSON list [{id, value}] the server keeps. */
    private String formList = "[]";

    /**
     * Leaves every field at its default: a draft with no ids, empty lists and the form list "[]".
     */
    public Report() {
    }

    public Report(JSONObject json) {
        parse(json);
    }

    /**
     * Reads the report fields the server sends for lists, details and approvals; missing keys
     * keep their values.
     */
    public void parse(JSONObject json) {
        // Each key overwrites its field only when present, so parsing a partial object such as
        // {"status": 2} changes the status and leaves the title, amount and the rest as they were.
        serverId = json.containsKey("id") ? json.getIntValue("id") : serverId;
        title = json.containsKey("title") ? json.getString("title") : title;
        status = json.containsKey("status") ? json.getIntValue("status") : status;
        type = json.containsKey("type") ? json.getIntValue("type") : type;
        templateId = json.containsKey("template_id") ? json.getIntValue("template_id") : templateId;
        // The sender is replaced by a new User holding only the id, so any other sender details
        // set earlier are dropped whenever "uid" is present.
        if (json.containsKey("uid")) {
            sender = new User();
            sender.setId(json.getIntValue("uid"));
        }
        amount = json.containsKey("amount") ? json.getDoubleValue("amount") : amount;
        itemCount = json.containsKey("item_count") ? json.getIntValue("item_count") : itemCount;
        createdDate = json.containsKey("createdt") ? json.getIntValue("createdt") : createdDate;
        serverUpdatedDate = json.containsKey("lastdt") ? json.getIntValue("lastdt") : serverUpdatedDate;
        approveStatus = json.containsKey("approve_status") ? json.getIntValue("approve_status") : approveStatus;
        // Numeric flags become booleans through > 0: "cc": 1 gives true, while 0 or a negative
        // value gives false.
        cc = json.containsKey("cc") ? json.getIntValue("cc") > 0 : cc;
        commentUnread = json.containsKey("has_comment") ? json.getIntValue("has_comment") > 0 : commentUnread;
        // The form arrives as text and is kept unparsed; getFormList hands the same string back.
        formList = json.containsKey("form") ? json.getString("form") : formList;
        // Errors are appended to the existing list rather than replacing it; a missing or null
        // "errors" key adds nothing, and parsing the same JSON twice lists each error twice.
        JSONArray errorArray = json.getJSONArray("errors");
        for (int i = 0; errorArray != null && i < errorArray.size(); i++) {
            errors.add(errorArray.getString(i));
        }
    }

    public void parseFrom(JSONObject json) {
        // Delegates to parse, so the same rule holds here: keys that are missing keep the field's
        // current value.
        parse(json);
    }

    /**
     * Section header of the report list: the status name and the count, e.g. "Draft (3)".
     */
    public static Report newHeader(Integer status, int count) {
        // status is unboxed for getStatusString, so it must not be null; for status 3 and count 2
        // the header text is the rejected status name followed by " (2)".
        Report header = new Report();
        header.setSectionName(getStatusString(status) + " (" + count + ")");
        return header;
    }

    public int getLocalId() {
        return localId;
    }

    /**
     * Alias of getLocalId. Several accessors below are aliases over a single field, so any change
     * to a field's meaning must cover all of its aliases.
     */
    public int getLocalID() {
        return localId;
    }

    public void setLocalId(int localId) {
        this.localId = localId;
    }

    public void setLocalID(int localId) {
        this.localId = localId;
    }

    public int getServerId() {
        return serverId;
    }

    public int getServerID() {
        return serverId;
    }

    public int getId() {
        return serverId;
    }

    public int getID() {
        return serverId;
    }

    public void setServerID(int serverId) {
        this.serverId = serverId;
    }

    public void setRemoteId(int serverId) {
        this.serverId = serverId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTemplateId() {
        return templateId;
    }

    public void setTemplateID(int templateId) {
        this.templateId = templateId;
    }

    public User getSender() {
        return sender;
    }

    public void setSender(User sender) {
        this.sender = sender;
    }

    public List<User> getManagerList() {
        return managerList;
    }

    /**
     * The list is stored by reference, so later changes the caller makes to it show through
     * getManagerList.
     */
    public void setManagerList(List<User> managerList) {
        this.managerList = managerList;
    }

    public void setReceivers(List<User> receivers) {
        this.managerList = receivers;
    }

    public List<User> getCCList() {
        return ccList;
    }

    public void setCCList(List<User> ccList) {
        this.ccList = ccList;
    }

    public void setCcList(List<User> ccList) {
        this.ccList = ccList;
    }

    public void setCcUsers(List<User> ccList) {
        this.ccList = ccList;
    }

    public List<RankedItem> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<RankedItem> commentList) {
        this.commentList = commentList;
    }

    public void setComments(List<RankedItem> commentList) {
        this.commentList = commentList;
    }

    /**
     * Returns false both for a null list, which setCommentList accepts, and for an empty one.
     */
    public boolean hasComment() {
        return commentList != null && !commentList.isEmpty();
    }

    /**
     * A comment the current user has not read yet.
     */
    public boolean hasReply() {
        return commentUnread;
    }

    public void setCommentUnread(boolean commentUnread) {
        this.commentUnread = commentUnread;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }

    public List<ReportItem> getItems() {
        return items;
    }

    public void setItems(List<ReportItem> items) {
        this.items = items;
    }

    /**
     * Problems the server found with the report; a report with errors does not open.
     */
    public List<String> getErrors() {
        return errors;
    }

    public double getAmount() {
        return amount;
    }

    public void setTotalAmount(double amount) {
        this.amount = amount;
    }

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public int getCreatedDate() {
        return createdDate;
    }

    public int getDate() {
        return createdDate;
    }

    public void setCreatedAt(int createdDate) {
        this.createdDate = createdDate;
    }

    public int getUpdatedAt() {
        return serverUpdatedDate;
    }

    public void setUpdatedAt(int serverUpdatedDate) {
        this.serverUpdatedDate = serverUpdatedDate;
    }

    public void setServerUpdatedDate(int serverUpdatedDate) {
        this.serverUpdatedDate = serverUpdatedDate;
    }

    public void setLastUpdate(int serverUpdatedDate) {
        setServerUpdatedDate(serverUpdatedDate);
    }

    /** The company and the user of the session viewing this report. */
    public Company getCurrentCompany() {
        // Read from the session on each call and never stored, so the result depends on the
        // session that is active when it is asked for.
        return AppSession.getInstance().getCurrentCompany();
    }

    public User getCurrentUser() {
        return AppSession.getInstance().getCurrentUser();
    }

    public int getModifiedTime() {
        return localUpdatedDate;
    }

    public void setLocalUpdatedDate(int localUpdatedDate) {
        this.localUpdatedDate = localUpdatedDate;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getApproveStatus() {
        return approveStatus;
    }

    public void setApproveStatus(int approveStatus) {
        this.approveStatus = approveStatus;
    }

    public int getDecision() {
        return decision;
    }

    public void setDecision(Integer decision) {
        // null becomes 0, the field's default.
        this.decision = decision == null ? 0 : decision;
    }

    public int getStep() {
        return step;
    }

    public void setStep(Integer step) {
        this.step = step == null ? 0 : step;
    }

    public boolean isCc() {
        return cc;
    }

    public boolean isCcd() {
        return cc;
    }

    public void setHasCc(boolean cc) {
        this.cc = cc;
    }

    public boolean isPaApproved() {
        return paApproved;
    }

    public void setPaApproved(boolean paApproved) {
        this.paApproved = paApproved;
    }

    public boolean isServerUpdated() {
        return serverUpdated;
    }

    public void updateServer(boolean serverUpdated) {
        this.serverUpdated = serverUpdated;
    }

    public boolean isSPStatusUpdated() {
        return spStatusUpdated;
    }

    public void updateSPStatus(boolean spStatusUpdated) {
        this.spStatusUpdated = spStatusUpdated;
    }

    public String getFormList() {
        return formList;
    }

    public void setFormList(String formList) {
        this.formList = formList;
    }

    public String getHeader() {
        return header;
    }

    public void setSectionName(String header) {
        this.header = header;
    }

    public int getPriority() {
        // Takes the later of the two update times: local 120 and server 100 give 120, and when
        // neither is set the result is -1.
        return localUpdatedDate > serverUpdatedDate ? localUpdatedDate : serverUpdatedDate;
    }

    /**
     * Drafts and rejected reports can still be changed by their sender.
     */
    public boolean isEditable() {
        return status == STATUS_DRAFT || status == STATUS_REJECTED;
    }

    public boolean isDeletable() {
        // True for draft, rejected and finished; submitted, approved and both confirmation states
        // cannot be deleted.
        return isEditable() || status == STATUS_FINISHED;
    }

    /**
     * Finished or confirmation-stage reports can be exported (approved ones are checked apart).
     */
    public boolean isExportable() {
        return status == STATUS_FINISHED || status == STATUS_NEED_CONFIRM || status == STATUS_CONFIRMED;
    }

    /**
     * A submitted report waiting for the current user's decision, not merely copied to them.
     */
    public boolean isApprovable() {
        // All three conditions must hold: status 1 with approveStatus 1 and cc false is
        // approvable, while the same report with cc true is not.
        return status == STATUS_SUBMITTED && approveStatus == 1 && !cc;
    }

    /**
     * Whether the report belongs to the sent section: for own reports anything past draft and
     * rejected, for others' reports anything but a draft.
     */
    public boolean isSent(boolean mine) {
        // For example, the user's own rejected report gives false and someone else's rejected
        // report gives true; a draft gives false either way.
        return mine ? !isEditable() : status != STATUS_DRAFT;
    }

    public String getStatusText() {
        return getStatusString(status);
    }

    public int getStatusBackground() {
        // Finished and any status without its own case fall to the default, which is the finished
        // drawable.
        switch (status) {
            case STATUS_DRAFT:
                return R.drawable.status_draft;
            case STATUS_SUBMITTED:
                return R.drawable.status_submitted;
            case STATUS_APPROVED:
                return R.drawable.status_approved;
            case STATUS_REJECTED:
                return R.drawable.status_rejected;
            case STATUS_NEED_CONFIRM:
                return R.drawable.status_need_confirm;
            case STATUS_CONFIRMED:
                return R.drawable.status_confirmed;
            default:
                return R.drawable.status_finished;
        }
    }

    /**
     * Name of a status; an unknown status gives "".
     */
    public static String getStatusString(int status) {
        switch (status) {
            case STATUS_DRAFT:
                return UiUtils.getString(R.string.status_draft);
            case STATUS_SUBMITTED:
                return UiUtils.getString(R.string.status_submitted);
            case STATUS_APPROVED:
                return UiUtils.getString(R.string.status_approved);
            case STATUS_REJECTED:
                return UiUtils.getString(R.string.status_rejected);
            case STATUS_FINISHED:
                return UiUtils.getString(R.string.status_finished);
            case STATUS_NEED_CONFIRM:
                return UiUtils.getString(R.string.status_need_confirm);
            case STATUS_CONFIRMED:
                return UiUtils.getString(R.string.status_confirmed);
            default:
                return "";
        }
    }

    /**
     * Newest first, by the later of the local and the server update time.
     */
    @SuppressWarnings("unchecked")
    public static void sortReports(List<Report> reports) {
        // Sorts the caller's list in place and returns nothing.
        Collections.sort(reports, new PriorityComparator());
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Report)) {
            return false;
        }
        Report other = (Report) o;
        // If either side has a positive local id, the local ids decide, so a stored report never
        // equals an unstored one even when the server ids match; otherwise the server ids decide,
        // as for two reports from parse that both keep localId -1.
        return localId > 0 || other.localId > 0 ? localId == other.localId : serverId == other.serverId;
    }

    @Override
    public int hashCode() {
        // Consistent with equals: objects that are equal by local id share that id as their hash,
        // and objects compared by server id both have non-positive local ids and so hash to the
        // server id.
        return localId > 0 ? localId : serverId;
    }
}
