/*
 * Mutable pair of strings holding a key and its value.
 */
package app.model;

public class TaggedKeyValue {
    public String key;
    public String value;

    public TaggedKeyValue(String key, String value, String tag) {
        this.key = key;
        this.value=value;
    }
}
