/*
 * Computes the great-circle distance in meters between two longitude/latitude points and returns
 * it as a rounded, thousands-grouped string. Null points are rejected with
 * IllegalArgumentException.
 */
package com.renrato.app_dbc1.utils;

import java.text.DecimalFormat;

public class AMapUtils {
    public static String calculateLineDistance(LngLat start, LngLat end) {
        if (start == null || end == null) {
            throw new IllegalArgumentException("非法坐标值，不能为null");
        }
        // The factor is π/180, which turns degrees into radians for the trig calls below.
        double startLng = start.longitude * 0.01745329251994329;
        double startLat = start.latitude * 0.01745329251994329;
        double endLng = end.longitude * 0.01745329251994329;
        double endLat = end.latitude * 0.01745329251994329;

        // 两点在单位球面上的直角坐标
        double[] startPoint = new double[3];
        double[] endPoint = new double[3];
        startPoint[0] = Math.cos(startLng) * Math.cos(startLat);
        startPoint[1] = Math.cos(startLat) * Math.sin(startLng);
        startPoint[2] = Math.sin(startLat);
        endPoint[0] = Math.cos(endLng) * Math.cos(endLat);
        endPoint[1] = Math.cos(endLat) * Math.sin(endLng);
        endPoint[2] = Math.sin(endLat);

        // Straight-line (chord) distance between the two unit vectors. Identical points give 0 and
        // opposite points give 2.
        double chord = Math.sqrt((startPoint[0] - endPoint[0]) * (startPoint[0] - endPoint[0])
                + (startPoint[1] - endPoint[1]) * (startPoint[1] - endPoint[1])
                + (startPoint[2] - endPoint[2]) * (startPoint[2] - endPoint[2]));

        // 弦长换算为球面距离（米），系数为地球直径
        double distance = Math.asin(chord / 2.0) * 1.27420015798544E07;
        // The central angle is 2·asin(chord/2), so asin(chord/2) times the diameter equals radius
        // times angle. The format rounds to whole meters and groups digits with the default
        // locale's separator, so 12345.6 becomes "12,346".
        DecimalFormat df =new DecimalFormat("#,###");
        return df.format(distance);
    }
}
