/*
 * Lists companies in a ListView, highlights the one equal to selectedCompany, and can show a
 * single placeholder row when there are no results. getCount and getView share one rule: with an
 * empty list the count is 1 only if showEmptyItem is set. That single row shows an info icon and
 * the empty-result text instead of a company. getItem always returns null, so a position here
 * carries no item.
 */
package classes.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import classes.model.Company;
import classes.utils.DateUtils;
import classes.utils.UiUtils;

import com.pridevex.reim.R;
import java.util.List;

public class CompanyListViewAdapter extends BaseAdapter {

    private List<Company> companies;
    private LayoutInflater inflater;

    private Company selectedCompany;

    /**
     * Off by default, so an empty list yields no rows at all.
     */
    private boolean showEmptyItem = false;

    public CompanyListViewAdapter(Context context, List<Company> companies, Company selectedCompany) {
        inflater = LayoutInflater.from(context);

        this.companies = companies;

        this.selectedCompany = selectedCompany;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CompanyListViewAdapter$ViewHolder viewHolder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_company,
                    parent, false);
            viewHolder = new CompanyListViewAdapter$ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CompanyListViewAdapter$ViewHolder) convertView.getTag();
        }

        // The isEmpty check keeps companies.get away from the placeholder row, where position 0
        // has no company behind it.
        convertView.setBackgroundResource(selectedCompany != null && !companies.isEmpty() && companies.get(position).equals(selectedCompany) ? R.color.list_item_pressed : R.color.list_item_unpressed);

        if (companies.isEmpty()) {
            // The placeholder row is set clickable and company rows are set back to not clickable,
            // because a recycled row may carry either state.
            convertView.setClickable(true);

            viewHolder.iconImageView.setImageResource(R.drawable.info);
            viewHolder.nameTextView.setText(R.string.search_result_empty);
            viewHolder.timeTextView.setVisibility(View.GONE);
        } else {
            convertView.setClickable(false);

            Company company = companies.get(position);

            viewHolder.iconImageView.setImageResource(R.drawable.default_company_icon);
            viewHolder.nameTextView.setText(company.getName());
            // The formatted creation date followed by the localized create label.
            viewHolder.timeTextView.setText(DateUtils.formatDate(company.getTime(), false) + UiUtils.getString(R.string.create));
            // Brings back the time line, which a recycled placeholder row may have hidden.
            viewHolder.timeTextView.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    @Override
    public int getCount() {
        return !companies.isEmpty() ? companies.size() : (showEmptyItem ?  1 : 0);
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setCompanies(List<Company> companies) {
        this.companies = companies;
    }

    public void setSelectedCompany(Company selectedCompany) {
        this.selectedCompany = selectedCompany;
    }

    public void setShowEmptyItem(boolean showEmptyItem) {
        this.showEmptyItem = showEmptyItem;
    }
}
