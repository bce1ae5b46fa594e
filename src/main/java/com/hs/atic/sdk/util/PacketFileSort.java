package com.hs.atic.sdk.util;

import java.io.Serializable;
import java.util.Comparator;

import org.apache.commons.beanutils.PropertyUtils;

/**
 * Orders rows by one bean property, named by sortField ("startTime", "fileName"...), ascending
 * unless sortType is "desc" (any case). Property values must be Comparable with each other; rows
 * whose value is null come first in ascending order. Without a sortField every row compares
 * equal, so a stable sort keeps the given order.
 *
 * @param <T> row type
 */
public class PacketFileSort<T> implements Comparator<T>, Serializable {
    private static final long serialVersionUID = 1L;

    /** property to sort by */
    private String sortField;

    /** "asc" or "desc" */
    private String sortType;

    public String getSortField() {
        return sortField;
    }

    public void setSortField(String sortField) {
        this.sortField = sortField;
    }

    public String getSortType() {
        return sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    /**
     * Compares two rows by the sort property.
     *
     * @throws IllegalArgumentException if a row has no readable property of that name
     */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public int compare(T one, T two) {
        if (null == sortField || sortField.isEmpty()) {
            return 0;
        }
        Comparable first = (Comparable) valueOf(one);
        Comparable second = (Comparable) valueOf(two);
        int result;
        if (first == second) {
            result = 0;
        } else if (null == first) {
            result = -1;
        } else if (null == second) {
            result = 1;
        } else {
            result = first.compareTo(second);
        }
        return "desc".equalsIgnoreCase(sortType) ? -result : result;
    }

    private Object valueOf(T row) {
        if (null == row) {
            return null;
        }
        try {
            return PropertyUtils.getProperty(row, sortField);
        } catch (Exception e) {
            throw new IllegalArgumentException("cannot sort by property " + sortField, e);
        }
    }
}
