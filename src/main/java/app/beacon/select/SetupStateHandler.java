/*
 * Updates the beacon list screen for a pair of an enabled flag and a BeaconState. When the flag is
 * true and the state is ENABLED, it starts a beacon scan and sets the icon, title and info text,
 * and for the STORAGE couple type the info text carries a link. Otherwise it shows the first case
 * that fits: flag false, then DISABLED, LOCATION_PERMISSION_REQUIRED and
 * BTSCAN_PERMISSION_REQUIRED. Only the two permission cases show the action button, and each sets
 * a new click listener on it.
 */
package app.beacon.select;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import java.util.Arrays;

import app.beacon.flow.CoupleBeaconViewModel;
import app.beacon.flow.CoupleType;
import app.beacon3.BeaconState;
import app.listeners.SecondaryActionClickListener;
import app.ui.clicks.ClickHandler;
import app.ui3.StringSpanUtils;
import core.Pair;
import core.Unit;
import functions.Function1;
import ranges.IntRange;
import runtime.Intrinsics;
import runtime.Lambda;
import ui.binding.BeaconListBinding;

public final class SetupStateHandler extends Lambda implements Function1 {

  public final BeaconListFragment fragment;
  public SetupStateHandler(BeaconListFragment fragment) {
    super(1);
    this.fragment = fragment;
  }

  @Override
  public final Object invoke(final Object p1) {
    Pair pair = (Pair) p1;
    // pair.first must hold a non-null Boolean; unboxing null throws NullPointerException.
    final boolean enabled = (Boolean) pair.first;
    BeaconState state = (BeaconState) pair.second;
    BeaconListFragment thisRef = fragment;
    // Only this branch starts a scan.
    if (enabled && state == BeaconState.ENABLED) {
      BeaconListFragment.Companion companion = BeaconListFragment.Companion;
      thisRef.getViewModel().scanner.startScan();
      View errorAction = thisRef.getBinding().errorAction;
      Intrinsics.checkNotNullExpressionValue(errorAction, "errorAction");
      // Visibility 8 hides the error action button, since this state shows no action.
      errorAction.setVisibility(8);
      thisRef.getBinding().icon.setImageResource(2131230862);
      thisRef.getBinding().title.setText(2131886255);
      // Only the STORAGE couple type gets the formatted text with a link; every other type gets a
      // plain string resource.
      if (((CoupleBeaconViewModel) thisRef.storageViewModel.getValue()).getType() == CoupleType.STORAGE) {
        String storage = thisRef.getBinding().root.getContext().getString(2131887281);
        Intrinsics.checkNotNullExpressionValue(storage, "getString(...)");
        String format = thisRef.getString(2131887280);
        Intrinsics.checkNotNullExpressionValue(format, "getString(...)");
        Object[] args = new Object[]{storage};
        // The storage word is put into the format string and then found again in the result, so
        // the link covers that word in the final text.
        String result = String.format(format, Arrays.copyOf(args, 1));
        Intrinsics.checkNotNullExpressionValue(result, "format(format, *args)");
        TextView info = thisRef.getBinding().info;
        // LinkMovementMethod is set so the URLSpan in the info text responds to taps.
        LinkMovementMethod linkMovementMethod = (LinkMovementMethod) LinkMovementMethod.getInstance();
        info.setMovementMethod(linkMovementMethod);
        BeaconListBinding binding = thisRef.getBinding();
        Spannable spannable = SpannableString.valueOf(result);
        Intrinsics.checkNotNullExpressionValue(spannable, "valueOf(this)");
        // rangeOf gives the word's place in the formatted text, and the range's first and last
        // values become the span's start and end.
        IntRange range = StringSpanUtils.rangeOf(result, storage);
        URLSpan span = new URLSpan("https://landing.example/system/#/order");
        Integer start = Integer.valueOf(range.first);
        Integer end = Integer.valueOf(range.last);
        spannable.setSpan(span, start, end, 17);
        info = binding.info;
        TextView.BufferType type = TextView.BufferType.SPANNABLE;
        // Setting the text as SPANNABLE keeps the URLSpan attached.
        info.setText(spannable, type);
      } else {
        thisRef.getBinding().info.setText(2131886254);
      }
    } else if (!enabled) {
      BeaconListFragment.Companion companion = BeaconListFragment.Companion;
      View errorAction = thisRef.getBinding().errorAction;
      Intrinsics.checkNotNullExpressionValue(errorAction, "errorAction");
      errorAction.setVisibility(8);
      thisRef.getBinding().icon.setImageResource(2131230914);
      thisRef.getBinding().title.setText(2131887223);
      thisRef.getBinding().info.setText(2131887222);
    } else if (state == BeaconState.DISABLED) {
      BeaconListFragment.Companion companion = BeaconListFragment.Companion;
      View errorAction = thisRef.getBinding().errorAction;
      Intrinsics.checkNotNullExpressionValue(errorAction, "errorAction");
      errorAction.setVisibility(8);
      thisRef.getBinding().icon.setImageResource(2131230862);
      thisRef.getBinding().title.setText(2131887237);
      thisRef.getBinding().info.setText(2131887236);
    } else if (state == BeaconState.LOCATION_PERMISSION_REQUIRED) {
      BeaconListFragment.Companion companion = BeaconListFragment.Companion;
      View errorAction = thisRef.getBinding().errorAction;
      Intrinsics.checkNotNullExpressionValue(errorAction, "errorAction");
      // Visibility 0 shows the action button, whose ClickHandler of kind 4 gets the fragment.
      errorAction.setVisibility(0);
      thisRef.getBinding().errorAction.setText(2131887172);
      BeaconListBinding binding = thisRef.getBinding();
      View.OnClickListener listener = new ClickHandler(4, thisRef);
      binding.errorAction.setOnClickListener(listener);
      thisRef.getBinding().title.setText(2131887174);
      thisRef.getBinding().info.setText(2131887173);
      thisRef.getBinding().icon.setImageResource(2131230862);
    } else if (state == BeaconState.BTSCAN_PERMISSION_REQUIRED) {
      BeaconListFragment.Companion companion3 = BeaconListFragment.Companion;
      View errorAction3 = thisRef.getBinding().errorAction;
      Intrinsics.checkNotNullExpressionValue(errorAction3, "errorAction");
      errorAction3.setVisibility(0);
      BeaconListBinding binding3 = thisRef.getBinding();
      // The same layout as the location case, but the button gets a SecondaryActionClickListener
      // of kind 4.
      View.OnClickListener listener3 = new SecondaryActionClickListener(4, thisRef);
      binding3.errorAction.setOnClickListener(listener3);
      thisRef.getBinding().title.setText(2131887225);
      thisRef.getBinding().info.setText(2131886179);
      thisRef.getBinding().icon.setImageResource(2131230862);
    }
    // Any other state leaves the screen as it was.
    return Unit.INSTANCE;
  }
}
