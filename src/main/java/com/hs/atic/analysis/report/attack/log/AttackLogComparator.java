/*
 * Orders AttackLog rows by dropPackets or by the parsed duration, ascending or descending, with
 * both choices fixed at construction; compare picks the direction and each helper picks the key.
 */
package com.hs.atic.analysis.report.attack.log;

import java.util.Comparator;

public class AttackLogComparator implements Comparator<AttackLog> {

	private String sortField;

	private String sortType;

	public AttackLogComparator(String sortField, String sortType) {
		this.sortField = sortField;
		this.sortType = sortType;
	}

	@Override
	public int compare(AttackLog attackLog1, AttackLog attackLog2) {
		// Only "asc", in any letter case, sorts ascending; "desc", null or any other value falls
		// through to descending.
		if ("asc".equalsIgnoreCase(sortType)) {
			return compareByAsc(attackLog1, attackLog2);
		} else {
			return compareByDesc(attackLog1, attackLog2);
		}
	}

	private int compareByAsc(AttackLog attackLog1, AttackLog attackLog2) {
		if ("dropPackets".equalsIgnoreCase(sortField)) {
			// Both values are unboxed here, so a null dropPackets throws NullPointerException.
			if (attackLog1.getDropPackets() < attackLog2.getDropPackets()) {
				return -1;
			} else if (attackLog1.getDropPackets() > attackLog2.getDropPackets()) {
				return 1;
			} else {
				return 0;
			}
		} else {
			// any other sort field sorts by the numeric duration string
			if (Long.parseLong(attackLog1.getDuration()) < Long.parseLong(attackLog2.getDuration())) {
				return -1;
			} else if (Long.parseLong(attackLog1.getDuration()) > Long.parseLong(attackLog2.getDuration())) {
				return 1;
			} else {
				return 0;
			}
		}
	}

	private int compareByDesc(AttackLog attackLog1, AttackLog attackLog2) {
		if ("dropPackets".equalsIgnoreCase(sortField)) {
			if (attackLog1.getDropPackets() < attackLog2.getDropPackets()) {
				return 1;
			} else if (attackLog1.getDropPackets() > attackLog2.getDropPackets()) {
				return -1;
			} else {
				return 0;
			}
		} else {
			// This mirrors compareByAsc with the signs swapped, so durations "30" and "90" give 1
			// here and the longer row comes first.
			if (Long.parseLong(attackLog1.getDuration()) < Long.parseLong(attackLog2.getDuration())) {
				return 1;
			} else if (Long.parseLong(attackLog1.getDuration()) > Long.parseLong(attackLog2.getDuration())) {
				return -1;
			} else {
				return 0;
			}
		}
	}

}
