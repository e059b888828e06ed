/*
 * Stand-in for JSR-75 PIM's ContactList (see PIM.java): the contacts held in memory.
 */
package javax.microedition.pim;

import java.util.Enumeration;
import java.util.Vector;

public class ContactList implements PIMList
{
	private Vector contacts = new Vector();
	private int nextUid = 1;

	public Contact createContact()
	{
		return new Contact(this);
	}

	public Enumeration items() throws PIMException
	{
		return contacts.elements();
	}

	public String getAttributeLabel(int attribute)
	{
		if (attribute != Contact.ATTR_MOBILE)
			throw new IllegalArgumentException("Unsupported attribute " + attribute);
		return "Mobile";
	}

	public void close() throws PIMException
	{
	}

	/**
	 * Adds a new contact to the list and gives it a UID.
	 */
	void commit(Contact contact)
	{
		if (!contacts.contains(contact))
		{
			contact.addString(Contact.UID, Contact.ATTR_NONE, String.valueOf(nextUid++));
			contacts.addElement(contact);
		}
	}
}
