/*
 * Lists members, each row showing one line of joined contact text and one line with a date whose
 * form depends on activation state. Callers hand over the list with setMembers and pick the date
 * source with setDateMode before the list is drawn, and getView reads both on every call. Rows
 * reuse tagged views through a ViewHolder. Dates that DateUtils places today or yesterday have
 * their first ten characters replaced by a Chinese label.
 */
package app.cashier.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.javabean.GetMemberList;

import app.util3.DateUtils;
import app.util3.Logger;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class MemberAdapter extends BaseAdapter {

    public String logTag = "NewVipAdapter";

    public Context context;
    public List<GetMemberList.RowsBean> members = new ArrayList<>();

    /**
     * Read only for activated members: 1 shows the insert date, and any other value shows the
     * activation date.
     */
    public int dateMode = 0; // 1表示插入时间，0表示开通时间
    /**
     * Scratch value shared by all getView calls; it is reassigned before each use, so it carries
     * nothing between rows.
     */
    public String displayDate;

    public MemberAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the list reference without notifying the attached view, so the caller must trigger
     * the redraw.
     */
    public void setMembers(List<GetMemberList.RowsBean> members) {
        this.members = members;
    }

    public void setDateMode(int dateMode) {
        this.dateMode = dateMode;
    }

    @Override
    public int getCount() {
        return members.size();
    }

    @Override
    public Object getItem(int position) {
        return members.get(position);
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
            convertView = LayoutInflater.from(context).inflate(R.layout.it_member, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_member_name);
            holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        GetMemberList.RowsBean vipBean = members.get(position);

        int activePay = vipBean.getActivePay();

        String name = vipBean.getName(); // 姓名
        String mobile = vipBean.getMobile(); // 手机号
        String shopName = vipBean.getContent();

        // Joins whichever of name, mobile and shop text are non-empty with " — ", in that order;
        // e.g. name "N", empty mobile and shop "S" give "N — S". When all three are empty, the
        // shop value is set as it is.
        if (!TextUtils.isEmpty(name)) {
            if (!TextUtils.isEmpty(mobile)) {
                if (!TextUtils.isEmpty(shopName)) {
                    holder.nameView.setText(name + " — " + mobile + " — " + shopName);
                } else {
                    holder.nameView.setText(name + " — " + mobile);
                }
            } else {
                if (!TextUtils.isEmpty(shopName)) {
                    holder.nameView.setText(name + " — " + shopName);
                } else {
                    holder.nameView.setText(name);
                }
            }
        } else {
            if (!TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(shopName)) {
                holder.nameView.setText(mobile + " — " + shopName);
            } else if (!TextUtils.isEmpty(mobile)) {
                holder.nameView.setText(mobile);
            } else {
                holder.nameView.setText(shopName);
            }
        }

        // activePay 0 always shows the insert date, and 1 follows dateMode; any other value leaves
        // the time text unset by this call.
        if (activePay == 0) { // 未激活
            String insertDate = vipBean.getInsertDate();
            // substring(10) keeps everything after the tenth character, so the label takes the
            // place of the leading ten characters; a ParseException from DateUtils leaves the raw
            // string shown.
            try {
                // 如果是今天，则换成“今天”；如果是昨天，则换成“昨天”
                if (DateUtils.isToday(insertDate)) {
                    insertDate = "今天" + insertDate.substring(10, insertDate.length());
                } else if (DateUtils.isYesterday(insertDate)) {
                    insertDate = "昨天" + insertDate.substring(10, insertDate.length());
                }
            } catch (ParseException e1) {
                e1.printStackTrace();
            }
            Logger.i(logTag, "time is " + insertDate);
            holder.timeView.setText(insertDate);
        } else if (activePay == 1) { // 已激活
            if (dateMode == 1) {
                displayDate = vipBean.getInsertDate();
            } else {
                displayDate = vipBean.getActiveDate();
            }
            try {
                // 如果是今天，则换成“今天”；如果是昨天，则换成“昨天”
                if (DateUtils.isToday(displayDate)) {
                    displayDate = "今天" + displayDate.substring(10, displayDate.length());
                } else if (DateUtils.isYesterday(displayDate)) {
                    displayDate = "昨天" + displayDate.substring(10, displayDate.length());
                }
            } catch (ParseException e1) {
                e1.printStackTrace();
            }
            Logger.i(logTag, "time is " + displayDate);
            holder.timeView.setText(displayDate);
        }

        return convertView;
    }

    public class ViewHolder {
        public TextView nameView;
        public TextView timeView;
    }

}
