/*
 * Shows AlarmModel items in a RecyclerView, inflating each row with data binding and binding it to
 * its model. The delete and edit buttons both report through one listener, passing the clicked
 * view and the adapter position, so the caller tells them apart by the view and can use getItem to
 * find the model. The list is stored, not copied, so callers change it and then notify the
 * adapter.
 */
package com.jalvovik.waterclock.alarms;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvovik.waterclock.R;
import com.jalvovik.waterclock.databinding.ListitemAlarmBinding;

import java.util.List;

public class AlarmRecycleAdapter extends RecyclerView.Adapter<AlarmRecycleAdapter.AlarmViewHolder> {

    private FragmentActivity context;
    private List<AlarmModel> list;

    public AlarmRecycleAdapter(FragmentActivity context, List<AlarmModel> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public AlarmViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        ListitemAlarmBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.listitem_alarm, viewGroup, false);
        return new AlarmViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull AlarmViewHolder alarmViewHolder, int i) {
        AlarmModel model = list.get(i);
        alarmViewHolder.binding.setModel(model);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class AlarmViewHolder extends RecyclerView.ViewHolder {
        ListitemAlarmBinding binding;

        public AlarmViewHolder(@NonNull ListitemAlarmBinding mBinding) {
            super(mBinding.getRoot());
            binding = mBinding;
            binding.btnDelete.setOnClickListener(v -> {
                if (clickListener != null) {
                    // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while a row is being
                    // removed. It is passed on unchanged.
                    clickListener.onItemClick(v, getAdapterPosition());
                }
            });

            binding.btnEdit.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.onItemClick(v, getAdapterPosition());
                }
            });
        }
    }

    /**
     * Stays null until onAdapterItemClick is called. Button clicks before that are ignored.
     */
    private AdapterItemClickListener clickListener;

    public void onAdapterItemClick(AdapterItemClickListener listener) {
        clickListener = listener;
    }

    public interface AdapterItemClickListener {
        void onItemClick(View view, int position);
    }

    public AlarmModel getItem(int pos)
    {
        return list.get(pos);
    }
}
