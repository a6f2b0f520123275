package app.flow;

/** An item that only carries a text. */
public class TextItemBase {
    public final String text;

    public TextItemBase(String text) {
        this.text = text;
    }
}
