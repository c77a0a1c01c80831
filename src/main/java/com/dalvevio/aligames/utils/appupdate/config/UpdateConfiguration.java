/*
 * Holds options read once per download. The setter returns this, so options can be chained before
 * they are passed in.
 */
package com.dalvevio.aligames.utils.appupdate.config;

/**
 * 应用更新下载的配置
 */
public class UpdateConfiguration {

    /**
     * 下载完成后是否直接打开安装页面（默认打开）
     */
    private boolean jumpInstallPage = true;

    public boolean isJumpInstallPage() {
        return jumpInstallPage;
    }

    public UpdateConfiguration setJumpInstallPage(boolean jumpInstallPage) {
        this.jumpInstallPage = jumpInstallPage;
        return this;
    }
}
