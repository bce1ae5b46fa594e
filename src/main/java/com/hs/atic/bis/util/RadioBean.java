package com.hs.atic.bis.util;

/**
 * One choice of a radio group or combo: a key and its label (read by the pages as "key" and
 * "label").
 */
public class RadioBean {
	/** value of the choice */
	private int key;

	/** text shown for it */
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
