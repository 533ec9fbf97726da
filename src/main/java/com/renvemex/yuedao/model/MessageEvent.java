/*
 * Event carrying one string; MainActivity switches tabs on "2" and "3".
 */
package com.renvemex.yuedao.model;

public class MessageEvent {
    private String message;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
