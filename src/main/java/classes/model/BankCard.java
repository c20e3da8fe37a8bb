/*
 * Holds one bank card's account, card number, bank, subbranch and location, read from a server
 * JSON object or copied from another card, and written back with toJson. Two notions of sameness
 * coexist: equals compares only id, while isSameAs compares the content fields and leaves out id
 * and bankLocId. The location is held twice: bankLoc is the text read from JSON, and bankLocId is
 * the number that toJson writes under the same "bankloc" key. loadBankNames reads a bundled JSON
 * resource into a name map and does not depend on any card.
 */
package classes.model;

import com.pridevex.reim.R;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import classes.utils.JsonUtils;
import classes.utils.ResourceUtils;
import classes.utils.UiUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class BankCard implements Serializable {

    /**
     * Starts at -1 and is not set by any constructor, so only setBankLocId changes it.
     */
    private int bankLocId;

    private int id;

    private String account;

    private String cardNo;

    private String bankName;

    private String subbranch;

    private String bankLoc;

    private boolean isDefault;

    public BankCard() {
        this.bankLocId = -1;
        this.id = -1;
        this.account = "";
        this.cardNo = "";
        this.bankName = "";
        this.subbranch = "";
        this.bankLoc = "";
        this.isDefault = false;
    }

    /**
     * Copies the content fields only: id and bankLocId stay -1 from this(), and localId stays -1
     * from its initializer. The copy is therefore isSameAs its source, but it equals the source
     * only when the source id is also -1.
     */
    public BankCard(BankCard card) {
        this();
        setAccount(card.getAccount());
        setCardNo(card.getCardNo());
        setBankName(card.getBankName());
        setSubbranch(card.getSubbranch());
        setBankLoc(card.getBankLoc());
        setDefault(card.isDefault());
    }

    public BankCard(JSONObject response) {
        this();
        try {
            // id falls back to -1 when missing, and subbranch defaults to an empty string; the
            // other keys are read with the plain getters.
            setId(JsonUtils.getInt(response, "id", -1));
            setAccount(response.getString("account"));
            setCardNo(response.getString("cardno"));
            setBankName(response.getString("bankname"));
            setSubbranch(JsonUtils.getString(response, "subbranch", ""));
            setBankLoc(response.getString("bankloc"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public int getBankLocId() {
        return bankLocId;
    }

    public void setBankLocId(int bankLocId) {
        this.bankLocId = bankLocId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getMaskedCardNo() {
        // Appends the last four characters to a localized prefix, so "6222020012341234" gives the
        // prefix followed by "1234". A number shorter than four characters makes substring throw.
        return UiUtils.getString(R.string.card_no_next) + getCardNo().substring(getCardNo().length() - 4);
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getSubbranch() {
        return subbranch;
    }

    public void setSubbranch(String subbranch) {
        this.subbranch = subbranch;
    }

    public String getBankLoc() {
        return bankLoc;
    }

    public void setBankLoc(String bankLoc) {
        this.bankLoc = bankLoc;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public String getDisplayName() {
        return getAccount() + " " + getBankName();
    }

    @Override
    public boolean equals(Object o) {
        if (null == o) {
            return false;
        } else if (o instanceof BankCard) {
            return ((BankCard) o).getId() == getId();
        } else {
            return super.equals(o);
        }
    }

    /**
     * Compares each content field, leaving out id, bankLocId and localId, so a card made by the
     * copy constructor matches its source until one of those fields changes.
     */
    public boolean isSameAs(BankCard card) {
        return getAccount().equals(card.getAccount()) &&
                getCardNo().equals(card.getCardNo()) &&
                getBankName().equals(card.getBankName()) &&
                getSubbranch().equals(card.getSubbranch()) &&
                getBankLoc().equals(card.getBankLoc()) &&
                isDefault() == card.isDefault();
    }

    public String toJson() {
        JSONObject cardObj = new JSONObject();
        cardObj.put("id", getId());
        cardObj.put("account", getAccount());
        cardObj.put("cardno", getCardNo());
        cardObj.put("bankname", getBankName());
        cardObj.put("subbranch", getSubbranch());
        // The "bankloc" key carries the numeric bankLocId here, while the JSON constructor reads
        // the same key as text into bankLoc.
        cardObj.put("bankloc", getBankLocId());
        return cardObj.toJSONString();
    }

    public static HashMap<String, String> loadBankNames() {
        HashMap<String, String> map = new HashMap<>();
        JSONObject response = JsonUtils.parseObject(
                ResourceUtils.readRawText(R.raw.json_bank));
        // Null or empty keys are skipped, and each value is taken as a string through
        // response.getString.
        for (Map.Entry<String, Object> entry : response.entrySet()) {
            String key = entry.getKey();
            if (null != key && !key.isEmpty()) {
                map.put(key, response.getString(key));
            }
        }
        return map;
    }

    /**
     * Kept apart from id: getID and getServerId both return id, and only this field's own
     * accessors touch it.
     */
    private int localId = -1;

    public int getID() {
        return getId();
    }

    public int getServerId() {
        return getId();
    }

    public void setServerId(int id) {
        setId(id);
    }

    public int getLocalId() {
        return localId;
    }

    public void setLocalId(int localId) {
        this.localId = localId;
    }

}
