package com.nortetec.redhat.base.eventbus;

import com.nortetec.redhat.data.User;

/**
 * Account change on the bus. type: 0 login, 1 register, 2 logout, 3 user updated, 4 login expired.
 * user is set for login, register and update.
 */
public class AccountEvent {

    public int type;

    public User user;

    public AccountEvent(int type) {
        this.type = type;
    }

    public AccountEvent(int type, User user) {
        this.type = type;
        this.user = user;
    }
}
