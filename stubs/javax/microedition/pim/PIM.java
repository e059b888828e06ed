/*
 * Stand-in for JSR-75 PIM (javax.microedition.pim), which no package registry serves:
 * the phone's personal information manager, with one contact list kept in memory for
 * the JVM's lifetime. Only the members that the project calls.
 */
package javax.microedition.pim;

public class PIM
{
	public static final int CONTACT_LIST = 1;
	public static final int READ_WRITE = 3;

	private static PIM instance;

	private ContactList contacts = new ContactList();

	public static PIM getInstance()
	{
		if (instance == null)
			instance = new PIM();
		return instance;
	}

	public PIMList openPIMList(int pimListType, int mode) throws PIMException
	{
		if (pimListType != CONTACT_LIST)
			throw new PIMException("Only the contact list is available");
		return contacts;
	}
}
