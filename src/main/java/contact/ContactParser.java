package contact;

import java.util.Enumeration;

import javax.microedition.pim.Contact;
import javax.microedition.pim.ContactList;
import javax.microedition.pim.PIM;
import javax.microedition.pim.PIMException;

import log.Logger;

/**
 * Finds and creates the phone's contacts (JSR-75 PIM contact list).
 */
public class ContactParser
{
	private static ContactList openList() throws PIMException
	{
		// Each method opens its own list read-write and closes it before returning normally.
		return (ContactList) PIM.getInstance().openPIMList(PIM.CONTACT_LIST, PIM.READ_WRITE);
	}

	/**
	 * @return the contact one of whose phone numbers is telNumber, or null
	 */
	public static Contact findContact(String telNumber)
	{
		Contact found = null;
		try
		{
			ContactList list = openList();
			Enumeration contacts = list.items();
			// Stops at the first contact holding the number. Numbers are compared exactly, with no
			// normalising of prefixes or spaces.
			while (found == null && contacts.hasMoreElements())
			{
				Contact contact = (Contact) contacts.nextElement();
				for (int i = 0; i < contact.countValues(Contact.TEL); i++)
				{
					if (telNumber.equals(contact.getString(Contact.TEL, i)))
						found = contact;
				}
			}
			list.close();
		}
		catch (PIMException e)
		{
			Logger.getInstance().errorWithException("contact", ContactParser.class.getName(), "findContact", "Error reading the contact list", e);
		}
		return found;
	}

	/**
	 * Adds a contact of that name with telNumber as its mobile number.
	 */
	public static void createContact(String name, String telNumber)
	{
		try
		{
			ContactList list = openList();
			Contact contact = list.createContact();
			contact.addString(Contact.FORMATTED_NAME, Contact.ATTR_NONE, name);
			// Tagged ATTR_MOBILE, so getAttributeLabel later reports the list's label for that
			// attribute.
			contact.addString(Contact.TEL, Contact.ATTR_MOBILE, telNumber);
			// A failed commit is only logged, so the caller cannot tell it from success.
			contact.commit();
			list.close();
		}
		catch (PIMException e)
		{
			Logger.getInstance().errorWithException("contact", ContactParser.class.getName(), "createContact", "Error creating the contact " + name, e);
		}
	}

	public static String getUid(Contact contact)
	{
		// Reads value 0 of UID. A contact with no UID value makes JSR-75 throw
		// IndexOutOfBoundsException.
		return contact.getString(Contact.UID, 0);
	}

	/**
	 * @return the label of the attribute of the contact's phone number or e-mail address equal to value, or null
	 */
	public static String getAttributeLabel(Contact contact, String value)
	{
		// Phone numbers are searched before e-mail addresses, and the first equal value in that
		// order gives the label.
		int[] fields = { Contact.TEL, Contact.EMAIL };
		String label = null;
		try
		{
			ContactList list = openList();
			for (int f = 0; f < fields.length; f++)
			{
				for (int i = 0; i < contact.countValues(fields[f]); i++)
				{
					if (label == null && value.equals(contact.getString(fields[f], i)))
						label = list.getAttributeLabel(contact.getAttributes(fields[f], i));
				}
			}
			list.close();
		}
		catch (PIMException e)
		{
			Logger.getInstance().errorWithException("contact", ContactParser.class.getName(), "getAttributeLabel", "Error reading the contact list", e);
		}
		return label;
	}
}
