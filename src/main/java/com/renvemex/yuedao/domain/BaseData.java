/*
 * Generic reply wrapper with the payload in data or entity, plus status fields.
 */
package com.renvemex.yuedao.domain;

public class BaseData<T extends BaseEntity> {
    public T data;
    public T entity;
    public String reason;
    public boolean result;
    public String sn;
    public boolean success;
}
