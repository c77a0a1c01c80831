/*
 * Mutable event with an int code and an int value, both zero until set through the setters.
 */
package com.alnedex.rxbus.event;

public class RefreshChallengeFragmentEvent {
    private int code;
    private int values;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getValues() {
        return values;
    }

    public void setValues(int values) {
        this.values = values;
    }
}
