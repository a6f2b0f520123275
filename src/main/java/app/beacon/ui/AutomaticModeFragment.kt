// Screen with the automatic-mode switch; a tap updates the view model through ClickHandler kind 6.
package app.beacon.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.ui.clicks.ClickHandler

/** The switch follows [AutomaticModeViewModel.automaticMode]; the view model lives as long as the fragment. */
class AutomaticModeFragment : Fragment() {

    val viewModel: AutomaticModeViewModel by viewModels()

    /** Set in onCreateView; reading it earlier throws. */
    lateinit var binding: AutomaticModeBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AutomaticModeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val switch = binding.automaticModeSection.automaticModeSwitch
        switch.setOnClickListener(ClickHandler(6, this))
        viewModel.automaticMode.observe(viewLifecycleOwner) { switch.isChecked = it }
    }
}
