/*
 * Parses one item element of a menu into a ConfigItem and stores it in the menu's shared items
 * array. The item's attributes give its id, language, custom type and timed flag. Nested action
 * and defaultAction elements go to a shared ActionXmlHandler, and handlerId and indicator text are
 * captured through flags. A defaultVip block collects a name and a number. When item closes, a
 * complete default VIP is saved into a free home screen slot and renames the item. The item is
 * then placed either by matching its id against the menu row or at the fixed index.
 */
package app.config;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.pim.Contact;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import app.ConfigItem;
import config.ConfigRecord;
import config.HomeScreenConfig;
import contact.ContactParser;
import log.Logger;

class ItemXmlHandler extends DefaultHandler {
    private int languageId, defaultActionType, customType;
    private String itemId, defaultActionData, handlerId;
    /**
     * Per-handler collections, which start empty for each item because a new handler is made per
     * item.
     */
    private Vector indicators = new Vector();
    private boolean timed;
    /**
     * Maps each action's nbData string to its Cell. A repeated nbData replaces the earlier action.
     */
    private Hashtable actions = new Hashtable();
    private boolean readingHandlerId = false, readingIndicator = false;
    private String[] menuRow;
    private int itemIndex;
    private ConfigItem[] items;
    private ConfigRecord defaultVip;
    private boolean readingName = false, readingTelNumber = false;
    private HomeScreenConfig homeScreenConfig;
    /**
     * Shared by all instances and created once. The reset() at each action start keeps values from
     * leaking between actions.
     */
    private static ActionXmlHandler actionHandler;
    private DefaultHandler delegate;

    public ItemXmlHandler(HomeScreenConfig homeScreenConfig, ConfigItem[] items, String[] menuRow, int itemIndex) {
        super();
        this.homeScreenConfig = homeScreenConfig;
        this.menuRow = menuRow;
        this.itemIndex = itemIndex;
        this.items = items;
        if (actionHandler == null)
            actionHandler = new ActionXmlHandler();
    }

    public void startElement(String uri, String localName, String name, Attributes attributes) throws SAXException {
        if (name.equals("item")) {
            this.customType = 0;
            this.timed = false;
            for (int i = 0; i < attributes.getLength(); i++) {
                if (attributes.getQName(i).equals("id"))
                    itemId = attributes.getValue(i);
                if (attributes.getQName(i).equals("language_id")) {
                    try {
                        languageId = Integer.parseInt(attributes.getValue(i));
                    } catch (NumberFormatException e) {
                        Logger.getInstance().error("config.xmlParser", this.getClass().getName(), "startElement", "language id unknown for item " + itemId);
                        languageId = -1;
                    }
                }
                if (attributes.getQName(i).equals("custom"))
                    this.customType = ConfigItem.parseCustomType(attributes.getValue(i));
                if (attributes.getQName(i).equals("time")) {
                    this.timed = attributes.getValue(i).equals("true");
                }
            }
        } else if (name.equals("defaultAction") || name.equals("action")) {
            // Reset before delegating so the shared handler starts from type 0, empty text and
            // language -1.
            actionHandler.reset();
            this.delegate = actionHandler;
        } else if (name.equals("handlerId"))
            this.readingHandlerId = true;
        else if (name.equals("indicator"))
            this.readingIndicator = true;
        else if (name.equals("defaultVip")) {
            this.defaultVip = new ConfigRecord();
        } else if (name.equals("name"))
            this.readingName = true;
        else if (name.equals("telNumber"))
            this.readingTelNumber = true;
        // This includes the action element just assigned, so the action handler reads its
        // attributes.
        if (this.delegate != null) {
            this.delegate.startElement(uri, localName, name, attributes);
        }
    }

