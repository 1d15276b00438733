package com.renrato.app_dbc1.utils;

/**
 * A point in degrees, as AMapUtils.calculateLineDistance takes it: longitude first, then latitude.
 */
public class LngLat {

    public double longitude;
    public double latitude;

    public LngLat(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }
}
