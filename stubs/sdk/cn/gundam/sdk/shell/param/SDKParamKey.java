// Stand-in for the JiuYou (UC) game SDK (cn.gundam.sdk.shell, cn.uc.gamesdk): keys of SDKParams.
package cn.gundam.sdk.shell.param;

public class SDKParamKey {
    public static final String GAME_PARAMS = "gameParams";
}
