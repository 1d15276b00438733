// Stand-in for the Tencent IM SDK's TIMFutureFriendType (state of a friend request).
package com.tencent.imsdk.ext.sns;

/**
 * Incoming request, outgoing request, or decided (accepted).
 */
public enum TIMFutureFriendType {
    TIM_FUTURE_FRIEND_PENDENCY_IN_TYPE,
    TIM_FUTURE_FRIEND_PENDENCY_OUT_TYPE,
    TIM_FUTURE_FRIEND_DECIDE_TYPE
}
