/*
 * RecyclerView adapter that inflates cst_reward_list for each row and shows only the TaskInfo's
 * docket number, with null shown as empty text. The caller's list is kept by reference, and its
 * size gives the row count.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.network.response.TaskListResponse;
import app.search.AppUtils;

import com.teldelio.apmlvendor.sathi.R;

import java.util.List;

public class RewardAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<TaskListResponse.TaskInfo> rewards;

    public RewardAdapter(Context context, List<TaskListResponse.TaskInfo> data) {
        this.context = context;
        this.rewards = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.cst_reward_list, parent, false);
        return new RewardViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return rewards.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns RewardViewHolder.
        RewardViewHolder viewHolder = (RewardViewHolder) holder;
        viewHolder.cfrIdView.setText(AppUtils.orEmpty(rewards.get(position).getDocketNo()));
    }

    public class RewardViewHolder extends RecyclerView.ViewHolder {
        public TextView cfrIdView;

        public RewardViewHolder(@NonNull View view) {
            super(view);
            // The text view is looked up once per holder, and every later bind reuses it.
            cfrIdView = view.findViewById(R.id.txt_cfr_id);
        }
    }
}
