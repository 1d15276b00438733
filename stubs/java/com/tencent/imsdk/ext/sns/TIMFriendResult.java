// Stand-in for the Tencent IM SDK's TIMFriendResult (answer to a friend request operation).
package com.tencent.imsdk.ext.sns;

/**
 * The answer to a friend operation; the app only receives it.
 */
public class TIMFriendResult {
}
