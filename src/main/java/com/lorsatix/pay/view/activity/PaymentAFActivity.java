/*
 * Adds nothing to PayMentActivity and inherits its whole payment flow.
 */
package com.lorsatix.pay.view.activity;

public class PaymentAFActivity extends PayMentActivity{
}
