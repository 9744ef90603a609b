/*
 * Shows a list of user-page entries, one row each with an icon, a title and an optional side text,
 * and turns a tap on a row into a FragmentPayCallback call. getView refreshes the balance from
 * PrefsHelper, then picks a branch by comparing the entry's title with string resources or
 * checking its function id. That branch sets the side text and attaches its click handler. Every
 * handler stores the entry's idCardAuthType; without a url the matched branches also store the
 * entry's custom data and title and call showCountdown with a branch code, otherwise showBankInfo
 * is called. Icons load through Picasso with a default drawable as fallback.
 */
package com.lorsatix.pay.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.javabean.GetConfig;
import com.squareup.picasso.Picasso;

import app.util3.MoneyFormatter;
import app.util3.PrefsHelper;
import app.pay.password.FragmentPayCallback;

import java.util.ArrayList;
import java.util.List;

public class MineFunctionAdapter extends BaseAdapter {
    /**
     * Replaced by the constructor's list, so the adapter reads the caller's list and sees its
     * later changes; it must not be null, since getCount and getView use it without a check.
     */
    public List<GetConfig.DataBean.UserPageBean> userPages = new ArrayList<>();
    public Context context;
    public FragmentPayCallback listener;
    /**
     * The constructor value is overwritten by the stored "money" preference at the start of every
     * getView, so only that preference decides what the balance row shows.
     */
    public int balance;
    /**
     * One PrefsHelper shared by all rows: read for "money", "isLoginSuccess" and "devicestatus",
     * and written for "device_type" in the device branch.
     */
    public PrefsHelper prefs = PrefsHelper.getInstance();
    /**
     * Keeps the caller's list by reference; balance is only a starting value, see the field.
     */
    public MineFunctionAdapter(Context context, List<GetConfig.DataBean.UserPageBean> userPages, FragmentPayCallback listener,int balance) {
        this.context = context;
        this.userPages = userPages;
        this.listener = listener;
        this.balance = balance;
    }

    @Override
    public int getCount() {
        return userPages.size();
    }

