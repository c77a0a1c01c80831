/*
 * Decides whether to show an authorization dialog before going on, and calls AuthCallBack.onResult
 * when the flow ends. show lazily builds two dialogs, then queries a remote rule with the app's
 * package name. A true action, a failed call or a thrown exception shows the first dialog; a false
 * action stores NEED_AUTH false and continues at once. Either button on the first dialog leads to
 * the confirm dialog. Its success, skip and close handlers all store NEED_AUTH false and call
 * back.
 */
package com.alnedex.ui;

import android.content.Context;

import com.alnedex.network.AlnedexHttpHelper;
import com.alnedex.network.http.AlnedexApiCallBack;
import com.alnedex.network.uilts.AlnedexUtils;
import com.alnedex.ui.dialog.AlnedexAuthConfirmDialog;
import com.alnedex.ui.dialog.AlnedexAuthDialog;
import com.alnedex.ui.utils.AlnedexSPUtils;

import java.util.HashMap;
import java.util.Map;

public class AuthHelper {
    private AlnedexAuthDialog authDialog;
    private AlnedexAuthConfirmDialog authConfirmDialog;
    private static final String NEED_AUTH = "NEED_AUTH";

    /**
     * Defaults to true, so a fresh install asks until NEED_AUTH is stored as false.
     */
    public boolean needAuth(Context context) {
        return AlnedexSPUtils.getBoolean(context, NEED_AUTH, true);
    }

    public void show(final Context context, final AuthCallBack callBack) {
        // Both dialogs are built only on the first call and keep that call's context and callBack,
        // which later calls then reuse.
        if (authDialog == null) {
            authDialog = new AlnedexAuthDialog(context) {
                @Override
                public void onConfirmClick() {
                    onCloseClick();
                }

                @Override
                public void onCloseClick() {
                    dismiss();
                    authConfirmDialog.show();
                }
            };
        }

        if (authConfirmDialog == null) {
            authConfirmDialog = new AlnedexAuthConfirmDialog(context) {
                @Override
                public void onAuthConfirmSuccessfully() {
                    onCloseClick();
                }

                @Override
                public void onSkipClick() {
                    onCloseClick();
                }

                @Override
                public void onCloseClick() {
                    dismiss();
                    // this.context is the dialog's own context field, not the show parameter.
                    AlnedexSPUtils.putBoolean(this.context, NEED_AUTH, false);
                    callBack.onResult();
                }
            };
        }

        try {
            Map<String, Object> params = new HashMap<>();
            params.put("package_name", AlnedexUtils.getPackageName(context));

            AlnedexHttpHelper.get("https://api.example/rule/v1/calculate/key-auth-prod", params, new AlnedexApiCallBack<Data>() {
                @Override
                public void onSuccess(Data data) {
                    if (data.action) {
                        // Dismissing the confirm dialog first leaves only the first dialog on
                        // screen when show runs again.
                        authConfirmDialog.dismiss();
                        authDialog.show();
                    } else {
                        AlnedexSPUtils.putBoolean(context, NEED_AUTH, false);
                        callBack.onResult();
                    }
                }

                @Override
                public void onApiFail(int code, String desc) {
                    // A failed call leads to asking: the first dialog is shown instead of
                    // skipping.
                    authConfirmDialog.dismiss();
                    authDialog.show();
                }
            });

        } catch (Exception e) {
            // An exception thrown while building or sending the request also shows the first
            // dialog.
            e.printStackTrace();
            authConfirmDialog.dismiss();
            authDialog.show();
        }

    }

    /**
     * Response shape read by the rule call; only action is used, and it starts as false.
     */
    private static class Data {
        public boolean action = false;
    }

    public interface AuthCallBack {
        void onResult();
    }
}
