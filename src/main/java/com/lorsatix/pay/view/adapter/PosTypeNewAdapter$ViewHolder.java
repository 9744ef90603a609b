package com.lorsatix.pay.view.adapter;

/**
 * Has no fields, so nothing can be bound into it.
 */
public class PosTypeNewAdapter$ViewHolder {
}
