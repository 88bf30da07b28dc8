/*
 * Forwards every edit of a crew row's primary field to the MarketCrewAdapter listener as
 * onCrewItemChanged(position, text, true, false). SecondaryFieldWatcher sends false as the third
 * argument, and ResetClickListener sends empty text with true as the fourth.
 */
package app.adapter;

import android.text.Editable;
import android.text.TextWatcher;

public class PrimaryFieldWatcher implements TextWatcher {


    private final MarketCrewAdapter owner;

    private final int position;

    public PrimaryFieldWatcher(final MarketCrewAdapter owner,
                               final int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        owner.listener.onCrewItemChanged(position, "" + s, true, false);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
