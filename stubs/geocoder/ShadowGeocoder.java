package geocoder;

import android.location.Address;
import android.location.Geocoder;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * Stand-in for the geocoding service behind Android's Geocoder (a network service that cannot be
 * had here): a Robolectric shadow of Geocoder. A place's address is found for no position unless a
 * test's own call to {@link #addressIs} has given one. Registered in robolectric.properties.
 */
@Implements(Geocoder.class)
public class ShadowGeocoder {

    private static Address address;

    /** From now on every position lies at {@code given}. */
    public static void addressIs(Address given) {
        address = given;
    }

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        List<Address> found = new ArrayList<>();
        if (address != null) {
            found.add(address);
        }
        return found;
    }

    @Resetter
    public static void reset() {
        address = null;
    }
}
