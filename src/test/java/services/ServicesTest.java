/*
 * Checks that the label factory gives the text of id 178 and "N/A" for the unknown id -1, and that
 * the pool reports version 28.6.
 */
package services;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ServicesTest
{
	@Test
	public void labelsComeFromTheLanguageFile()
	{
		assertEquals("Home screen", Services.getFactory().getName2(178));
		assertEquals("N/A", Services.getFactory().getName2(-1));
	}

	@Test
	public void versionIs28Point6()
	{
		assertEquals(28, Services.getPool().getMajorVersion());
		assertEquals(6, Services.getPool().getMinorVersion());
	}
}
