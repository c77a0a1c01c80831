/*
 * Abstract base fragment that caches the host Activity when it attaches, so subclasses can use
 * mActivity instead of calling getActivity().
 */
package com.alnedex.lib_uiframework.base;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * Fragment基类
 */
public abstract class BaseFragment extends Fragment {

    /**
     * 宿主 Activity，从 onAttach 起可用（onCreateView 里已经有值）
     */
    protected Activity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }
}
