package com.renrato.app_dbc1.model;

import com.tencent.imsdk.ext.sns.TIMFutureFriendType;

/**
 * A friend request as the new-friends list shows it: who (identify, name), the request's message, and its state
 * (incoming, outgoing, decided), which changes once an incoming request is accepted.
 */
public class FriendFuture {

    private final String identify;
    private final String name;
    private final String message;
    private TIMFutureFriendType type;

    public FriendFuture(String identify, String name, String message, TIMFutureFriendType type) {
        this.identify = identify;
        this.name = name;
        this.message = message;
        this.type = type;
    }

    public String getIdentify() {
        return identify;
    }

    /**
     * The nickname, or the identify when there is none.
     */
    public String getName() {
        return name == null || name.isEmpty() ? identify : name;
    }

    public String getMessage() {
        return message;
    }

    public TIMFutureFriendType getType() {
        return type;
    }

    public void setType(TIMFutureFriendType type) {
        this.type = type;
    }
}
