/*
 * A label with an id and a name, listed in UserInfo.labelList.
 */
package com.renvemex.yuedao.domain;

public class Labels {
    public String id;
    public String name;
}
