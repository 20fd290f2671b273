/*
 * String constants that name the supported ad networks; AdConfig switches on them, so each value
 * must stay distinct and a compile-time constant.
 */
package com.fenvenia.ads.utils;

public class AdType {
    public static final String IRONSOURCE = "ironsource";
    public static final String FACEBOOK = "facebook";
    public static final String ADCOLONY = "adcolony";
    public static final String ADMOB = "admob";
    public static final String TAPDAQ = "tapdaq";
    public static final String UNITY = "unity";
    public static final String TAPJOY = "tapjoy";
}
