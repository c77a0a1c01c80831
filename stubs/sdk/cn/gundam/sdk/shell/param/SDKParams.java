// Stand-in for the JiuYou (UC) game SDK (cn.gundam.sdk.shell, cn.uc.gamesdk): parameters handed to the SDK calls.
package cn.gundam.sdk.shell.param;

import java.util.HashMap;

public class SDKParams extends HashMap<String, Object> {
}
