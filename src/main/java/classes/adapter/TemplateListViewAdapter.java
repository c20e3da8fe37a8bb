/*
 * Lists templates by name, one row per entry. Positions map straight to indexes in the list given
 * at construction. getView inflates a row only when no recycled one is passed, and otherwise takes
 * the view holder from its tag.
 */
package classes.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import classes.model.Template;

import com.pridevex.reim.R;
import java.util.List;

public class TemplateListViewAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<Template> templates;

    @Override
    public Object getItem(int position) {
        return getTemplate(position);
    }

    /**
     * The list is kept by reference and has no setter, so the rows show whatever that list holds
     * when the list is next drawn.
     */
    public TemplateListViewAdapter(Context context, List<Template> templates) {
        inflater = LayoutInflater.from(context);
        this.templates = templates;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TemplateListViewAdapter$ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_template, parent, false);
            holder = new TemplateListViewAdapter$ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (TemplateListViewAdapter$ViewHolder) convertView.getTag();
        }

        final Template template = getTemplate(position);
        holder.nameTextView.setText(template.getName());

        return convertView;
    }

    @Override
    public int getCount() {
        return templates.size();
    }

    public Template getTemplate(int position) {
        return templates.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

}
