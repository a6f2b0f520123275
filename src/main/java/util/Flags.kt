// Reads an optional flag as set or not, as the welcome tour's finish action checks the update tour state.
package util

object Flags {
    /** Only a flag that is present and true counts as set. */
    @JvmStatic
    fun isSet(flag: Boolean?): Boolean = flag == true
}
