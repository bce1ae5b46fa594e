/*
 * Orders FlowDistributeForm records by a field picked with a case-insensitive name: "logTime"
 * sorts ascending, "tcpFlow", "udpFlow" and "icmpFlow" sort descending, and any other name falls
 * back to other flow, descending. The no-argument constructor leaves the name null, so it also
 * takes that fallback.
 */
package com.hs.atic.analysis.report.flux.fluxdistribute;

import com.hs.atic.sdk.analysis.form.FlowDistributeForm;

import java.util.Comparator;

public class FluxDisComparator implements Comparator<FlowDistributeForm>{
	private String sortField;

	public FluxDisComparator(String sortField) {
		super();
		this.sortField = sortField;
	}
	
	public FluxDisComparator() {
		super();
	}

	@Override
	public int compare(FlowDistributeForm source, FlowDistributeForm target) {
		// The literal is the receiver, so a null sortField returns false here and falls through
		// instead of throwing.
		if("logTime".equalsIgnoreCase(this.sortField)){
			if(source.getLogTime() < target.getLogTime()){
				return -1;
			}
			if(source.getLogTime() > target.getLogTime()){
				return 1;
			}
			return 0;
		}
		return this.compareFlow(source, target);
	}
	
	public int compareFlow(FlowDistributeForm source, FlowDistributeForm target){
		if("tcpFlow".equalsIgnoreCase(this.sortField)){
			return proceeReturnValue(source.getTcpFlow(),target.getTcpFlow());
		}
		if("udpFlow".equalsIgnoreCase(this.sortField)){
			return proceeReturnValue(source.getUdpFlow(), target.getUdpFlow());
		}
		if("icmpFlow".equalsIgnoreCase(this.sortField)){
			return proceeReturnValue(source.getIcmpFlow(), target.getIcmpFlow());
		}
		
		return proceeReturnValue(source.getOtherFlow(), target.getOtherFlow());
	}
	
	// Descending order: larger flow values come first
	private int proceeReturnValue(long sourceValue , long targetValue){
		// Example: values 5 and 9 return 1, so the record with 9 sorts ahead of the one with 5.
		if(sourceValue < targetValue){
			return 1;
		}
		if(sourceValue > targetValue){
			return -1;
		}
		
		return 0;
	}
}
