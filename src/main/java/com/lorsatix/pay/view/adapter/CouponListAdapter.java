/*
 * Renders coupon rows, picking amount text, validity text, colours and a status badge from each
 * coupon's pay type and status, and optionally lets the user pick a single coupon. Rows are
 * recycled through a ViewHolder stored as the view's tag. When selectable, a radio click casts
 * checkListener to CouponListListener and toggles checked flags in that listener's activity coupon
 * list. It copies the chosen id and amounts onto the activity, then gives the activity's coupon
 * adapter the new selectedId and list and redraws. On every redraw, the radio state and each
 * bean's checked flag are rebuilt from selectedId, so selectedId decides what is shown as
 * selected.
 */
package com.lorsatix.pay.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.activity.CouponListActivity;
import com.lorsatix.pay.view.javabean.GetCouponList;

import androidx.core.content.ContextCompat;
import app.util3.MoneyFormatter;
import app.view.listener.CouponListListener;

import java.util.ArrayList;
import java.util.List;

import me.grantland.widget.AutofitTextView;

public class CouponListAdapter extends BaseAdapter {
    public Context context;
    /**
     * Shown as given; setCoupons replaces it without copying, and getView writes desc and checked
     * flags back into these beans.
     */
    public List<GetCouponList.DataBean.CouponListBean> coupons = new ArrayList<>();
    /**
     * True shows a radio button on usable coupons; false shows their source text instead.
     */
    public boolean selectable = false;
    /**
     * Compared with equals in getView, so it must not be null; the click handler stores "" in
     * place of null.
     */
    public String selectedId = "";

    public CouponListAdapter(Context c, boolean selectable, String selectedId) {
        this.context = c;
        this.selectable = selectable;
        this.selectedId = selectedId;
    }

    @Override
    public int getCount() {
        return coupons.size();
    }

    @Override
    public Object getItem(int position) {
        return coupons.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids follow row order rather than coupon identity.
        return position;
    }

