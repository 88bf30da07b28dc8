/*
 * Forwards each edit of a crew row's secondary field to the MarketCrewAdapter listener, sending
 * the text with flags false and false. Those flags set it apart from PrimaryFieldWatcher's true,
 * false and ResetClickListener's false, true.
 */
package app.adapter;

import android.text.Editable;
import android.text.TextWatcher;

public class SecondaryFieldWatcher implements TextWatcher {

    private final MarketCrewAdapter owner;

    private final int position;

    public SecondaryFieldWatcher(final MarketCrewAdapter owner,
                                 final int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        owner.listener.onCrewItemChanged(position, "" + s, false, false);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
