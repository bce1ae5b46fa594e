/*
 * Orders attack type rows by packet count, largest first. Equal counts are ordered by attack type
 * name, ascending, and equal names compare as equal.
 */
package com.hs.atic.analysis.report.attack.attacktype;

import java.util.Comparator;

public class AttackTypeComparator implements Comparator<AtackTypeDistribute> {

	@Override
	public int compare(AtackTypeDistribute one, AtackTypeDistribute two) {
		if (one.getCount() < two.getCount()) {
			return 1;
		} else if (one.getCount() == two.getCount()) {
			if(one.getAttackTypeName().compareTo(two.getAttackTypeName()) > 0){
				return 1;
			}else if(one.getAttackTypeName().compareTo(two.getAttackTypeName()) == 0){
				return 0;
			}else{
				return -1;
			}
		} else {
			return -1;
		}
	}

}