    @SuppressWarnings("ResultOfMethodCallIgnored")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a view carrying a holder tag is reused; otherwise a new row is inflated and tagged.
        if (convertView != null && convertView.getTag() != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_coupon_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        final GetCouponList.DataBean.CouponListBean coupon = coupons.get(position);

        int payType = coupon.getCouponPayType();
        // Pay type 1 shows the money symbol, the condition line and a formatted coupon amount. Pay
        // type 2 hides both and shows the fee as a number. Any other value leaves these views as
        // the recycled row last set them.
        if (payType == 1) {
            holder.moneySymbolTv.setVisibility(View.VISIBLE);
            holder.couponConditionTv.setVisibility(View.VISIBLE);
            String money = MoneyFormatter.formatMoney(coupon.getCouponMoney());
            holder.couponMoneyTv.setText(money);
        } else if (payType == 2) {
            holder.moneySymbolTv.setVisibility(View.GONE);
            holder.couponConditionTv.setVisibility(View.GONE);
            Number fee = coupon.getCouponFee();
            holder.couponMoneyTv.setText(MoneyFormatter.formatNumber(fee.floatValue()));
        }

        // The condition text is rebuilt on every bind and stored back into the bean through
        // setDesc. A minimum of 0 uses the no-condition string; any other value is formatted and
        // put into the condition template.
        int minMoney = coupon.getMinPayMoney();

        if (minMoney == 0) {
            coupon.setDesc(context.getString(R.string.item_coupon_zero_condition));
        } else {
            coupon.setDesc(String.format(context.getString(R.string.item_coupon_condition), MoneyFormatter.formatMoney(minMoney)));
        }

        holder.couponConditionTv.setText(coupon.getDesc());

        int status = coupon.getStatus();
        holder.couponTypeTv.setText(coupon.getTitle());


        String insertDate = coupon.getInsertDate();
        String exDateTime = coupon.getExDateTime();

        //根据优惠券使用类型不同显示相应的有效期文字
        if (!TextUtils.isEmpty(insertDate) && !TextUtils.isEmpty(exDateTime)) {
            // Validity is shown only when both dates are present. A used pay-type-2 coupon shows
            // the date range, other pay-type-2 coupons show a day count, and pay-type-1 coupons
            // always show the range.
            if (payType == 2) {
                if (status == GetCouponList.COUPON_STATUS_USED) {//已使用
                    holder.couponExpiredDateTv.setText("有效期 " + insertDate + " - " + exDateTime);
                } else {
                    holder.couponExpiredDateTv.setText("有效期 " + coupon.getUseDay() + " 天");
                }
            } else if (payType == 1) {
                holder.couponExpiredDateTv.setText("有效期 " + insertDate + " - " + exDateTime);
            }
        } else {
            // Cleared explicitly so a recycled row does not keep another coupon's validity text.
            holder.couponExpiredDateTv.setText("");
        }

        // Expired and used coupons cannot be picked: the radio is hidden, the source is shown and
        // the texts turn grey.
        if (status == GetCouponList.COUPON_STATUS_EXPIRED || status == GetCouponList.COUPON_STATUS_USED) {
            //不可使用或者已使用
            holder.couponItemRb.setVisibility(View.GONE);
            holder.couponChannelTv.setVisibility(View.VISIBLE);
            holder.couponChannelTv.setText(coupon.getSource());

            // Only a used pay-type-2 coupon keeps the normal background and title colour; every
            // other expired or used case gets the grey background and grey title.
            if (payType == 2 && status == GetCouponList.COUPON_STATUS_USED) {
                //已使用，
                holder.couponLeftLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.icon_coupon_left_bg));
                holder.couponTypeTv.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
            } else {
                holder.couponLeftLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.icon_coupon_left_gray_bg));
                holder.couponTypeTv.setTextColor(Color.parseColor("#B4B4B4"));
            }

            holder.countTv.setTextColor(Color.parseColor("#B4B4B4"));
            holder.couponExpiredDateTv.setTextColor(Color.parseColor("#B4B4B4"));
            holder.couponChannelTv.setTextColor(Color.parseColor("#B4B4B4"));

            //状态
            holder.statusIv.setImageResource(status == GetCouponList.COUPON_STATUS_EXPIRED ? R.drawable.icon_coupon_left_expired : R
                    .drawable.icon_coupon_left_used);

            holder.statusIv.setVisibility(View.VISIBLE);


        } else {

            // A usable coupon in selectable mode shows the radio, hides the badge and the source,
            // and restores normal colours that a recycled grey row may still carry.
            if (selectable) {
                holder.couponItemRb.setVisibility(View.VISIBLE);
                holder.statusIv.setVisibility(View.GONE);
                holder.couponChannelTv.setVisibility(View.GONE);

                holder.couponLeftLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.icon_coupon_left_bg));
                holder.couponTypeTv.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
                holder.countTv.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
                holder.couponExpiredDateTv.setTextColor(ContextCompat.getColor(context, R.color.colorTextNormal));
                holder.couponChannelTv.setTextColor(ContextCompat.getColor(context, R.color.colorTextNormal));

                // A new listener is attached on each bind and captures this row's coupon, so a
                // recycled radio always acts on the coupon it currently shows.
                holder.couponItemRb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // checkListener must be a CouponListListener set before the first click;
                        // the id must be non-null for the equals test below.
                        String id = coupon.getId();
                        CouponListListener listener = (CouponListListener) checkListener;
                        //切换所点优惠券的选中状态，其余优惠券取消选中
                        for (int i = 0; i < listener.activity.couponList.size(); i++) {
                            GetCouponList.DataBean.CouponListBean bean = listener.activity.couponList.get(i);
                            // Clicking the checked coupon again unchecks it and resets the
                            // activity's selection to "" and 0. Example: A is checked and B is
                            // clicked, so A becomes false and B true; clicking B again leaves
                            // nothing checked.
                            if (id.equals(bean.getId())) {
                                bean.setChecked(!bean.isChecked());
                                if (bean.isChecked()) {
                                    listener.activity.selectedCouponId = bean.getId();
                                    listener.activity.selectedCouponMoney = bean.getCouponMoney();
                                    listener.activity.selectedCouponMinMoney = bean.getMinPayMoney();
                                } else {
                                    CouponListActivity activity = listener.activity;
                                    activity.selectedCouponId = "";
                                    activity.selectedCouponMoney = 0;
                                    activity.selectedCouponMinMoney = 0;
                                }
                            } else {
                                bean.setChecked(false);
                            }
                        }
                        CouponListActivity activity = listener.activity;
                        CouponListAdapter adapter = activity.couponListAdapter;
                        String checkedId = activity.selectedCouponId;
                        // The activity's id becomes this adapter's selectedId, because getView
                        // derives radio states from selectedId rather than from the bean flags
                        // just set.
                        adapter.selectedId = checkedId != null ? checkedId : "";
                        adapter.notifyDataSetChanged();
                        CouponListAdapter listAdapter = listener.activity.couponListAdapter;
                        // The adapter is also pointed at the activity's list, so the redraw shows
                        // the beans whose flags were just toggled.
                        listAdapter.coupons = listener.activity.couponList;
                        listAdapter.notifyDataSetChanged();
                    }
                });

                // The bean flag is rewritten here as well, so after any redraw exactly the coupon
                // matching selectedId is marked checked, or none is.
                if (selectedId.equals(coupon.getId())) {
                    coupon.setChecked(true);

                    holder.couponItemRb.setChecked(true);

                } else {
                    coupon.setChecked(false);

                    holder.couponItemRb.setChecked(false);
                }
            } else {
                // In non-selectable mode a usable coupon shows its source instead of the radio and
                // uses the normal colours, including the condition text colour.
                holder.couponItemRb.setVisibility(View.GONE);
                holder.statusIv.setVisibility(View.GONE);
                holder.couponChannelTv.setVisibility(View.VISIBLE);

                holder.couponLeftLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.icon_coupon_left_bg));
                holder.couponConditionTv.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                holder.couponTypeTv.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
                holder.countTv.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));

                holder.couponExpiredDateTv.setTextColor(ContextCompat.getColor(context, R.color.colorTextNormal));
                holder.couponChannelTv.setTextColor(ContextCompat.getColor(context, R.color.colorTextNormal));

                holder.couponChannelTv.setText(coupon.getSource());
            }

        }

        return convertView;
    }

    /**
     * ButterKnife.bind finds the companion ViewBinding class, which fills these fields from the
     * row.
     */
    public static class ViewHolder {

        @BindView(R.id.moneySymbolTv)
        public TextView moneySymbolTv;
        @BindView(R.id.couponMoneyTv)
        public AutofitTextView couponMoneyTv;
        @BindView(R.id.couponConditionTv)
        public AutofitTextView couponConditionTv;
        @BindView(R.id.couponLeftLayout)
        public LinearLayout couponLeftLayout;

        @BindView(R.id.couponTypeTv)
        public TextView couponTypeTv;
        @BindView(R.id.countTv)
        public TextView countTv;
        @BindView(R.id.couponExpiredDateTv)
        public TextView couponExpiredDateTv;
        @BindView(R.id.couponChannelTv)
        public TextView couponChannelTv;
        @BindView(R.id.statusIv)
        public ImageView statusIv;
        @BindView(R.id.couponItemRb)
        public RadioButton couponItemRb;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Has no methods; the click handler only works when the object set here is a
     * CouponListListener, which exposes the activity.
     */
    public interface CouponCheckListener {
    }

    public CouponCheckListener checkListener;

    public void setCheckListener(CouponCheckListener checkListener) {
        this.checkListener = checkListener;
    }

    /**
     * The adapter does not refresh itself here; the caller must call notifyDataSetChanged.
     */
    public void setCoupons(List<GetCouponList.DataBean.CouponListBean> coupons) {
        this.coupons = coupons;
    }
}
