/*
 * Finds the device position once and turns it into an address. start() checks permission, seeds
 * lastLocation from the last known network and GPS fixes, then registers GPS updates with a
 * 10-second timeout and network updates. The first fix from each provider is merged by
 * isBetterLocation, that provider's listener is removed, and lastLocation is reverse-geocoded for
 * the callback. stop() detaches callback, listeners and timer, so no later result is delivered.
 */
package app.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 地址信息帮助类
 */
public class LocationHelper {
    private final Context context;

    private final LocationManager locationManager;
    private Location lastLocation;
    private LocationCallback callback;
    private io.reactivex.rxjava3.disposables.Disposable timeoutSubscription;

    private final LocationListener networkListener = new EmptyLocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            onLocationFound(location, this);
        }
    };
    private final LocationListener gpsListener = new EmptyLocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            onLocationFound(location, this);
            // A GPS fix arrived, so the pending timeout must not fire.
            com.rxjava.rxlife.RxLife.dispose(timeoutSubscription);
        }
    };

    public LocationHelper(Context context) {
        // Keeps the application context, so the helper holds no reference to an Activity.
        this.context = context.getApplicationContext();
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * 比较两个String
     */
    private boolean equalsNullable(String provider1,
                                   String provider2) {
        if (provider1 == null) {
            return provider2 == null;
        }
        return provider1.equals(provider2);
    }

    /**
     * 超时了，删除GPS监听
     */
    private void onGpsTimeout(Long time) {
        // Removes only the GPS listener; network updates, if registered, keep running.
        locationManager.removeUpdates(gpsListener);
    }

    /**
     * 设置超时时间
     */
    private void startTimeout() {
        timeoutSubscription = io.reactivex.rxjava3.core.Observable.timer(10L, TimeUnit.SECONDS).
                observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onGpsTimeout);
    }

    public void stop() {
        callback = null;
        locationManager.removeUpdates(gpsListener);
        locationManager.removeUpdates(networkListener);
        com.rxjava.rxlife.RxLife.dispose(timeoutSubscription);
    }

    /**
     * 根据精度，提供者，时间判断是否是更好的地址信息
     */
    protected boolean isBetterLocation(Location location,
                                       Location currentBestLocation) {
        if (currentBestLocation == null) {
            return true;
        }

        long timeDelta = location.getTime() - currentBestLocation.getTime();
        // 至少2分钟比前一个更新
        boolean timeSignificantlyNewer = timeDelta > 2 * 60 * 1000;
        boolean timeSignificantlyOlder = timeDelta < -2 * 60 * 1000;
        boolean isNewer = timeDelta > 0;

        // Example: a fix 3 minutes newer is accepted at once and one 3 minutes older is rejected
        // at once; within two minutes either way, accuracy decides.
        if (timeSignificantlyNewer) {
            return true;
        } else if (timeSignificantlyOlder) {
            return false;
        }

        // Accuracy is a radius in metres, so smaller is better; the cast truncates, so 50.5
        // against 50.0 gives 0 and counts as equal.
        int accuracyDelta = (int) (location.getAccuracy() - currentBestLocation
                .getAccuracy());
        boolean accuracyIsLessAccurate = accuracyDelta > 0;
        boolean accuracyIsMoreAccurate = accuracyDelta < 0;
        boolean accuracyIsSignificantlyLessAccurate = accuracyDelta > 200;

        // accuracyEquals is true when both fixes share a provider, two null providers included.
        final boolean accuracyEquals = equalsNullable(
                location.getProvider(),
                currentBestLocation.getProvider());

        // Example: 30 m against 50 m gives delta -20 and is accepted; a newer 120 m fix against 50
        // m (delta 70) is accepted only from the same provider; a newer 300 m fix (delta 250) is
        // rejected.
        if (accuracyIsMoreAccurate) {
            return true;
        } else if (isNewer && !accuracyIsLessAccurate) {
            return true;
        } else if (isNewer && !accuracyIsSignificantlyLessAccurate
                && accuracyEquals) {
            return true;
        }

        return false;
    }

    public void onLocationFound(Location l, LocationListener listener) {
        // When lastLocation is null, l is always taken, so lastLocation is never null below.
        if (isBetterLocation(l, lastLocation)) {
            lastLocation = l;
        }
        // Removes only the listener that delivered this fix, making each provider's registration
        // one-shot.
        locationManager.removeUpdates(listener);

        Geocoder geocoder = new Geocoder(context);
        List<Address> addresses = null;
        try {
            // Geocodes lastLocation, which may be an earlier but better fix than l; an IOException
            // leaves addresses null, and the callback still receives it.
            addresses = geocoder.getFromLocation(lastLocation.getLatitude(),
                    lastLocation.getLongitude(),
                    1);// 获取该位置的文字地址
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (callback != null) {
            callback.onAddressFound(addresses);
        }
    }

    public void start(LocationCallback callback) {
        // Either fine or coarse permission is enough; with neither, the callback is not stored and
        // nothing is requested.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager
                .PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager
                .PERMISSION_GRANTED) {
            return;
        }

        this.callback = callback;

        lastLocation = locationManager
                .getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

        Location gpsLocation = locationManager
                .getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (gpsLocation != null && isBetterLocation(gpsLocation, lastLocation)) {
            lastLocation = gpsLocation;
        }

        if (locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // GPS updates at most every 2 s or 50 m; the timeout starts only when GPS is enabled.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 2000L, 50.0F,
                    gpsListener);
            startTimeout();
        }

        if (locationManager
                .isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            // Zero interval and distance ask for every network fix, but the listener removes
            // itself after the first.
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0L, 0.0F,
                    networkListener);
        }
    }


    /**
     * No-op LocationListener, so the two anonymous listeners override only onLocationChanged.
     */
    static class EmptyLocationListener implements LocationListener {
        @Override
        public void onLocationChanged(Location location) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }
    }

    public interface LocationCallback {
        void onAddressFound(List<Address> addresses);
    }
}
