/*
 * Binds a list of cashier entries to rows that show a title and an icon, and gives each row a
 * click action chosen by the entry's function ID. getView reuses rows through a tagged ViewHolder,
 * fills in the text, attaches a fresh click listener and loads the icon with Picasso. Each click
 * first saves the entry's ID-card auth type in PrefsHelper. It then either opens the entry's URL
 * through the FragmentPayCallback or, when the URL is empty, calls openFunction with a code mapped
 * from the function ID, for most IDs after saving the customer data and display name. Unmapped IDs
 * with no URL only show a message.
 */
package app.cashier.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.javabean.GetConfig;
import com.squareup.picasso.Picasso;

import app.pay.password.FragmentPayCallback;
import app.util3.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The list is read on every getCount, getItem and getView call, so changes to it show up only
 * after the owning view is told to refresh, for example through notifyDataSetChanged.
 */
public class CashierAdapter extends BaseAdapter {
    public Context context;
    /**
     * Starts empty, and the adapter itself never adds to it. Positions passed to getItem and
     * getView index straight into it, so a position outside its size throws.
     */
    public List<GetConfig.DataBean.CashierBean> cashiers = new ArrayList<>();
    /**
     * Receives every click outcome: web page opens, function codes and the fallback message.
     */
    public FragmentPayCallback listener;

    /**
     * Holds the row's two child views and is stored as the row's tag, so recycled rows skip
     * findViewById.
     */
    public class ViewHolder {
        public TextView title;
        public AppCompatImageView icon;
    }

    public CashierAdapter(Context context, FragmentPayCallback listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return cashiers.size();
    }

