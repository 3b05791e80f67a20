/*
 * Concatenates lists, in argument order, into one new linked list. Null or empty lists are
 * skipped, and duplicates are kept.
 */
package com.welmevia.library.utils;

import java.util.LinkedList;
import java.util.List;

public class Collections2 {

    @SafeVarargs
    public static <T> List<T> concat(List<T>... lists) {
        List<T> result = new LinkedList<>();
        for (List<T> list : lists) {
            if (list != null && !list.isEmpty()) {
                result.addAll(list);
            }
        }
        return result;
    }

}
