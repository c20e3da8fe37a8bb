package classes.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import classes.model.BankCard;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows bank cards. The row whose card id equals selectedBankId gets a different background.
 */
public class BankListViewAdapter extends BaseAdapter {

    private List<BankCard> banks;
    private LayoutInflater inflater;

    private int selectedBankId;

    public BankListViewAdapter(Context context, List<BankCard> banks, int selectedBankId) {
        inflater = LayoutInflater.from(context);

        // Copies the caller's list, so later changes to it do not reach the adapter. setBanks
        // refills this same copy.
        this.banks = new ArrayList<>(banks);

        this.selectedBankId = selectedBankId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BankListViewAdapter$ViewHolder viewHolder;

        if (convertView == null) {
            convertView = inflater.inflate(2130903189,
                    parent, false);
            viewHolder = new BankListViewAdapter$ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (BankListViewAdapter$ViewHolder) convertView.getTag();
        }

        BankCard bank = getBank(position);
        // Set on every bind, not only on inflate, because a recycled row keeps the previous row's
        // background.
        convertView.setBackgroundResource(bank.getId() == selectedBankId ? 2131492918 : 2131492919);
        viewHolder.nameTextView.setText(bank.getAccount());
        viewHolder.numberTextView.setText(bank.getMaskedCardNo());

        return convertView;
    }

    @Override
    public int getCount() {
        return banks.size();
    }

    @Override
    public Object getItem(int position) {
        return getBank(position);
    }

    public BankCard getBank(int position) {
        return banks.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Replaces the contents in place without notifying, so the caller must call
     * notifyDataSetChanged to redraw.
     */
    public void setBanks(List<BankCard> banks) {
        this.banks.clear();
        this.banks.addAll(banks);
    }
}
