package app.model;

/** An event name and its data, kept together in a list. */
public class StringPair {
    public final String event;
    public final String data;

    public StringPair(String event, String data) {
        this.event = event;
        this.data = data;
    }
}
