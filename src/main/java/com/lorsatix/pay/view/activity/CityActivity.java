/*
 * Shows a searchable, alphabetically indexed list of cities or banks and lets the user pick one.
 * onCreate wires the list, search box and action bar, reads the select_type and bankName extras,
 * and starts CityDataLoader on a new thread. onSuccess handles incoming data: it swaps in a new
 * cityList and adapter and sets selectType by reply type. Each edit of the search box cancels any
 * running SearchTask and starts another. That task filters a snapshot of cityList off the UI
 * thread, then rebuilds the adapter from searchResultList or cityList. cityList, searchMode and
 * searchResultList are shared by these paths, and refreshList holds lock while reading them.
 */
package com.lorsatix.pay.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.javabean.CityData;
import com.lorsatix.pay.view.javabean.CityItem;
import com.lorsatix.pay.view.javabean.GetBankCityName;
import com.lorsatix.pay.view.javabean.GetBankCity_JHV3;
import com.lorsatix.pay.view.javabean.GetCityBank_JHV3;
import com.lorsatix.pay.view.javabean.GetCity_JHV3;
import com.lorsatix.pay.view.widget.ContactListViewImpl;
import com.umeng.message.PushAgent;

import app.pay.presenter.BankCardPresenter;
import app.util3.Logger;
import app.view.listener.CityDataLoader;
import app.view.listener.CityFinishListener;
import app.view.listener.CityItemClickListener;
import app.view.listener.CityTitleUpdater;
import app.cashier.adapter.InfoListAdapter;
import app.pay.citylist.IndexableItem;
import app.pay.citylist.IndexedListAdapter;

import java.util.ArrayList;
import java.util.List;

public class CityActivity extends BaseActivity implements TextWatcher{

    /**
     * Public, non-final String values for the select_type extra and for selectType. onSuccess
     * assigns literals equal to some of them, so changing a value here means changing those
     * literals too.
     */
    public static String selectProvinceCityAdvancedQuick = "select_province_city_advanced_quick";

    public static String selectProvince = "select_province";
    public static String selectProvinceNew = "select_province_new";
    public static String selectCity = "select_city";
    public static String selectBank = "select_bank";
    /*获取开户银行*/
    public static String selectAllBank = "select_all_bank";
    /*获取开户支行*/
    public static String selectOpenBank = "select_open_bank";
    public static String selectProvinceCity = "select_province_city";

    public static String selectProvinceJHV3 = "select_province_JHV3";
    public static String selectProvinceCityJHV3 = "select_province_city_JHV3";
    public static String selectProvinceCityCountyJHV3 = "select_province_city_county_JHV3";
    public static String selectBankProvinceJHV3 = "select_bank_province_JHV3";
    public static String selectBankProvinceCityJHV3 = "select_bank_province_city_JHV3";
    public static String selectBankProvinceCityBankJHV3 = "select_bank_province_city_bank_JHV3";
    public static String selectBankProvinceCityBankOpenJHV3 = "select_bank_province_city_bank_open_JHV3";
    public static String selectJhBusinessList = "select_jh_business_list";

    public SpannableString hintSpan;
    public int spanStart;
    public int spanEnd;

    @BindView(R.id.city_action_bar)
    public ActionBarView cityActionBar;
    public ContactListViewImpl cityListView;
    public EditText searchEdit;


    public InfoListAdapter cityAdapter;


    // 选择城市时有 快速 标志 除第一个外
    public String advancedQuickType = "select_city_advanced_quick";



    /**
     * True while the list shows searchResultList. Only SearchTask.onPostExecute sets it, and each
     * onSuccess branch that installs new data resets it to false.
     */
    public boolean searchMode = false;

    public List<IndexableItem> cityList = new ArrayList<IndexableItem>();


    public String searchKeyword;
    public List<IndexableItem> searchResultList = new ArrayList<IndexableItem>();

    public Intent intent;
    public Bundle extras;

    public BankCardPresenter cityHelper;

    public Context context = this;

