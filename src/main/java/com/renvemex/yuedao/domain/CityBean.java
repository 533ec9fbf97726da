/*
 * One city record with its name, own and parent IDs, zip code and text.
 */
package com.renvemex.yuedao.domain;

public class CityBean {
    public String CityName;
    public String ID;
    public String PID;
    public String ZipCode;
    public String text;
}
