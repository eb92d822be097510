package com.zenneNor.com;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.List;

/**
 * One row a song, in the playlist's order: its title and how far it has played.
 */
public class PlaylistAdapter extends RecyclerView.Adapter<PlaylistAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final List<b.b.a.a.i.a_2> playlist;
    // Each row's progress, 0 to 100.
    private final int[] progress;
    private OnItemClickListener onItemClickListener;

    public PlaylistAdapter(List<b.b.a.a.i.a_2> playlist) {
        this.playlist = playlist;
        progress = new int[playlist.size()];
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Shows fraction (0 to 1) in that audio's row, and rebinds the row only when its value changes.
     * A NaN fraction rounds to 0 and an infinite one to an int's bound, which the bar clamps.
     */
    public void updateProgress(b.b.a.a.i.a_2 jcAudio, float fraction) {
        int position = playlist.indexOf(jcAudio);
        int value = Math.round(fraction * 100);
        if (progress[position] != value) {
            progress[position] = value;
            notifyItemChanged(position);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.playlist_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.title.setText(playlist.get(position).getTitle());
        holder.progressBar.setProgress(progress[position]);
    }

    @Override
    public int getItemCount() {
        return playlist.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final ProgressBar progressBar;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            progressBar = itemView.findViewById(R.id.progress);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(getAdapterPosition());
                }
            });
        }
    }
}
