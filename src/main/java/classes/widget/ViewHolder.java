/*
 * Pairs a view with the id and position of the item it shows.
 */
package classes.widget;

import android.view.View;

/**
 * 代表一个视图
 */
 class ViewHolder {
    public View view;
    public long itemId;
    public int position;
}
