/*
 * Configuration defaults, each pairing an int type with a string name: request paths, delay and
 * retry counts, server endpoint, temp directory and flags. Both fields have setters, so any change
 * affects every user of that constant.
 */
package com.hs.atic.bis.lus.util;

/**
 * 常用常量枚举类。
 */
public enum ConfItemConstantEnum
{
	REQUESTROOT(0,"/sec/deviceOnlineUpdate.do"),
	LUSREGISTER(0,"/sec/lusRegister.action"),
	DRFAULT_DELAY(30000,"30000"),
	DEFAULT_REPLAY(3,"3"),
	THOUSAND(1000,"1000"),
	IP(0,"10.27.146.131"),
	PORT(8083,"8083"),
	DEFAULT_TEMPDIRECTORY(0,"C:\\TempDownload\\"),
	ISREGIST(0,"false"),
	STRKEY(0,"PLACEHOLDER_KEY_"),
	HTTP(0, "http://");
	
    private int type;
    
	private String name;
	
	ConfItemConstantEnum(int type, String name)
	{
		this.type = type;
		this.name = name;
		
	}
	
	public int getType()
	{
		return type;
	}
	
	public void setType(int type)
	{
		this.type = type;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}
}
