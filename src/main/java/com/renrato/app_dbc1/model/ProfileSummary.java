package com.renrato.app_dbc1.model;

/**
 * What a profile list row shows of a user or group: its avatar image resource and its name.
 */
public interface ProfileSummary {

    int getAvatarRes();

    String getName();
}
