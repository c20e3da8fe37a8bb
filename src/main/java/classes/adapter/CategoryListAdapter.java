/*
 * Lists categories, each row showing the category's icon file or a default icon beside its name,
 * and marked selected when the parallel check array is true at that position. The list and the
 * array are both read by position, so a non-null check must be at least as long as the category
 * list.
 */
package classes.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridevex.reim.R;

import classes.model.Category;

import java.io.File;
import java.util.List;

/**
 * Shows categories with their downloaded icons; a checked row (check[i]) is selected.
 */
public class CategoryListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<Category> categories;
    private boolean[] check;

    public CategoryListAdapter(Context context, List<Category> categories, boolean[] check) {
        inflater = LayoutInflater.from(context);
        this.categories = categories;
        this.check = check;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_category, parent, false);
        }
        Category category = categories.get(position);
        ImageView iconImageView = (ImageView) convertView.findViewById(R.id.iconDraweeView);
        // The icon is read from disk only when the category has a positive icon id and the file
        // exists; with id 0, or a missing file, the default drawable is shown.
        File icon = new File(category.getIconPath());
        if (category.getIconID() > 0 && icon.exists()) {
            iconImageView.setImageBitmap(BitmapFactory.decodeFile(icon.getPath()));
        } else {
            iconImageView.setImageResource(R.drawable.default_icon);
        }
        ((TextView) convertView.findViewById(R.id.nameTextView)).setText(category.getName());
        // A null check array leaves every row unselected.
        convertView.setSelected(check != null && check[position]);
        return convertView;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Object getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Does not call notifyDataSetChanged, so rows on screen update only after the caller does so.
     */
    public void setCategoryList(List<Category> categories) {
        this.categories = categories;
    }
}
