/*
 * User profile with name, contact, level and identification fields; isattestation and level are
 * ints here, while UserInfo keeps them as strings.
 */
package com.renvemex.yuedao.domain;

public class SsoUser {
    public String address;
    public String email;
    public String id;
    public String integral;
    public int isattestation;
    public String job;
    public int level;
    public String name;
    public String nickName;
    public String phone;
    public String property;
    public String sex;
    public String sign;
    public String tags;
    public String tkdNo;
    public String username;
}
