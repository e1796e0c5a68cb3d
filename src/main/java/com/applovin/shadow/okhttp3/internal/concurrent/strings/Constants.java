/*
 * Holds forty-seven public static String fields, field01 to field47, none with an initializer, so
 * each reads as null until something assigns it.
 */
package com.applovin.shadow.okhttp3.internal.concurrent.strings;

public class Constants {
    /**
     * Every field here is static and neither final nor volatile. Each value is shared by the whole
     * process, any class can replace it, and a write on one thread has no guaranteed visibility to
     * reads on another thread.
     */
    public static String field01;
    public static String field02;
    public static String field03;
    public static String field04;
    public static String field05;
    public static String field06;
    public static String field07;
    public static String field08;
    public static String field09;
    public static String field10;
    public static String field11;
    public static String field12;
    public static String field13;
    public static String field14;
    public static String field15;
    public static String field16;
    public static String field17;
    public static String field18;
    public static String field19;
    public static String field20;
    public static String field21;
    public static String field22;
    public static String field23;
    public static String field24;
    public static String field25;
    public static String field26;
    public static String field27;
    public static String field28;
    public static String field29;
    public static String field30;
    public static String field31;
    public static String field32;
    public static String field33;
    public static String field34;
    public static String field35;
    public static String field36;
    public static String field37;
    public static String field38;
    public static String field39;
    public static String field40;
    public static String field41;
    public static String field42;
    public static String field43;
    public static String field44;
    public static String field45;
    public static String field46;
    public static String field47;
}