    @Override
    public Object getItem(int position) {
        // A position outside the list throws IndexOutOfBoundsException, as List.get does.
        return userPages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id belongs to a slot rather than to a particular
        // entry.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Read on every bind, so a balance stored after the adapter was built appears once the
        // rows redraw; an unset key gives 0.
        balance = prefs.getInt("money",0);
        MineFunctionAdapter.ViewHolder holder;
        // A recycled view carrying no tag is treated like a missing one: a new row is inflated and
        // its holder saved as the tag, so later reuse of that view skips the view lookups.
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_mine_function_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MineFunctionAdapter.ViewHolder) convertView.getTag();
        }

        // Runs for new and recycled rows alike, so every row is shown without a background.
        convertView.setBackground(null);

        // The entry and the values read from it are final because the click handlers created below
        // capture them; each handler acts on the entry this row showed when it was last bound.
        final GetConfig.DataBean.UserPageBean item = userPages.get(position);

        final String url = item.getUrl();
        final String content = item.getContent();
        final int funtionID = item.getFuntionID();
        final int urlType = item.getUrlType();
        item.getIdCardAuthType();

        holder.functionName.setText(content);
        context.getResources();

        // Each entry is matched either by its title or by its function id
        if (context.getString(R.string.mine_function_balance).equals(content) || funtionID == 1) {
            // Branches are tried in order and the first match wins: an entry titled with the
            // balance string but carrying id 5 still lands here, while an entry with an unrelated
            // title and id 5 falls to the record branch. Here the side text shows the stored
            // balance through MoneyFormatter when logged in, otherwise a formatted zero.
            holder.functionBalanceMoney.setVisibility(View.VISIBLE);
            if (prefs.getBoolean("isLoginSuccess", false)) {
                holder.functionBalanceMoney.setText(MoneyFormatter.format(balance));
            } else {
                holder.functionBalanceMoney.setText(MoneyFormatter.format(0));
            }
            // Handler pattern shared by the matched branches: idCardAuthType is stored on every
            // tap; an empty url (null or "" under TextUtils.isEmpty) also stores the entry's
            // custom data under "home_cust_data" and its title under "quick_pay_name" before
            // showCountdown is called, while a non-empty url goes to showBankInfo with url, title
            // and url type.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PrefsHelper authPrefs = PrefsHelper.getInstance();
                    authPrefs.editor.putInt("idCardAuthType", item.getIdCardAuthType());
                    authPrefs.editor.commit();
                    if (TextUtils.isEmpty(url)) {
                        PrefsHelper custPrefs = PrefsHelper.getInstance();
                        custPrefs.editor.putString("home_cust_data", item.getCustData());
                        custPrefs.editor.commit();
                        PrefsHelper namePrefs = PrefsHelper.getInstance();
                        namePrefs.editor.putString("quick_pay_name", item.getContent());
                        namePrefs.editor.commit();
                        // Balance row sends code 4.
                        listener.showCountdown(4);
                    } else {
                        listener.showBankInfo(url, content, urlType);
                    }
                }
            });
        } else if (context.getString(R.string.mine_function_rate).equals(content) || funtionID == 2) {
            // Each branch sets the side text's visibility itself because a recycled row may still
            // show it from an earlier balance or device row.
            holder.functionBalanceMoney.setVisibility(View.GONE);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PrefsHelper authPrefs = PrefsHelper.getInstance();
                    authPrefs.editor.putInt("idCardAuthType", item.getIdCardAuthType());
                    authPrefs.editor.commit();
                    if (TextUtils.isEmpty(url)) {
                        PrefsHelper custPrefs = PrefsHelper.getInstance();
                        custPrefs.editor.putString("home_cust_data", item.getCustData());
                        custPrefs.editor.commit();
                        PrefsHelper namePrefs = PrefsHelper.getInstance();
                        namePrefs.editor.putString("quick_pay_name", item.getContent());
                        namePrefs.editor.commit();
                        // Rate row, id 2, sends code 5.
                        listener.showCountdown(5);
                    } else {
                        listener.showBankInfo(url, content, urlType);
                    }
                }
            });
        } else if (context.getString(R.string.mine_function_limit).equals(content) || funtionID == 3) {
            holder.functionBalanceMoney.setVisibility(View.GONE);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PrefsHelper authPrefs = PrefsHelper.getInstance();
                    authPrefs.editor.putInt("idCardAuthType", item.getIdCardAuthType());
                    authPrefs.editor.commit();
                    if (TextUtils.isEmpty(url)) {
                        PrefsHelper custPrefs = PrefsHelper.getInstance();
                        custPrefs.editor.putString("home_cust_data", item.getCustData());
                        custPrefs.editor.commit();
                        PrefsHelper namePrefs = PrefsHelper.getInstance();
                        namePrefs.editor.putString("quick_pay_name", item.getContent());
                        namePrefs.editor.commit();
                        // Limit row, id 3, sends code 6.
                        listener.showCountdown(6);
                    } else {
                        listener.showBankInfo(url, content, urlType);
                    }
                }
            });
        } else if (context.getString(R.string.mine_function_bankcard).equals(content) || funtionID == 4) {
            holder.functionBalanceMoney.setVisibility(View.GONE);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PrefsHelper authPrefs = PrefsHelper.getInstance();
                    authPrefs.editor.putInt("idCardAuthType", item.getIdCardAuthType());
                    authPrefs.editor.commit();
                    if (TextUtils.isEmpty(url)) {
                        PrefsHelper custPrefs = PrefsHelper.getInstance();
                        custPrefs.editor.putString("home_cust_data", item.getCustData());
                        custPrefs.editor.commit();
                        PrefsHelper namePrefs = PrefsHelper.getInstance();
                        namePrefs.editor.putString("quick_pay_name", item.getContent());
                        namePrefs.editor.commit();
                        // Bank card row, id 4, sends code 7; the grid adapter's bank card cell
                        // sends the same code.
                        listener.showCountdown(7);
                    } else {
                        listener.showBankInfo(url, content, urlType);
                    }
                }
            });
        } else if (context.getString(R.string.mine_function_record).equals(content) || funtionID == 5) {
            holder.functionBalanceMoney.setVisibility(View.GONE);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PrefsHelper authPrefs = PrefsHelper.getInstance();
                    authPrefs.editor.putInt("idCardAuthType", item.getIdCardAuthType());
                    authPrefs.editor.commit();
                    if (TextUtils.isEmpty(url)) {
                        PrefsHelper custPrefs = PrefsHelper.getInstance();
                        custPrefs.editor.putString("home_cust_data", item.getCustData());
                        custPrefs.editor.commit();
                        PrefsHelper namePrefs = PrefsHelper.getInstance();
                        namePrefs.editor.putString("quick_pay_name", item.getContent());
                        namePrefs.editor.commit();
                        // Record row, id 5, sends code 3.
                        listener.showCountdown(3);
                    } else {
                        listener.showBankInfo(url, content, urlType);
                    }
                }
            });
        } else if (context.getString(R.string.mine_function_device_info).equals(content) || funtionID == 6) {

            // A "devicestatus" of 0, which is also what an unset key yields, shows the
            // status_unbind text; any other value hides the side text.
            if (prefs.getInt("devicestatus", 0) == 0) {
                holder.functionBalanceMoney.setVisibility(View.VISIBLE);
                holder.functionBalanceMoney.setText(R.string.status_unbind);
            } else {
                holder.functionBalanceMoney.setVisibility(View.GONE);
            }
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PrefsHelper authPrefs = PrefsHelper.getInstance();
                    authPrefs.editor.putInt("idCardAuthType", item.getIdCardAuthType());
                    authPrefs.editor.commit();
                    if (TextUtils.isEmpty(url)) {
                        // Only the device branch also stores device_type 1, written through the
                        // shared prefs field before the entry data; code 11 follows.
                        prefs.editor.putInt("device_type", 1);
                        prefs.editor.commit();
                        PrefsHelper custPrefs = PrefsHelper.getInstance();
                        custPrefs.editor.putString("home_cust_data", item.getCustData());
                        custPrefs.editor.commit();
                        PrefsHelper namePrefs = PrefsHelper.getInstance();
                        namePrefs.editor.putString("quick_pay_name", item.getContent());
                        namePrefs.editor.commit();
                        listener.showCountdown(11);
                    } else {
                        listener.showBankInfo(url, content, urlType);
                    }
                }
            });
        } else if (context.getString(R.string.mine_function_help).equals(content) || funtionID == 7) {
            holder.functionBalanceMoney.setVisibility(View.GONE);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PrefsHelper authPrefs = PrefsHelper.getInstance();
                    authPrefs.editor.putInt("idCardAuthType", item.getIdCardAuthType());
                    authPrefs.editor.commit();
                    if (TextUtils.isEmpty(url)) {
                        PrefsHelper custPrefs = PrefsHelper.getInstance();
                        custPrefs.editor.putString("home_cust_data", item.getCustData());
                        custPrefs.editor.commit();
                        PrefsHelper namePrefs = PrefsHelper.getInstance();
                        namePrefs.editor.putString("quick_pay_name", item.getContent());
                        namePrefs.editor.commit();
                        // Help row, id 7, sends code 9.
                        listener.showCountdown(9);
                    } else {
                        listener.showBankInfo(url, content, urlType);
                    }
                }
            });
        } else if (context.getString(R.string.mine_function_unlock).equals(content) || funtionID == 10) {
            holder.functionBalanceMoney.setVisibility(View.GONE);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PrefsHelper authPrefs = PrefsHelper.getInstance();
                    authPrefs.editor.putInt("idCardAuthType", item.getIdCardAuthType());
                    authPrefs.editor.commit();
                    if (TextUtils.isEmpty(url)) {
                        PrefsHelper custPrefs = PrefsHelper.getInstance();
                        custPrefs.editor.putString("home_cust_data", item.getCustData());
                        custPrefs.editor.commit();
                        PrefsHelper namePrefs = PrefsHelper.getInstance();
                        namePrefs.editor.putString("quick_pay_name", item.getContent());
                        namePrefs.editor.commit();
                        // Unlock is matched by id 10 and sends code 8, so id and code differ here.
                        listener.showCountdown(8);
                    } else {
                        listener.showBankInfo(url, content, urlType);
                    }
                }
            });
        } else if (context.getString(R.string.my_order).equals(content) || funtionID == 9) {
            holder.functionBalanceMoney.setVisibility(View.GONE);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PrefsHelper authPrefs = PrefsHelper.getInstance();
                    authPrefs.editor.putInt("idCardAuthType", item.getIdCardAuthType());
                    authPrefs.editor.commit();
                    if (TextUtils.isEmpty(url)) {
                        PrefsHelper custPrefs = PrefsHelper.getInstance();
                        custPrefs.editor.putString("home_cust_data", item.getCustData());
                        custPrefs.editor.commit();
                        PrefsHelper namePrefs = PrefsHelper.getInstance();
                        namePrefs.editor.putString("quick_pay_name", item.getContent());
                        namePrefs.editor.commit();
                        // Order row, id 9, sends code 21.
                        listener.showCountdown(21);
                    } else {
                        listener.showBankInfo(url, content, urlType);
                    }
                }
            });
        } else if (funtionID == 12) {
            // Ids 12 and 13 have no title match and are chosen only by id; they send codes 20 and
            // 31.
            holder.functionBalanceMoney.setVisibility(View.GONE);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PrefsHelper authPrefs = PrefsHelper.getInstance();
                    authPrefs.editor.putInt("idCardAuthType", item.getIdCardAuthType());
                    authPrefs.editor.commit();
                    if (TextUtils.isEmpty(url)) {
                        PrefsHelper custPrefs = PrefsHelper.getInstance();
                        custPrefs.editor.putString("home_cust_data", item.getCustData());
                        custPrefs.editor.commit();
                        PrefsHelper namePrefs = PrefsHelper.getInstance();
                        namePrefs.editor.putString("quick_pay_name", item.getContent());
                        namePrefs.editor.commit();
                        listener.showCountdown(20);
                    } else {
                        listener.showBankInfo(url, content, urlType);
                    }
                }
            });
        } else if (funtionID == 13) {
            holder.functionBalanceMoney.setVisibility(View.GONE);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PrefsHelper authPrefs = PrefsHelper.getInstance();
                    authPrefs.editor.putInt("idCardAuthType", item.getIdCardAuthType());
                    authPrefs.editor.commit();
                    if (TextUtils.isEmpty(url)) {
                        PrefsHelper custPrefs = PrefsHelper.getInstance();
                        custPrefs.editor.putString("home_cust_data", item.getCustData());
                        custPrefs.editor.commit();
                        PrefsHelper namePrefs = PrefsHelper.getInstance();
                        namePrefs.editor.putString("quick_pay_name", item.getContent());
                        namePrefs.editor.commit();
                        listener.showCountdown(31);
                    } else {
                        listener.showBankInfo(url, content, urlType);
                    }
                }
            });
        } else {
            // Fallback for entries matching no title or id above: the side text is hidden, and a
            // tap stores only idCardAuthType and then calls showBankInfo, even when the url is
            // empty.
            holder.functionBalanceMoney.setVisibility(View.GONE);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PrefsHelper authPrefs = PrefsHelper.getInstance();
                    authPrefs.editor.putInt("idCardAuthType", item.getIdCardAuthType());
                    authPrefs.editor.commit();
                    listener.showBankInfo(url, content, urlType);
                }
            });
        }
        // A non-empty icon url is loaded by Picasso, with the default icon shown while loading and
        // on failure.
        if (!TextUtils.isEmpty(item.getIcoUrl())) {
            Picasso.get().load(item.getIcoUrl()).placeholder(R.drawable.icon_function_default).error(R.drawable.icon_function_default).into(holder.functionIcon);
        } else {
            // Cancelling first stops a load still pending on this recycled ImageView from an
            // earlier row, which would otherwise replace the default icon set next.
            Picasso.get().cancelRequest(holder.functionIcon);
            holder.functionIcon.setImageResource(R.drawable.icon_function_default);
        }
        return convertView;
    }

    public static class ViewHolder {
        @BindView(R.id.functionIcon)
        public ImageView functionIcon;
        @BindView(R.id.functionName)
        public TextView functionName;
        @BindView(R.id.functionBalanceMoney)
        public TextView functionBalanceMoney;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
