/*
 * Receives the WeChat SDK's responses to a login authorization request and passes the result to a
 * callback registered beforehand: the auth code on success, or null on cancel or denial. The
 * activity hands its launching intent, and any later one, to IWXAPI.handleIntent, which calls back
 * into onResp. It finishes itself after each of the handled outcomes.
 */
package com.alnedex.network;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * @说明: 微信回调
 */
public class AlnedexWXActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;
    /**
     * Static, so it outlives any one activity instance. registerBindCallBack must be called before
     * the SDK opens this activity, and nothing here clears the callback afterward.
     */
    private static AlnedexHttpHelper.CallBack<String> codeCallBack;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, AlnedexWXManager.appId, false);
        api.handleIntent(getIntent(), this);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent() in step with the response just delivered.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only these three codes are handled. Any other errCode calls nothing and leaves the
        // activity open.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                //用户取消
                if (codeCallBack != null) {
                    codeCallBack.onResult(null);
                }
                finish();
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                //用户拒绝授权
                if (codeCallBack != null) {
                    codeCallBack.onResult(null);
                }
                finish();
                break;
            case BaseResp.ErrCode.ERR_OK:
                //用户同意授权
                String code = ((SendAuth.Resp) baseResp).code;
                if (codeCallBack != null) {
                    codeCallBack.onResult(code);
                }
                finish();
                break;
        }
    }

    public static void registerBindCallBack(AlnedexHttpHelper.CallBack<String> callBack) {
        AlnedexWXActivity.codeCallBack = callBack;
    }
}
