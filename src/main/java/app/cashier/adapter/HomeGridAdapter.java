/*
 * Binds a list of home-page config entries to grid cells, each showing a title and an icon, and
 * attaches a click action chosen by the entry's function id. getView reuses a tagged cell or
 * inflates a new one, fills the title, then installs a listener. On a click, that listener first
 * stores the entry's id-card auth type in PrefsHelper. It then either passes a non-empty url to
 * the FragmentPayCallback's showBankInfo or, for the listed ids, saves customer data (and for most
 * ids the display name) and calls showCountdown with a per-id code; unlisted ids without a url
 * only get a hint. Icons load through Picasso, with a logo drawable as placeholder and fallback.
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

import app.pay.password.FragmentPayCallback;
import app.util3.PrefsHelper;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.javabean.GetConfig;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Every adapter getter reads items directly, so items must be non-null and positions must lie in
 * 0..size-1, or the List call throws.
 */
public class HomeGridAdapter extends BaseAdapter {

    /**
     * Overwritten on each getView with the entry just bound, so after scrolling it holds the title
     * of the last cell drawn rather than of any clicked cell; listeners use their own captured
     * copy.
     */
    public String content;
    /**
     * The empty list here is always replaced by the constructor argument, which is kept by
     * reference, so later changes the caller makes to that list are what the grid reads.
     */
    public List<GetConfig.DataBean.HomePageBean.HeadPageBean> items = new ArrayList<>();
    public Context context;
    /**
     * Receives every click outcome: showBankInfo for entries with a url, showCountdown for listed
     * ids, showHint otherwise.
     */
    public FragmentPayCallback actionHandler;
    public int layoutMode;
    public int columnWidth;
    public int columnCount;
    /**
     * Fetched once at construction; most branches write home_cust_data through it, while the
     * id-card and name writes fetch PrefsHelper.getInstance() again.
     */
    public PrefsHelper prefs;

    public HomeGridAdapter(Context c, List<GetConfig.DataBean.HomePageBean.HeadPageBean> l, FragmentPayCallback h) {
        items = l;
        context = c;
        actionHandler = h;
        layoutMode = layoutMode;
        columnWidth = columnWidth;
        columnCount = columnCount;
        prefs = PrefsHelper.getInstance();
    }

    @Override
    public int getCount() {
        // An empty list yields zero cells, so the grid never asks getView for a position.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable: removing entry 0 shifts every
        // later id down by one.
        return position;
    }

    /**
     * Caches the two child views looked up once per inflated cell and stored as that cell's tag.
     */
    public class ViewHolder {
        public AppCompatImageView iconView;
        public TextView titleView;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder tag = null;
        // A recycled view without a tag is treated like no view and re-inflated rather than cast;
        // a tagged view skips the findViewById lookups.
        if (convertView == null || convertView.getTag() == null) {
            tag = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.list_home_grid_item, null);
            tag.titleView = (TextView) convertView.findViewById(R.id.image_title);
            tag.iconView = (AppCompatImageView) convertView.findViewById(R.id.grid_item_icon);
            // The tag must be set before returning, or the next reuse of this cell would inflate
            // again.
            convertView.setTag(tag);
        } else {
            tag = (ViewHolder) convertView.getTag();
        }

