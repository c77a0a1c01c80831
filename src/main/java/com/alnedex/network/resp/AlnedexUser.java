/*
 * Data holder for the login response and its stored copy. An outer object wraps one User whose
 * field names match the JSON keys: id, token, open id, nickname and avatar URL.
 */
package com.alnedex.network.resp;

/**
 * 登录返回 {"user":{"uid":..,"jwt":..,"openId":..,"nickName":..,"headimgurl":..}}，也按此结构存到本地
 */
public class AlnedexUser {

    /**
     * Null when the JSON has no user object.
     */
    private User user;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public static class User {
        private String uid;
        private String jwt;
        private String openId;
        private String nickName;
        private String headimgurl;

        /**
         * uid has a getter but no setter here, so only deserialization or reflection fills it.
         */
        public String getUid() {
            return uid;
        }

        public String getJwt() {
            return jwt;
        }

        public void setJwt(String jwt) {
            this.jwt = jwt;
        }

        public String getOpenId() {
            return openId;
        }

        public void setOpenId(String openId) {
            this.openId = openId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public void setHeadimgurl(String headimgurl) {
            this.headimgurl = headimgurl;
        }
    }
}
