/*
 * Orders SortModel items by their sort letters through the raw Comparator interface; compare casts
 * both arguments to SortModel and hands off to compareLetters.
 */
package com.renvemex.yuedao.util;

import com.renvemex.yuedao.domain.SortModel;

import java.util.Comparator;

public class SortModelComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        return compareLetters((SortModel) o1, (SortModel) o2);
    }

    // "@" sorts before everything, "#" after everything, the rest alphabetically.
    public int compareLetters(SortModel a, SortModel b) {
        // Equal letters, "@" and "#" among them, compare as equal.
        if (a.getSortLetters().equals(b.getSortLetters())) {
            return 0;
        }
        // Example: "@" against "A" gives -1, and "A" against "#" also gives -1, so "@" comes first
        // and "#" comes last.
        if (a.getSortLetters().equals("@") || b.getSortLetters().equals("#")) {
            return -1;
        }
        else if (a.getSortLetters().equals("#")
                || b.getSortLetters().equals("@")) {
            return 1;
        }
        else {
            // String.compareTo is case-sensitive, so "B" comes before "a".
            return a.getSortLetters().compareTo(b.getSortLetters());
        }
    }
}
