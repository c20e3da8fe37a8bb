/*
 * Shows a list of messages, one row each, with the subtitle, a formatted date and a tip image that
 * is visible only for unread messages. getView inflates a row once, keeps its holder in the view's
 * tag and reuses both when the list hands back a recycled view.
 */
package classes.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import classes.model.Message;
import classes.utils.DateUtils;

import com.pridevex.reim.R;
import java.util.List;

/**
 * 消息通知数据适配器
 *
 */
public class MessageListViewAdapter extends BaseAdapter {
    private LayoutInflater inflater;

    private List<Message> messages;

    /**
     * 构造新对象
     */
    public MessageListViewAdapter(Context context, List<Message> messages) {
        inflater = LayoutInflater.from(context);

        this.messages = messages;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MessageListViewAdapter$ViewHolder viewHolder;

        // A recycled view already carries its holder in the tag, so only a fresh view is inflated
        // and bound.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_message, parent, false);

            viewHolder = new MessageListViewAdapter$ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MessageListViewAdapter$ViewHolder) convertView.getTag();
        }

        Message message = messages.get(position);

        viewHolder.messageTextView.setText(message.getSubtitle());
        viewHolder.dateTextView.setText(DateUtils.format(message.getDate(), false));

        // INVISIBLE keeps the tip's space for read messages, so the text does not shift between
        // rows.
        int visibility = message.isRead() ? View.INVISIBLE : View.VISIBLE;
        viewHolder.tipImageView.setVisibility(visibility);

        return convertView;
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return getMessage(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public Message getMessage(int position) {
        return messages.get(position);
    }

    /**
     * Swaps in a new list; getCount and getView read it from then on.
     */
    public void setMessages(List<Message> messages) {
        this.messages = messages;
    }
}
