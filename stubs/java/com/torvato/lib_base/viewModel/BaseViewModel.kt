// Stand-in for the maker's base library (lib_base), which can't be had: the base view model type.
package com.torvato.lib_base.viewModel

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel()
