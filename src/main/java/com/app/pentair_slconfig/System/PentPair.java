package com.app.pentair_slconfig.System;

/**
 * A key with a value that can be replaced.
 */
public class PentPair<K, V> {
    private K key;
    private V value;

    public PentPair(K key, V value) {
        this.key = key;
        this.value = value;
    }

    public K getKey() {
        return key;
    }

    public V getValue() {
        return value;
    }

    public void setValue(V value) {
        this.value = value;
    }
}
