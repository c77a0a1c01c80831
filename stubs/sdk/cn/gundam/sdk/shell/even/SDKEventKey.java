// Stand-in for the JiuYou (UC) game SDK (cn.gundam.sdk.shell, cn.uc.gamesdk): event numbers.
package cn.gundam.sdk.shell.even;

public class SDKEventKey {
    /** 退出游戏成功 */
    public static final int ON_EXIT_SUCC = 15;
}
