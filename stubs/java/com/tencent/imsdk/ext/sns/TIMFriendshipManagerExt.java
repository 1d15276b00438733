// Stand-in for the Tencent IM SDK's friendship manager (friend requests); there is no IM service, so every call succeeds.
package com.tencent.imsdk.ext.sns;

import com.tencent.imsdk.TIMValueCallBack;

/**
 * Answers friend requests. No IM service exists here: the answer is onSuccess with an empty result.
 */
public class TIMFriendshipManagerExt {
    private static final TIMFriendshipManagerExt INSTANCE = new TIMFriendshipManagerExt();

    private TIMFriendshipManagerExt() {
    }

    public static TIMFriendshipManagerExt getInstance() {
        return INSTANCE;
    }

    /**
     * Accepts the request from identifier.
     */
    public void addFriendResponse(String identifier, TIMValueCallBack<TIMFriendResult> cb) {
        if (cb != null) {
            cb.onSuccess(new TIMFriendResult());
        }
    }
}
