/*
 * Selects the tk signing variant. AlnedexRequestInterceptor maps TYPE_ONE, TYPE_TWO and TYPE_THREE
 * to 1, 2 and 3.
 */
package com.alnedex.network.http;

public enum AlnedexEncryptType {
    TYPE_ONE,
    TYPE_TWO,
    TYPE_THREE
}
