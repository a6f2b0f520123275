// Steps of the coupling wizard that a screen can move on to by name, with the values each one takes.
package app.beacon.flow

import android.net.Uri

/** Names for steps of [CreateBeaconStep] that screens hand to [CoupleBeaconViewModel.navigateTo]. */
object CouplingStep {
    /**
     * The last step, [CreateBeaconStep.ImageNameStep]: completing it with an image and a name lets
     * the wizard save the coupled beacon.
     */
    object Finish {
        /** The wizard step this name stands for. */
        @JvmStatic
        val step: CreateBeaconStep.ImageNameStep
            get() = CreateBeaconStep.ImageNameStep.INSTANCE

        /** The chosen image ([uri], may be null) and the typed [name] (null keeps the entity's name). */
        class Args(@JvmField val uri: Uri?, @JvmField val name: String?) {
            /** The step's result as the view model stores it. */
            fun toResult(): CreateBeaconStep.ImageNameStep.ImageNameResult =
                CreateBeaconStep.ImageNameStep.ImageNameResult(uri, name)
        }
    }
}
