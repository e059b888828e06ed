/*
 * Collects one action element's attributes and text into fields and turns them into a Cell. One
 * instance is reused across actions. reset() clears it, and startElement then reads the opening
 * tag's language_id, nbData and type attributes. characters keeps the element text, and the
 * getters or buildAction read the result once the element has closed.
 */
package app.config;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import config.Cell;
import log.Logger;

public class ActionXmlHandler extends DefaultHandler {

    /**
     * Holds only the latest characters() chunk, because each call replaces it.
     */
    private String text;
    String dataCount;
    private int languageId;
    private int actionType;

    /**
     * Must run before each action because the instance is shared and otherwise keeps the previous
     * action's values. -1 marks an unknown language.
     */
    public void reset() {
        this.text = "";
        this.actionType = 0;
        this.dataCount = "";
        this.languageId = -1;
    }

    public void startElement(String uri, String localName, String name, Attributes attributes) {
        for (int i = 0; i < attributes.getLength(); i++) {
            if (attributes.getQName(i).equals("language_id")) {
                try {
                    // A non-numeric value is logged and falls back to -1.
                    this.languageId = Integer.parseInt(attributes.getValue(i));
                } catch (NumberFormatException e) {
                    Logger.getInstance().error("config.xmlParser", this.getClass().getName(), "startElement", "language id unknown for action");
                    this.languageId = -1;
                }
            } else if (attributes.getQName(i).equals("nbData")) {
                this.dataCount = attributes.getValue(i);
            } else if (attributes.getQName(i).equals("type")) {
                // Map the action type name to its numeric code
                String type = attributes.getValue(i);
                // An unrecognised type name leaves actionType as it was, which is 0 right after
                // reset().
                if (type.equals("string"))
                    this.actionType = 1;
                else if (type.equals("launch"))
                    this.actionType = 2;
                else if (type.equals("java_launch"))
                    this.actionType = 5;
                else if (type.equals("chapi_launch"))
                    this.actionType = 7;
                else if (type.equals("url"))
                    this.actionType = 3;
                else if (type.equals("custom"))
                    this.actionType = 4;
                else if (type.equals("call"))
                    this.actionType = 6;
            }
        }
    }

    public void characters(char[] ch, int start, int length) {
        // Replaces rather than appends, so text delivered in several chunks keeps only the last
        // one.
        this.text = new String(ch, start, length);
    }

    public void endElement(String uri, String localName, String name) {
    }

    public int getActionType() {
        return this.actionType;
    }

    public String getText() {
        return this.text;
    }

    public String getDataCount() {
        return this.dataCount;
    }

    /**
     * Builds a new Cell from the current language, type code and text, and clears nothing
     * afterwards.
     */
    public Cell buildAction() {
        return new Cell(languageId, actionType, this.text);
    }

    /**
     * Lets a caller override the language read from the element's own attribute, as
     * OptionsXmlHandler does for the shortcut action.
     */
    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }
}
