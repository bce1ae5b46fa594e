/*
 * Stand-in for the condition framework's key/value pair (outside code).
 */
package com.security.logserver.module.condition.util;

/**
 * A key and its value, e.g. a combo box entry (id, label).
 */
public class Pair<K, V> {

    private K key;

    private V value;

    public Pair() {
    }

    public Pair(K key, V value) {
        this.key = key;
        this.value = value;
    }

    public K getKey() {
        return key;
    }

    public void setKey(K key) {
        this.key = key;
    }

    public V getValue() {
        return value;
    }

    public void setValue(V value) {
        this.value = value;
    }
}
