/*
 * Fades the map chrome as the bottom sheet nears full expansion. One alpha value stays 1 until the
 * slide offset passes 0.8 and then falls to 0 at full expansion. That value sets the sheet's top
 * corner radius, the warning's motion progress and the map overlay's alpha. The warning's vertical
 * bias follows the raw offset instead.
 */
package app.map

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui3.dpToPx
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.databinding.FragmentBeaconMapBinding
import kotlin.math.min

class BottomSheetSlideListener(
  private val binding: FragmentBeaconMapBinding,
  private val backgroundShapeDrawable: GradientDrawable,
  private val context: Context,
) : BottomSheetBehavior.BottomSheetCallback() {
  override fun onStateChanged(bottomSheet: View, newState: Int) {
  }

  override fun onSlide(bottomSheet: View, slideOffset: Float) {
    // Example: offset 0.9 gives (1 - 0.9) / 0.2 = 0.5, so the top corners become 8dp and the
    // overlay is half transparent.
    val minOffset = 0.2f
    // Fades from 1 to 0 over the last 20% of the slide
    val newAlpha = if (slideOffset > 0.8) {
      (1f - slideOffset) / minOffset
    } else {
      1f
    }
    val bottomSheetView = binding.bottomSheet
    (backgroundShapeDrawable.mutate() as GradientDrawable).apply {
      context.apply {
        (
          dpToPx(16f) *
            newAlpha
          ).also {
          // Only the first four values, the top-left and top-right x/y radii, are scaled; the
          // bottom corners stay square.
          cornerRadii =
            floatArrayOf(it, it, it, it, 0f, 0f, 0f, 0f)
        }
      }
    }.also {
      bottomSheetView.background = it
    }

    binding.beaconTrackingWarning.apply {
      motion.progress = 1 - newAlpha
    }
    binding.mapOverlay.alpha = newAlpha
    val warningBinding = binding.beaconTrackingWarning.root
    val newLayoutParams = (warningBinding.layoutParams as ConstraintLayout.LayoutParams).apply {
      // The bias is half the offset, capped at 0.5: offset 0.6 gives 0.3, and full expansion gives
      // 0.5.
      verticalBias = min(0.5f, slideOffset / 2)
    }
    warningBinding.layoutParams = newLayoutParams
  }
}
