package app.config;

import config.HomeItem;

import java.util.Vector;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/* 
 *Utilisation d'un XML pour la création du menu d'accueil
 */

class SidebarXmlHandler extends DefaultHandler 
{
	
	private boolean inDisplayed = false; // true when we're in the middle of the <displayed> element
	private boolean inAvailable = false; // true when we're in the middle of the <available> element
	private String  currentText;
	private HomeItem[] items;
	private Vector availableItems;
	private int count = 0;
	private String[][] excludedIds;
	
	public SidebarXmlHandler(final HomeItem[] items, final String[][] excludedIds, final Vector availableItems)
	{
		// Rows whose first id is null or starts with "java_" leave that slot of items as it was.
		// Other rows fill items at the row's own index, so items needs excludedIds.length slots,
		// and no row may be null here.
		this.excludedIds = excludedIds;
		this.items = items;
		this.availableItems = availableItems;
		
		if(this.excludedIds != null)
		{
			int length = excludedIds.length;
			for (int i = 0; i < length; i++)
				if(excludedIds[i][0] != null && !excludedIds[i][0].startsWith("java_"))
					this.items[i] = new HomeItem(excludedIds[i][0]);
		}
	}
	
	public void startElement(final String uri, final String localName, final String qName, final Attributes atts)
	{
		if ( qName.equals("displayed") ) 
		{
			inDisplayed = true;
		}
		else if ( qName.equals("available") ) 
		{
			inAvailable = true;
		}		
	}
	
	public void characters(final char[] ch, final int start, final int length) 
	{
		// Each call replaces the text, so currentText keeps only the last chunk SAX delivered
		// before an end tag.
		currentText = new String(ch, start, length);
	}
	 
	public void endElement(final String uri, final String localName, final String qName)
	{
		if ( qName.equals("displayed") ) 
		{
			inDisplayed = false;
		}
		else if ( qName.equals("available") ) 
		{
			inAvailable = false;
		}
		else if ( qName.equals("menuId") ) 
		{
			if ( inDisplayed ) 
			{
				// the currentText variable is the ID of a displayed item
				
				if(excludedIds == null)
				{
					// Displayed ids fill items in document order. More displayed menuId elements
					// than items has slots throw ArrayIndexOutOfBoundsException.
					items[count] = new HomeItem(currentText);
					count++;
				}
				else
				{
					boolean found = false;
					for (int i = 0; i < excludedIds.length; i++)
					{
						// Only the first column of each row counts as the excluded id.
						if(excludedIds[i] != null && currentText.equals(excludedIds[i][0]))
							found = true;
					}
					
					if(!found)
						availableItems.addElement(new HomeItem(currentText));
				}
			}
			else if ( inAvailable ) 
			{
				// the currentText variable is the ID of a available item (but not displayed)
	
				if(excludedIds == null)
				{
					availableItems.addElement(new HomeItem(currentText));
				}
				else
				{
					boolean found = false;
					for (int i = 0; i < excludedIds.length; i++)
					{
						if(excludedIds[i] != null && currentText.equals(excludedIds[i][0]))
							found = true;
					}
					
					if(!found)
						availableItems.addElement(new HomeItem(currentText));
				}
			}
		}
	}
}
