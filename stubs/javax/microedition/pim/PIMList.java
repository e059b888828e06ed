/*
 * Stand-in for JSR-75 PIM's PIMList (see PIM.java). Only the members that the project calls.
 */
package javax.microedition.pim;

import java.util.Enumeration;

public interface PIMList
{
	public Enumeration items() throws PIMException;

	public String getAttributeLabel(int attribute);

	public void close() throws PIMException;
}
