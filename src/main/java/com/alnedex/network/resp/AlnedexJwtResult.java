/*
 * Wraps a single JWT string; only a getter exists, so the value is fixed once the object is filled
 * in.
 */
package com.alnedex.network.resp;

public class AlnedexJwtResult {
    private String jwt;

    public String getJwt() {
        return jwt;
    }
}
