package com.alnedex.lib_uiframework.base;

import android.content.Context;

/**
 * MVP 的 View 基础接口
 */
public interface BaseView {

    Context getContext();

    void showError(String msg);
}
