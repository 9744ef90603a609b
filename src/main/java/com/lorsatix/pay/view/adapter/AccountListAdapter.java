/*
 * Turns a list of user-info records into rows that show each account's photo, masked mobile number
 * and a mark for the account currently logged in. For each position, getView reads the record and
 * loads the photo through Picasso. It then compares the record's mobile with the value stored
 * under "mobile" in the preferences returned by PrefsHelper. The list passed to the constructor is
 * kept as is, not copied, so later changes to it appear when the list is redrawn.
 */
package com.lorsatix.pay.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.activity.BaseActivity;
import com.lorsatix.pay.view.javabean.GetUserInfo;
import com.squareup.picasso.Picasso;

import app.util3.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

public class AccountListAdapter extends BaseAdapter {
	public Context context;
	public List<GetUserInfo.DataBean> accountList = new ArrayList<>();

	public AccountListAdapter(Context context, List<GetUserInfo.DataBean> accountList) {
		this.context = context;
		this.accountList = accountList;
		PrefsHelper.getPrefs();
	}

	@Override
	public int getCount() {
		return accountList.size();
	}

	@Override
	public Object getItem(int position) {
		return accountList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are just positions, so the same record gets a different id if the list order
		// changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView != null && convertView.getTag() != null) {
			holder = (ViewHolder) convertView.getTag();
		} else {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_account, null);
			holder = new ViewHolder(convertView);
		}
		GetUserInfo.DataBean dataBean = accountList.get(position);
		//设置用户头像
		String logoUrl = dataBean.getLogoUrl();
		if (logoUrl != null && !TextUtils.isEmpty(logoUrl)) {
			// The placeholder drawable shows in the row until Picasso finishes loading the logo.
			Picasso.get().load(logoUrl).placeholder(R.drawable.xiala_menxin).into(holder.userPhotoIv);
		} else {
			// Cancelling any pending load for this ImageView stops an earlier row's photo request
			// from landing in a view that now shows a record without a logo.
			Picasso.get().cancelRequest(holder.userPhotoIv);
			holder.userPhotoIv.setImageResource(R.drawable.xiala_menxin);
		}
		//手机号
		String mobile = dataBean.getMobile();
		if (!TextUtils.isEmpty(mobile)) {
			// Only a non-empty number is masked; a null or empty mobile passes to setText
			// unchanged.
			mobile = BaseActivity.maskName(mobile);
		}
		holder.accountNumTv.setText(mobile);
		// Read on every row. An unset key yields the empty string, which matches no record that
		// has a non-empty mobile.
		String loginAccountMobile = PrefsHelper.getPrefs().getString("mobile", "");
		//判断是当前登录的账号
		if (loginAccountMobile.equals(dataBean.getMobile())) {
			// The comparison uses the record's raw mobile, not the masked text shown in the row.
			holder.selectStatusIv.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

	/**
	 * The ButterKnife call in the constructor fills the three annotated fields from the row view.
	 */
	public static class ViewHolder {
		@BindView(R.id.userPhotoIv)
		public ImageView userPhotoIv;
		@BindView(R.id.accountNumTv)
		public TextView accountNumTv;
		@BindView(R.id.selectStatusIv)
		public ImageView selectStatusIv;

		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
