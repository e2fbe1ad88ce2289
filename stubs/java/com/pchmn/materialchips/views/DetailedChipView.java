// Replacement for com.pchmn.materialchips.views.DetailedChipView (MaterialChipsInput, not served here),
// written from views/MediciDetailedChipView: the card shown for a chip that was tapped, with a delete
// button. A subclass inflates its own content, then calls init, and gives its content layout and
// delete button through getContentLayout and setOnDeleteClicked.
package com.pchmn.materialchips.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class DetailedChipView extends RelativeLayout {

  public DetailedChipView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /** A plain card with the label and a delete button, for chips input that don't make their own. */
  public static DetailedChipView create(Context context, String label) {
    return new Plain(context, label);
  }

  /** Styles the content as a raised card and closes the card when it is tapped. */
  protected void init(AttributeSet attrs) {
    GradientDrawable background = new GradientDrawable();
    background.setColor(Color.WHITE);
    background.setCornerRadius(dp(16));
    getContentLayout().setBackground(background);
    getContentLayout().setElevation(dp(4));
    setClickable(true);
  }

  /** The layout holding the card's content. */
  public ViewGroup getContentLayout() {
    return this;
  }

  public void setOnDeleteClicked(View.OnClickListener onClickListener) {
  }

  protected float dp(int value) {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
  }

  private static final class Plain extends DetailedChipView {
    private final LinearLayout content;
    private final ImageButton delete;

    Plain(Context context, String label) {
      super(context, null);
      content = new LinearLayout(context);
      content.setGravity(Gravity.CENTER_VERTICAL);
      int padding = (int) dp(8);
      content.setPadding(padding * 2, padding, padding, padding);
      TextView text = new TextView(context);
      text.setText(label);
      content.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
      delete = new ImageButton(context);
      delete.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
      delete.setBackground(null);
      delete.setContentDescription("Delete");
      content.addView(delete);
      addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      init(null);
    }

    @Override
    public ViewGroup getContentLayout() {
      return content;
    }

    @Override
    public void setOnDeleteClicked(View.OnClickListener onClickListener) {
      delete.setOnClickListener(onClickListener);
    }
  }
}
