package classes.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pridevex.reim.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;


/**
 * An expense item. Type: 0 expense, 1 budget, 2 borrowing (the last two become consumed when
 * spent). Dates are epoch seconds. An item with a non-empty title is only a list header.
 * The customization is JSON text: an array of {"id": question id, "value": text}.
 */
public class ReportItem implements Serializable {

    private int localId = -1;
    private Integer serverId = -1;
    private Report report;
    private Category category;
    private double amount = 0;
    private double rate = 1;
    private Currency currency = new Currency();
    private int type = 0;
    private boolean consumed = false;
    private String vendor = "";
    private String location = "";
    private double latitude = -1;
    private double longitude = -1;
    private User user;
    private List<User> uids = new ArrayList<>();
    private List<ImageIdUtils> images = new ArrayList<>();
    private List<Attachment> attachments = new ArrayList<>();
    private List<Tag> tags = new ArrayList<>();
    private List<Integer> affordIds = new ArrayList<>();
    private String note = "";
    private int dt = -1;
    private int endDt = -1;
    private int proveAhead = 0;
    private int importType = 0;
    private String importId = "";
    private String customization = "[]";
    private int createdDate = -1;
    private int serverUpdatedDate = -1;
    private int localUpdatedDate = -1;
    private boolean deleted = false;
    private String title = "";
    private double score = 0;
    private double coefficient = 0;
    private List<String> errors = new ArrayList<>();

    public ReportItem() {
    }

    /**
     * Reads an item as the server sends it (the keys of the upload request); the report, category
     * and users are bare objects holding only their ids.
     */
    public ReportItem(JSONObject json) {
        serverId = json.getIntValue("id");
        amount = json.getDoubleValue("amount");
        if (json.containsKey("rate")) {
            rate = json.getDoubleValue("rate");
        }
        if (json.containsKey("currency")) {
            currency.setCode(json.getString("currency"));
        }
        if (json.containsKey("category")) {
            category = new Category();
            category.setServerID(json.getIntValue("category"));
        }
        // the sync stores every item under its report's local id (none: 0), so the server's rid gives one
        if (json.containsKey("rid")) {
            report = new Report();
            report.setServerID(json.getIntValue("rid"));
        }
        if (json.containsKey("uid")) {
            user = new User();
            user.setId(json.getIntValue("uid"));
        }
        for (String id : split(json.getString("uids"))) {
            User u = new User();
            u.setId(Integer.parseInt(id));
            uids.add(u);
        }
        for (String id : split(json.getString("image_id"))) {
            ImageIdUtils image = new ImageIdUtils();
            image.setServerId(Integer.parseInt(id));
            images.add(image);
        }
        JSONArray attachmentArray = json.getJSONArray("attachments");
        for (int i = 0; attachmentArray != null && i < attachmentArray.size(); i++) {
            attachments.add(new Attachment(attachmentArray.getJSONObject(i)));
        }
        JSONArray tagArray = json.getJSONArray("tags");
        for (int i = 0; tagArray != null && i < tagArray.size(); i++) {
            tags.add(new Tag(tagArray.getJSONObject(i)));
        }
        JSONArray affordArray = json.getJSONArray("afford_ids");
        for (int i = 0; affordArray != null && i < affordArray.size(); i++) {
            affordIds.add(affordArray.getInteger(i));
        }
        type = json.getIntValue("prove_ahead");
        proveAhead = type;
        consumed = json.getIntValue("consumed") > 0;
        vendor = text(json, "merchants");
        location = text(json, "location");
        latitude = json.containsKey("latitude") ? json.getDoubleValue("latitude") : -1;
        longitude = json.containsKey("longitude") ? json.getDoubleValue("longitude") : -1;
        note = text(json, "note");
        dt = json.getIntValue("dt");
        endDt = json.getIntValue("end_dt");
        importType = json.getIntValue("import_type");
        importId = text(json, "import_id");
        Object custom = json.get("customization");
        customization = custom == null ? "[]" : custom.toString();
        createdDate = json.getIntValue("createdt");
        serverUpdatedDate = json.getIntValue("lastdt");
        deleted = json.getIntValue("deleted") > 0;
    }

    private static String text(JSONObject json, String key) {
        String value = json.getString(key);
        return value == null ? "" : value;
    }

    private static List<String> split(String ids) {
        List<String> result = new ArrayList<>();
        if (ids != null) {
            for (String id : ids.split(",")) {
                if (!id.trim().isEmpty()) {
                    result.add(id.trim());
                }
            }
        }
        return result;
    }

    public int getLocalId() {
        return localId;
    }

    public int getLocalID() {
        return localId;
    }

    public void setLocalId(int localId) {
        this.localId = localId;
    }

    public Integer getId() {
        return serverId;
    }

    public Integer getServerId() {
        return serverId;
    }

    public int getServerID() {
        return serverId == null ? -1 : serverId;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }

    public void setItemId(int serverId) {
        this.serverId = serverId;
    }

