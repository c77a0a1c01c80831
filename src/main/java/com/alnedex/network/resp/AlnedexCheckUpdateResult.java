/*
 * Read-only holder of three update-check values, a URL, a description and a force flag, exposed
 * only through getters.
 */
package com.alnedex.network.resp;

public class AlnedexCheckUpdateResult {
    private String url;
    private String desc;
    private boolean force;

    public String getUrl() {
        return url;
    }

    public String getDesc() {
        return desc;
    }

    public boolean isForce() {
        return force;
    }
}
