/*
 * Wraps ReportItem with the accessor names the snapshot screens and the ride imports call; most of
 * them forward to inherited getters and setters. One constructor copies another item field by
 * field, another builds an item from an imported ride and its category. The creator user is the
 * only state added here.
 */
package classes.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The item under the names the snapshot screens and the ride imports use.
 */
public class ExpenseItem2 extends ReportItem {

    private User creator;

    public ExpenseItem2() {
    }

    /**
     * A copy of the item's fields.
     */
    public ExpenseItem2(ReportItem item) {
        // copyFrom fills this new item from the source's getters; the creator is not copied and
        // stays null.
        copyFrom(item);
    }

    /**
     * An item for an imported ride: price, time, route and the ride's id as the import id.
     */
    public ExpenseItem2(Expense expense, ExpenseCategory category) {
        // The ride's price becomes the amount, and the ride time becomes both the consumption date
        // and the creation date.
        setAmount(expense.getPrice());
        setCategory(category);
        setDt(expense.getTime());
        setCreatedAt(expense.getTime());
        // The vendor text joins start and destination, e.g. "Airport - Station".
        setVendor(expense.getStart() + " - " + expense.getDestination());
        // The ride's source type becomes the import type and its id the import id.
        setImport(expense.getSourceType(), expense.getId());
    }

    private void copyFrom(ReportItem item) {
        setLocalId(item.getLocalId());
        setServerId(item.getServerID());
        setReport(item.getReport());
        setCategory(item.getCategory());
        setAmount(item.getAmount());
        setRate(item.getRate());
        setCurrency(item.getCurrency());
        setType(item.getType());
        setConsumed(item.isConsumed());
        setVendor(item.getVendor());
        setLocation(item.getLocation());
        // Location text and coordinates go through two different setLocation overloads, and both
        // calls are needed to copy the whole location.
        setLocation(item.getLatitude(), item.getLongitude());
        setUser(item.getUser());
        setUids(item.getUids());
        // Images, attachments and afford ids are added with addAll to the lists this item returns,
        // not replaced by the source's lists.
        getImages().addAll(item.getImages());
        getAttachments().addAll(item.getAttachments());
        setTags(item.getTags());
        getAffordIds().addAll(item.getAffordIds());
        setNote(item.getNote());
        setDt(item.getDt());
        setEndDt(item.getEndDt());
        setImport(item.getImportType(), item.getImportId());
        setCustomization(item.getCustomization());
        setCreatedAt(item.getCreatedDate());
        setLocalUpdatedDate(item.getModifiedTime());
    }

    public List<Attachment> getAttachmentList() {
        return getAttachments();
    }

    /**
     * The item's images that are photos.
     */
    public List<Photo> getPhotoList() {
        List<Photo> photos = new ArrayList<>();
        // Keeps only images whose runtime type is Photo; other ImageIdUtils entries are skipped.
        for (ImageIdUtils image : getImages()) {
            if (image instanceof Photo) {
                photos.add((Photo) image);
            }
        }
        return photos;
    }

    public List<User> getMemberList() {
        return getUids();
    }

    public Report getBelongReport() {
        return getReport();
    }

    public int getStartDate() {
        return getDt();
    }

    public int getEndDate() {
        return getEndDt();
    }

    public int getConsumedDate() {
        return getDt();
    }

    public void setCreatedDate(int createdDate) {
        setCreatedAt(createdDate);
    }

    public String getExtraFields() {
        return getCustomization();
    }

    public String getMerchant() {
        return getVendor();
    }

    public String getName() {
        // A null category gives an empty name instead of throwing.
        return getCategory() == null ? "" : getCategory().getName();
    }

    public String getDetail() {
        return getLocation();
    }

    public void setConsumer(User user) {
        setUser(user);
    }

    public User getCreator() {
        return creator;
    }

    public void setCreator(User creator) {
        this.creator = creator;
    }

    public void setDistance(double latitude, double longitude) {
        setLocation(latitude, longitude);
    }
}
