/*
 * Receives WeChat SDK callbacks. onCreate and onNewIntent pass the intent to the app's WeChat API,
 * whose handleIntent calls onReq or onResp on this activity. onResp gives an accepted sign-in code
 * to the static codeListener, posts ShareSuccessEvent for an accepted share, and then finishes the
 * activity.
 */
package com.melrilin.punch.app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.melrilin.punch.app.App;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;
import unnamed.ShareSuccessEvent;

/**
 * WeChat's answer to a sign-in request comes here: an accepted SendAuth hands its code to the
 * waiting listener once. A share WeChat accepted is announced on the event bus.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Static, so the code that starts a sign-in can set it before WeChat opens this activity.
     */
    public static CodeListener codeListener;

    public interface CodeListener {
        void onCode(String code);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getWxApi().handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() in step with the latest intent.
        setIntent(intent);
        App.getWxApi().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // A failed or cancelled sign-in leaves codeListener in place; only an accepted one uses it
        // up.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK && codeListener != null) {
            // Cleared before the call, so the code is handed over once, and a listener that onCode
            // sets is kept.
            CodeListener listener = codeListener;
            codeListener = null;
            listener.onCode(((SendAuth.Resp) resp).code);
        } else if (resp instanceof SendMessageToWX.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(new ShareSuccessEvent());
        }
        // Finishes after every response, including those that neither branch handles.
        finish();
    }
}
