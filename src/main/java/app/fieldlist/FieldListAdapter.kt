/*
 * Shows fields as list rows with their name, their number plus crop code, their farmable area, and
 * a small white silhouette of the field polygon on a background tinted with the crop colour.
 * onCreateViewHolder inflates a row and binds its four child views, and onBindViewHolder fills
 * them for each position. Each silhouette is drawn once per fieldId into bitmapCache, which lives
 * as long as the adapter, and is reused on later binds. Row taps are sent to fieldSelection.
 */
package app.fieldlist

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.beacon3.Field
import app.beacon3.Geometry
import app.binding.FieldItemBinding
import app.ui3.dpToPx
import com.yalantis.ucrop.R
import io.reactivex.subjects.PublishSubject

class FieldListAdapter : ListAdapter<Field, FieldListAdapter.FieldViewHolder>(FieldListAdapter.FieldDiffCallback()) {

    /**
     * Emits the Field of a tapped row; a PublishSubject delivers only to subscribers present at
     * the tap, so earlier taps are not replayed.
     */
    val fieldSelection = PublishSubject.create<Field>()

    /**
     * Keyed by fieldId and only ever added to, so a field keeps the silhouette first drawn for its
     * id while the adapter lives.
     */
    private val bitmapCache = mutableMapOf<String, Bitmap>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FieldViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(2131492959, parent, false)

