// Stand-in for the JiuYou (UC) game SDK (cn.gundam.sdk.shell, cn.uc.gamesdk): the entry point. It keeps the registered receivers and the game parameters;
// exit asks no question and reports ON_EXIT_SUCC to every receiver at once.
package cn.uc.gamesdk;

import android.app.Activity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import cn.gundam.sdk.shell.even.SDKEventKey;
import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.even.Subscribe;
import cn.gundam.sdk.shell.param.SDKParams;

public class UCGameSdk {

    private static final UCGameSdk INSTANCE = new UCGameSdk();

    private final List<SDKEventReceiver> receivers = new ArrayList<>();
    private SDKParams initParams;

    public static UCGameSdk defaultSdk() {
        return INSTANCE;
    }

    public void registerSDKEventReceiver(SDKEventReceiver receiver) {
        if (!receivers.contains(receiver)) {
            receivers.add(receiver);
        }
    }

    public void initSdk(Activity activity, SDKParams params) {
        initParams = params;
    }

    public void exit(Activity activity, SDKParams params) {
        post(SDKEventKey.ON_EXIT_SUCC);
    }

    /**
     * Calls every registered receiver's methods annotated for the event.
     */
    private void post(int event) {
        for (SDKEventReceiver receiver : new ArrayList<>(receivers)) {
            for (Method method : receiver.getClass().getDeclaredMethods()) {
                Subscribe subscribe = method.getAnnotation(Subscribe.class);
                if (subscribe == null || subscribe.event() != event) {
                    continue;
                }
                try {
                    method.setAccessible(true);
                    method.invoke(receiver, new Object[method.getParameterTypes().length]);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }
}
