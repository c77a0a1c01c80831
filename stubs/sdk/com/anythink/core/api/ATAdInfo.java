// Stand-in for the TopOn (AnyThink, com.anythink) SDK: facts about a shown ad; the eCPM comes from the stand-in setting.
package com.anythink.core.api;

import sdkstub.AdStub;

public class ATAdInfo {

    private final double ecpm = Double.parseDouble(AdStub.ecpm());

    public double getEcpm() {
        return ecpm;
    }
}
