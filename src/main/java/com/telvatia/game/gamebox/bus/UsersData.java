/*
 * EventBus payload of a user name and phone, posted after login and after a phone change.
 */
package com.telvatia.game.gamebox.bus;

public class UsersData {
    public String uname;
    public String phone;

    public UsersData(String uname, String phone) {
        this.uname = uname;
        this.phone = phone;
    }
}
