/*
 * Holds one named record of burial settings: an id and four integer codes for wire protection,
 * traffic type, voltage and special conditions, each with a getter and setter. Being Serializable,
 * it can be written with standard Java serialization.
 */
package com.ralmebex.transformer;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape, and changing fields
 * or methods changes that value.
 */
public class saBurial implements Serializable
	{
	private String sName;
	private int iID;
	private int iWireProtection;
	private int iTrafficType;
	private int iVoltage;
	private int iSpecialConditions;

	
	/**
	 * Stores each argument as given, with no checks, so a null name or any int range is kept
	 * unchanged.
	 */
	public saBurial(String sName, int iID, int iWireProtection, int iTrafficType, int iVoltage, int iSpecialConditions)
		{
		super();
		this.sName = sName;
		this.iID = iID;
		this.iWireProtection = iWireProtection;
		this.iTrafficType = iTrafficType;
		this.iVoltage = iVoltage;
		this.iSpecialConditions = iSpecialConditions;
		}

	@SuppressWarnings("unused")
	public String getsName()
		{
		return sName;
		}

	@SuppressWarnings("unused")
	public int getiID()
		{
		return iID;
		}

	@SuppressWarnings("unused")
	public int getiWireProtection()
		{
		return iWireProtection;
		}

	public int getiTrafficType()
		{
		return iTrafficType;
		}

	public int getiVoltage()
		{
		return iVoltage;
		}

	public int getiSpecialConditions()
		{
		return iSpecialConditions;
		}

	@SuppressWarnings("unused")
	public void setsName(String sName)
		{
		this.sName = sName;
		}

	@SuppressWarnings("unused")
	public void setiID(int iID)
		{
		this.iID = iID;
		}

	@SuppressWarnings("unused")
	public void setiWireProtection(int iWireProtection)
		{
		this.iWireProtection = iWireProtection;
		}

	@SuppressWarnings("unused")
	public void setiTrafficType(int iTrafficType)
		{
		this.iTrafficType = iTrafficType;
		}

	@SuppressWarnings("unused")
	public void setiVoltage(int iVoltage)
		{
		this.iVoltage = iVoltage;
		}

	@SuppressWarnings("unused")
	public void setiSpecialConditions(int iSpecialConditions)
		{
		this.iSpecialConditions = iSpecialConditions;
		}

	}
