/*
 * Inflates FragmentZulinBinding through inflateInto and returns its root as the fragment's view.
 * init is called from onActivityCreated but has an empty body, so the screen shows only its
 * layout.
 */
package com.nortetec.redhat.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.FragmentZulinBinding
import com.nortetec.redhat.base.ui.BaseFragment

class ZulinFragment : BaseFragment() {

    companion object {
        fun newInstance() =
            ZulinFragment()
    }

    private var _binding: FragmentZulinBinding? = null
    private val binding get() = _binding!!

    /**
     * Empty for now. Code added here runs after onCreateView, so binding is already usable.
     */
    private fun init() {

    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        init()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentZulinBinding.inflateInto(inflater, container, false);
        return binding.root
    }
}
