/*
 * A single shared instance reads the "user" preferences afresh on every call. Nothing is cached in
 * this class.
 */
package com.zalnemex.stu.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalnemex.stu.bean.UserInfo;
import com.zalnemex.stu.ui.MyApplication;

/**
 * The signed-in user, read from the preferences that the sign-in flow writes ("user": uid, campus_id).
 */
public class UserManager {
    private static final UserManager INSTANCE = new UserManager();

    public static UserManager getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return MyApplication.getInstance().getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public boolean isLogin() {
        // The user counts as logged in when the uid key exists, whatever its value.
        return prefs().contains("uid");
    }

    public UserInfo getUserInfo() {
        UserInfo info = new UserInfo();
        // Returns a new object on each call. The id is 0 when no uid is stored.
        info.id = prefs().getInt("uid", 0);
        return info;
    }

    public int getCampusId() {
        return prefs().getInt("campus_id", 0);
    }
}
