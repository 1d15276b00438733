package com.renrato.app_dbc1.bean;

/** Response of IService.mapLatLng. */
public class MapEntity {
}
