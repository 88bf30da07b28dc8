/*
 * Row click handler for MaterialReceiveAdapter. It marks the clicked position as selected, reports
 * it with the material id to the adapter's listener, and redraws every row so the highlight moves.
 */
package app.adapter;

import android.view.View;

class MaterialItemClickListener implements View.OnClickListener
{
    private final MaterialReceiveAdapter owner;
    final int position;

    public MaterialItemClickListener(MaterialReceiveAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {
        owner.selectedPosition = position;
        owner.listener.onProcess(owner.selectedPosition, "" + owner.items.get(position).getMaterialId(), owner.selectedPosition);
        owner.notifyDataSetChanged();

    }
}
