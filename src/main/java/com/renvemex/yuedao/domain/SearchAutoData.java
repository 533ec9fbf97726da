/*
 * A fixed keyword text that SearchAutoAdapter matches, filters and displays.
 */
package com.renvemex.yuedao.domain;

/**
 * One saved search keyword.
 */
public class SearchAutoData {
    private final String content;

    public SearchAutoData(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
