// Shows the tutorial pages of ElementsFragment in its RecyclerView, one full-width page per element.
package app.ui.elements

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import d8.Element
import de.mimetro.active.R

/**
 * Installs itself as the adapter of [recyclerView] with a horizontal layout that snaps to one page
 * at a time. A null [elements] list shows no pages.
 */
class ElementsList(
    val recyclerView: RecyclerView,
    val elements: List<Element>?,
    val context: Context
) : RecyclerView.Adapter<ElementsList.PageHolder>() {

    init {
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        PagerSnapHelper().attachToRecyclerView(recyclerView)
        recyclerView.adapter = this
    }

    override fun getItemCount(): Int = elements?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder =
        PageHolder(LayoutInflater.from(context).inflate(R.layout.element_page_bind5, parent, false))

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        val element = elements!![position]
        holder.itemView.setBackgroundColor(element.color)
        holder.title.text = element.title
        holder.text.text = element.text
        holder.image.setImageResource(element.imageRes)
    }

    /** One page: the illustration above the title and the text. */
    class PageHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.elementImage)
        val title: TextView = view.findViewById(R.id.elementTitle)
        val text: TextView = view.findViewById(R.id.elementText)
    }
}
