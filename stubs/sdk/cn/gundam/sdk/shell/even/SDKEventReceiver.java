// Stand-in for the JiuYou (UC) game SDK (cn.gundam.sdk.shell, cn.uc.gamesdk): base of the objects that receive SDK events through their @Subscribe methods.
package cn.gundam.sdk.shell.even;

public abstract class SDKEventReceiver {
}
