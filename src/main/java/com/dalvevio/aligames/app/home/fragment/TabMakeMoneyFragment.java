/*
 * Tab fragment that inflates its layout and binds its ButterKnife views onto itself.
 * setupFragmentComponent, initView and initDate, the hooks of BaseMvpFragment, have empty bodies
 * here, so no presenter, component or data is wired for this tab.
 */
package com.dalvevio.aligames.app.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.alnedex.lib_uiframework.base.BaseMvpFragment;
import com.dalvevio.aligames.R;

public class TabMakeMoneyFragment extends BaseMvpFragment {

    public static TabMakeMoneyFragment newInstance() {
        Bundle args = new Bundle();
        TabMakeMoneyFragment fragment = new TabMakeMoneyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // With a null parent, the layout attributes on the XML root are not applied until the view
        // is attached.
        View rootView = inflater.inflate(R.layout.fragment_tab_make_money, null);
        // Binding must follow inflation because the fields are looked up in rootView.
        ButterKnife.bind(this,rootView);
        return rootView;
    }


    @Override
    public void setupFragmentComponent() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initDate() {

    }
}
