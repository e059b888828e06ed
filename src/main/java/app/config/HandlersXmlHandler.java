/*
 * Builds Group entries from a handlers section and appends them to the caller's vector. A handler
 * element starts a new type list and takes its id. Each type's text inside it joins that list, and
 * the closing handler tag appends a Group of id and types. A type outside any handler becomes a
 * Group of its own, named by its text.
 */
package app.config;

import java.util.Vector;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import config.Group;

class HandlersXmlHandler extends DefaultHandler {
    private boolean inType = false, inHandler = false;
    private String handlerId;
    private Vector handlers;
    private Vector handlerTypes;

    public HandlersXmlHandler(Vector handlers) {
        super();
        this.handlers = handlers;
    }

    public void startElement(String uri, String localName, String name, Attributes attributes) {
        if (name.equals("handler")) {
            // A fresh vector per handler keeps groups from sharing type lists.
            handlerTypes = new Vector();
            for (int i = 0; i < attributes.getLength(); i++) {
                // Without an id attribute, handlerId keeps the previous handler's id.
                if (attributes.getQName(i).equals("id"))
                    handlerId = attributes.getValue(i);
            }
            inHandler = true;
        } else if (name.equals("type"))
            inType = true;
    }

    public void characters(char[] ch, int start, int length) {
        String text = new String(ch, start, length);
        // Text is recorded only while inside a type element; other text is ignored.
        if (inType) {
            // A type outside a handler forms its own single-type group
            if (!inHandler) {
                handlerTypes = new Vector();
                handlerTypes.addElement(text);
                handlers.addElement(new Group(text, handlerTypes));
            } else
                handlerTypes.addElement(text);
        }
    }

    public void endElement(String uri, String localName, String name) {
        if (name.equals("type"))
            inType = false;
        else if (name.equals("handler")) {
            handlers.addElement(new Group(handlerId, handlerTypes));
            inHandler = false;
        }
    }
}
