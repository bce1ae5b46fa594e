/*
 * Orders AttackTopnForm records in descending order: by duration when the sort field is "duration"
 * in any letter case, and by dropped packets for any other name, null included.
 * AttackTimeTopnDataSet uses it to put the longest attacks first.
 */
package com.hs.atic.analysis.report.attack.attacktopn;

import com.hs.atic.sdk.analysis.form.AttackTopnForm;

import java.util.Comparator;

public class AttackTopnComparator implements Comparator<AttackTopnForm> {
	private String sortField;
	
	public AttackTopnComparator(String sortField){
		this.sortField = sortField;
	}
	@Override
	public int compare(AttackTopnForm form1, AttackTopnForm form2) {
		if("duration".equalsIgnoreCase(sortField)){
			if(form1.getDuration()<form2.getDuration()){
				return 1;
			}else if(form1.getDuration()==form2.getDuration()){
				return 0;
			}else{
				return -1;
			}
		}else{
			if(form1.getDropPackets()<form2.getDropPackets()){
				return 1;
			}else if(form1.getDropPackets()==form2.getDropPackets()){
				return 0;
			}else{
				return -1;
			}
		}
		
	}

}
