package com.lorsatix.pay.view.javabean;

import app.pay.citylist.IndexableItem;
import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the rows of the backend's province, city, bank and branch lists into CityActivity's
 * indexed rows (CityItem), each sorted under the first letter of its name's pinyin.
 */
public class CityData {

    /** The cities offered when a city is picked by hand; "&" marks the hot ones shown first. */
    public static final String[] CITIES = {"&北京", "&上海", "&广州", "&深圳", "&杭州", "&成都",
            "北京", "上海", "天津", "重庆", "石家庄", "太原", "呼和浩特", "沈阳", "大连", "长春",
            "哈尔滨", "南京", "苏州", "杭州", "宁波", "合肥", "福州", "厦门", "南昌", "济南", "青岛",
            "郑州", "武汉", "长沙", "广州", "深圳", "东莞", "佛山", "南宁", "海口", "成都", "贵阳",
            "昆明", "拉萨", "西安", "兰州", "西宁", "银川", "乌鲁木齐", "香港", "澳门", "台北"};

    public static List<IndexableItem> getSampleContactList() {
        List<IndexableItem> items = new ArrayList<>();
        for (String city : CITIES) {
            items.add(item(city, 0, null, null));
        }
        return items;
    }

    public static List<IndexableItem> getBankProvinceList(List<GetBankProvinceName.RowsBean> rows) {
        List<IndexableItem> items = new ArrayList<>();
        for (GetBankProvinceName.RowsBean row : rows) {
            items.add(item(row.getProvinceName(), 0, null, null));
        }
        return items;
    }

    public static List<IndexableItem> getBankProvinceListNew(List<GetBankProvinceNameNew.RowsBean> rows) {
        List<IndexableItem> items = new ArrayList<>();
        for (GetBankProvinceNameNew.RowsBean row : rows) {
            items.add(item(row.getProvinceName(), 0, null, null));
        }
        return items;
    }

    public static List<IndexableItem> getBankList(List<GetBankName.RowsBean> rows) {
        List<IndexableItem> items = new ArrayList<>();
        for (GetBankName.RowsBean row : rows) {
            items.add(item(row.getBankName(), 0, null, row.getBankName()));
        }
        return items;
    }

    public static List<IndexableItem> getAllBankList(List<GetAllBankName.RowsBean> rows) {
        List<IndexableItem> items = new ArrayList<>();
        for (GetAllBankName.RowsBean row : rows) {
            items.add(item(row.getBankName(), 0, null, row.getBankName()));
        }
        return items;
    }

    public static List<IndexableItem> getBankDictionaryList(List<GetBankDictionary.RowsBean> rows) {
        List<IndexableItem> items = new ArrayList<>();
        for (GetBankDictionary.RowsBean row : rows) {
            items.add(item(row.getBranchName(), 0, row.getSbNo(), row.getBankName()));
        }
        return items;
    }

    public static List<IndexableItem> getBankCityList(List<GetBankCityName.RowsBean> rows) {
        List<IndexableItem> items = new ArrayList<>();
        for (GetBankCityName.RowsBean row : rows) {
            items.add(item(row.getCityName(), 0, null, null));
        }
        return items;
    }

    public static List<IndexableItem> getProvinceJHV3(List<GetProvince_JHV3.RowsBean> rows) {
        List<IndexableItem> items = new ArrayList<>();
        for (GetProvince_JHV3.RowsBean row : rows) {
            items.add(item(row.getArea_name(), row.getId(), null, null));
        }
        return items;
    }

    public static List<IndexableItem> getProvinceCityJHV3(List<GetCity_JHV3.RowsBean> rows) {
        return getAdvancedQuickCity(rows);
    }

    public static List<IndexableItem> getAdvancedQuickCity(List<GetCity_JHV3.RowsBean> rows) {
        List<IndexableItem> items = new ArrayList<>();
        for (GetCity_JHV3.RowsBean row : rows) {
            items.add(item(row.getArea_name(), row.getId(), null, null));
        }
        return items;
    }

    public static List<IndexableItem> getProvinceCityCountyJHV3(List<GetCounty_JHV3.RowsBean> rows) {
        List<IndexableItem> items = new ArrayList<>();
        for (GetCounty_JHV3.RowsBean row : rows) {
            items.add(item(row.getArea_name(), row.getId(), null, null));
        }
        return items;
    }

    public static List<IndexableItem> getBankProvinceJHV3(List<GetBankProvice_JHV3.RowsBean> rows) {
        List<IndexableItem> items = new ArrayList<>();
        for (GetBankProvice_JHV3.RowsBean row : rows) {
            items.add(item(row.getArea_name(), row.getId(), null, null));
        }
        return items;
    }

    public static List<IndexableItem> getBankProvinceCityJHV3(List<GetBankCity_JHV3.RowsBean> rows) {
        List<IndexableItem> items = new ArrayList<>();
        for (GetBankCity_JHV3.RowsBean row : rows) {
            items.add(item(row.getArea_name(), row.getId(), null, null));
        }
        return items;
    }

    public static List<IndexableItem> getBankJHV3(List<GetCityBank_JHV3.RowsBean> rows) {
        List<IndexableItem> items = new ArrayList<>();
        for (GetCityBank_JHV3.RowsBean row : rows) {
            items.add(item(row.getBankName(), row.getId(), null, row.getBankName()));
        }
        return items;
    }

    public static List<IndexableItem> getOpenBankJHV3(List<GetCityBranch_JHV3.RowsBean> rows) {
        List<IndexableItem> items = new ArrayList<>();
        for (GetCityBranch_JHV3.RowsBean row : rows) {
            items.add(item(row.getBranchName(), row.getId(), row.getSbNo(), null));
        }
        return items;
    }

    public static List<IndexableItem> getJHBusinessList(List<GetJHBusiness.RowsBean> rows) {
        List<IndexableItem> items = new ArrayList<>();
        for (GetJHBusiness.RowsBean row : rows) {
            items.add(item(row.getName(), row.getId(), null, null));
        }
        return items;
    }

    public static CityItem item(String name, int id, String sbNo, String bankName) {
        return new CityItem(name, pinyin(name), id, sbNo, bankName);
    }

    /** The name's pinyin in capitals, without tones; other characters are kept as they are. */
    public static String pinyin(String name) {
        if (name == null) {
            return null;
        }
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        StringBuilder builder = new StringBuilder();
        for (char c : name.toCharArray()) {
            String[] readings = null;
            try {
                readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                readings = null;
            }
            builder.append(readings != null && readings.length > 0 ? readings[0] : String.valueOf(Character.toUpperCase(c)));
        }
        return builder.toString();
    }
}
