/*
 * Holds the token header name and a process-wide lock flag: getLock claims it and setLockFalse
 * releases it, both synchronized on the class. The lazily created instance has no state of its
 * own.
 */
package com.torvirio.util;

public class RestConstants {
	private static RestConstants instance = null;
	
	public static final String X_AUTH_TOKEN = "X-Auth-Token";
	
	private RestConstants(){
		
	}
	
	public static RestConstants getInstance(){
		if (null == instance){
			instance = new RestConstants();
		}
		return instance;
	}
	
	private static boolean isLock = false;
	/**
	 * isLock为true则直接返回true
	 * isLock为false则将isLock改为true，并返回false
	 * @return 调用前是否已被锁定
	 */
	public synchronized static boolean getLock(){
		if (isLock) {
			return true;
		} else {
			isLock = true;
			return false;
		}
	}
	
	public synchronized static void setLockFalse() {
		isLock = false;
	}
	
	

}
