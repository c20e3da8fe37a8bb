/*
 * Pairs a three-letter currency code with a symbol and an amount. It turns the code into a
 * localized name through a fixed table of string resources. Equality and isCny both go by code
 * alone, so two currencies with different amounts are equal when their codes match. toDisplayList
 * builds labels from the display names, and getName forwards to getDisplayName.
 */
package classes.model;

import com.pridevex.reim.R;
import classes.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class Currency implements java.io.Serializable {

    private String code;

    private String symbol;

    private double amount;

    public Currency() {
        // A new default currency is CNY with no symbol and a zero amount.
        this.code = "CNY";
        this.symbol = "";
        this.amount = 0.0d;
    }

    /**
     * Does not call this(), but it sets every field from the source, so no field keeps its Java
     * default.
     */
    public Currency(Currency currency) {
        setCode(currency.getCode());
        setSymbol(currency.getSymbol());
        setAmount(currency.getAmount());
    }

    public Currency(String code, String symbol, double amount) {
        setCode(code);
        setSymbol(symbol);
        setAmount(amount);
    }

    public String getDisplayName() {
        // -1 marks that no case matched the code.
        int resId = -1;
        switch (getCode()) {
            case "CNY":
                resId = R.string.cny;
                break;
            case "USD":
                resId = R.string.usd;
                break;
            case "EUR":
                resId = R.string.eur;
                break;
            case "HKD":
                resId = R.string.hkd;
                break;
            case "MOP":
                resId = R.string.mop;
                break;
            case "TWD":
                resId = R.string.twd;
                break;
            case "JPY":
                resId = R.string.jpy;
                break;
            case "KER":
                resId = R.string.ker;
                break;
            case "GBP":
                resId = R.string.gbp;
                break;
            case "RUB":
                resId = R.string.rub;
                break;
            case "SGD":
                resId = R.string.sgd;
                break;
            case "PHP":
                resId = R.string.php;
                break;
            case "IDR":
                resId = R.string.idr;
                break;
            case "MYR":
                resId = R.string.myr;
                break;
            case "THB":
                resId = R.string.thb;
                break;
            case "CAD":
                resId = R.string.cad;
                break;
            case "AUD":
                resId = R.string.aud;
                break;
            case "NZD":
                resId = R.string.nzd;
                break;
            case "CHF":
                resId = R.string.chf;
                break;
            case "DKK":
                resId = R.string.dkk;
                break;
            case "NOK":
                resId = R.string.nok;
                break;
            case "SEK":
                resId = R.string.sek;
                break;
            case "BRL":
                resId = R.string.brl;
                break;
            default:
                break;
        }
        // A code outside the table gives an empty name, and no resource is looked up.
        return resId == -1 ? "" : UiUtils.getString(resId);
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public boolean isCny() {
        // The comparison is case-sensitive, so "cny" is not treated as CNY.
        return getCode().equals("CNY");
    }

    @Override
    public boolean equals(Object o) {
        if (null == o) {
            return false;
        } else if (o instanceof Currency) {
            // Only the codes are compared, so symbol and amount are left out.
            return ((Currency) o).getCode().equals(getCode());
        } else {
            return super.equals(o);
        }
    }

    public static ArrayList<String> toDisplayList(List<Currency> list) {
        ArrayList<String> currencies = new ArrayList<>();
        Currency currency;
        for (int i = 0; i < list.size(); i++) {
            currency = list.get(i);
            // Each label is the display name, a fixed run of spaces and the code in parentheses.
            // An unlisted code such as "XYZ" gives just the spaces followed by "(XYZ)".
            currencies.add(currency.getDisplayName() + "              (" + currency.getCode() + ')');
        }
        return currencies;
    }

    public String getName() {
        return getDisplayName();
    }

}
