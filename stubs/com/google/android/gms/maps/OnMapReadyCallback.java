// Stand-in for Google Maps' OnMapReadyCallback: told the GoogleMap stand-in once the map fragment has it ready.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
