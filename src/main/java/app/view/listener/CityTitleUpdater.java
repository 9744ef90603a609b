/*
 * Sets the picker screen's title and search hint from its selectType, which marks what the list
 * offers: provinces, cities, areas, banks, account-opening banks or trades. The chosen hint is
 * stored in the activity's hintSpan field and then applied to the search box.
 */
package app.view.listener;

import android.text.SpannableString;

import com.lorsatix.pay.view.activity.CityActivity;

/**
 * Does its work each time it is run and holds only the activity reference.
 */
public class CityTitleUpdater implements Runnable {
    private final CityActivity activity;

    public CityTitleUpdater(CityActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void run() {
        // Branches are tried in order and the first match wins; each test compares the activity's
        // selectType with a fixed marker, one of them the static selectProvinceNew.
        if (this.activity.selectProvince.equals(this.activity.selectType) || CityActivity.selectProvinceNew.equals(this.activity.selectType)) {
            this.activity.cityActionBar.setTitleText("选择省份");
            this.activity.hintSpan = new SpannableString("输入省份名,拼音或字母查询");
        } else if (this.activity.selectBank.equals(this.activity.selectType) || this.activity.selectAllBank.equals(this.activity.selectType)) {
            this.activity.cityActionBar.setTitleText("选择银行");
            this.activity.hintSpan = new SpannableString("输入银行名,拼音或字母查询");
        } else if (this.activity.selectCity.equals(this.activity.selectType)) {
            this.activity.cityActionBar.setTitleText("选择城市");
            this.activity.hintSpan = new SpannableString("输入城市名,拼音或字母查询");
        } else if (this.activity.selectOpenBank.equals(this.activity.selectType)) {
            this.activity.cityActionBar.setTitleText("选择开户银行");
            this.activity.hintSpan = new SpannableString("输入开户行名,拼音或字母查询");
        } else if (this.activity.selectProvinceCity.equals(this.activity.selectType)) {
            this.activity.cityActionBar.setTitleText("选择城市");
            this.activity.hintSpan = new SpannableString("输入城市名,拼音或字母查询");
        } else if (this.activity.selectProvinceJHV3.equals(this.activity.selectType)) {
            this.activity.cityActionBar.setTitleText("选择省份");
            this.activity.hintSpan = new SpannableString("输入省份名,拼音或字母查询");
        } else if (this.activity.selectProvinceCityJHV3.equals(this.activity.selectType)) {
            this.activity.cityActionBar.setTitleText("选择城市");
            this.activity.hintSpan = new SpannableString("输入城市名,拼音或字母查询");
        } else if (this.activity.selectProvinceCityCountyJHV3.equals(this.activity.selectType)) {
            // Only this marker gives the area title 选择地区, "choose area".
            this.activity.cityActionBar.setTitleText("选择地区");
            this.activity.hintSpan = new SpannableString("输入地区名,拼音或字母查询");
        } else if (this.activity.selectBankProvinceJHV3.equals(this.activity.selectType)) {
            this.activity.cityActionBar.setTitleText("选择省份");
            this.activity.hintSpan = new SpannableString("输入省份名,拼音或字母查询");
        } else if (this.activity.selectBankProvinceCityBankOpenJHV3.equals(this.activity.selectType)) {
            this.activity.cityActionBar.setTitleText("选择开户银行");
            this.activity.hintSpan = new SpannableString("选择开户银行,拼音或字母查询");
        } else if (this.activity.selectProvinceCityAdvancedQuick.equals(this.activity.selectType)) {
            this.activity.cityActionBar.setTitleText("选择省份");
            this.activity.hintSpan = new SpannableString("输入省份名,拼音或字母查询");
        } else if (this.activity.advancedQuickType.equals(this.activity.selectType)) {
            this.activity.cityActionBar.setTitleText("选择城市");
            this.activity.hintSpan = new SpannableString("输入城市名,拼音或字母查询");
        } else if (this.activity.selectJhBusinessList.equals(this.activity.selectType)) {
            this.activity.cityActionBar.setTitleText("选择从事行业");
            this.activity.hintSpan = new SpannableString("输入行业名称,拼音或字母查询");
        }
        // When no branch matched, the title is left as it was and the hint set here is whatever
        // hintSpan held before.
        this.activity.searchEdit.setHint(this.activity.hintSpan);
    }
}
