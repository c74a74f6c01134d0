/*
 * Inflates GroupManageFragmentBinding as the fragment's view. Once the activity is created, it
 * passes the statusBarHeight view to Utils.setStatusBarHeight; the fragment has no other
 * behaviour.
 */
package com.nortetec.redhat.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.GroupManageFragmentBinding
import com.nortetec.redhat.base.ui.BaseFragment
import com.nortetec.redhat.util.Utils

class XiaozuGuanliFragment : BaseFragment() {

    companion object {
        fun newInstance() =
            XiaozuGuanliFragment()
    }

    private var _binding: GroupManageFragmentBinding? = null
    private val binding get() = _binding!!

    private fun init() {
        // Runs from onActivityCreated, which comes after onCreateView, so _binding is already set
        // and the getter does not throw.
        Utils.setStatusBarHeight(binding.statusBarHeight)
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
        _binding = GroupManageFragmentBinding.inflate(inflater, container, false);
        return binding.root
    }
}
