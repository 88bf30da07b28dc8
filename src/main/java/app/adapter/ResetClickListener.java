/*
 * Reports a reset for one crew row by calling the MarketCrewAdapter listener with empty text,
 * false as the third flag and true as the fourth.
 */
package app.adapter;

import android.view.View;

public class ResetClickListener implements View.OnClickListener {

    private final MarketCrewAdapter owner;

    private final int position;

    public ResetClickListener(final MarketCrewAdapter owner,
                              final int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(final View view) {
        owner.listener.onCrewItemChanged(position, "", false, true);
    }
}
