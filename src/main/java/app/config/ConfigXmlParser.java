/*
 * Parses a home screen configuration XML stream and routes each top-level section to a dedicated
 * SAX handler. The constructor parses at once, so getMenus and getMenuList are ready when it
 * returns. startElement picks a delegate by element name and forwards that element and every later
 * event to it until endElement clears it. The options section must close first. Only then is the
 * menus array sized from the parsed maxSidebarMenus, and the sidebar and menu handlers receive
 * that array, and maxShortcutItems, when they are created.
 */
package app.config;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import config.HomeItem;
import config.HomeScreenConfig;
import config.Settings;
import log.Logger;

public class ConfigXmlParser extends DefaultHandler {
    private DefaultHandler delegate;
    private Vector menuList = new Vector();
    private Vector handlerList;
    private Settings config;
    private String[][] menuTable;
    private HomeItem[] menus;
    private HomeScreenConfig homeScreenConfig;

    int depth = 0;

    /**
     * Parsing happens inside the constructor. The caller's Settings, handler list and menu table
     * are filled or read in place.
     */
    public ConfigXmlParser(HomeScreenConfig homeScreenConfig, InputStream fileContent, Settings config, Vector handlerList, String[][] menuTable) {
        super();
        this.homeScreenConfig = homeScreenConfig;
        this.config = config;
        this.menuTable = menuTable;
        this.handlerList = handlerList;
        parse(fileContent);
    }

    /**
     * Any parser, SAX or I/O error is printed and swallowed, leaving whatever was gathered before
     * the failure.
     */
    public void parse(InputStream fileContent) {
        SAXParserFactory factory = SAXParserFactory.newInstance();
        try {
            SAXParser saxParser = factory.newSAXParser();
            saxParser.parse(fileContent, this);
        } catch (ParserConfigurationException pce) {
            pce.printStackTrace();
        } catch (SAXException se) {
            se.printStackTrace();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
    }

    public void startDocument() {
    }

    public void endDocument() {
    }

    public void startElement(String uri, String localName, String name, Attributes attributes) throws SAXException {
        if (name.equals("config")) {
            // getIndex returns -1 for a missing info attribute, and getValue(-1) then yields null.
            config.version = attributes.getValue(attributes.getIndex("info"));
            Logger.getInstance().debug("config.xmlParser", this.getClass().getName(), "Configuration info", config.version);
        } else if (name.equals("options")) {
            delegate = new OptionsXmlHandler(config);
        } else if (name.equals("sidebar")) {
            delegate = new SidebarXmlHandler(menus, menuTable, menuList);
        } else if (name.equals("handlers")) {
            delegate = new HandlersXmlHandler(handlerList);
        } else if (name.equals("menu")) {
            // The handler captures the current menus reference, so it gets null unless options has
            // already closed.
            delegate = new MenuXmlHandler(homeScreenConfig, menus, menuTable, menuList, config.maxShortcutItems);
        }
        // The opening element itself is forwarded so the new delegate can read its attributes.
        // Nested elements follow while a delegate is set.
        if (delegate != null)
            delegate.startElement(uri, localName, name, attributes);
    }

    public void characters(char[] ch, int start, int length) throws SAXException {
        if (delegate != null)
            delegate.characters(ch, start, length);
    }

    public void endElement(String uri, String localName, String name) throws SAXException {
        if (delegate != null) {
            delegate.endElement(uri, localName, name);
            // Only these closing names clear the delegate. For any other closing tag the current
            // delegate stays and keeps receiving events.
            if (name.equals("menu")) {
                delegate = null;
            } else if (name.equals("options")) {
                // Sized here because maxSidebarMenus is known only after the options handler has
                // read it.
                menus = new HomeItem[config.maxSidebarMenus];
                delegate = null;
            } else if (name.equals("handlersList"))
                delegate = null;
        }
    }

    public HomeItem[] getMenus() {
        return this.menus;
    }

    public Vector getMenuList() {
        return this.menuList;
    }
}