        // Remembers which child was looked up last, for the error message
        var missingId = 2131296517
        // Each lookup runs only if the one before it found its view, so a row is built only when
        // all four views exist; otherwise control falls through to the throw.
        val areaView = ViewBindings.findChildViewById<TextView>(view, 2131296517)
        if (areaView != null) {
            missingId = 2131296890
            val shapeView = ViewBindings.findChildViewById<ImageView>(view, 2131296890)
            if (shapeView != null) {
                missingId = 2131296941
                val infoView = ViewBindings.findChildViewById<TextView>(view, 2131296941)
                if (infoView != null) {
                    missingId = R.id.title
                    val titleView = ViewBindings.findChildViewById<TextView>(view, R.id.title)
                    if (titleView != null) {
                        return FieldViewHolder(
                            FieldItemBinding(view as ConstraintLayout, areaView, shapeView, infoView, titleView, 2)
                        )
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: FieldViewHolder, position: Int) {
        val binding = holder.binding
        val field = getItem(position)

        binding.titleView.text = field.fieldName

        val cropAbbreviation = field.cropAbbreviation

        // For example, number "12" with crop "WW" gives "12 | WW", and a null or empty crop gives
        // just "12".
        val infoLine = if (cropAbbreviation.isNullOrEmpty()) {
            field.number
        } else {
            "${field.number} | $cropAbbreviation"
        }

        binding.infoView.text = infoLine

        binding.areaView.text = "${field.farmableAreaInHa} ha"

        // The cast requires the row layout to give shapeView a GradientDrawable background, which
        // is tinted behind the silhouette.
        val shape = (binding.shapeView.background as GradientDrawable)

        val color = field.cropHexColor?.let { Color.parseColor(it) }
            ?: ContextCompat.getColor(binding.shapeView.context, 2131099716)

        shape.setColor(color)


        // Null or non-polygon geometry gives an empty list, which leaves the bitmap blank, and
        // that blank bitmap is still cached.
        val polygonCoordinates = (field.geometry as? Geometry.Polygon)?.coordinates ?: listOf()

        val bitmapSize = dpToPx(binding.shapeView.context, 40f)

        val cacheResult = bitmapCache[field.fieldId]

        if (cacheResult != null) {
            binding.shapeView.setImageBitmap(cacheResult)
        } else {
            val sizeFactor = 0.15

            val bitmap = Bitmap.createBitmap(bitmapSize, bitmapSize, Bitmap.Config.ARGB_8888)

            // Subtracting the smallest longitude and latitude moves the shape's lower corner to
            // 0,0.
            val minLongitude = polygonCoordinates.minByOrNull { it.longitude }?.longitude ?: 0.0
            val minLatitude = polygonCoordinates.minByOrNull { it.latitude }?.latitude ?: 0.0

            val scaled1 = polygonCoordinates.map { coordinate ->
                Geometry.Coordinate(
                    coordinate.latitude - minLatitude,
                    coordinate.longitude - minLongitude
                )
            }

            val maxLongitude = scaled1.maxByOrNull { it.longitude }?.longitude ?: 0.0
            val maxLatitude = scaled1.maxByOrNull { it.latitude }?.latitude ?: 0.0

            // Dividing both axes by the larger extent keeps the aspect ratio and scales the longer
            // side to 0..1.
            val biggestSide = if (maxLongitude > maxLatitude) maxLongitude else maxLatitude

            val scaled2 = scaled1.map { coordinate ->
                Geometry.Coordinate(
                    coordinate.latitude / biggestSide,
                    coordinate.longitude / biggestSide
                )
            }

            // Centres the shorter axis: with a longitude extent of 2 and a latitude extent of 1,
            // latitude spans 0..0.5, so the offset is 0.5 - 0.25 = 0.25 and latitude ends up at
            // 0.25..0.75.
            val centered = if (maxLongitude > maxLatitude) {
                val offset = 0.5 - (maxLatitude / maxLongitude) / 2
                scaled2.map { coordinate ->
                    coordinate.copy(latitude = coordinate.latitude + offset)
                }
            } else {
                val offset = 0.5 - (maxLongitude / maxLatitude) / 2
                scaled2.map { coordinate ->
                    coordinate.copy(longitude = coordinate.longitude + offset)
                }
            }

            // The shape takes 0.7 of the bitmap, and the 0.15 padding added next leaves equal
            // margins: at 100 px the shape spans 15..85 px.
            val fitted = centered.map { coordinate ->
                val size = bitmapSize.toDouble()
                Geometry.Coordinate(
                    coordinate.latitude * size * 0.7,
                    coordinate.longitude * size * 0.7
                )
            }

            val padded = fitted.map { coordinate ->
                Geometry.Coordinate(
                    coordinate.latitude + bitmapSize * sizeFactor,
                    coordinate.longitude + bitmapSize * sizeFactor
                )
            }

            val canvas = Canvas()

            canvas.setBitmap(bitmap)

            val path = Path()

            // The outline starts at its first point, not at the bitmap's corner.
            padded.firstOrNull()?.let { path.moveTo(it.latitude.toFloat(), it.longitude.toFloat()) }
            // Latitude is drawn as x and longitude as y; the FILL style fills the outline as if
            // closed, even though no closing segment is added.
            padded.forEach {
                path.lineTo(it.latitude.toFloat(), it.longitude.toFloat())
            }

            val paint = Paint()

            paint.strokeWidth = 1f
            paint.style = Paint.Style.FILL
            paint.color = Color.WHITE

            canvas.drawPath(path, paint)

            val matrix = Matrix()

            // A -90 degree rotation maps (x, y) to (y, -x), so higher longitude moves right and
            // higher latitude moves up; createBitmap returns a new square bitmap of the same size,
            // and the filter flag smooths it.
            matrix.postRotate(-90f)

            val rotatedBitmap =
                Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)

            bitmapCache[field.fieldId] = rotatedBitmap

            binding.shapeView.setImageBitmap(rotatedBitmap)
        }

        // Set again on every bind, so a recycled row reports its current field rather than the one
        // it showed before.
        binding.root.setOnClickListener {
            fieldSelection.onNext(field)
        }

    }


    class FieldViewHolder(val binding: FieldItemBinding) : RecyclerView.ViewHolder(binding.root)

    class FieldDiffCallback : DiffUtil.ItemCallback<Field>() {
        override fun areItemsTheSame(oldItem: Field, newItem: Field): Boolean {
            // Rows count as the same item only when the Field values are equal by ==.
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Field, newItem: Field): Boolean {
            // DiffUtil calls this only for pairs that areItemsTheSame accepted, and it compares
            // fieldId alone.
            return oldItem.fieldId == newItem.fieldId
        }
    }

}
