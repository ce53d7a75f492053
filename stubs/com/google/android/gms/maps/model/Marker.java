// Stand-in for Google Maps' Marker: a marker kept by the GoogleMap stand-in, with its position and tag.
package com.google.android.gms.maps.model;

public final class Marker {

    private final LatLng position;
    private Object tag;

    public Marker(MarkerOptions options) {
        position = options.getPosition();
    }

    public LatLng getPosition() {
        return position;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }
}
