/*
 * Empty holder type with no fields or methods.
 */
package com.lorsatix.pay.view.adapter;

public class ElectronicSignatureAdapter$ViewHolder {
}
