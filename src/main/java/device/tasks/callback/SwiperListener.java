/*
 * Declares an empty listener type beside the swiper callback class.
 */
package device.tasks.callback;

/**
 * It has no methods, so implementing it requires nothing.
 */
public interface SwiperListener {
}
