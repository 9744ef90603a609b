/*
 * Turns home-page menu entries from the config into cells with a title and a remote icon. Each
 * cell gets a click handler chosen by the entry's function id. A click first writes values from
 * the entry into the shared PrefsHelper store, under idCardAuthType and, depending on the id,
 * home_cust_data, quick_pay_name or h5_invite. It then calls the FragmentPayCallback: showBankInfo
 * with a url, title and url type, showCountdown with a fixed number for that id, or showMessage
 * with a fixed text. In each branch the commits finish before the callback runs, so whatever the
 * callback starts already sees the new values.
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

public class HomeMenuAdapter extends BaseAdapter {

    /**
     * Every click outcome goes through this callback; the adapter itself opens no screen and shows
     * nothing beyond the cell.
     */
    public FragmentPayCallback listener;
    /**
     * The constructor keeps the list exactly as the caller passed it, so getCount and getView read
     * the caller's list. Changes to that list show after notifyDataSetChanged.
     */
    public List<GetConfig.DataBean.HomePageBean.BodyPageBean>  items = new ArrayList<>();
    public Context context;

    public HomeMenuAdapter(Context context, List<GetConfig.DataBean.HomePageBean.BodyPageBean> items, FragmentPayCallback listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        MenuViewHolder holder;
        // A view with no holder tag is handled like a missing view and inflated again. Inflating
        // with the parent and attachToRoot false lets the layout's own layout params apply while
        // the list adds the view itself.
        if (view == null || view.getTag() == null) {
            holder = new MenuViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_menu, viewGroup, false);
            holder.title = view.findViewById(R.id.title);
            holder.icon = view.findViewById(R.id.iv_icon);
            view.setTag(holder);
        } else {
            holder = (MenuViewHolder) view.getTag();
        }

        // The title, url, urlType and function id are read at bind time and captured by the click
        // handlers. Branches 24, 28, 29, 15, 14, 36, 2002 and 2003 instead read getUrl again at
        // click time into their own Url variable.
        GetConfig.DataBean.HomePageBean.BodyPageBean pageBean = items.get(i);
        String title = pageBean.getContent();
        holder.title.setText(title);
        String iconUrl = pageBean.getLogo();
        final String url = pageBean.getUrl();
        final int urlType = pageBean.getUrlType();
        final int funtionID =pageBean.getFuntionID();

        // Without a configured url, each function id opens its own native page
        if(funtionID==1){
            // Each branch replaces the cell's click listener. This matters because a recycled cell
            // would otherwise keep the handler of the entry it showed before. Every branch,
            // including the final else, sets one, and a new branch must do the same.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // idCardAuthType is written on every click whether or not a url is set.
                    // home_cust_data is written only when the url is empty, just before the
                    // countdown. For example, id 1 with an empty url stores its custData and calls
                    // showCountdown(18). With a url, it stores only idCardAuthType and calls
                    // showBankInfo(url, title, urlType).
                    PrefsHelper prefs = PrefsHelper.getInstance();
                    prefs.editor.putInt("idCardAuthType", pageBean.getIdCardAuthType());
                    prefs.editor.commit();
                    if (TextUtils.isEmpty(url)) {
                        PrefsHelper custPrefs = PrefsHelper.getInstance();
                        custPrefs.editor.putString("home_cust_data", pageBean.getCustData());
                        custPrefs.editor.commit();
                        listener.showCountdown(18);
                    } else {
                        listener.showBankInfo(url, title, urlType);
                    }
                }
            });
        }else if(funtionID==6) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same steps as id 1; only the countdown argument differs, 21 for id 6.
                    PrefsHelper prefs = PrefsHelper.getInstance();
                    prefs.editor.putInt("idCardAuthType", pageBean.getIdCardAuthType());
                    prefs.editor.commit();
                    if (TextUtils.isEmpty(url)) {
                        PrefsHelper custPrefs = PrefsHelper.getInstance();
                        custPrefs.editor.putString("home_cust_data", pageBean.getCustData());
                        custPrefs.editor.commit();
                        listener.showCountdown(21);
                    } else {
                        listener.showBankInfo(url, title, urlType);
                    }
                }
            });
        }else if(funtionID==2) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same steps again; id 2 counts down with 17, so the argument does not follow
                    // from the id.
                    PrefsHelper prefs = PrefsHelper.getInstance();
                    prefs.editor.putInt("idCardAuthType", pageBean.getIdCardAuthType());
                    prefs.editor.commit();
                    if (TextUtils.isEmpty(url)) {
                        PrefsHelper custPrefs = PrefsHelper.getInstance();
                        custPrefs.editor.putString("home_cust_data", pageBean.getCustData());
                        custPrefs.editor.commit();
                        listener.showCountdown(17);
                    } else {
                        listener.showBankInfo(url, title, urlType);
                    }
                }
            });
        }else if(funtionID==4){
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ids 4, 5, 3, 7, 8 and 9 repeat this block with countdown arguments 3, 7, 4,
                    // 22, 23 and 20, in that order. The blocks share no helper, so changing one
                    // id's behaviour means editing only its own branch, and changing the shared
                    // steps means editing each copy.
                    PrefsHelper prefs = PrefsHelper.getInstance();
                    prefs.editor.putInt("idCardAuthType", pageBean.getIdCardAuthType());
                    prefs.editor.commit();
                    if (TextUtils.isEmpty(url)) {
                        PrefsHelper custPrefs = PrefsHelper.getInstance();
                        custPrefs.editor.putString("home_cust_data", pageBean.getCustData());
                        custPrefs.editor.commit();
                        listener.showCountdown(3);
                    } else {
                        listener.showBankInfo(url, title, urlType);
                    }
                }
            });
        }else if(funtionID==5){
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PrefsHelper prefs = PrefsHelper.getInstance();
                    prefs.editor.putInt("idCardAuthType", pageBean.getIdCardAuthType());
                    prefs.editor.commit();
                    if (TextUtils.isEmpty(url)) {
                        PrefsHelper custPrefs = PrefsHelper.getInstance();
                        custPrefs.editor.putString("home_cust_data", pageBean.getCustData());
                        custPrefs.editor.commit();
                        listener.showCountdown(7);
                    } else {
                        listener.showBankInfo(url, title, urlType);
                    }
                }
            });
        }else if(funtionID==3){
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PrefsHelper prefs = PrefsHelper.getInstance();
                    prefs.editor.putInt("idCardAuthType", pageBean.getIdCardAuthType());
                    prefs.editor.commit();
                    if (TextUtils.isEmpty(url)) {
                        PrefsHelper custPrefs = PrefsHelper.getInstance();
                        custPrefs.editor.putString("home_cust_data", pageBean.getCustData());
                        custPrefs.editor.commit();
                        listener.showCountdown(4);
                    } else {
                        listener.showBankInfo(url, title, urlType);
                    }
                }
            });
        }else if(funtionID==7){
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PrefsHelper prefs = PrefsHelper.getInstance();
                    prefs.editor.putInt("idCardAuthType", pageBean.getIdCardAuthType());
                    prefs.editor.commit();
                    if (TextUtils.isEmpty(url)) {
                        PrefsHelper custPrefs = PrefsHelper.getInstance();
                        custPrefs.editor.putString("home_cust_data", pageBean.getCustData());
                        custPrefs.editor.commit();
                        listener.showCountdown(22);
                    } else {
                        listener.showBankInfo(url, title, urlType);
                    }
                }
            });
        }else if(funtionID==8){
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PrefsHelper prefs = PrefsHelper.getInstance();
                    prefs.editor.putInt("idCardAuthType", pageBean.getIdCardAuthType());
                    prefs.editor.commit();
                    if (TextUtils.isEmpty(url)) {
                        PrefsHelper custPrefs = PrefsHelper.getInstance();
                        custPrefs.editor.putString("home_cust_data", pageBean.getCustData());
                        custPrefs.editor.commit();
                        listener.showCountdown(23);
                    } else {
                        listener.showBankInfo(url, title, urlType);
                    }
                }
            });
        }else if(funtionID==9){
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PrefsHelper prefs = PrefsHelper.getInstance();
                    prefs.editor.putInt("idCardAuthType", pageBean.getIdCardAuthType());
                    prefs.editor.commit();
                    if (TextUtils.isEmpty(url)) {
                        PrefsHelper custPrefs = PrefsHelper.getInstance();
                        custPrefs.editor.putString("home_cust_data", pageBean.getCustData());
                        custPrefs.editor.commit();
                        listener.showCountdown(20);
                    } else {
                        listener.showBankInfo(url, title, urlType);
                    }
                }
            });
        }else if(funtionID==10){
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike ids 1 to 9, id 10 writes home_cust_data and quick_pay_name before
                    // testing the url. Both keys therefore change even when showBankInfo follows.
                    // The title passed there is content, read at click time from the same
                    // getContent that supplied the cell's title. An empty url gives
                    // showCountdown(24).
                    PrefsHelper prefs = PrefsHelper.getInstance();
                    prefs.editor.putInt("idCardAuthType", pageBean.getIdCardAuthType());
                    prefs.editor.commit();
                    String content = pageBean.getContent();
                    String custData = pageBean.getCustData();
                    PrefsHelper custPrefs = PrefsHelper.getInstance();
                    custPrefs.editor.putString("home_cust_data", custData);
                    custPrefs.editor.commit();
                    PrefsHelper namePrefs = PrefsHelper.getInstance();
                    namePrefs.editor.putString("quick_pay_name", pageBean.getContent());
                    namePrefs.editor.commit();

                    if(TextUtils.isEmpty(url)){
                        listener.showCountdown(24);
                    }else {
                        listener.showBankInfo(url, content, urlType);
                    }
                }
            });
        }else if(funtionID==11){
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Id 11 makes the same three writes as id 10 in another order, with
                    // idCardAuthType last. Each is committed before the url test, so the order
                    // does not change what the callback sees. An empty url gives
                    // showCountdown(25).
                    String custData = pageBean.getCustData();
                    PrefsHelper namePrefs = PrefsHelper.getInstance();
                    namePrefs.editor.putString("quick_pay_name", pageBean.getContent());
                    namePrefs.editor.commit();
                    PrefsHelper custPrefs = PrefsHelper.getInstance();
                    custPrefs.editor.putString("home_cust_data", custData);
                    custPrefs.editor.commit();
                    PrefsHelper prefs = PrefsHelper.getInstance();
                    prefs.editor.putInt("idCardAuthType", pageBean.getIdCardAuthType());
                    prefs.editor.commit();
                    if(TextUtils.isEmpty(url)){
                        listener.showCountdown(25);
                    }else {
                        listener.showBankInfo(url, title, urlType);
                    }
                }
            });
        }else if(funtionID==12){
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Id 12 is identical to id 11 except that an empty url gives
                    // showCountdown(27).
                    String custData = pageBean.getCustData();
                    PrefsHelper namePrefs = PrefsHelper.getInstance();
                    namePrefs.editor.putString("quick_pay_name", pageBean.getContent());
                    namePrefs.editor.commit();
                    PrefsHelper custPrefs = PrefsHelper.getInstance();
                    custPrefs.editor.putString("home_cust_data", custData);
                    custPrefs.editor.commit();
                    PrefsHelper prefs = PrefsHelper.getInstance();
                    prefs.editor.putInt("idCardAuthType", pageBean.getIdCardAuthType());
                    prefs.editor.commit();
                    if(TextUtils.isEmpty(url)){
                        listener.showCountdown(27);
                    }else {
                        listener.showBankInfo(url, title, urlType);
                    }
                }
            });
        }else if(funtionID==24){
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // From id 24 on, the url test comes first. home_cust_data and quick_pay_name
                    // are written only when there is no url, so an entry with a url leaves the
                    // earlier values of those two keys in place. Id 24 with no url stores both and
                    // calls showCountdown(28).
                    String custData = pageBean.getCustData();
                    String Url = pageBean.getUrl();
                    PrefsHelper prefs = PrefsHelper.getInstance();
                    prefs.editor.putInt("idCardAuthType", pageBean.getIdCardAuthType());
                    prefs.editor.commit();
                    if(!TextUtils.isEmpty(Url)){
                        listener.showBankInfo(Url, title, urlType);
                    }else {
                        PrefsHelper custPrefs = PrefsHelper.getInstance();
                        custPrefs.editor.putString("home_cust_data", custData);
                        custPrefs.editor.commit();
                        PrefsHelper namePrefs = PrefsHelper.getInstance();
                        namePrefs.editor.putString("quick_pay_name", pageBean.getContent());
                        namePrefs.editor.commit();
                        listener.showCountdown(28);
                    }
                }
            });
        }else if(funtionID==28){
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Id 28 counts down with 29 when its url is empty. The local content here and
                    // in the following branches is read but never passed on; quick_pay_name gets
                    // getContent directly.
                    String custData = pageBean.getCustData();
                    String Url = pageBean.getUrl();
                    PrefsHelper prefs = PrefsHelper.getInstance();
                    prefs.editor.putInt("idCardAuthType", pageBean.getIdCardAuthType());
                    prefs.editor.commit();
                    if(!TextUtils.isEmpty(Url)){
                        listener.showBankInfo(Url, title, urlType);
                    }else {
                        PrefsHelper custPrefs = PrefsHelper.getInstance();
                        custPrefs.editor.putString("home_cust_data", custData);
                        custPrefs.editor.commit();
                        String content = pageBean.getContent();
                        PrefsHelper namePrefs = PrefsHelper.getInstance();
                        namePrefs.editor.putString("quick_pay_name", pageBean.getContent());
                        namePrefs.editor.commit();
                        listener.showCountdown(29);
                    }
                }
            });
        }else if(funtionID==29){
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Id 29 follows the same steps and counts down with 30.
                    String custData = pageBean.getCustData();
                    String Url = pageBean.getUrl();
                    PrefsHelper prefs = PrefsHelper.getInstance();
                    prefs.editor.putInt("idCardAuthType", pageBean.getIdCardAuthType());
                    prefs.editor.commit();
                    if(!TextUtils.isEmpty(Url)){
                        listener.showBankInfo(Url, title, urlType);
                    }else {
                        PrefsHelper custPrefs = PrefsHelper.getInstance();
                        custPrefs.editor.putString("home_cust_data", custData);
                        custPrefs.editor.commit();
                        String content = pageBean.getContent();
                        PrefsHelper namePrefs = PrefsHelper.getInstance();
                        namePrefs.editor.putString("quick_pay_name", pageBean.getContent());
                        namePrefs.editor.commit();
                        listener.showCountdown(30);
                    }
                }
            });
        }else if(funtionID==15){
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Id 15 follows the same steps and counts down with 31.
                    String custData = pageBean.getCustData();
                    String Url = pageBean.getUrl();
                    PrefsHelper prefs = PrefsHelper.getInstance();
                    prefs.editor.putInt("idCardAuthType", pageBean.getIdCardAuthType());
                    prefs.editor.commit();
                    if(!TextUtils.isEmpty(Url)){
                        listener.showBankInfo(Url, title, urlType);
                    }else {
                        PrefsHelper custPrefs = PrefsHelper.getInstance();
                        custPrefs.editor.putString("home_cust_data", custData);
                        custPrefs.editor.commit();
                        String content = pageBean.getContent();
                        PrefsHelper namePrefs = PrefsHelper.getInstance();
                        namePrefs.editor.putString("quick_pay_name", pageBean.getContent());
                        namePrefs.editor.commit();
                        listener.showCountdown(31);
                    }
                }
            });
        }else if(funtionID==14){
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Id 14 follows the same steps and counts down with 33, so each id's countdown
                    // value must be read from its own branch.
                    String custData = pageBean.getCustData();
                    String Url = pageBean.getUrl();
                    PrefsHelper prefs = PrefsHelper.getInstance();
                    prefs.editor.putInt("idCardAuthType", pageBean.getIdCardAuthType());
                    prefs.editor.commit();
                    if(!TextUtils.isEmpty(Url)){
                        listener.showBankInfo(Url, title, urlType);
                    }else {
                        PrefsHelper custPrefs = PrefsHelper.getInstance();
                        custPrefs.editor.putString("home_cust_data", custData);
                        custPrefs.editor.commit();
                        String content = pageBean.getContent();
                        PrefsHelper namePrefs = PrefsHelper.getInstance();
                        namePrefs.editor.putString("quick_pay_name", pageBean.getContent());
                        namePrefs.editor.commit();
                        listener.showCountdown(33);
                    }
                }
            });
        }else if(funtionID==36){
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Id 36 follows the same steps and counts down with 34.
                    String custData = pageBean.getCustData();
                    String Url = pageBean.getUrl();
                    PrefsHelper prefs = PrefsHelper.getInstance();
                    prefs.editor.putInt("idCardAuthType", pageBean.getIdCardAuthType());
                    prefs.editor.commit();
                    if(!TextUtils.isEmpty(Url)){
                        listener.showBankInfo(Url, title, urlType);
                    }else {
                        PrefsHelper custPrefs = PrefsHelper.getInstance();
                        custPrefs.editor.putString("home_cust_data", custData);
                        custPrefs.editor.commit();
                        String content = pageBean.getContent();
                        PrefsHelper namePrefs = PrefsHelper.getInstance();
                        namePrefs.editor.putString("quick_pay_name", pageBean.getContent());
                        namePrefs.editor.commit();
                        listener.showCountdown(34);
                    }
                }
            });
        }else if(funtionID==2002){
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ids 2002 and 2003 need a url. With one, they store h5_invite, 1 for 2002 and
                    // 2 for 2003, before opening it. Without one, they only call showMessage with
                    // a fixed text. Neither id writes home_cust_data or quick_pay_name, and
                    // custData is read without being used.
                    String custData = pageBean.getCustData();
                    String Url = pageBean.getUrl();
                    PrefsHelper prefs = PrefsHelper.getInstance();
                    prefs.editor.putInt("idCardAuthType", pageBean.getIdCardAuthType());
                    prefs.editor.commit();
                    if(!TextUtils.isEmpty(Url)){
                        PrefsHelper invitePrefs = PrefsHelper.getInstance();
                        invitePrefs.editor.putInt("h5_invite", 1);
                        invitePrefs.editor.commit();
                        listener.showBankInfo(Url, title, urlType);
                    }else {
                        listener.showMessage("缺少配置");
                    }

                }
            });
        }else if(funtionID==2003){
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String custData = pageBean.getCustData();
                    String Url = pageBean.getUrl();
                    PrefsHelper prefs = PrefsHelper.getInstance();
                    prefs.editor.putInt("idCardAuthType", pageBean.getIdCardAuthType());
                    prefs.editor.commit();
                    if(!TextUtils.isEmpty(Url)){
                        PrefsHelper invitePrefs = PrefsHelper.getInstance();
                        // Apart from this h5_invite value, 2 against 1, this branch matches the
                        // one for id 2002.
                        invitePrefs.editor.putInt("h5_invite", 2);
                        invitePrefs.editor.commit();
                        listener.showBankInfo(Url, title, urlType);
                    }else {
                        listener.showMessage("缺少配置");
                    }
                }
            });
        }else {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any id not matched above, for example 0 or 13, opens its url if it has one
                    // and otherwise shows a fixed message; it never starts a countdown.
                    PrefsHelper prefs = PrefsHelper.getInstance();
                    prefs.editor.putInt("idCardAuthType", pageBean.getIdCardAuthType());
                    prefs.editor.commit();
                    if(!TextUtils.isEmpty(url))
                    {
                        listener.showBankInfo(url, title, urlType);
                    }
                    else
                    {
                        listener.showMessage("当前项目暂时没有开通,请敬请期待");
                    }
                }
            });
        }

        // The icon is loaded from getIcoUrl, with erwm as the placeholder while loading and as the
        // image on error.
        if (!TextUtils.isEmpty(pageBean.getIcoUrl())) {
            Picasso.get()
                    .load(pageBean.getIcoUrl())
                    .placeholder(R.drawable.erwm)
                    .error(R.drawable.erwm)
                    .into(holder.icon);
        } else {
            // Cancelling first matters for recycled cells: a load still pending from the entry
            // this view showed before could finish later and replace the default image.
            Picasso.get().cancelRequest(holder.icon);
            holder.icon.setImageResource(R.drawable.erwm);
        }


        return view;
    }


    /**
     * Cached as the cell's tag; only the title, icon and click handler are rebound for each
     * position.
     */
    public class MenuViewHolder {
        public TextView title;
        public AppCompatImageView icon;
    }
}
