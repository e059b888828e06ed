/*
 * Stand-in for JSR-75 PIM's Contact (see PIM.java): a contact's values, by field.
 */
package javax.microedition.pim;

import java.util.Hashtable;
import java.util.Vector;

public class Contact
{
	public static final int EMAIL = 103;
	public static final int FORMATTED_NAME = 105;
	public static final int TEL = 115;
	public static final int UID = 117;
	public static final int ATTR_NONE = 0;
	public static final int ATTR_MOBILE = 16;

	private ContactList list;
	private Hashtable values = new Hashtable();
	private Hashtable attributes = new Hashtable();

	Contact(ContactList list)
	{
		this.list = list;
	}

	private static Vector field(Hashtable table, int field)
	{
		Vector v = (Vector) table.get(new Integer(field));
		if (v == null)
		{
			v = new Vector();
			table.put(new Integer(field), v);
		}
		return v;
	}

	public int countValues(int field)
	{
		return field(values, field).size();
	}

	public String getString(int field, int index)
	{
		return (String) field(values, field).elementAt(index);
	}

	public int getAttributes(int field, int index)
	{
		return ((Integer) field(attributes, field).elementAt(index)).intValue();
	}

	/**
	 * Any field number is accepted in this stub, unlike JSR-75, whose addString throws
	 * UnsupportedFieldException for a field the list does not support.
	 */
	public void addString(int field, int attributes, String value)
	{
		field(values, field).addElement(value);
		field(this.attributes, field).addElement(new Integer(attributes));
	}

	public void commit() throws PIMException
	{
		list.commit(this);
	}
}
