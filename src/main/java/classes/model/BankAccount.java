/*
 * Presents a BankCard through the accessor names the bank screens call, and adds an account type,
 * an id document and masked number text. The name, number and location accessors forward to the
 * inherited card fields, so both sets of names read and write one set of values. The type is an
 * index into TYPE_NAMES, and an unset or out-of-range type shows as blank.
 */
package classes.model;

import com.alibaba.fastjson.JSONObject;

import classes.utils.UiUtils;
import com.pridevex.reim.R;

/**
 * The bank card under the names the bank screens use, with the account type (-1 none chosen,
 * 0 to 2 the entries of the type picker) and the holder's id document.
 */
public class BankAccount extends BankCard {

    /**
     * The order must match the type values, because getTypeName reads TYPE_NAMES[type]; type 1
     * shows bank_account_type1.
     */
    private static final int[] TYPE_NAMES = {R.string.bank_account_type0, R.string.bank_account_type1, R.string.bank_account_type2};

    private int type = -1;
    private String idType = "";
    private String idNumber = "";

    public BankAccount() {
    }

    public BankAccount(BankAccount account) {
        // The card fields come from BankCard's copy constructor, and the fields declared here are
        // copied after it.
        super(account);
        setType(account.getType());
        idType = account.getIdType();
        idNumber = account.getIdNumber();
    }

    public BankAccount(BankCard card) {
        // Built from a plain card, the type stays -1 and both id fields stay empty strings.
        super(card);
    }

    public BankAccount(JSONObject json) {
        super(json);
        // containsKey keeps -1 for a missing type, since getIntValue alone would give 0, the first
        // picker entry.
        type = json.containsKey("type") ? json.getIntValue("type") : -1;
        setDefault(json.getIntValue("default") > 0);
        idType = json.getString("id_type") == null ? "" : json.getString("id_type");
        idNumber = json.getString("id_number") == null ? "" : json.getString("id_number");
    }

    public String getName() {
        return getAccount();
    }

    public String getHolderName() {
        return getAccount();
    }

    public void setName(String name) {
        setAccount(name);
    }

    public String getNumber() {
        return getCardNo();
    }

    public String getCardNumber() {
        return getCardNo();
    }

    public void setNumber(String number) {
        setCardNo(number);
    }

    public String getLocation() {
        return getBankLoc();
    }

    public void setLocation(String location) {
        setBankLoc(location);
    }

    public String getBranchName() {
        return getSubbranch();
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeName() {
        // The bounds check makes -1, or any value of 3 and up, return an empty string instead of
        // indexing past the array.
        return type >= 0 && type < TYPE_NAMES.length ? UiUtils.getString(TYPE_NAMES[type]) : "";
    }

    public String getIdType() {
        return idType;
    }

    public String getIdNumber() {
        return idNumber;
    }

    /**
     * The card number, or when masked only its last four digits after asterisks.
     */
    public String getNumberText(boolean masked) {
        String number = getCardNo();
        // Numbers of four characters or fewer stay unmasked; 6222020012345678 masked gives "****
        // **** **** 5678".
        return masked && number.length() > 4 ? "**** **** **** " + number.substring(number.length() - 4) : number;
    }

    /**
     * Bank name and card number, e.g. "Bank **** **** **** 1234" when masked.
     */
    public String toDisplayString(boolean masked) {
        return getBankName() + " " + getNumberText(masked);
    }

    public String getDisplayText(boolean masked) {
        return toDisplayString(masked);
    }

    public boolean isSameAs(BankAccount account) {
        // Accounts with equal card data but different types do not count as the same.
        return super.isSameAs(account) && type == account.getType();
    }
}
