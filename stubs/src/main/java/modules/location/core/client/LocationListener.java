package modules.location.core.client;

/** Stand-in (renamed name of AMap's location listener, not served). */
public interface LocationListener {
    void onLocationChanged(LocationResult location);
}
