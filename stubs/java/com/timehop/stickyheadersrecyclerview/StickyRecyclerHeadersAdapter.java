// Replacement for com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter (the served 0.4.3
// is built on the old support library), written for the app's adapters on androidx RecyclerView: an
// adapter that groups its items under headers.
package com.timehop.stickyheadersrecyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface StickyRecyclerHeadersAdapter<VH extends RecyclerView.ViewHolder> {
  /** Items with the same id share one header; a negative id means the item has none. */
  long getHeaderId(int position);

  VH onCreateHeaderViewHolder(ViewGroup parent);

  void onBindHeaderViewHolder(VH holder, int position);

  /**
   * Called each time the sticky header is drawn, with how far the content under it has scrolled
   * past the header's own place (0 while the group's first item is at the top).
   */
  default void onHeaderOverscroll(VH holder, int overscroll) {
  }

  int getItemCount();
}
