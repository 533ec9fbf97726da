/*
 * Short coach summary with id, name, sex, logo and the dgId and dgName pair.
 */
package com.renvemex.yuedao.domain;

public class CoachItemInfo {
    public String dgId;
    public String dgName;
    public String id;
    public String logo;
    public String name;
    public String sex;
}
