package com.renrato.app_dbc1.presenter;

import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.sns.TIMFriendResult;
import com.tencent.imsdk.ext.sns.TIMFriendshipManagerExt;

/**
 * Friend operations on the IM service.
 */
public class FriendshipManagerPresenter {

    /**
     * Accepts the friend request from identify (and adds that user as a friend); the IM service answers through
     * callBack.
     */
    public static void acceptFriendRequest(String identify, TIMValueCallBack<TIMFriendResult> callBack) {
        TIMFriendshipManagerExt.getInstance().addFriendResponse(identify, callBack);
    }
}