    @Override
    public Object getItem(int position) {
        return cashiers.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the ID, so IDs do not stay with an entry when the list changes
        // order.
        return position;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A recycled view without a tag is treated as new, because the cast below needs a
        // ViewHolder tag.
        if (convertView == null || convertView.getTag() == null) {
            viewHolder = new ViewHolder();
            // Inflated with a null parent, so the layout_ attributes on the root of item_cashier
            // are not applied from a parent here.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_cashier, null);
            viewHolder.title = convertView.findViewById(R.id.cashier_title);
            viewHolder.icon = convertView.findViewById(R.id.cashier_img);
            // The tag set here is what the reuse check above looks for.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Fields are copied into final locals so the anonymous click listeners below capture this
        // entry's values at bind time.
        GetConfig.DataBean.CashierBean cashier = cashiers.get(i);
        final String content = cashier.getContent();
        final String custData = cashier.getCustData();
        final int urlType = cashier.getUrlType();
        final String url = cashier.getUrl();
        final int funtionID = cashier.getFuntionID();

        viewHolder.title.setText(content);
        cashier.getLogo();
        // Each branch below replaces the row's click listener, including the final else, so a
        // recycled row never keeps the action of the entry it showed before. With an empty URL the
        // IDs map as follows: 1 to 18, 2 to 12, 3 to 1, 4 to 2, 10 to 24, 22 to 26, 24 to 28, 28
        // to 29, 30 to 30, 36 to 34 and 31 to 32. Any other ID only shows a message.
        if (funtionID == 1){
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The auth type is written and committed before the URL check, so it is saved
                    // whichever path the click takes.
                    PrefsHelper prefs = PrefsHelper.getInstance();
                    prefs.editor.putInt("idCardAuthType", cashier.getIdCardAuthType());
                    prefs.editor.commit();
                    // A non-empty URL always takes priority over the function code. The row opens
                    // as a web page titled with its content text, and urlType is passed through
                    // unchanged.
                    if (!TextUtils.isEmpty(url)){
                        listener.openWebPage(url,content,urlType);
                    }else {
                        // Without a URL, IDs 1 and 2 go straight to their function code and store
                        // no customer data or name.
                        listener.openFunction(18);
                    }
                }
            });
        }else if (funtionID == 2){
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PrefsHelper prefs = PrefsHelper.getInstance();
                    prefs.editor.putInt("idCardAuthType", cashier.getIdCardAuthType());
                    prefs.editor.commit();
                    if (!TextUtils.isEmpty(url)){
                        listener.openWebPage(url,content,urlType);
                    }else {
                        listener.openFunction(12);
                    }
                }
            });
        }else if (funtionID == 3){
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PrefsHelper prefs = PrefsHelper.getInstance();
                    prefs.editor.putInt("idCardAuthType", cashier.getIdCardAuthType());
                    prefs.editor.commit();
                    if (!TextUtils.isEmpty(url)){
                        listener.openWebPage(url,content,urlType);
                    }else {
                        // Example: an entry with ID 3, an empty URL and custData "abc" stores
                        // home_cust_data as "abc" and quick_pay_name as the entry's content, and
                        // only then calls openFunction(1).
                        PrefsHelper custPrefs = PrefsHelper.getInstance();
                        custPrefs.editor.putString("home_cust_data", custData);
                        custPrefs.editor.commit();
                        String name = cashier.getContent();
                        // 保存进件的中文名
                        PrefsHelper namePrefs = PrefsHelper.getInstance();
                        namePrefs.editor.putString("quick_pay_name", name);
                        namePrefs.editor.commit();
                        listener.openFunction(1);
                    }
                }
            });
        }else if (funtionID == 4){
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PrefsHelper prefs = PrefsHelper.getInstance();
                    prefs.editor.putInt("idCardAuthType", cashier.getIdCardAuthType());
                    prefs.editor.commit();
                    if (!TextUtils.isEmpty(url)){
                        listener.openWebPage(url,content,urlType);
                    }else {
                        PrefsHelper custPrefs = PrefsHelper.getInstance();
                        custPrefs.editor.putString("home_cust_data", custData);
                        custPrefs.editor.commit();
                        String name = cashier.getContent();
                        // 保存进件的中文名
                        PrefsHelper namePrefs = PrefsHelper.getInstance();
                        namePrefs.editor.putString("quick_pay_name", name);
                        namePrefs.editor.commit();
                        listener.openFunction(2);
                    }
                }
            });
        }else if (funtionID == 10){
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PrefsHelper prefs = PrefsHelper.getInstance();
                    prefs.editor.putInt("idCardAuthType", cashier.getIdCardAuthType());
                    prefs.editor.commit();
                    if (!TextUtils.isEmpty(url)){
                        listener.openWebPage(url,content,urlType);
                    }else {
                        PrefsHelper custPrefs = PrefsHelper.getInstance();
                        custPrefs.editor.putString("home_cust_data", custData);
                        custPrefs.editor.commit();
                        String name = cashier.getContent();
                        PrefsHelper namePrefs = PrefsHelper.getInstance();
                        namePrefs.editor.putString("quick_pay_name", name);
                        namePrefs.editor.commit();
                        listener.openFunction(24);
                    }
                }
            });
        }else if (funtionID == 22){
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PrefsHelper prefs = PrefsHelper.getInstance();
                    prefs.editor.putInt("idCardAuthType", cashier.getIdCardAuthType());
                    prefs.editor.commit();
                    // From this branch on, the title is read from the entry again at click time
                    // rather than taken from the bind-time content local; both values come from
                    // getContent.
                    String name = cashier.getContent();
                    if (!TextUtils.isEmpty(url)){
                        listener.openWebPage(url,name,urlType);
                    }else {
                        PrefsHelper custPrefs = PrefsHelper.getInstance();
                        custPrefs.editor.putString("home_cust_data", custData);
                        custPrefs.editor.commit();
                        // 保存进件的中文名
                        PrefsHelper namePrefs = PrefsHelper.getInstance();
                        namePrefs.editor.putString("quick_pay_name", name);
                        namePrefs.editor.commit();
                        listener.openFunction(26);
                    }
                }
            });
        }else if (funtionID == 24){
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PrefsHelper prefs = PrefsHelper.getInstance();
                    prefs.editor.putInt("idCardAuthType", cashier.getIdCardAuthType());
                    prefs.editor.commit();
                    String name = cashier.getContent();
                    if (!TextUtils.isEmpty(url)){
                        listener.openWebPage(url,name,urlType);
                    }else {
                        PrefsHelper custPrefs = PrefsHelper.getInstance();
                        custPrefs.editor.putString("home_cust_data", custData);
                        custPrefs.editor.commit();
                        // 保存进件的中文名
                        PrefsHelper namePrefs = PrefsHelper.getInstance();
                        namePrefs.editor.putString("quick_pay_name", name);
                        namePrefs.editor.commit();
                        listener.openFunction(28);
                    }
                }
            });
        }else if (funtionID == 28){
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PrefsHelper prefs = PrefsHelper.getInstance();
                    prefs.editor.putInt("idCardAuthType", cashier.getIdCardAuthType());
                    prefs.editor.commit();
                    String name = cashier.getContent();
                    if (!TextUtils.isEmpty(url)){
                        listener.openWebPage(url,name,urlType);
                    }else {
                        PrefsHelper custPrefs = PrefsHelper.getInstance();
                        custPrefs.editor.putString("home_cust_data", custData);
                        custPrefs.editor.commit();
                        // 保存进件的中文名
                        PrefsHelper namePrefs = PrefsHelper.getInstance();
                        namePrefs.editor.putString("quick_pay_name", name);
                        namePrefs.editor.commit();
                        listener.openFunction(29);
                    }
                }
            });
        }else if (funtionID == 30){
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PrefsHelper prefs = PrefsHelper.getInstance();
                    prefs.editor.putInt("idCardAuthType", cashier.getIdCardAuthType());
                    prefs.editor.commit();
                    String name = cashier.getContent();
                    if (!TextUtils.isEmpty(url)){
                        listener.openWebPage(url,name,urlType);
                    }else {
                        PrefsHelper custPrefs = PrefsHelper.getInstance();
                        custPrefs.editor.putString("home_cust_data", custData);
                        custPrefs.editor.commit();
                        // 保存进件的中文名
                        PrefsHelper namePrefs = PrefsHelper.getInstance();
                        namePrefs.editor.putString("quick_pay_name", name);
                        namePrefs.editor.commit();
                        listener.openFunction(30);
                    }
                }
            });
        }else if (funtionID == 36){
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String name = cashier.getContent();
                    PrefsHelper prefs = PrefsHelper.getInstance();
                    prefs.editor.putInt("idCardAuthType", cashier.getIdCardAuthType());
                    prefs.editor.commit();
                    if (!TextUtils.isEmpty(url)){
                        listener.openWebPage(url,name,urlType);
                    }else {
                        PrefsHelper custPrefs = PrefsHelper.getInstance();
                        custPrefs.editor.putString("home_cust_data", custData);
                        custPrefs.editor.commit();
                        // 保存进件的中文名
                        PrefsHelper namePrefs = PrefsHelper.getInstance();
                        namePrefs.editor.putString("quick_pay_name", name);
                        namePrefs.editor.commit();
                        listener.openFunction(34);
                    }
                }
            });
        }else if (funtionID == 31){
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PrefsHelper prefs = PrefsHelper.getInstance();
                    prefs.editor.putInt("idCardAuthType", cashier.getIdCardAuthType());
                    prefs.editor.commit();
                    // This branch re-reads custData and url from the entry at click time,
                    // shadowing the values captured at bind time; the title still uses the
                    // captured content.
                    String custData = cashier.getCustData();
                    String url = cashier.getUrl();
                    if (!TextUtils.isEmpty(url)){
                        listener.openWebPage(url,content,urlType);
                    }else {
                        PrefsHelper custPrefs = PrefsHelper.getInstance();
                        custPrefs.editor.putString("home_cust_data", custData);
                        custPrefs.editor.commit();
                        String name = cashier.getContent();
                        // 保存进件的中文名
                        PrefsHelper namePrefs = PrefsHelper.getInstance();
                        namePrefs.editor.putString("quick_pay_name", name);
                        namePrefs.editor.commit();
                        listener.openFunction(32);
                    }
                }
            });
        }
        else {
            // Fallback for any function ID not listed above. The URL still opens if present;
            // otherwise only a message is shown, and nothing is stored beyond the auth type.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PrefsHelper prefs = PrefsHelper.getInstance();
                    prefs.editor.putInt("idCardAuthType", cashier.getIdCardAuthType());
                    prefs.editor.commit();
                    if (!TextUtils.isEmpty(url)){
                        listener.openWebPage(url,content,urlType);
                    }else {
                        listener.showMessage("当前项目暂时没有开通,请敬请期待");
                    }
                }
            });
        }
        // An empty or null icon URL skips Picasso and shows the default card icon. With a URL,
        // that same icon serves as the placeholder while loading and as the image on failure.
        if (!TextUtils.isEmpty(cashier.getIcoUrl())){
            Picasso.get().load(cashier.getIcoUrl()).placeholder(R.drawable.card_ico).error(R.drawable.card_ico).into(viewHolder.icon);
        }else {
            // Cancelling any pending load on this ImageView stops a request started for the row's
            // previous entry from overwriting the default icon after the row is recycled.
            Picasso.get().cancelRequest(viewHolder.icon);
            viewHolder.icon.setImageResource(R.drawable.card_ico);
        }
        return convertView;
    }
}
