/*
 * Shows system notifications as rows with an importance icon, an unread dot, a title, a short date
 * and the body text. getView reuses tagged rows through a ViewHolder, then binds one
 * SysNoteList.RowsBean from the notes list. Callers fill that list directly, since the field is
 * public and the adapter has no setter.
 */
package app.cashier.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.javabean.SysNoteList;

import app.util3.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * notification adapter
 */
public class NoteAdapter extends BaseAdapter {

    public Context context;
    public List<SysNoteList.RowsBean> notes = new ArrayList<>();
    public SimpleDateFormat dateFormat;

    /**
     * The context is used to inflate rows and to resolve the today and yesterday labels in
     * getView.
     */
    public NoteAdapter(Context context) {
        this.context = context;
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String format = dateFormat.format(new Date());
    }

    @Override
    public int getCount() {
        return notes.size();
    }

    @Override
    public Object getItem(int position) {
        return notes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null || convertView.getTag() == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.it_notification, null);
            // The five child views are looked up once per inflated row and reached through the tag
            // after that.
            holder.unreadIcon = (ImageView) convertView.findViewById(R.id.ic_unread);
            holder.levelIcon = (ImageView) convertView.findViewById(R.id.ic_importance);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
            holder.dateView = (TextView) convertView.findViewById(R.id.tv_date);
            holder.contentView = (TextView) convertView.findViewById(R.id.tv_content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        SysNoteList.RowsBean item = notes.get(position);

        int noteLevel = item.getNoteLevel();
        // Only levels 1, 2 and 3 set an icon; any other level keeps whatever image the layout or a
        // reused row already shows.
        if (noteLevel == 1) {
            holder.levelIcon.setImageResource(R.drawable.ic_importance_low);
        } else if (noteLevel == 2) {
            holder.levelIcon.setImageResource(R.drawable.ic_importance_middle);
        } else if (noteLevel == 3) {
            holder.levelIcon.setImageResource(R.drawable.ic_importance_high);
        }

        // 是否已读：0，未读（显示小红点） 1，已读（不显示小红点）
        int isRead = item.getIsRead();
        // Any value other than 0 hides the dot, not only 1.
        holder.unreadIcon.setVisibility(isRead == 0 ? View.VISIBLE : View.GONE);

        holder.titleView.setText(item.getNoteTitle());

        String insertDate = item.getInsertDate(); // 消息的插入时间
        // The string must have at least ten characters, since every branch cuts at index 10. Today
        // or yesterday keep the tail after the tenth character behind a localized label, and older
        // dates keep only the first ten characters. If DateUtils throws ParseException, the full
        // string is shown unchanged.
        try {
            // 如果是今天，则换成“今天”；如果是昨天，则换成“昨天”；否则，直接获取日期
            if (DateUtils.isToday(insertDate)) {
                insertDate = context.getString(R.string.today) + insertDate.substring(10, insertDate.length());
            } else if (DateUtils.isYesterday(insertDate)) {
                insertDate = context.getString(R.string.yesterday) + insertDate.substring(10, insertDate.length());
            } else {
                insertDate = insertDate.substring(0, 10);
            }
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        holder.dateView.setText(insertDate);

        holder.contentView.setText(item.getNoteContent());

        return convertView;
    }

    public class ViewHolder {
        public ImageView unreadIcon;
        public ImageView levelIcon;
        public TextView titleView;
        public TextView dateView;
        public TextView contentView;
    }

}
