// Replacement for com.pchmn.materialchips.ChipsInput (MaterialChipsInput, not served here), written from
// views/MediciChipsInput, utils/extensions/ChipsInputExtensions and chat/composeNew: a view group with a
// row of chips and a text field. Chips are added and removed (listeners told with the new count),
// typed text is reported to the listeners, and tapping a chip shows its detailed view, whose delete
// button removes the chip.
package com.pchmn.materialchips;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pchmn.materialchips.model.ChipInterface;
import com.pchmn.materialchips.views.DetailedChipView;

import java.util.ArrayList;
import java.util.List;

/**
 * Chips sit in one row that scrolls sideways instead of wrapping onto several lines as in the
 * library, and there is no filterable list of suggestions to pick chips from.
 */
public class ChipsInput extends LinearLayout {
  public enum DetailedViewPositionType { OVERFLOW, BELOW }

  public interface ChipsListener {
    void onChipAdded(ChipInterface chip, int newSize);

    void onChipRemoved(ChipInterface chip, int newSize);

    void onTextChanged(CharSequence text);
  }

  private final List<ChipInterface> chips = new ArrayList<>();
  private final List<View> chipViews = new ArrayList<>();
  private final List<ChipsListener> listeners = new ArrayList<>();
  private final LinearLayout chipsRow;
  private final EditText editText;
  private DetailedViewPositionType detailedViewPositionType = DetailedViewPositionType.OVERFLOW;
  private boolean chipHasAvatarIcon = true;
  private DetailedChipView shownDetailedView;

  public ChipsInput(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
    HorizontalScrollView scroll = new HorizontalScrollView(context);
    scroll.setHorizontalScrollBarEnabled(false);
    chipsRow = new LinearLayout(context);
    chipsRow.setOrientation(HORIZONTAL);
    chipsRow.setGravity(Gravity.CENTER_VERTICAL);
    editText = new EditText(context);
    editText.setBackground(null);
    editText.setSingleLine(true);
    editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
    editText.setMinWidth((int) dp(96));
    chipsRow.addView(editText, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    scroll.addView(chipsRow);
    addView(scroll, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    editText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        for (ChipsListener listener : new ArrayList<>(listeners)) listener.onTextChanged(s);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    setOnClickListener(v -> hideDetailedChipView());
  }

  public void addChipsListener(ChipsListener listener) {
    listeners.add(listener);
  }

  public void setChipHasAvatarIcon(boolean hasAvatarIcon) {
    this.chipHasAvatarIcon = hasAvatarIcon;
  }

  public void setDetailedViewPositionType(DetailedViewPositionType type) {
    this.detailedViewPositionType = type;
  }

  /** A chip equal to one already shown is not added again. */
  public void addChip(ChipInterface chip) {
    if (chips.contains(chip)) return;
    View chipView = chipView(chip);
    chips.add(chip);
    chipViews.add(chipView);
    chipsRow.addView(chipView, chipsRow.getChildCount() - 1);
    editText.setText("");
    for (ChipsListener listener : new ArrayList<>(listeners)) listener.onChipAdded(chip, chips.size());
  }

  public void removeChip(ChipInterface chip) {
    int index = chips.indexOf(chip);
    if (index < 0) return;
    ChipInterface removed = chips.remove(index);
    chipsRow.removeView(chipViews.remove(index));
    hideDetailedChipView();
    for (ChipsListener listener : new ArrayList<>(listeners)) listener.onChipRemoved(removed, chips.size());
  }

  /** The card shown when a chip is tapped; subclasses make their own. */
  public DetailedChipView getDetailedChipView(ChipInterface chip) {
    return DetailedChipView.create(getContext(), chip.getLabel());
  }

  private void showDetailedChipView(final ChipInterface chip) {
    hideDetailedChipView();
    DetailedChipView detailed = getDetailedChipView(chip);
    detailed.setOnDeleteClicked(v -> removeChip(chip));
    detailed.setOnClickListener(v -> hideDetailedChipView());
    shownDetailedView = detailed;
    // OVERFLOW shows the card in place of the chip row's top; BELOW under the row.
    int index = detailedViewPositionType == DetailedViewPositionType.OVERFLOW ? 0 : getChildCount();
    addView(detailed, index, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
  }

  private void hideDetailedChipView() {
    if (shownDetailedView != null) {
      removeView(shownDetailedView);
      shownDetailedView = null;
    }
  }

  private View chipView(final ChipInterface chip) {
    TextView view = new TextView(getContext());
    view.setText(chip.getLabel());
    view.setSingleLine(true);
    int padding = (int) dp(8);
    view.setPadding(padding * 2, padding / 2, padding * 2, padding / 2);
    GradientDrawable background = new GradientDrawable();
    background.setColor(Color.rgb(0xE0, 0xE0, 0xE0));
    background.setCornerRadius(dp(16));
    view.setBackground(background);
    if (chipHasAvatarIcon && chip.getAvatarDrawable() != null) {
      int size = (int) dp(24);
      chip.getAvatarDrawable().setBounds(0, 0, size, size);
      view.setCompoundDrawables(chip.getAvatarDrawable(), null, null, null);
      view.setCompoundDrawablePadding(padding / 2);
    }
    view.setOnClickListener(v -> showDetailedChipView(chip));
    LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    params.setMarginEnd(padding / 2);
    view.setLayoutParams(params);
    return view;
  }

  private float dp(int value) {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
  }
}
