// One page of the registration tutorial: title, text, background colour and illustration.
package tutorial

import java.io.Serializable

/**
 * The tutorial pages travel to ElementsFragment in a serializable list, so this class must stay
 * [Serializable]. [color] is a resolved colour value, [imageRes] a drawable resource id.
 */
data class TutorialElement(
    val title: String,
    val text: String,
    val color: Int,
    val imageRes: Int
) : Serializable
