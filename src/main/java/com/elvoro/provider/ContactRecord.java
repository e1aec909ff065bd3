/*
 * Serializable holder for one phone data row, filled by ContactHelper.parseContact. It keeps ids
 * at three levels, the data row, its raw contact and the aggregate contact; ContactsManager uses
 * the aggregate contact id to look up photos. It also keeps account details and two names: name
 * holds the row's data1 value, while displayName holds the contact's display name.
 */
package com.elvoro.provider;

import java.io.Serializable;

public class ContactRecord implements Serializable
{
	private static final long serialVersionUID = 3786902089276256181L;
	
	private long id;
	private long contactId;
	private long rawContactId;
	private String name;
	private String accountName;
	private String accountType;
	private String displayName;
	
	public String getAccountType()
	{
		return accountType;
	}
	
	public void setAccountType(String accountType)
	{
		this.accountType = accountType;
	}
	
	public void setId(long id) 
	{
		this.id = id;
	}
	
	public long getId()
	{
		return id;
	}

	public void setName(String name) 
	{
		this.name = name;
	}

	public void setContactId(long contactId) 
	{
		this.contactId = contactId;
	}
	
	public long getContactId()
	{
		return contactId;
	}
	
	public void setAccountName(String accountName) 
	{
		this.accountName = accountName;
	}
	
	public void setRawContactId(long rawContactId) 
	{
		this.rawContactId = rawContactId;
	}
	
	public long getRawContactId()
	{
		return rawContactId;
	}
	
	public void setDisplayName(String displayName)
	{
		this.displayName = displayName;
	}
	
	public String getName() 
	{
		return name;
	}
	
	public String getAccountName()
	{
		return accountName;
	}
	
	public String getDisplayName()
	{
		return displayName;
	}			
}
