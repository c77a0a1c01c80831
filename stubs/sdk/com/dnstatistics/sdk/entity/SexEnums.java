// Stand-in for the dnstatistics (Obvadex) statistics SDK (com.dnstatistics.sdk): the user's sex.
package com.dnstatistics.sdk.entity;

public enum SexEnums {
    MAN
}
