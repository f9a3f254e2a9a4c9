package app.textinput;

/**
 * Holds a delegate and a kind, and is registered on the layout for end-icon changes.
 */
public final class EndIconChangeListener implements OnEndIconChangedListener {

    public final int kind;
    public final EndIconDelegate target;

    public EndIconChangeListener(EndIconDelegate target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