    public void characters(char[] ch, int start, int length) throws SAXException {
        // An active action delegate takes all text. Otherwise the first set flag decides where the
        // text goes.
        if (this.delegate != null)
            this.delegate.characters(ch, start, length);
        else if (this.readingHandlerId)
            handlerId = new String(ch, start, length);
        else if (this.readingIndicator)
            indicators.addElement(new String(ch, start, length));
        else if (this.readingName)
            this.defaultVip.name = new String(ch, start, length);
        else if (this.readingTelNumber)
            this.defaultVip.telNumber = new String(ch, start, length);
    }

    public void endElement(String uri, String localName, String name) throws SAXException {
        if (this.delegate != null) {
            this.delegate.endElement(uri, localName, name);
            // The delegate is cleared first, but the shared handler still holds the parsed values
            // read below.
            if (name.equals("action") || name.equals("defaultAction"))
                this.delegate = null;
            if (name.equals("defaultAction")) {
                this.defaultActionType = actionHandler.getActionType();
                this.defaultActionData = actionHandler.getText();
            } else if (name.equals("action")) {
                try {
                    // Hashtable rejects a null key or value with an exception. Any exception here
                    // is logged and that action is dropped.
                    this.actions.put(actionHandler.getDataCount(), actionHandler.buildAction());
                } catch (Exception e) {
                    Logger.getInstance().errorWithException("config.xmlParser", this.getClass().getName(), "endElement", "Wrong action configuration", e);
                }
            }
        } else if (name.equals("handlerId"))
            this.readingHandlerId = false;
        else if (name.equals("indicator"))
            this.readingIndicator = false;
        else if (name.equals("item")) {
            // All three must be present. A partial VIP block is ignored and the item keeps its own
            // id.
            if (this.defaultVip != null && this.defaultVip.name != null && this.defaultVip.telNumber != null) {
                int slot = this.saveVipContact();
                // A saved VIP is renamed after its slot, so slot 2 gives id "vip_2", and its
                // language is cleared to -1. With no free slot the id becomes null and the item is
                // skipped.
                if (slot != -1) {
                    this.itemId = "vip_" + slot;
                    this.languageId = -1;
                } else
                    this.itemId = null;
            }
            if (this.itemId != null) {
                ConfigItem item = new ConfigItem(this.itemId, this.languageId,
                        this.defaultActionType, this.defaultActionData, this.customType, this.handlerId, this.indicators, this.timed, this.actions);
                // Column 0 of a menu row holds the menu id, so column i maps to items[i - 1]. For
                // row {"m1", "a", "b"}, item "b" lands in items[1], and an id matching no column
                // is not stored.
                if (this.menuRow != null) {
                    for (int i = 1; i < this.menuRow.length; i++) {
                        if (item.getId().equals(this.menuRow[i])) {
                            this.items[i - 1] = item;
                        }
                    }
                } else {
                    // Without a menu row, the item goes to the position given by its order in the
                    // menu.
                    this.items[itemIndex] = item;
                }
            }
        } else if (name.equals("name"))
            this.readingName = false;
        else if (name.equals("telNumber"))
            this.readingTelNumber = false;
    }

    /**
     * Stores the default VIP in the next free slot, creating its contact if needed.
     * Returns the slot used, or -1 when no slot is free.
     */
    private int saveVipContact() {
        // A slot number at or beyond getSlotCount means no slot is free.
        int slot = this.homeScreenConfig.findFreeSlot();
        if (slot < this.homeScreenConfig.getSlotCount()) {
            // Looks the number up first and creates a contact only when none exists. It then
            // searches again to get the stored entry.
            Contact contact = ContactParser.findContact(defaultVip.telNumber);
            if (contact == null) {
                ContactParser.createContact(this.defaultVip.name, this.defaultVip.telNumber);
                contact = ContactParser.findContact(defaultVip.telNumber);
            }
            // If the contact still cannot be found, the VIP is saved without uid and label.
            if (contact != null) {
                this.defaultVip.uid = ContactParser.getUid(contact);
                this.defaultVip.label = ContactParser.getAttributeLabel(contact, this.defaultVip.telNumber);
            }
            this.homeScreenConfig.setSlot(this.defaultVip, slot);
        } else {
            slot = -1;
        }
        return slot;
    }
}
