/*
 * SortAdapter reads only the first character of sortLetters, so every city in the list must have
 * at least one character there.
 */
package com.renvemex.yuedao.domain;

/**
 * A city name and the letter of the section it is listed under.
 */
public class SortModel {
    private String name;
    private String sortLetters;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
