/*
 * A class offering with title and introduction, and price, discount and limit fields held as ints.
 */
package com.renvemex.yuedao.domain;

public class Classes {
    public String classIntroduce;
    public String classTitle;
    public int discount;
    public int discountPrice;
    public String id;
    public int limitPrice;
    public int price;
    public int statiumId;
}
