/*
 * Shows the user's coupons in one of two modes chosen by the launching intent. Browse mode has
 * unused/used/expired status tabs and a pay-type filter grid. Select mode lists service coupons
 * and hands the chosen one back to the caller as a result. Each query goes out through the
 * presenter, and its response arrives in onSuccess, which branches on the result type: coupon
 * lists fill the list and the tab counts, and type rows fill the type grid. Click handlers change
 * couponStatus or couponPayType, clear couponList, show the wait indicator and query again.
 */
package com.lorsatix.pay.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.adapter.CouponListAdapter;
import com.lorsatix.pay.view.adapter.CouponTypeListAdapter;
import com.lorsatix.pay.view.application.MyApplication;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.javabean.GetCouponList;
import com.lorsatix.pay.view.javabean.GetZDCouponList;
import com.umeng.message.PushAgent;

import app.api.ApiUrls;
import app.pay.core.net.PayApi;
import app.pay.callback.PayApiClient;
import app.pay.callback.ZDCouponListCallback;
import app.pay.net.contract.PayCallbackP;
import app.pay.presenter.PayRecordPresenter;
import app.util3.AppUtils;
import app.view.listener.CouponListCallback;
import app.view.listener.CouponListListener;
import app.view.listener.CouponTypeListListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的优惠券界面
 */

public class CouponListActivity extends BaseActivity {

    @BindView(R.id.coupon_list_action_bar)
    public ActionBarView couponListActionBar;
    @BindView(R.id.type_title_tv)
    public TextView typeTitleTv;
    @BindView(R.id.confirm_tv)
    public TextView confirmTv;
    @BindView(R.id.coupon_bottom_line_iv)
    public ImageView couponBottomLineIv;
    @BindView(R.id.coupon_type_gv)
    public GridView couponTypeGv;
    @BindView(R.id.coupon_type_all_rb)
    public RadioButton couponTypeAllRb;
    @BindView(R.id.coupon_type_fee_rb)
    public RadioButton couponTypeFeeRb;
    @BindView(R.id.coupon_type_svip_rb)
    public RadioButton couponTypeSvipRb;
    @BindView(R.id.top_radio_group)
    public RadioGroup topRadioGroup;
    @BindView(R.id.normal_coupon_rb)
    public RadioButton normalCouponRb;
    @BindView(R.id.used_coupon_rb)
    public RadioButton usedCouponRb;
    @BindView(R.id.expired_coupon_rb)
    public RadioButton expiredCouponRb;
    @BindView(R.id.coupon_lv)
    public ListView couponLv;
    @BindView(R.id.coupon_empty_tv)
    public TextView couponEmptyTv;

    public CouponTypeListAdapter couponTypeListAdapter;
    public CouponListAdapter couponListAdapter;

    /**
     * Set to this activity in onCreate; the click handlers use it to load arrow and highlight
     * drawables through ContextCompat.
     */
    public Context context;

    /**
     * 是否是选择模式，默认是 false。
     */
    public boolean selectMode = false;
    /**
     * Taken from the "selectedCouponId" extra and turned into "" when absent, so it is never null
     * when passed to the list adapter or returned in the result intent.
     */
    public String selectedCouponId = "";
    /**
     * Together with selectedCouponMinMoney, copied in onSuccess from the list item whose id equals
     * selectedCouponId and returned as "couponMoney" and "couponMinMoney" on confirm; both keep
     * their earlier values (0 at first) when no item matches.
     */
    public int selectedCouponMoney = 0;
    public int selectedCouponMinMoney = 0;

    /**
     * Rows shown by the list adapter; onSuccess only appends to it, so every handler that
     * re-queries clears it first, otherwise a new response would be added below the old rows.
     */
    public List<GetCouponList.DataBean.CouponListBean> couponList = new ArrayList<>();
    /**
     * Appended to by each type-list response; its size also decides the grid's column count when
     * there are fewer than two types.
     */
    public List<GetZDCouponList.RowsBean> couponTypeList = new ArrayList<>();

