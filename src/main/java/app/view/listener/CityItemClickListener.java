/*
 * Handles taps in the city activity's indexable list, with behaviour chosen by the activity's
 * selectType. Most modes read the tapped item's display text and/or id, place them in a RESULT_OK
 * intent and finish the activity. The chained province and city modes instead store the choice on
 * the activity, show and clear the search bar, show a progress indicator and post a request
 * through the cityHelper presenter's model, whose handler refills the list with the next level.
 */
package app.view.listener;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import app.api.ApiUrls;
import app.pay.callback.BankCardService;
import app.pay.callback.BankCityHandler;
import app.pay.callback.CityBankHandler;
import app.pay.callback.GetBankCityNameHandler;
import app.pay.citylist.IndexableItem;
import app.pay.presenter.BankCardPresenter;
import app.util2.LogMessages;
import app.util3.AppUtils;
import com.alibaba.fastjson.JSONObject;
import com.lorsatix.pay.R;
import com.lorsatix.pay.view.activity.CityActivity;

import java.util.List;

public class CityItemClickListener implements AdapterView.OnItemClickListener {
    public final CityActivity activity;

    public CityItemClickListener(final CityActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
        List<IndexableItem> items;
        // The position refers to the rows the adapter is currently showing, so the list chosen
        // here must match it: search results while searchMode is on, otherwise the full cityList.
        if (this.activity.searchMode) {
            items = this.activity.searchResultList;
        } else {
            items = this.activity.cityList;
        }

        // The two province modes are handled in the outer else at the bottom and the two bank-name
        // modes in the inner else; every other mode is tried in the chain below, and a selectType
        // matching none of them makes the tap do nothing.
        if (!CityActivity.selectProvince.equals(this.activity.selectType) && !CityActivity.selectProvinceNew.equals(this.activity.selectType)) {
            if (!CityActivity.selectBank.equals(this.activity.selectType) && !CityActivity.selectAllBank.equals(this.activity.selectType)) {
                // A leading '&' is stripped from the display text, so "&abc" becomes "abc"; null
                // or empty text passes through unchanged. The cleaned text stays in
                // activity.cityText and is also returned as cityName.
                if (CityActivity.selectCity.equals(this.activity.selectType)) {
                    this.activity.cityText = items.get(position).getDisplayInfo();
                    if (!TextUtils.isEmpty(this.activity.cityText) && this.activity.cityText.startsWith("&")) {
                        CityActivity cityActivity = this.activity;
                        cityActivity.cityText = cityActivity.cityText.substring(1, this.activity.cityText.length());
                    }

                    Intent intent = new Intent();
                    intent.putExtra("cityName", this.activity.cityText);
                    this.activity.setResult(Activity.RESULT_OK, intent);
                    this.activity.finish();
                } else if (CityActivity.selectOpenBank.equals(this.activity.selectType)) {
                    // Returns the branch's display text under openBankName, together with its
                    // bankName and sbNo; only the display text gets the '&' stripping, and the
                    // other two are passed on as read.
                    this.activity.bankText = items.get(position).getDisplayInfo();
                    this.activity.bankName = items.get(position).getBankName();
                    String sbNo = items.get(position).getSBNo();
                    if (!TextUtils.isEmpty(this.activity.bankText) && this.activity.bankText.startsWith("&")) {
                        CityActivity cityActivity = this.activity;
                        cityActivity.bankText = cityActivity.bankText.substring(1, this.activity.bankText.length());
                    }

                    Intent intent = new Intent();
                    intent.putExtra("openBankName", this.activity.bankText);
                    intent.putExtra("bankName", this.activity.bankName);
                    intent.putExtra("sbNo", sbNo);
                    this.activity.setResult(Activity.RESULT_OK, intent);
                    this.activity.finish();
                } else if (CityActivity.selectProvinceCity.equals(this.activity.selectType)) {
                    // Like selectCity, but it also returns activity.provinceText as provinceName;
                    // the province branches of this listener write that field.
                    this.activity.cityText = items.get(position).getDisplayInfo();
                    if (!TextUtils.isEmpty(this.activity.cityText) && this.activity.cityText.startsWith("&")) {
                        CityActivity cityActivity = this.activity;
                        cityActivity.cityText = cityActivity.cityText.substring(1, this.activity.cityText.length());
                    }

                    Intent intent = new Intent();
                    intent.putExtra("cityName", this.activity.cityText);
                    intent.putExtra("provinceName", this.activity.provinceText);
                    this.activity.setResult(Activity.RESULT_OK, intent);
                    this.activity.finish();
                } else if (CityActivity.selectProvinceJHV3.equals(this.activity.selectType)) {
                    // The three JHV3 region modes return the item's numeric id and its raw display
                    // text under mode-specific keys, without the '&' stripping used above.
                    String displayInfo = items.get(position).getDisplayInfo();
                    int itemId = items.get(position).getID();
                    Intent intent = new Intent();
                    intent.putExtra("provinceId", itemId);
                    intent.putExtra("provinceName", displayInfo);
                    this.activity.setResult(Activity.RESULT_OK, intent);
                    this.activity.finish();
                } else if (CityActivity.selectProvinceCityJHV3.equals(this.activity.selectType)) {
                    String displayInfo = items.get(position).getDisplayInfo();
                    int itemId = items.get(position).getID();
                    Intent intent = new Intent();
                    intent.putExtra("cityID", itemId);
                    intent.putExtra("provinceCityName", displayInfo);
                    this.activity.setResult(Activity.RESULT_OK, intent);
                    this.activity.finish();
                } else if (CityActivity.selectProvinceCityCountyJHV3.equals(this.activity.selectType)) {
                    String displayInfo = items.get(position).getDisplayInfo();
                    int itemId = items.get(position).getID();
                    Intent intent = new Intent();
                    intent.putExtra("countyID", itemId);
                    intent.putExtra("provinceCityCountyName", displayInfo);
                    this.activity.setResult(Activity.RESULT_OK, intent);
                    this.activity.finish();
                } else if (CityActivity.selectBankProvinceJHV3.equals(this.activity.selectType)) {
                    // First step of the JHV3 bank chain: the province id is kept in spanStart so
                    // the final bank tap can return it, and it is posted as provinceId to load
                    // that province's cities.
                    String displayInfo = items.get(position).getDisplayInfo();
                    this.activity.spanStart = items.get(position).getID();
                    this.activity.searchBarContainer.setVisibility(View.VISIBLE);
                    this.activity.provinceText = displayInfo;
                    this.activity.searchEdit.setText("");
                    this.activity.showToggle(this.activity.getString(R.string.progress_message_default), false);
                    BankCardPresenter presenter = this.activity.cityHelper;
                    int provinceId = this.activity.spanStart;
                    // Load the cities of the chosen province
                    if (presenter.model != null) {
                        BankCardService service = (BankCardService) presenter.model;
                        JSONObject params = new JSONObject();
                        params.put("provinceId", Integer.valueOf(provinceId));
                        AppUtils.post(ApiUrls.BANK_CITY_LIST, params, new BankCityHandler(service, service.view));
                    }
                } else if (CityActivity.selectBankProvinceCityJHV3.equals(this.activity.selectType)) {
                    // Second step of the chain: the city id is kept in spanEnd and posted as
                    // cityId to load that city's banks. provinceText is overwritten here with the
                    // city's display text.
                    String displayInfo = items.get(position).getDisplayInfo();
                    this.activity.spanEnd = items.get(position).getID();
                    this.activity.searchBarContainer.setVisibility(View.VISIBLE);
                    this.activity.provinceText = displayInfo;
                    this.activity.searchEdit.setText("");
                    this.activity.showToggle(this.activity.getString(R.string.progress_message_default), false);
                    BankCardPresenter presenter = this.activity.cityHelper;
                    int cityId = this.activity.spanEnd;
                    // Load the banks of the chosen city
                    if (presenter.model != null) {
                        BankCardService service = (BankCardService) presenter.model;
                        JSONObject params = new JSONObject();
                        params.put("cityId", Integer.valueOf(cityId));
                        AppUtils.post(ApiUrls.CITY_BANK_LIST, params, new CityBankHandler(service, service.view));
                    }
                } else if (CityActivity.selectBankProvinceCityBankJHV3.equals(this.activity.selectType)) {
                    // Last step of the chain: returns the bank id and name together with the
                    // province and city ids that the two earlier taps saved in spanStart and
                    // spanEnd.
                    String displayInfo = items.get(position).getDisplayInfo();
                    int itemId = items.get(position).getID();
                    Intent intent = new Intent();
                    intent.putExtra("bankID", itemId);
                    intent.putExtra("bankName", displayInfo);
                    intent.putExtra("bankProviceID", this.activity.spanStart);
                    intent.putExtra("bankCtiyID", this.activity.spanEnd);
                    this.activity.setResult(Activity.RESULT_OK, intent);
                    this.activity.finish();
                } else if (CityActivity.selectBankProvinceCityBankOpenJHV3.equals(this.activity.selectType)) {
                    // Open-bank variant: returns the branch id, sbNo and display text, and reads
                    // neither spanStart nor spanEnd.
                    String displayInfo = items.get(position).getDisplayInfo();
                    int itemId = items.get(position).getID();
                    String sbNo = items.get(position).getSBNo();
                    Intent intent = new Intent();
                    intent.putExtra("openBankID", itemId);
                    intent.putExtra("openBankSBNo", sbNo);
                    intent.putExtra("openBankName", displayInfo);
                    this.activity.setResult(Activity.RESULT_OK, intent);
                    this.activity.finish();
                } else if (CityActivity.selectProvinceCityAdvancedQuick.equals(this.activity.selectType)) {
                    items.get(position).getDisplayInfo();
                    items.get(position).getDisplayInfo();
                    // Advanced quick mode does not finish: the tapped item's id goes to
                    // cityHelper.loadCities, so the list stays open for the next tap.
                    int itemId = items.get(position).getID();
                    this.activity.showToggle(this.activity.getString(R.string.progress_message_default), false);
                    this.activity.cityHelper.loadCities(itemId);
                } else if (this.activity.advancedQuickType.equals(this.activity.selectType)) {
                    this.activity.cityText = items.get(position).getDisplayInfo();
                    int itemId = items.get(position).getID();
                    if (!TextUtils.isEmpty(this.activity.cityText) && this.activity.cityText.startsWith("&")) {
                        CityActivity cityActivity = this.activity;
                        cityActivity.cityText = cityActivity.cityText.substring(1, this.activity.cityText.length());
                    }

                    Intent intent = new Intent();
                    intent.putExtra("cityName", this.activity.cityText);
                    intent.putExtra("cityId", itemId);
                    this.activity.setResult(Activity.RESULT_OK, intent);
                    this.activity.finish();
                } else if (CityActivity.selectJhBusinessList.equals(this.activity.selectType)) {
                    // The id is returned under the key spelled busineseeId, so readers of the
                    // result must use exactly that key.
                    int itemId = items.get(position).getID();
                    String displayInfo = items.get(position).getDisplayInfo();
                    Intent intent = new Intent();
                    intent.putExtra("businessName", displayInfo);
                    intent.putExtra("busineseeId", itemId);
                    this.activity.setResult(Activity.RESULT_OK, intent);
                    this.activity.finish();
                }

            } else {
                // Bank-name modes (selectBank, selectAllBank): the '&'-stripped display text
                // becomes activity.bankName and is returned as bankName.
                this.activity.bankName = items.get(position).getDisplayInfo();
                if (!TextUtils.isEmpty(this.activity.bankName) && this.activity.bankName.startsWith("&")) {
                    CityActivity cityActivity = this.activity;
                    cityActivity.bankName = cityActivity.bankName.substring(1, this.activity.bankName.length());
                }

                Intent intent = new Intent();
                intent.putExtra("bankName", this.activity.bankName);
                this.activity.setResult(Activity.RESULT_OK, intent);
                this.activity.finish();
            }
        } else {
            // Province modes (selectProvince, selectProvinceNew): the '&'-stripped province name
            // is kept in provinceText. The cities are then requested by province name together
            // with the activity's current bankName, rather than by id.
            String provinceName = items.get(position).getDisplayInfo();
            if (!TextUtils.isEmpty(provinceName) && provinceName.startsWith("&")) {
                provinceName = provinceName.substring(1, provinceName.length());
            }

            this.activity.searchBarContainer.setVisibility(View.VISIBLE);
            this.activity.provinceText = provinceName;
            this.activity.searchEdit.setText("");
            this.activity.showToggle(this.activity.getString(R.string.progress_message_default), false);
            BankCardPresenter presenter = this.activity.cityHelper;
            String bankName = this.activity.bankName;
            // Load the cities of the chosen province for the selected bank
            if (presenter.model != null) {
                BankCardService service = (BankCardService) presenter.model;
                JSONObject params = LogMessages.jsonOf("provinceName", provinceName, "bankName", bankName);
                AppUtils.post(ApiUrls.BANK_CITY_NAME_LIST, params, new GetBankCityNameHandler(service, service.view));
            }
        }
    }
}
