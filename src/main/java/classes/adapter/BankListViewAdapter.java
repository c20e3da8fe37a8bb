/*
 * Adapts one of two bank lists to a ListView. In card mode it shows bank cards and highlights the
 * row whose id equals selectedBankId. In name mode it shows plain bank names after one header view
 * and highlights the row equal to selectedBank. Whether bankNames is null decides the mode, so the
 * first constructor gives card mode and the second gives name mode. In name mode headerCount
 * shifts every name position by one unless searching is set. getCount, getItemViewType, getView
 * and getItem all apply that offset. Both lists are copied when they are passed in.
 */
package classes.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import classes.model.BankCard;

import com.pridevex.reim.R;
import java.util.ArrayList;
import java.util.List;

public class BankListViewAdapter extends BaseAdapter {

    private List<BankCard> banks;
    private LayoutInflater inflater;

    private int selectedBankId;

    /**
     * Card mode: bankNames stays null, so each position maps straight to an index in banks.
     */
    public BankListViewAdapter(Context context, List<BankCard> banks, int selectedBankId) {
        inflater = LayoutInflater.from(context);

        this.banks = new ArrayList<>(banks);

        this.selectedBankId = selectedBankId;
    }

    /* The bank picker's form: the shortcut header (hidden while searching), then bank names. */
    private View headerView;
    private List<String> bankNames;
    private String selectedBank;
    private boolean searching;

    /**
     * Name mode: calls the card constructor with an empty card list and id -1, then sets
     * bankNames, which moves every method onto its name branch.
     */
    public BankListViewAdapter(Context context, View headerView, List<String> bankNames, String selectedBank) {
        this(context, new ArrayList<BankCard>(), -1);
        this.headerView = headerView;
        this.bankNames = new ArrayList<>(bankNames);
        this.selectedBank = selectedBank;
    }

    public boolean isSearching() {
        return searching;
    }

    /**
     * Only sets the flag; headerCount reads it, so later count and position lookups drop the
     * header row or restore it.
     */
    public void setSearching(boolean searching) {
        this.searching = searching;
    }

    public void setBankList(List<String> bankNames) {
        this.bankNames = new ArrayList<>(bankNames);
    }

    /** The index letters; the picker's side index shows them. */
    public List<String> getSelector() {
        // Keeps the upper-cased first letter of each name once, in order of first appearance; for
        // names Abc, abd, Bank it returns A, B.
        List<String> letters = new ArrayList<>();
        for (String bank : bankNames) {
            String letter = bank.substring(0, 1).toUpperCase();
            if (!letters.contains(letter))
                letters.add(letter);
        }
        return letters;
    }

    /**
     * 1 while a name list is shown and searching is off, otherwise 0; positions below this value
     * are the header.
     */
    private int headerCount() {
        return bankNames != null && !searching ? 1 : 0;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position < headerCount() ? 1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BankListViewAdapter$ViewHolder viewHolder;
        if (getItemViewType(position) == 1)
            return headerView;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_bank,
                    parent, false);
            viewHolder = new BankListViewAdapter$ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (BankListViewAdapter$ViewHolder) convertView.getTag();
        }

        if (bankNames != null) {
            // Subtracts the header offset: with the header shown, position 3 reads the name at
            // index 2.
            String name = bankNames.get(position - headerCount());
            convertView.setBackgroundResource(name.equals(selectedBank) ? R.color.list_item_pressed : R.color.list_item_unpressed);
            viewHolder.nameTextView.setText(name);
            // Cleared because a recycled row may still show a card number from card mode.
            viewHolder.numberTextView.setText("");
            return convertView;
        }
        BankCard bank = getBank(position);
        convertView.setBackgroundResource(bank.getId() == selectedBankId ? R.color.list_item_pressed : R.color.list_item_unpressed);
        viewHolder.nameTextView.setText(bank.getAccount());
        viewHolder.numberTextView.setText(bank.getMaskedCardNo());

        return convertView;
    }

    @Override
    public int getCount() {
        return bankNames != null ? bankNames.size() + headerCount() : banks.size();
    }

    @Override
    public Object getItem(int position) {
        if (bankNames != null)
            return position < headerCount() ? null : bankNames.get(position - headerCount());
        return getBank(position);
    }

    public BankCard getBank(int position) {
        return banks.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setBanks(List<BankCard> banks) {
        this.banks.clear();
        this.banks.addAll(banks);
    }
}