    /**
     * Current status tab, passed as the first queryCoupons argument and used to pick the
     * empty-list message.
     */
    public int couponStatus = GetCouponList.COUPON_STATUS_NORMAL;
    /**
     * Pay-type filter: defaults to 2, is overridden by the "mCouponPayType" extra, is matched
     * against type rows to preselect the title, and is replaced by the three type buttons.
     */
    public int couponPayType = 2;

    public String couponType;
    public Intent intent;
    /**
     * Holds a PayRecordPresenter; onCreate casts it back to that class to reach its payApi field.
     */
    public PayCallbackP presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_list);
        // Must run before any bound field is touched; the generated binding assigns the views and
        // wires their clicks to onViewClicked.
        ButterKnife.bind(this);

        MyApplication.getInstance().addActivity(this);
        PushAgent.getInstance(this).onAppStart();

        context = this;

        intent = getIntent();
        // All four extras are optional: select mode defaults to false, pay type to 2, and the
        // coupon id is normalized just below.
        selectMode = intent.getBooleanExtra("isSelectMode", false);
        couponType = intent.getStringExtra("coupon_type");
        selectedCouponId = intent.getStringExtra("selectedCouponId");
        couponPayType = intent.getIntExtra("mCouponPayType", 2);
        if (selectedCouponId == null) {
            selectedCouponId = "";
        }
        /** 初始化所有 */
        couponListAdapter = new CouponListAdapter(this, selectMode, selectedCouponId);
        // The adapters are created after selectMode, selectedCouponId and couponPayType are read,
        // because their constructors take those values.
        presenter = new PayRecordPresenter(this);
        couponTypeListAdapter = new CouponTypeListAdapter(this, couponPayType);

        /** 设置 topbar */
        setupActionBar(couponListActionBar, getString(R.string.coupon), "", 2, new CouponListCallback(this));
        if ("discount_rate".equals(couponType)) {
            // 费率券
        } else if ("discount_coupon".equals(couponType)) {
            // 优惠券
        }
        couponTypeGv.setAdapter(couponTypeListAdapter);
        couponTypeListAdapter.setCheckListener(new CouponTypeListListener(this));
        // Select mode shows a Done button and the confirm text, hides the status tabs, and removes
        // the title's arrow drawable so the title no longer looks expandable; onViewClicked also
        // ignores title taps in this mode.
        if (selectMode) {
            couponListActionBar.setRightBtnStyle(getString(R.string.done), com.lorsatix.pay.R.color.colorPrimary);
            topRadioGroup.setVisibility(View.GONE);
            typeTitleTv.setText(R.string.coupon);
            typeTitleTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            // 选择优惠券时只显示服务券
            confirmTv.setVisibility(View.VISIBLE);
            couponLv.setEnabled(true);
        } else { // 优惠券
            // Browse mode: the tab labels start with a count of 0 and are rewritten once a
            // response brings its summary.
            couponListActionBar.hideBottomLine();
            couponBottomLineIv.setVisibility(View.GONE);
            topRadioGroup.setVisibility(View.VISIBLE);
            normalCouponRb.setText(String.format(getString(R.string.normal_coupon), 0));
            usedCouponRb.setText(String.format(getString(R.string.used_coupon), 0));
            expiredCouponRb.setText(String.format(getString(R.string.expired_coupon), 0));

            // 获取优惠券类型列表
            PayApi payApi = ((PayRecordPresenter) presenter).payApi;
            // The type list is requested only when the presenter's payApi is present; it is cast
            // to PayApiClient so its listener can be passed to the callback.
            if (payApi != null) {
                PayApiClient client = (PayApiClient) payApi;
                AppUtils.execute(ApiUrls.GET_ZD_COUPON_LIST, new ZDCouponListCallback(client, client.listener));
            }
        }
        /** 设置 listView 和监听器 */
        couponLv.setAdapter(couponListAdapter);
        couponListAdapter.setCheckListener(new CouponListListener(this));
        /** 获取优惠券列表信息 */
        showToggle(getString(R.string.please_wait), false);

        // Both modes start on the unused status. Select mode always asks for service-fee coupons
        // whatever couponPayType holds, while browse mode uses couponPayType and marks the unused
        // tab as checked.
        if (selectMode) {
            presenter.queryCoupons(couponStatus, GetCouponList.COUPON_PAY_TYPE_SERVICE, GetCouponList.SOURCE_TYPE_ALL, 0);
        } else {
            normalCouponRb.setChecked(true);
            presenter.queryCoupons(couponStatus, couponPayType, GetCouponList.SOURCE_TYPE_ALL, 0);
        }
    }

    /**
     * Result objects of any other type are ignored; only the coupon-list branch hides the loading
     * indicator.
     */
    @Override
    public void onSuccess(Object object) {
        if (object instanceof GetCouponList) {
            hideLoading();
            GetCouponList result = (GetCouponList) object;
            if (result == null) {
                return;
            }
            GetCouponList.DataBean dataBean = result.getData();
            if (dataBean == null) {
                return;
            }
            // Without a summary all three tab counts are reset to 0, so counts from an earlier
            // filter do not remain on screen.
            GetCouponList.DataBean.SummaryBean summary = dataBean.getSummary();
            if (summary == null) {
                normalCouponRb.setText(String.format(getString(R.string.normal_coupon), 0));
                usedCouponRb.setText(String.format(getString(R.string.used_coupon), 0));
                expiredCouponRb.setText(String.format(getString(R.string.expired_coupon), 0));
            } else {
                normalCouponRb.setText(String.format(getString(R.string.normal_coupon), summary.getNotUsedCount()));
                usedCouponRb.setText(String.format(getString(R.string.used_coupon), summary.getAlreadyUsedCount()));
                expiredCouponRb.setText(String.format(getString(R.string.expired_coupon), summary.getExpiredCount()));
            }
            List<GetCouponList.DataBean.CouponListBean> list = dataBean.getCouponList();
            // For an empty page the list is hidden and the method returns before the adapter is
            // updated. The unused status gets its own message, while used and expired share the
            // other one.
            if (dataBean.getCouponList().size() == 0) {
                couponEmptyTv.setVisibility(View.VISIBLE);
                couponLv.setVisibility(View.GONE);
                if (couponStatus == GetCouponList.COUPON_STATUS_NORMAL) {
                    couponEmptyTv.setText(R.string.coupon_empty_normal);
                } else {
                    couponEmptyTv.setText(R.string.coupon_empty_used);
                }
                return;
            }
            couponEmptyTv.setVisibility(View.GONE);
            couponLv.setVisibility(View.VISIBLE);
            // Each item is checked only when its id equals selectedCouponId. For example, with ids
            // A and B and B selected, A is unchecked, B is checked, and B's money and minimum pay
            // amount are stored.
            for (int i = 0; i < list.size(); i++) {
                GetCouponList.DataBean.CouponListBean couponListBean = list.get(i);
                if (couponListBean.getId().equals(selectedCouponId)) {
                    couponListBean.setChecked(true);
                    selectedCouponMoney = couponListBean.getCouponMoney();
                    selectedCouponMinMoney = couponListBean.getMinPayMoney();
                } else {
                    couponListBean.setChecked(false);
                }
                // Items are appended, not replaced; initial loading starts from the empty field,
                // and later queries rely on the click handlers clearing the list.
                couponList.add(couponListBean);
            }
            if (couponList.size() == 0) {
                couponEmptyTv.setVisibility(View.VISIBLE);
                couponLv.setVisibility(View.GONE);
                if (couponStatus == GetCouponList.COUPON_STATUS_NORMAL) {
                    couponEmptyTv.setText(R.string.coupon_empty_normal);
                } else {
                    couponEmptyTv.setText(R.string.coupon_empty_used);
                }
                return;
            }
            // The adapter receives the accumulated list and then redraws.
            couponListAdapter.setCoupons(couponList);
            couponListAdapter.notifyDataSetChanged();

        } else if (object instanceof GetZDCouponList) {
            GetZDCouponList result = (GetZDCouponList) object;
            if (result == null) {
                return;
            }
            List<GetZDCouponList.RowsBean> list = result.getRows();
            // New rows are appended to rows from any earlier response.
            couponTypeList.addAll(list);

            // With 0 or 1 types the grid gets exactly that many columns; otherwise it keeps the
            // column count from the layout.
            if (couponTypeList.size() < 2) {
                couponTypeGv.setNumColumns(couponTypeList.size());
            }

            // A row whose pay type equals couponPayType is marked checked and its title is shown;
            // if several rows match, the last title shown wins.
            for (int i = 0; i < list.size(); i++) {
                GetZDCouponList.RowsBean rowsBean = list.get(i);
                if (rowsBean.getCouponPayType() == couponPayType) {

                    String title = rowsBean.getTitle();
                    typeTitleTv.setText(title);

                    rowsBean.setChecked(true);
                }
            }
            couponTypeListAdapter.setTypes(couponTypeList);
            couponTypeListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Handles every id listed here; the binding class attaches a debounced listener for each one
     * that forwards to this method.
     */
    @OnClick({R.id.backTv, R.id.confirm_tv, R.id.coupon_type_all_rb, R.id.coupon_type_fee_rb,
            R.id.type_title_tv, R.id.coupon_type_svip_rb, R.id.normal_coupon_rb, R.id.used_coupon_rb,
            R.id.expired_coupon_rb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backTv:
                finish();// 退出
                break;
            // Returns RESULT_OK with the id and amounts as they stand at this moment; in browse
            // mode the confirm text is not made visible here.
            case R.id.confirm_tv: // 完成
                Intent intent = new Intent();
                intent.putExtra("selectedCouponId", selectedCouponId);
                intent.putExtra("couponMoney", selectedCouponMoney);
                intent.putExtra("couponMinMoney", selectedCouponMinMoney);
                setResult(RESULT_OK, intent);
                finish();
                break;
            // Toggles the type grid, and does nothing in select mode. While the grid is open the
            // status tabs turn INVISIBLE and keep their space; afterwards the three type buttons
            // are set to match couponPayType.
            case R.id.type_title_tv:
                if (selectMode) {
                    return;
                }
                if (couponTypeGv.getVisibility() == View.VISIBLE) {    //收起
                    typeTitleTv.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            ContextCompat.getDrawable(context, R.drawable.btn_arrow_down_black), null);
                    couponTypeGv.setVisibility(View.GONE);
                    topRadioGroup.setVisibility(View.VISIBLE);
                } else {    //显示
                    typeTitleTv.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            ContextCompat.getDrawable(context, R.drawable.btn_arrow_up_black), null);
                    couponTypeGv.setVisibility(View.VISIBLE);
                    topRadioGroup.setVisibility(View.INVISIBLE);
                }

                couponTypeAllRb.setChecked(couponPayType == GetCouponList.COUPON_PAY_TYPE_ALL);
                couponTypeFeeRb.setChecked(couponPayType == GetCouponList.COUPON_PAY_TYPE_SERVICE);
                couponTypeSvipRb.setChecked(couponPayType == GetCouponList.COUPON_PAY_TYPE_SVIP);
                break;
            // Each type button follows the same order: set the title, collapse the grid to
            // INVISIBLE, store the new pay type, check only itself, clear the rows, show the wait
            // indicator and query with the current status.
            case R.id.coupon_type_all_rb:    // 不限
                typeTitleTv.setText(R.string.no_limit);
                typeTitleTv.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        ContextCompat.getDrawable(context, R.drawable.btn_arrow_down_black), null);
                couponTypeGv.setVisibility(View.INVISIBLE);
                topRadioGroup.setVisibility(View.VISIBLE);
                couponPayType = GetCouponList.COUPON_PAY_TYPE_ALL;
                couponTypeAllRb.setChecked(true);
                couponTypeFeeRb.setChecked(false);
                couponTypeSvipRb.setChecked(false);

                couponList.clear();
                couponListAdapter.notifyDataSetChanged();
                showToggle(getString(R.string.please_wait), false);
                presenter.queryCoupons(couponStatus, couponPayType, GetCouponList.SOURCE_TYPE_ALL, 0);
                break;
            // Same order as the "no limit" case, with the service pay type.
            case R.id.coupon_type_fee_rb: // 通道费
                typeTitleTv.setText(R.string.fee);
                typeTitleTv.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        ContextCompat.getDrawable(context, R.drawable.btn_arrow_down_black), null);
                couponTypeGv.setVisibility(View.INVISIBLE);
                topRadioGroup.setVisibility(View.VISIBLE);
                couponPayType = GetCouponList.COUPON_PAY_TYPE_SERVICE;
                couponTypeAllRb.setChecked(false);
                couponTypeFeeRb.setChecked(true);
                couponTypeSvipRb.setChecked(false);

                couponList.clear();
                couponListAdapter.notifyDataSetChanged();
                showToggle(getString(R.string.please_wait), false);
                presenter.queryCoupons(couponStatus, couponPayType, GetCouponList.SOURCE_TYPE_ALL, 0);
                break;
            // Same order again, with the SVIP pay type.
            case R.id.coupon_type_svip_rb: // 会员费
                typeTitleTv.setText(R.string.vip_member_fee);
                typeTitleTv.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        ContextCompat.getDrawable(context, R.drawable.btn_arrow_down_black), null);
                couponTypeGv.setVisibility(View.INVISIBLE);
                topRadioGroup.setVisibility(View.VISIBLE);
                couponPayType = GetCouponList.COUPON_PAY_TYPE_SVIP;
                couponTypeAllRb.setChecked(false);
                couponTypeFeeRb.setChecked(false);
                couponTypeSvipRb.setChecked(true);

                couponList.clear();
                couponListAdapter.notifyDataSetChanged();
                showToggle(getString(R.string.please_wait), false);
                presenter.queryCoupons(couponStatus, couponPayType, GetCouponList.SOURCE_TYPE_ALL, 0);
                break;
            // The status tabs set their checked state and blue background by hand, so exactly one
            // tab is highlighted. They then store the new status and query again with the current
            // pay type.
            case R.id.normal_coupon_rb: // 未使用
                normalCouponRb.setChecked(true);
                usedCouponRb.setChecked(false);
                expiredCouponRb.setChecked(false);

                normalCouponRb.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_blue_50));
                usedCouponRb.setBackground(null);
                expiredCouponRb.setBackground(null);

                couponStatus = GetCouponList.COUPON_STATUS_NORMAL;
                couponList.clear();
                couponListAdapter.notifyDataSetChanged();
                showToggle(getString(R.string.please_wait), false);
                presenter.queryCoupons(couponStatus, couponPayType, GetCouponList.SOURCE_TYPE_ALL, 0);
                break;
            case R.id.used_coupon_rb:   // 已使用
                normalCouponRb.setChecked(false);
                usedCouponRb.setChecked(true);
                expiredCouponRb.setChecked(false);

                normalCouponRb.setBackground(null);
                usedCouponRb.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_blue_50));
                expiredCouponRb.setBackground(null);

                couponStatus = GetCouponList.COUPON_STATUS_USED;
                couponList.clear();
                couponListAdapter.notifyDataSetChanged();
                showToggle(getString(R.string.please_wait), false);
                presenter.queryCoupons(couponStatus, couponPayType, GetCouponList.SOURCE_TYPE_ALL, 0);
                break;
            case R.id.expired_coupon_rb:    // 已过期
                normalCouponRb.setChecked(false);
                usedCouponRb.setChecked(false);
                expiredCouponRb.setChecked(true);

                normalCouponRb.setBackground(null);
                usedCouponRb.setBackground(null);
                expiredCouponRb.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_blue_50));

                couponStatus = GetCouponList.COUPON_STATUS_EXPIRED;
                couponList.clear();
                couponListAdapter.notifyDataSetChanged();
                showToggle(getString(R.string.please_wait), false);
                presenter.queryCoupons(couponStatus, couponPayType, GetCouponList.SOURCE_TYPE_ALL, 0);
                break;
            default:
                break;
        }
    }
}
