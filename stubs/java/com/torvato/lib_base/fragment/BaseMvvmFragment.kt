// Stand-in for the maker's base library (lib_base), which can't be had: a small working base
// fragment that inflates initLayout(), binds it to VB and hands the view to initView().
package com.torvato.lib_base.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.torvato.lib_base.viewModel.BaseViewModel
import java.lang.reflect.ParameterizedType

abstract class BaseMvvmFragment<VB : ViewBinding, VM : BaseViewModel> : Fragment() {

    lateinit var binding: VB
    lateinit var mContext: Context

    abstract fun initLayout(): Int

    /** The data-binding variable id of the layout; kept for subclasses, bindings here are views only. */
    abstract fun initBR(): Int

    abstract fun initView(rootView: View, savedInstanceState: Bundle?)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(initLayout(), container, false)

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mContext = requireContext()
        // VB is the first type argument of the subclass's supertype; its generated bind(View) makes the binding.
        val bindingClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VB>
        binding = bindingClass.getMethod("bind", View::class.java).invoke(null, view) as VB
        initView(view, savedInstanceState)
    }
}
