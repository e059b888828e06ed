/*
 * Reads the options section into the Settings object. Attributes of options set flags and limits.
 * Flag elements route the text of sidebarMenus, indicators and dataDisplayArea into the matching
 * settings, and dataIcon entries fill two maps keyed by icon type. A defaultAction is parsed by a
 * shared ActionXmlHandler and, when it closes, is stored as config.shortcutRSK with the language
 * taken from the shortcutRSK element.
 */
package app.config;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import config.Settings;
import log.Logger;

class OptionsXmlHandler extends DefaultHandler {
    private boolean inSidebarMenus = false, inIndicators = false, inDataDisplayArea = false;
    /**
     * Empty means no dataIcon is open. characters stores icon text only while this is non-empty.
     */
    private String dataIconType = "";
    private String indicatorHint;
    /**
     * Stays 0 when shortcutRSK has no language_id attribute, and becomes -1 after a malformed one.
     */
    public int shortcutLanguageId;
    private Settings config;
    private static ActionXmlHandler actionHandler;
    private DefaultHandler delegate;

    public OptionsXmlHandler(Settings config) {
        super();
        this.config = config;
        // Each new instance replaces the static handler shared by all OptionsXmlHandler instances.
        actionHandler = new ActionXmlHandler();
    }

    public void startElement(String uri, String localName, String name, Attributes attributes) throws SAXException {
        if (name.equals("options")) {
            for (int i = 0; i < attributes.getLength(); i++) {
                String attrName = attributes.getQName(i);
                String attrValue = attributes.getValue(i);

                if (attrName.equals("searchDialler")) {
                    // Any value other than "true" turns these flags off.
                    this.config.searchDialler = attrValue.equals("true");
                } else if (attrName.equals("myNumber")) {
                    this.config.myNumber = attrValue.equals("true");
                } else if (attrName.equals("maxSidebarMenus")) {
                    // These limits are read later, when the menus array and the per-menu item
                    // arrays are sized.
                    this.config.maxSidebarMenus = Integer.parseInt(attrValue);
                } else if (attrName.equals("maxShortcutItems")) {
                    this.config.maxShortcutItems = Integer.parseInt(attrValue);
                } else if (attrName.equals("maxVips")) {
                    this.config.maxVips = Integer.parseInt(attrValue);
                } else if (attrName.equals("maxEmailAccounts")) {
                    this.config.maxEmailAccounts = Integer.parseInt(attrValue);
                }
            }
        } else if (name.equals("sidebarMenus")) {
            inSidebarMenus = true;
        } else if (name.equals("dataDisplayArea")) {
            inDataDisplayArea = true;
        } else if (name.equals("indicators")) {
            inIndicators = true;
        } else if (name.equals("dataIcon")) {
            indicatorHint = "";
            for (int i = 0; i < attributes.getLength(); i++) {
                if (attributes.getQName(i).equals("type")) {
                    dataIconType = attributes.getValue(i);
                } else if (attributes.getQName(i).equals("indicatorHint")) {
                    indicatorHint = attributes.getValue(i);
                }
            }
            // An absent or empty hint defaults to "downright".
            if ("".equals(indicatorHint)) indicatorHint = "downright";
        } else if (name.equals("shortcutRSK")) {
            for (int i = 0; i < attributes.getLength(); i++) {
                if (attributes.getQName(i).equals("language_id")) {
                    try {
                        shortcutLanguageId = Integer.parseInt(attributes.getValue(i));
                    } catch (NumberFormatException e) {
                        Logger.getInstance().error("config.xmlParser", this.getClass().getName(), "startElement", "language id unknown for action");
                        shortcutLanguageId = -1;
                    }
                }
            }
        } else if (name.equals("defaultAction")) {
            actionHandler.reset();
            delegate = actionHandler;
        }
        // Once set, the delegate also receives the defaultAction element itself, so its attributes
        // are read.
        if (delegate != null) {
            delegate.startElement(uri, localName, name, attributes);
        }
    }

    /**
     * @see org.xml.sax.ContentHandler#characters(char[], int, int)
     */
    public void characters(char[] ch, int start, int length) throws SAXException {
        if (delegate != null)
            delegate.characters(ch, start, length);
        else {
            String text = new String(ch, start, length);
            // Flags are checked in this order, so if several are set the first wins.
            if (inSidebarMenus) {
                this.config.sidebarMenus = text;
            } else if (inIndicators) {
                this.config.indicators = text;
            } else if (inDataDisplayArea) {
                this.config.dataDisplayArea = text;
            } else if (!dataIconType.equals("")) {
                // Both maps are keyed by icon type, so a repeated type replaces the earlier text
                // and hint.
                this.config.dataIcons.put(dataIconType, text);
                this.config.indicatorHints.put(dataIconType, indicatorHint);
            }
        }
    }

    /**
     * @see org.xml.sax.ContentHandler#endElement(java.lang.String,
     *      java.lang.String, java.lang.String)
     */
    public void endElement(String uri, String localName, String name) throws SAXException {
        if (delegate != null) {
            delegate.endElement(uri, localName, name);
            if (name.equals("defaultAction")) {
                delegate = null;
                // Overrides any language_id on defaultAction itself with the one from shortcutRSK.
                actionHandler.setLanguageId(shortcutLanguageId);
                this.config.shortcutRSK = actionHandler.buildAction();
            }
        } else if (name.equals("sidebarMenus")) {
            inSidebarMenus = false;
        } else if (name.equals("dataDisplayArea")) {
            inDataDisplayArea = false;
        } else if (name.equals("indicators")) {
            inIndicators = false;
        } else if (name.equals("dataIcon")) {
            // Clearing the type stops later text from being stored as icon data.
            dataIconType = "";
        }
    }
}
