/*
 * Holds the model name view for one row; its binding class assigns modelNameTv and later clears
 * it.
 */
package com.lorsatix.pay.view.adapter;

import android.widget.TextView;

import butterknife.BindView;

import com.lorsatix.pay.R;

/**
 * A model's row: its name.
 */
public class PosTypeNewListAdapter$ViewHolder {
    @BindView(R.id.model_name_tv) public TextView modelNameTv;
}
