/*
 * Holds the current user in a static field and mirrors it to AlnedexUserSP as JSON of the
 * AlnedexUser wrapper, so restoreUser can bring it back after a restart. Each persistence step is
 * skipped while AlnedexHttp.context is null.
 */
package com.alnedex.network;

import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.alnedex.network.http.AlnedexHttp;
import com.alnedex.network.resp.AlnedexUser;
import com.alnedex.network.sp.AlnedexUserSP;

/**
 * @说明: 用户管理类
 *
 */

public class AlnedexUserManager {

    private static AlnedexUser.User user;

    public static AlnedexUser.User getUser() {
        return user;
    }

    /**
     * Returns null when there is no context, no stored JSON, or JSON that fails to parse. In those
     * cases the in-memory user stays as it was.
     */
    public static AlnedexUser.User restoreUser() {
        if (AlnedexHttp.context != null) {
            String json = AlnedexUserSP.getJson(AlnedexHttp.context);
            if (TextUtils.isEmpty(json)) {
                return null;
            }
            try {
                AlnedexUser alnedexUser = new GsonBuilder().create().fromJson(json, AlnedexUser.class);
                AlnedexUserManager.user = alnedexUser.getUser();
                return AlnedexUserManager.user;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static void saveUser() {
        if (AlnedexHttp.context != null) {
            // Wraps the in-memory user, which callers may have changed through getUser(), so the
            // other overload can persist it.
            AlnedexUser alnedexUser = new AlnedexUser();
            alnedexUser.setUser(user);
            saveUser(alnedexUser);
        }
    }

    public static void saveUser(AlnedexUser alnedexUser) {
        if (AlnedexHttp.context != null) {
            // The cached user is replaced only together with the write, so with no context neither
            // happens.
            AlnedexUserManager.user = alnedexUser.getUser();
            String json = new GsonBuilder().create().toJson(alnedexUser);
            AlnedexUserSP.setJson(AlnedexHttp.context, json);
        }
    }

    public static void clearUser() {
        AlnedexUserManager.user = null;
        if (AlnedexHttp.context != null) {
            // An empty string makes restoreUser return null later.
            AlnedexUserSP.setJson(AlnedexHttp.context, "");
        }
    }
}
