/*
 * Holds the producer name view for one row; its binding class assigns producerNameTv and clears it
 * again.
 */
package com.lorsatix.pay.view.adapter;

import android.widget.TextView;

import butterknife.BindView;

import com.lorsatix.pay.R;

/**
 * A producer's row: its name.
 */
public class PosTypeNewAdapter$ViewHolder {
    @BindView(R.id.producer_name_tv) public TextView producerNameTv;
}
