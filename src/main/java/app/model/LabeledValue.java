/*
 * Key paired with a display label; toString returns the label, so lists that display the object
 * show the label.
 */
package app.model;

public class LabeledValue {

    public String key;
    public String label;


    public LabeledValue(String key, String label) {
        this.key = key;
        this.label=label;

    }

    @Override
    public String toString() {
        return label;
    }


}
