/*
 * Holds one account row (name, level, amount, code, remark, balance direction and a selected flag)
 * that can be serialized, and provides a static check that decides which status labels may be
 * shown when an account is picked. Fields start with fixed defaults, such as level -1 and empty
 * strings, until setters fill them. Two accounts count as equal when their names match.
 */
package classes.model;

import com.pridevex.reim.R;
import java.io.Serializable;

import classes.utils.UiUtils;

public class Account implements Serializable {
    private int id;
    private String name = "";
    /**
     * Stays -1 until a caller sets a level.
     */
    private int level = -1;
    private double amount = 0;
    private String code = "";
    private String remark = "";
    private String balanceDirection = "";
    // 是否被选中
    private boolean checked = false;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getBalanceDirection() {
        return balanceDirection;
    }

    public void setBalanceDirection(String balanceDirection) {
        this.balanceDirection = balanceDirection;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public boolean equals(Object o) {
        // Equality uses the name alone, so two accounts with different ids, codes or amounts but
        // the same name are equal. Any object that is not an Account falls back to Object's
        // identity check.
        boolean result = false;
        if (o == null) {
            result = false;
        } else {
            if (o instanceof Account) {
                result = ((Account)o).getName().equals(this.getName());
            } else {
                result = super.equals(o);
            }
        }
        return result;
    }

    /**
     * 给定科目类型与科目label，是否可以在选择科目时展示
     */
    public static boolean matchesTypeLabel(int type, String label) {
        // The label is compared with localized string resources, so a match depends on the strings
        // loaded for the current locale. The label must not be null, because equals is called on
        // it. Type 0 accepts one label, type 1 accepts either of two, and every other type value
        // accepts any of three.
        boolean result = false;

        if (type == 0) {
            result = label.equals(UiUtils.getString(R.string.qunar_status_trade_completed));
        } else if (type == 1) {
            if (label.equals(UiUtils.getString(R.string.qunar_status_buy_completed)) || label.equals(UiUtils.getString(R.string.qunar_status_issue_completed))) {
                result = true;
            }
        } else {
            if (label.equals(UiUtils.getString(R.string.qunar_status_order_succeed)) ||
                    label.equals(UiUtils.getString(R.string.qunar_status_checked_in)) ||
                    label.equals(UiUtils.getString(R.string.qunar_status_checked_out))) {
                result = true;
            }
        }
        return result;
    }
}