    public Report getReport() {
        return report;
    }

    public void setReport(Report report) {
        this.report = report;
    }

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public Currency getCurrency() {
        return currency;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isConsumed() {
        return consumed;
    }

    public void setConsumed(boolean consumed) {
        this.consumed = consumed;
    }

    public String getVendor() {
        return vendor;
    }

    public String getMerchants() {
        return vendor;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * The members the expense was spent with.
     */
    public List<User> getUids() {
        return uids;
    }

    public void setUids(List<User> uids) {
        this.uids = uids;
    }

    public void setRelevantUsers(List<User> users) {
        setUids(users);
    }

    public List<Integer> getRelevantUserIDs() {
        List<Integer> ids = new ArrayList<>();
        for (User u : uids) {
            ids.add(u.getId());
        }
        return ids;
    }

    public List<ImageIdUtils> getImages() {
        return images;
    }

    public boolean hasPhoto() {
        return !images.isEmpty();
    }

    public List<Attachment> getAttachments() {
        return attachments;
    }

    public boolean hasAttachment() {
        return !attachments.isEmpty();
    }

    public List<Tag> getTags() {
        return tags;
    }

    public void setTags(List<Tag> tags) {
        this.tags = tags;
    }

    public boolean containsAnyTag(List<Tag> selected) {
        for (Tag tag : tags) {
            if (selected.contains(tag)) {
                return true;
            }
        }
        return false;
    }

    public List<Integer> getAffordIds() {
        return affordIds;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public int getDt() {
        return dt;
    }

    public int getDate() {
        return dt;
    }

    public void setDt(int dt) {
        this.dt = dt;
    }

    public int getEndDt() {
        return endDt;
    }

    public void setEndDt(int endDt) {
        this.endDt = endDt;
    }

    public int getProveAhead() {
        return type;
    }

    public int getImportType() {
        return importType;
    }

    public String getImportId() {
        return importId;
    }

    public void setImport(int importType, String importId) {
        this.importType = importType;
        this.importId = importId;
    }

    public String getCustomization() {
        return customization;
    }

    public void setCustomization(String customization) {
        this.customization = customization;
    }

    public void setCreatedAt(int createdDate) {
        this.createdDate = createdDate;
    }

    public int getCreatedDate() {
        return createdDate;
    }

    public void setUpdatedAt(int serverUpdatedDate) {
        this.serverUpdatedDate = serverUpdatedDate;
    }

    public void setServerUpdatedDate(int serverUpdatedDate) {
        this.serverUpdatedDate = serverUpdatedDate;
    }

    public int getModifiedTime() {
        return localUpdatedDate;
    }

    public void setLocalUpdatedDate(int localUpdatedDate) {
        this.localUpdatedDate = localUpdatedDate;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public String getHeaderTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public double getScore() {
        return score;
    }

    public double getCoefficient() {
        return coefficient;
    }

    public List<String> getErrors() {
        return errors;
    }

    /**
     * An item can be changed while it is in no report or its report can be.
     */
    public boolean isEditable() {
        return report == null || report.isEditable();
    }

    public String getStatusString() {
        return report == null ? Report.getStatusString(Report.STATUS_DRAFT) : report.getStatusText();
    }

    public int getStatusBackground() {
        return report == null ? R.drawable.status_draft : report.getStatusBackground();
    }

    /**
     * "title: value" for each of the questions the item has a non-empty value for, in question
     * order, separated by two spaces.
     */
    public String getExtraText(List<Question> questions) {
        StringBuilder builder = new StringBuilder();
        JSONArray values = JSON.parseArray(customization);
        for (Question question : questions) {
            for (int i = 0; values != null && i < values.size(); i++) {
                JSONObject value = values.getJSONObject(i);
                String text = value.getString("value");
                if (value.getIntValue("id") == question.getId() && text != null && !text.isEmpty()) {
                    if (builder.length() > 0) {
                        builder.append("  ");
                    }
                    builder.append(question.getTitle()).append(": ").append(text);
                }
            }
        }
        return builder.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ReportItem)) {
            return false;
        }
        ReportItem other = (ReportItem) o;
        return localId > 0 || other.localId > 0 ? localId == other.localId : getServerID() == other.getServerID();
    }

    @Override
    public int hashCode() {
        return localId > 0 ? localId : getServerID();
    }

    /**
     * Largest amount first.
     */
    public static void sortByAmount(List<ReportItem> items) {
        Collections.sort(items, new Comparator<ReportItem>() {
            @Override
            public int compare(ReportItem lhs, ReportItem rhs) {
                return Double.compare(rhs.getAmount(), lhs.getAmount());
            }
        });
    }

    /**
     * Latest consumption date first.
     */
    public static void sortByConsumedDate(List<ReportItem> items) {
        Collections.sort(items, new Comparator<ReportItem>() {
            @Override
            public int compare(ReportItem lhs, ReportItem rhs) {
                return rhs.getDate() - lhs.getDate();
            }
        });
    }
}
