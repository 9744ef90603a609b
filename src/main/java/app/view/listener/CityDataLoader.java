/*
 * Fills the picker list of CityActivity. Depending on selectType, it reads a serialized list from
 * the activity's extras and converts it with the matching CityData method into cityList. It then
 * switches to the UI thread to hide the loading indicator and attach a fresh InfoListAdapter. The
 * list is built inside run() and only the view work is posted through runOnUiThread, so the loader
 * can run on a worker thread. selectType and extras must be set before run() is called.
 */
package app.view.listener;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.activity.CityActivity;
import com.lorsatix.pay.view.javabean.CityData;

import app.cashier.adapter.InfoListAdapter;

import java.util.List;

public class CityDataLoader implements Runnable{
    public final CityActivity activity;

    public CityDataLoader(CityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Each branch pairs one selection type with one extras key and one converter; if
        // selectType matches none of them, cityList keeps its previous value and the adapter is
        // rebuilt from that.
        if (CityActivity.selectProvince.equals(activity.selectType)) {
            // Bundle.getSerializable returns null for a missing key, and that null is passed
            // straight to the converter.
            List dataBeansList = (List) activity.extras.getSerializable("mGetBankProvinceNameList");
            activity.cityList = CityData.getBankProvinceList(dataBeansList);
        } else if (CityActivity.selectProvinceNew.equals(activity.selectType)) {
            List dataBeansListNew = (List) activity.extras.getSerializable("mGetBankProvinceNameList");
            activity.cityList = CityData.getBankProvinceListNew(dataBeansListNew);
        } else if (CityActivity.selectBank.equals(activity.selectType)) {
            List dataBeansList = (List) activity.extras.getSerializable("mGetBankNameList");
            activity.cityList = CityData.getBankList(dataBeansList);
        } else if (CityActivity.selectAllBank.equals(activity.selectType)) {
            List dataBeansList = (List) activity.extras.getSerializable("mGetBankNameList");
            activity.cityList = CityData.getAllBankList(dataBeansList);
        } else if (CityActivity.selectCity.equals(activity.selectType)) {
            // The only branch that reads nothing from extras; it takes its list from
            // CityData.getSampleContactList.
            activity.cityList = CityData.getSampleContactList();
        } else if (CityActivity.selectOpenBank.equals(activity.selectType)) {
            List dataBeans = (List) activity.extras.getSerializable("mGetBankDictionaryList");
            activity.cityList = CityData.getBankDictionaryList(dataBeans);
        } else if (CityActivity.selectProvinceJHV3.equals(activity.selectType)) {
            List dataBeans = (List) activity.extras.getSerializable("mPrivinceList");
            activity.cityList = CityData.getProvinceJHV3(dataBeans);
        } else if (CityActivity.selectProvinceCityJHV3.equals(activity.selectType)) {
            List dataBeans = (List) activity.extras.getSerializable("mPrivinceCityList");
            activity.cityList = CityData.getProvinceCityJHV3(dataBeans);
        } else if (CityActivity.selectProvinceCityCountyJHV3.equals(activity.selectType)) {
            List dataBeans = (List) activity.extras.getSerializable("mPrivinceCityCountyList");
            activity.cityList = CityData.getProvinceCityCountyJHV3(dataBeans);
        } else if (CityActivity.selectBankProvinceJHV3.equals(activity.selectType)) {
            List dataBeans = (List) activity.extras.getSerializable("mBankPrivinceList");
            activity.cityList = CityData. getBankProvinceJHV3(dataBeans);
        } else if (CityActivity.selectBankProvinceCityBankOpenJHV3.equals(activity.selectType)) {
            List dataBeans = (List) activity.extras.getSerializable("mOpenBankList");
            activity.cityList = CityData. getOpenBankJHV3(dataBeans);
        } else if (CityActivity.selectProvinceCityAdvancedQuick.equals(activity.selectType)) {
            // Reads the same key and uses the same converter as the selectProvinceJHV3 branch, so
            // both types produce the same list.
            List dataBeans = (List) activity.extras.getSerializable("mPrivinceList");
            activity.cityList = CityData.getProvinceJHV3(dataBeans);
        } else if (CityActivity.selectJhBusinessList.equals(activity.selectType)) {
            List dataBeans = (List) activity.extras.getSerializable("mJHBusinessList");
            activity.cityList = CityData.getJHBusinessList(dataBeans);
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.hideLoading();
                // A new adapter is created on every run, so the list view shows the cityList just
                // built rather than data held by an earlier adapter.
                activity.cityAdapter = new InfoListAdapter(
                        activity,
                        R.layout.listitem_citylist,
                        activity.cityList
                );
                activity.cityListView.setAdapter(activity.cityAdapter);
            }
        });
    }
}
