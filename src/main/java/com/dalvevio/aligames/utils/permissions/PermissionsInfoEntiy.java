/*
 * Holds one permission name together with two messages: the hint shown before the request and the
 * hint shown after a denial. It implements Parcelable so that a list of these entries can travel
 * as an Intent extra.
 */
package com.dalvevio.aligames.utils.permissions;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

// 权限请求信息
public class PermissionsInfoEntiy implements Parcelable {

    /**
     * 权限
     */
    private String permissions;


    /**
     * 请求权限前的提示，确定后跳转
     */
    private String permissionsRequestHint;

    /**
     * 拒绝后的提示，跳转setting
     */
    private String permissionsRequestDeniedHint;


    /**
     * Resolves both string resource ids immediately, so the object and its parcel carry the
     * finished text rather than the ids.
     */
    public PermissionsInfoEntiy(String permissions, Context context, int requestHint, int deniedHint) {
        this.permissions = permissions;
        this.permissionsRequestHint = context.getString(requestHint);
        this.permissionsRequestDeniedHint = context.getString(deniedHint);
    }

    public PermissionsInfoEntiy(String permissions, String requestHint, String deniedHint) {
        this.permissions = permissions;
        this.permissionsRequestHint = requestHint;
        this.permissionsRequestDeniedHint = deniedHint;
    }

    public String getPermissions() {
        return permissions;
    }


    public String getPermissionsRequestHint() {
        return permissionsRequestHint;
    }

    public String getPermissionsRequestDeniedHint() {
        return permissionsRequestDeniedHint;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor, since the fields
        // are stored by position.
        dest.writeString(this.permissions);
        dest.writeString(this.permissionsRequestHint);
        dest.writeString(this.permissionsRequestDeniedHint);
    }

    protected PermissionsInfoEntiy(Parcel in) {
        this.permissions = in.readString();
        this.permissionsRequestHint = in.readString();
        this.permissionsRequestDeniedHint = in.readString();
    }

    /**
     * Used by Parcel to rebuild entries, for example in getParcelableArrayListExtra.
     */
    public static final Parcelable.Creator<PermissionsInfoEntiy> CREATOR = new Parcelable.Creator<PermissionsInfoEntiy>() {
        @Override
        public PermissionsInfoEntiy createFromParcel(Parcel source) {
            return new PermissionsInfoEntiy(source);
        }

        @Override
        public PermissionsInfoEntiy[] newArray(int size) {
            return new PermissionsInfoEntiy[size];
        }
    };
}