    /**
     * Monitor for refreshList, which reads searchMode and the lists while rebuilding the adapter.
     */
    public Object lock = new Object();
    /**
     * The latest search started. afterTextChanged cancels it if it is still running before
     * replacing it.
     */
    public SearchTask searchTask = null;

    /**
     * selectType starts empty and is then overwritten by the select_type extra, which is null if
     * the caller omitted it.
     */
    public String selectType = "", provinceText = "", cityText = "", bankText = "", bankName = "";

    @BindView(R.id.search_bar_container)
    public RelativeLayout searchBarContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city);
        ButterKnife.bind(this);
        PushAgent.getInstance(this).onAppStart();   // 友盟统计应用启动

        intent = getIntent();
        cityHelper = new BankCardPresenter(this);

        setupActionBar(cityActionBar, "选择城市", "", 2, new CityFinishListener(this));
        showToggle(getString(R.string.hot_city), false);
        // 获取ContactListViewImpl
        cityListView = (ContactListViewImpl) findViewById(R.id.city_list_view);
        cityListView.setFastScrollEnabled(true);

        searchEdit = (EditText) findViewById(R.id.city_edt);
        searchEdit.addTextChangedListener(this);

        cityListView.setOnItemClickListener(new CityItemClickListener(this));

        extras = intent.getExtras();
        bankName = intent.getStringExtra("bankName");
        selectType = intent.getStringExtra("select_type");
        searchBarContainer.setVisibility(View.VISIBLE);

        // CityTitleUpdater is queued on the UI thread. CityDataLoader runs on a separate Thread
        // started here, so it is not tied to this activity's lifecycle.
        runOnUiThread(new CityTitleUpdater(this));
        // 启动线程来加载城市数据
        new Thread(new CityDataLoader(this)).start();
    }

    /**
     * One-shot background filter over the city list. An AsyncTask can be executed only once, so
     * afterTextChanged creates a new one for each edit.
     */
    public class SearchTask extends AsyncTask<String, Void, String> {
        private List<IndexableItem> source;
        private final List<IndexableItem> results = new ArrayList<IndexableItem>();
        private boolean resultMode;

        @Override
        protected void onPreExecute() {
            // onPreExecute runs on the UI thread and copies cityList, so the background loop is
            // unaffected when onSuccess clears or replaces the list mid-search.
            source = new ArrayList<IndexableItem>(cityList);
        }

        @Override
        protected String doInBackground(String... params) {
            String keyword = params[0];
            // Runs off the UI thread on a copy of cityList; onPostExecute publishes the results
            // to searchResultList and searchMode, which refreshList reads.
            // An empty keyword turns search mode off, and refreshList then shows the full
            // cityList.
            resultMode = keyword.length() > 0;
            if (resultMode) {
                // Every item must be a CityItem or the cast throws. The keyword arrives
                // upper-cased from afterTextChanged, and full names are upper-cased before
                // matching, but nicknames are matched as they are. Example: typing " bei" gives
                // "BEI", which matches the full name "Beijing" through "BEIJING".
                for (IndexableItem item : source) {
                    CityItem c = (CityItem) item;
                    boolean nameFounded = c.getFullName().toUpperCase()
                            .indexOf(keyword) > -1 ? true : false;
                    boolean nickNameFounded = c.getNickName().indexOf(keyword) > -1 ? true
                            : false;
                    if (nameFounded || nickNameFounded) {
                        results.add(c);
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // Runs on the UI thread and is skipped for a cancelled task, so an outdated search
            // cannot overwrite the results of a newer one.
            searchResultList = results;
            searchMode = resultMode;
            refreshList();
        }

        /**
         * Builds a fresh InfoListAdapter on each call. Search results hide the section headers and
         * put the list view in search mode, while the full list shows headers again.
         */
        public void refreshList() {
            synchronized (lock) {
                if (searchMode) {
                    IndexedListAdapter adapter = new InfoListAdapter(context,
                            R.layout.city_list_item_layout_farther, searchResultList);
                    adapter.sectionHeadersHidden = true;
                    cityListView.setInSearchMode(true);
                    cityListView.setAdapter(adapter);
                } else {
                    IndexedListAdapter adapter = new InfoListAdapter(context,
                            R.layout.city_list_item_layout_farther, cityList);
                    adapter.sectionHeadersHidden = false;
                    cityListView.setInSearchMode(false);
                    cityListView.setAdapter(adapter);
                }
            }
        }
    } // END InnerClass

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The keyword is trimmed and upper-cased once here, before the task compares it.
        searchKeyword = searchEdit.getText().toString().trim()
                .toUpperCase();
        // cancel(true) may interrupt the worker thread. A finished task needs no cancel, and the
        // field is null only before the first edit.
        if (searchTask != null
                && searchTask.getStatus() != AsyncTask.Status.FINISHED) {
            try {
                searchTask.cancel(true);
            } catch (Exception e) {
                Logger.i("CityActivity",
                        "Fail to cancel running search task");
            }
        }
        searchTask = new SearchTask();
        searchTask.execute(searchKeyword);
    }

    /**
     * Handles loaded data by its reply class, and the first matching instanceof branch wins. Each
     * branch returns early on null or empty rows, leaving the current list as it was. Otherwise it
     * clears cityList, leaves search mode, converts the rows through CityData, and installs a new
     * adapter only if the converted list is not empty.
     */
    @Override
    public void onSuccess(Object action) {
        hideToggle();
      if (action instanceof GetBankCityName) {
            //银行卡 银行卡对应城市列表
            hideToggle();
            List<GetBankCityName.RowsBean> bankCityList = ((GetBankCityName) action).getRows();
            if (bankCityList == null || bankCityList.size() == 0) {
                return;
            }
            cityList.clear();
            // The search box text is kept, so the next edit filters the newly installed list.
            searchMode = false;
            // '银行列表'转换为联系人列表
            cityList = CityData.getBankCityList(bankCityList);
            if (cityList.size() != 0) {
                // Same value as selectProvinceCity.
                selectType = "select_province_city";
                cityAdapter = new InfoListAdapter(this,
                        R.layout.city_list_item_layout_farther, cityList);
                cityListView.setAdapter(cityAdapter);
            }
        } else if (action instanceof GetBankCity_JHV3) {
            List<GetBankCity_JHV3.RowsBean> bankCityProvinceList = ((GetBankCity_JHV3) action).getRows();
            if (bankCityProvinceList == null || bankCityProvinceList.size() == 0) {
                return;
            }
            cityList.clear();
            searchMode = false;
            cityList = CityData.getBankProvinceCityJHV3(bankCityProvinceList);
            if (cityList.size() != 0) {
                // Same value as selectBankProvinceCityJHV3.
                selectType = "select_bank_province_city_JHV3";
                cityAdapter = new InfoListAdapter(this,
                        R.layout.city_list_item_layout_farther, cityList);
                cityListView.setAdapter(cityAdapter);
            }

        } else if (action instanceof GetCityBank_JHV3) {
            List<GetCityBank_JHV3.RowsBean> bankCityProvinceCountryList = ((GetCityBank_JHV3) action).getRows();
            if (bankCityProvinceCountryList == null || bankCityProvinceCountryList.size() == 0) {
                return;
            }
            cityList.clear();
            searchMode = false;
            cityList = CityData.getBankJHV3(bankCityProvinceCountryList);
            if (cityList.size() != 0) {
                // Same value as selectBankProvinceCityBankJHV3.
                selectType = "select_bank_province_city_bank_JHV3";
                cityAdapter = new InfoListAdapter(this,
                        R.layout.city_list_item_layout_farther, cityList);
                cityListView.setAdapter(cityAdapter);
            }

        } else if (action instanceof GetCity_JHV3) {
            hideToggle();
            List<GetCity_JHV3.RowsBean> adList = ((GetCity_JHV3) action).getRows();
            if (adList == null || adList.size() == 0) {
                return;
            }
            cityList.clear();
            searchMode = false;
            cityList = CityData.getAdvancedQuickCity(adList);
            if (cityList.size() != 0) {
                selectType = advancedQuickType;
                cityAdapter = new InfoListAdapter(this,
                        R.layout.city_list_item_layout_farther, cityList);
                cityListView.setAdapter(cityAdapter);
            }

        }
    }
}