        final GetConfig.DataBean.HomePageBean.HeadPageBean page = items.get(position);
        this.content = page.getContent();
        // The click listeners capture this final local copy, so each cell keeps its own title even
        // though the field changes on every bind.
        final String content = this.content;
        tag.titleView.setText(content);
        String logo = page.getLogo();
        // urlType and the title are captured here and passed to showBankInfo unchanged when the
        // entry has a url.
        final int urlType = page.getUrlType();
        final int funtionID = page.getFuntionID();
        // Each function id opens its own screen unless the item carries a url
        if (page.getFuntionID()==1){
            // setOnClickListener replaces any listener left on a recycled cell, so a reused view
            // never fires the previous entry's action.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PrefsHelper idCardPrefs = PrefsHelper.getInstance();
                    // Every branch stores the auth type before the url check, so it is written
                    // even when the url path is taken.
                    idCardPrefs.editor.putInt("idCardAuthType", page.getIdCardAuthType());
                    idCardPrefs.editor.commit();
                    String custData = page.getCustData();
                    String url = page.getUrl();
                    // TextUtils.isEmpty treats null and "" alike, so a missing url falls through
                    // to the local flow.
                    if (!TextUtils.isEmpty(url)){
                        actionHandler.showBankInfo(url, content,urlType);
                    }else {
                        prefs.editor.putString("home_cust_data", custData);
                        prefs.editor.commit();
                        // Only id 1 also writes device_type as 0, committed in a second step after
                        // home_cust_data.
                        prefs.editor.putInt("device_type", 0);
                        prefs.editor.commit();
                        actionHandler.showCountdown(12);
                    }

                }
            });
        }else if (page.getFuntionID()==2){
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PrefsHelper idCardPrefs = PrefsHelper.getInstance();
                    idCardPrefs.editor.putInt("idCardAuthType", page.getIdCardAuthType());
                    idCardPrefs.editor.commit();
                    String custData = page.getCustData();
                    String url = page.getUrl();
                    if (!TextUtils.isEmpty(url)){
                        actionHandler.showBankInfo(url, content,urlType);
                    }else {
                        prefs.editor.putString("home_cust_data", custData);
                        prefs.editor.commit();
                        // Id 2 saves customer data but writes no quick_pay_name, unlike ids 3 and
                        // higher.
                        actionHandler.showCountdown(2);
                    }
                }
            });
        }else if (page.getFuntionID()==3){
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PrefsHelper idCardPrefs = PrefsHelper.getInstance();
                    idCardPrefs.editor.putInt("idCardAuthType", page.getIdCardAuthType());
                    idCardPrefs.editor.commit();
                    String custData = page.getCustData();
                    String url = page.getUrl();
                    if (!TextUtils.isEmpty(url)){
                        actionHandler.showBankInfo(url, content,urlType);
                    }else {
                        prefs.editor.putString("home_cust_data", custData);
                        prefs.editor.commit();
                        // This local shadows the captured title and re-reads getContent at click
                        // time; it is saved as quick_pay_name and committed before showCountdown
                        // is called.
                        String content = page.getContent();
                        PrefsHelper namePrefs = PrefsHelper.getInstance();
                        namePrefs.editor.putString("quick_pay_name", content);
                        namePrefs.editor.commit();
                        actionHandler.showCountdown(1);
                    }

                }
            });

        }else if (page.getFuntionID()==10){
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PrefsHelper idCardPrefs = PrefsHelper.getInstance();
                    idCardPrefs.editor.putInt("idCardAuthType", page.getIdCardAuthType());
                    idCardPrefs.editor.commit();
                    String custData = page.getCustData();
                    String url = page.getUrl();
                    if (!TextUtils.isEmpty(url)){
                        actionHandler.showBankInfo(url, content,urlType);
                    }else {
                        prefs.editor.putString("home_cust_data", custData);
                        prefs.editor.commit();
                        String content = page.getContent();
                        PrefsHelper namePrefs = PrefsHelper.getInstance();
                        namePrefs.editor.putString("quick_pay_name", content);
                        namePrefs.editor.commit();
                        actionHandler.showCountdown(24);
                    }

                }
            });

        }else if (page.getFuntionID()==22){
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PrefsHelper idCardPrefs = PrefsHelper.getInstance();
                    idCardPrefs.editor.putInt("idCardAuthType", page.getIdCardAuthType());
                    idCardPrefs.editor.commit();
                    String custData = page.getCustData();
                    String url = page.getUrl();
                    if (!TextUtils.isEmpty(url)){
                        actionHandler.showBankInfo(url, content,urlType);
                    }else {
                        prefs.editor.putString("home_cust_data", custData);
                        prefs.editor.commit();
                        String content = page.getContent();
                        PrefsHelper namePrefs = PrefsHelper.getInstance();
                        namePrefs.editor.putString("quick_pay_name", content);
                        namePrefs.editor.commit();
                        actionHandler.showCountdown(26);
                    }

                }
            });

        }else if (page.getFuntionID()==24){
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String custData = page.getCustData();
                    String url = page.getUrl();
                    PrefsHelper idCardPrefs = PrefsHelper.getInstance();
                    idCardPrefs.editor.putInt("idCardAuthType", page.getIdCardAuthType());
                    idCardPrefs.editor.commit();
                    if (!TextUtils.isEmpty(url)){
                        actionHandler.showBankInfo(url, content,urlType);
                    }else {
                        prefs.editor.putString("home_cust_data", custData);
                        prefs.editor.commit();
                        String content = page.getContent();
                        PrefsHelper namePrefs = PrefsHelper.getInstance();
                        namePrefs.editor.putString("quick_pay_name", content);
                        namePrefs.editor.commit();
                        actionHandler.showCountdown(28);
                    }

                }
            });

        }else if (page.getFuntionID()==28){
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String custData = page.getCustData();
                    String url = page.getUrl();
                    PrefsHelper idCardPrefs = PrefsHelper.getInstance();
                    idCardPrefs.editor.putInt("idCardAuthType", page.getIdCardAuthType());
                    idCardPrefs.editor.commit();
                    if (!TextUtils.isEmpty(url)){
                        actionHandler.showBankInfo(url, content,urlType);
                    }else {
                        prefs.editor.putString("home_cust_data", custData);
                        prefs.editor.commit();
                        String content = page.getContent();
                        PrefsHelper namePrefs = PrefsHelper.getInstance();
                        namePrefs.editor.putString("quick_pay_name", content);
                        namePrefs.editor.commit();
                        actionHandler.showCountdown(29);
                    }

                }
            });

        }else if (page.getFuntionID()==30){
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String custData = page.getCustData();
                    String url = page.getUrl();
                    PrefsHelper idCardPrefs = PrefsHelper.getInstance();
                    idCardPrefs.editor.putInt("idCardAuthType", page.getIdCardAuthType());
                    idCardPrefs.editor.commit();
                    if (!TextUtils.isEmpty(url)){
                        actionHandler.showBankInfo(url, content,urlType);
                    }else {
                        prefs.editor.putString("home_cust_data", custData);
                        prefs.editor.commit();
                        String content = page.getContent();
                        PrefsHelper namePrefs = PrefsHelper.getInstance();
                        namePrefs.editor.putString("quick_pay_name", content);
                        namePrefs.editor.commit();
                        actionHandler.showCountdown(30);
                    }

                }
            });

        }
        else if (page.getFuntionID()==31){
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String custData = page.getCustData();
                    String url = page.getUrl();
                    PrefsHelper idCardPrefs = PrefsHelper.getInstance();
                    idCardPrefs.editor.putInt("idCardAuthType", page.getIdCardAuthType());
                    idCardPrefs.editor.commit();
                    if (!TextUtils.isEmpty(url)){
                        actionHandler.showBankInfo(url, content,urlType);
                    }else {
                        prefs.editor.putString("home_cust_data", custData);
                        prefs.editor.commit();
                        String content = page.getContent();
                        PrefsHelper namePrefs = PrefsHelper.getInstance();
                        namePrefs.editor.putString("quick_pay_name", content);
                        namePrefs.editor.commit();
                        actionHandler.showCountdown(32);
                    }

                }
            });

        }else if (funtionID ==36){
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String custData = page.getCustData();
                    String url = page.getUrl();
                    PrefsHelper idCardPrefs = PrefsHelper.getInstance();
                    idCardPrefs.editor.putInt("idCardAuthType", page.getIdCardAuthType());
                    idCardPrefs.editor.commit();
                    if (!TextUtils.isEmpty(url)){
                        actionHandler.showBankInfo(url, content,urlType);
                    }else {
                        // Writes home_cust_data through a freshly fetched PrefsHelper instead of
                        // the prefs field.
                        PrefsHelper custPrefs = PrefsHelper.getInstance();
                        custPrefs.editor.putString("home_cust_data", custData);
                        custPrefs.editor.commit();
                        String content = page.getContent();
                        PrefsHelper namePrefs = PrefsHelper.getInstance();
                        namePrefs.editor.putString("quick_pay_name", content);
                        namePrefs.editor.commit();
                        actionHandler.showCountdown(34);
                    }

                }
            });;
        }else {
            // Catch-all for any id not matched above, including 0: a url still opens, otherwise
            // only a fixed hint is shown and the auth type is the only preference written.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String custData = page.getCustData();
                    String url = page.getUrl();
                    PrefsHelper idCardPrefs = PrefsHelper.getInstance();
                    idCardPrefs.editor.putInt("idCardAuthType", page.getIdCardAuthType());
                    idCardPrefs.editor.commit();
                    if (!TextUtils.isEmpty(url)){
                        actionHandler.showBankInfo(url, content,urlType);
                    }else {
                        actionHandler.showHint("当前项目暂时没有开通,请敬请期待");
                    }

                }
            });

        }

        // A null or empty icon url skips loading and shows the logo directly.
        if(!TextUtils.isEmpty(page.getIcoUrl())) {

            // Picasso's into() cancels any earlier request aimed at the same view, so a recycled
            // cell ends up with only its current entry's icon.
            Picasso.get()
                    .load(page.getIcoUrl())
                    .placeholder(R.drawable.logo)//占位符，即加载完成之前的默认图片
                    .error(R.drawable.logo)//加载发生错误时设置的图片
                    .into(tag.iconView);
        } else {
           // Cancelling first stops a load started for this view's previous entry from finishing
           // later and replacing the logo.
           Picasso.get().cancelRequest(tag.iconView);
           tag.iconView.setImageResource(R.drawable.logo);
        }

        return convertView;
    }
}
