/*
 * Parses the group object of a profile into a company with id, name, created and updated dates and
 * a set of feature flags, and build copies it. The setter overloads that take an Integer turn null
 * into -1, and several setter and getter names read or write the same createdDate and updatedDate
 * fields. Identity is the group id alone.
 */
package classes.model;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

/**
 * A company (group). The flags come from the group object of the profile; a missing flag is off,
 * and so is admin.
 */
public class Company implements Serializable {

    private int id = -1;
    private String name = "";
    private int createdDate = -1;
    private int updatedDate = -1;
    private boolean admin = false;
    private boolean finishAllowed = false;
    private boolean budgetDisabled = false;
    private boolean borrowingDisabled = false;
    /**
     * Unlike the other flags this defaults to true, and the JSON constructor also keeps it true
     * when allow_edit is absent.
     */
    private boolean editable = true;
    private boolean secondShown = false;
    private boolean trial = false;

    public Company() {
    }

    public Company(JSONObject json) {
        // The setId(int) overload is chosen because getIntValue returns a primitive; a missing
        // groupid gives 0.
        setId(json.getIntValue("groupid"));
        String groupName = json.getString("group_name");
        // A null name becomes empty, so a parsed company never has a null name.
        setName(groupName == null ? "" : groupName);
        setCreatedDate(json.getIntValue("createdt"));
        setUpdatedDate(json.getIntValue("lastdt"));
        // Each flag is true only for a positive value, so a missing key or 0 leaves it off.
        admin = json.getIntValue("admin") > 0;
        finishAllowed = json.getIntValue("close_directly") > 0;
        budgetDisabled = json.getIntValue("disable_budget") > 0;
        borrowingDisabled = json.getIntValue("disable_borrow") > 0;
        // An absent allow_edit means editable. When present it needs a positive value; allow_edit
        // 0 makes the company not editable.
        editable = !json.containsKey("allow_edit") || json.getIntValue("allow_edit") > 0;
        secondShown = json.getIntValue("show_second") > 0;
        trial = json.getIntValue("trial") > 0;
    }

    public static Company parse(JSONObject json) {
        return new Company(json);
    }

    /**
     * A copy to hand to a user or the session.
     */
    public Company build() {
        // Creates a separate object with every field copied, so changing the copy leaves this
        // company as it is.
        Company company = new Company();
        company.id = id;
        company.name = name;
        company.createdDate = createdDate;
        company.updatedDate = updatedDate;
        company.admin = admin;
        company.finishAllowed = finishAllowed;
        company.budgetDisabled = budgetDisabled;
        company.borrowingDisabled = borrowingDisabled;
        company.editable = editable;
        company.secondShown = secondShown;
        company.trial = trial;
        return company;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setId(Integer id) {
        // Null becomes -1, the same value a new Company starts with.
        this.id = id == null ? -1 : id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTime() {
        return createdDate;
    }

    public int getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(int createdDate) {
        this.createdDate = createdDate;
    }

    public void setCreateDate(Integer createdDate) {
        this.createdDate = createdDate == null ? -1 : createdDate;
    }

    public void setCreateTime(int createdDate) {
        this.createdDate = createdDate;
    }

    public int getUpdatedDate() {
        return updatedDate;
    }

    public void setUpdatedDate(int updatedDate) {
        this.updatedDate = updatedDate;
    }

    public void setUpdateDate(Integer updatedDate) {
        this.updatedDate = updatedDate == null ? -1 : updatedDate;
    }

    /**
     * Another name for setUpdateDate, so null gives -1 here too.
     */
    public void setLastDate(Integer updatedDate) {
        setUpdateDate(updatedDate);
    }

    public void setUpdateTime(int updatedDate) {
        this.updatedDate = updatedDate;
    }

    public boolean isAdmin() {
        return admin;
    }

    public void setAdmin(boolean admin) {
        this.admin = admin;
    }

    public boolean canFinishReport() {
        return finishAllowed;
    }

    public boolean isBudgetDisabled() {
        return budgetDisabled;
    }

    public boolean isBorrowingDisabled() {
        return borrowingDisabled;
    }

    public boolean isEditable() {
        return editable;
    }

    public boolean shouldShowSecond() {
        return secondShown;
    }

    public boolean isTrial() {
        return trial;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Company && ((Company) o).getId() == getId();
    }

    @Override
    public int hashCode() {
        // Agrees with equals, which compares only the id.
        return id;
    }
}
