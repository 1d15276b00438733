// Stand-in for the Tencent IM SDK's TIMManager (IM sign-in); there is no IM service, so every call succeeds.
package com.tencent.imsdk;

/**
 * Signs in and out of the IM service. No IM service exists here: both calls answer onSuccess().
 */
public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();

    private TIMManager() {
    }

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public void login(String identifier, String userSig, TIMCallBack cb) {
        if (cb != null) {
            cb.onSuccess();
        }
    }

    public void logout(TIMCallBack cb) {
        if (cb != null) {
            cb.onSuccess();
        }
    }
}
