// Replacement for com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration (the served
// 0.4.3 is built on the old support library) for a vertical androidx RecyclerView with a
// LinearLayoutManager: each group's header takes space above the group's first item, and the header
// of the group at the top of the list is drawn stuck to the top, pushed up by the next group's header.
package com.timehop.stickyheadersrecyclerview;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings({"rawtypes", "unchecked"})
public class StickyRecyclerHeadersDecoration extends RecyclerView.ItemDecoration {
  private final StickyRecyclerHeadersAdapter adapter;
  private final Map<Long, RecyclerView.ViewHolder> headers = new HashMap<>();

  public StickyRecyclerHeadersDecoration(StickyRecyclerHeadersAdapter adapter) {
    this.adapter = adapter;
  }

  /** Forgets the measured headers, so they are made and bound again on the next draw. */
  public void invalidateHeaders() {
    headers.clear();
  }

  @Override
  public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
      @NonNull RecyclerView.State state) {
    outRect.setEmpty();
    int position = parent.getChildAdapterPosition(view);
    if (position == RecyclerView.NO_POSITION || !startsGroup(parent, position)) return;
    outRect.top = header(parent, position).itemView.getHeight();
  }

  @Override
  public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
    View topChild = null;
    int topPosition = RecyclerView.NO_POSITION;
    for (int i = 0; i < parent.getChildCount(); i++) {
      View child = parent.getChildAt(i);
      int position = parent.getChildAdapterPosition(child);
      if (position != RecyclerView.NO_POSITION && (topChild == null || child.getTop() < topChild.getTop())) {
        topChild = child;
        topPosition = position;
      }
    }
    if (topChild == null) return;
    long stickyId = adapter.getHeaderId(topPosition);
    // The headers of the other groups, in their own place above each group's first item.
    View nextGroupChild = null;
    for (int i = 0; i < parent.getChildCount(); i++) {
      View child = parent.getChildAt(i);
      int position = parent.getChildAdapterPosition(child);
      if (position == RecyclerView.NO_POSITION || !startsGroup(parent, position) || adapter.getHeaderId(position) == stickyId) continue;
      View header = header(parent, position).itemView;
      draw(canvas, header, parent.getPaddingLeft(), child.getTop() - header.getHeight());
      if (nextGroupChild == null || child.getTop() < nextGroupChild.getTop()) nextGroupChild = child;
    }
    if (stickyId < 0) return;
    // The header of the top group: in its own place while that is below the top, else stuck to
    // the top, and pushed up by the next group's header.
    RecyclerView.ViewHolder holder = header(parent, topPosition);
    View header = holder.itemView;
    int height = header.getHeight();
    int top = parent.getPaddingTop();
    int overscroll = height;
    if (startsGroup(parent, topPosition)) {
      int natural = topChild.getTop() - height;
      overscroll = Math.max(0, top - natural);
      top = Math.max(top, natural);
    }
    if (nextGroupChild != null) {
      int nextHeaderTop = nextGroupChild.getTop() - header(parent, parent.getChildAdapterPosition(nextGroupChild)).itemView.getHeight();
      top = Math.min(top, nextHeaderTop - height);
    }
    adapter.onHeaderOverscroll(holder, overscroll);
    draw(canvas, header, parent.getPaddingLeft(), top);
  }

  /** Whether the item at position is the first, on screen, of its group. */
  private boolean startsGroup(RecyclerView parent, int position) {
    long id = adapter.getHeaderId(position);
    if (id < 0) return false;
    int before = isReversed(parent) ? position + 1 : position - 1;
    if (before < 0 || before >= adapter.getItemCount()) return true;
    return adapter.getHeaderId(before) != id;
  }

  private static boolean isReversed(RecyclerView parent) {
    RecyclerView.LayoutManager manager = parent.getLayoutManager();
    return manager instanceof LinearLayoutManager && ((LinearLayoutManager) manager).getReverseLayout();
  }

  /** The header of the item's group, made, bound and measured to the list's width. */
  private RecyclerView.ViewHolder header(RecyclerView parent, int position) {
    long id = adapter.getHeaderId(position);
    RecyclerView.ViewHolder holder = headers.get(id);
    if (holder == null) {
      holder = adapter.onCreateHeaderViewHolder(parent);
      adapter.onBindHeaderViewHolder(holder, position);
      View view = holder.itemView;
      if (view.getLayoutParams() == null) {
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      }
      int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
      int widthSpec = View.MeasureSpec.makeMeasureSpec(Math.max(width, 0), View.MeasureSpec.EXACTLY);
      int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
      int childWidth = ViewGroup.getChildMeasureSpec(widthSpec, 0, view.getLayoutParams().width);
      int childHeight = ViewGroup.getChildMeasureSpec(heightSpec, 0, view.getLayoutParams().height);
      view.measure(childWidth, childHeight);
      view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
      // A header measured before the list has its width is measured again next time.
      if (width > 0) headers.put(id, holder);
    }
    return holder;
  }

  private static void draw(Canvas canvas, View header, int left, int top) {
    canvas.save();
    canvas.translate(left, top);
    header.draw(canvas);
    canvas.restore();
  }
}
