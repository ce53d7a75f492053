// Stand-in for Play services' LocationServices (play-services-location): the fused location provider lives in the
// Play services app, which isn't here, so the client handed out works on Android's LocationManager.
package com.google.android.gms.location;

import android.content.Context;

public final class LocationServices {

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
