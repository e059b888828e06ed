/*
 * Parses one menu element and applies its language, icons, lock flag and items to an existing
 * HomeItem. The opening tag's id is matched against the menu table rows, or against the menus
 * array when there is no table, and otherwise against menuList. Each nested item gets its own
 * ItemXmlHandler, which writes into a shared items array. When menu closes, placeholder items are
 * added for VIP columns of the matched row and the array is handed to the HomeItem.
 */
package app.config;

import java.util.Vector;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import app.ConfigItem;
import config.HomeItem;
import config.HomeScreenConfig;
import log.Logger;

class MenuXmlHandler extends DefaultHandler {
    private String menuId, iconUnselected, iconSelected, iconDisabled;
    private int languageId;
    private boolean locked;
    /**
     * menuIndex stays -1 when no menu matches. itemCount is the position of the next item in
     * document order.
     */
    private int menuIndex, itemCount;
    private boolean readingUnselectedIcon = false, readingSelectedIcon = false, readingDisabledIcon = false;
    private DefaultHandler itemHandler;
    private HomeScreenConfig homeScreenConfig;
    private HomeItem[] menus;
    private Vector menuList;
    /**
     * Sized from maxShortcutItems and filled by the item handlers.
     */
    private ConfigItem[] items;
    private String[][] menuTable;
    private String[] currentMenuRow;

    /**
     * True when the id was found in the menu table or the menus array. This selects menus over
     * menuList at the end.
     */
    boolean matched;

    public MenuXmlHandler(HomeScreenConfig homeScreenConfig, HomeItem[] menus, String[][] menuTable, Vector menuList, int maxShortcutItems) {
        super();
        this.menuIndex = -1;
        this.itemCount = 0;
        this.homeScreenConfig = homeScreenConfig;
        this.menus = menus;
        this.menuTable = menuTable;
        this.menuList = menuList;
        this.items = new ConfigItem[maxShortcutItems];
        this.matched = false;
    }

    public void startElement(String uri, String localName, String name, Attributes attributes) throws SAXException {
        if (name.equals("menu")) {
            for (int i = 0; i < attributes.getLength(); i++) {
                String attrName = attributes.getQName(i);
                String attrValue = attributes.getValue(i);

                if (attrName.equals("id")) {
                    menuId = attrValue;
                    // Find the menu's index in the menu table or menu array
                    if (this.menuTable != null) {
                        // The loop does not stop at a hit, so with duplicate ids the last matching
                        // row wins.
                        for (int j = 0; j < this.menuTable.length; j++) {
                            // Column 0 of a row holds the menu id. The row index is later used to
                            // index menus, so rows and menus line up by position.
                            if (this.menuTable[j] != null && menuId.equals(this.menuTable[j][0])) {
                                menuIndex = j;
                                this.currentMenuRow = this.menuTable[j];
                                matched = true;
                            }
                        }
                    } else {
                        for (int j = 0; j < this.menus.length; j++) {
                            if (this.menus[j] != null && menuId.equals(this.menus[j].getId())) {
                                menuIndex = j;
                                matched = true;
                            }
                        }
                    }
                    // Reached only when neither primary source matched, and the index then refers
                    // to menuList.
                    if (!matched) {
                        for (int j = 0; j < this.menuList.size(); j++) {
                            if (menuId.equals(((HomeItem) this.menuList.elementAt(j)).getId())) {
                                menuIndex = j;
                            }
                        }
                    }
                }
                if (attrName.equals("language_id")) {
                    try {
                        // A malformed value is logged and stored as -1.
                        languageId = Integer.parseInt(attrValue);
                    } catch (Exception e) {
                        Logger.getInstance().error("config.xmlParser", this.getClass().getName(), "startElement", "language_id unrecognized for menu item " + menuId);
                        languageId = -1;
                    }
                }
                if (attrName.equals("locked")) {
                    locked = attrValue.equals("true");
                }
            }
        } else if (name.equals("iconUnselected")) {
            readingUnselectedIcon = true;
        } else if (name.equals("iconSelected")) {
            readingSelectedIcon = true;
        } else if (name.equals("iconDisabled")) {
            readingDisabledIcon = true;
        } else if (name.equals("item")) {
            // Each item gets a fresh handler. itemCount is passed before it is incremented, so the
            // first item gets index 0.
            itemHandler = new ItemXmlHandler(homeScreenConfig, items, this.currentMenuRow, itemCount);
            itemCount++;
        }
        // The item start element is forwarded so the new handler reads its attributes. Nested
        // elements follow while the handler is set.
        if (itemHandler != null) {
            itemHandler.startElement(uri, localName, name, attributes);
        }
    }

    public void characters(char[] ch, int start, int length) throws SAXException {
        // Text inside an item belongs to the item handler even when an icon flag is set.
        if (itemHandler != null) {
            itemHandler.characters(ch, start, length);
        } else if (readingUnselectedIcon) {
            iconUnselected = new String(ch, start, length);
        } else if (readingSelectedIcon) {
            iconSelected = new String(ch, start, length);
        } else if (readingDisabledIcon) {
            iconDisabled = new String(ch, start, length);
        }
    }

    public void endElement(String uri, String localName, String name) throws SAXException {
        if (itemHandler != null) {
            itemHandler.endElement(uri, localName, name);
            if (name.equals("item")) {
                // Item is finished
                itemHandler = null;
            }
        } else if (name.equals("iconUnselected")) {
            readingUnselectedIcon = false;
        } else if (name.equals("iconSelected")) {
            readingSelectedIcon = false;
        } else if (name.equals("iconDisabled")) {
            readingDisabledIcon = false;
        } else if (name.equals("menu")) {
            // Menu finished: apply the parsed values to its menu item.
            HomeItem menuItem = null;
            // With no match menuIndex is -1, menuItem stays null and nothing is updated.
            if (matched) {
                if (menuIndex != -1) {
                    menuItem = this.menus[menuIndex];
                }
            } else {
                if (menuIndex != -1) {
                    menuItem = (HomeItem) this.menuList.elementAt(menuIndex);
                }
            }
            if (menuItem != null) {
                menuItem.setLanguageId(languageId);
                menuItem.setIconUnselected(iconUnselected);
                menuItem.setIconSelected(iconSelected);
                menuItem.setIconDisabled(iconDisabled);
                menuItem.setLocked(locked);
                // Add a placeholder item for each VIP entry of the menu row
                if (this.currentMenuRow != null) {
                    // Stops at the first null column. A row {"m1", "a", "vip_3"} puts a
                    // placeholder with custom type 7 at items[1], replacing any parsed item there.
                    for (int i = 1; i < this.currentMenuRow.length && this.currentMenuRow[i] != null; i++) {
                        if (this.currentMenuRow[i].startsWith("vip_")) {
                            items[i - 1] = new ConfigItem(this.currentMenuRow[i], -1, 0, null, 7, null, null, false, null);
                        }
                    }
                }
                // Hands over the shared array itself, including any positions left null.
                menuItem.setItems(items);
            }
        }
    }
}
