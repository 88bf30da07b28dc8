/*
 * Deletes the crew entry at the position captured at bind time. It then calls notifyDataSetChanged
 * so every row rebinds and its listeners get current positions.
 */
package app.adapter;

import android.view.View;

public class RemoveMemberListener implements View.OnClickListener {
    public final CrewMemberAdapter adapter;
    public final int position;

    public RemoveMemberListener(CrewMemberAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        adapter.items.remove(position);
        adapter.notifyDataSetChanged();
    }
}
