/*
 * Pairs an int key with its label for one radio button; the key reads 0 until setKey runs.
 */
package com.hs.atic.report.model;

/**
 * One radio button: its key and label.
 */
public class RadioGroupVO {

    private int key;

    private String label;

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
