/*
 * Empty view, presenter and model types for screens with no contract methods of their own; the
 * presenter is tied to BaseContract.View.
 */
package com.dalvevio.aligames.app.home.contract;

import com.alnedex.lib_uiframework.base.BasePresenter;
import com.alnedex.lib_uiframework.base.BaseView;

public interface BaseContract {

    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<BaseContract.View> {
    }

    interface Model {
    }

}
