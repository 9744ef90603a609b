/*
 * Joins PayCallbackL with the swiper library's SwipeListener, so one object receives both
 * presenter results and swipe events.
 */
package app.pay.net.contract;

import com.pax.cswiper.api.SwipeListener;

public interface SwipeCallback extends PayCallbackL, SwipeListener {

}
