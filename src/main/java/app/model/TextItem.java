package app.model;

import app.flow.TextItemBase;

/**
 * Text-holding item that hands its text straight to TextItemBase and adds nothing of its own.
 */
public final class TextItem extends TextItemBase {
    public TextItem(String text) {
        super(text);
    }
}
