/*
 * Abstract base for reply payloads, adding an error code and a reason.
 */
package com.renvemex.yuedao.domain;

public abstract class BaseEntity {
    public String errorCode;
    public String reason;
}
