package com.example.module_zqc_anime_wallpaper.ui_composable.lce

/**
 * Represents the state of a View that may hold data.
 */
sealed class AppUiState<out R> {

    /**
     * Whether the state is loading.
     */
    val isLoading: Boolean get() = this is AppUiLoading

    /**
     * Whether the state is successful.
     */
    val isSuccessful: Boolean get() = this is AppSuccess

    /**
     * Whether the state reports no content.
     */
    val isNoContent: Boolean get() = this is AppNoContent

    /**
     * Whether the state is erroneous.
     */
    val isError: Boolean get() = this is AppUiError

    override fun toString(): String {
        // No else branch is needed because the class is sealed, so any new subclass must add its
        // own branch here.
        return when (this) {
            is AppSuccess<*> -> "Success[data=$data]"
            is AppNoContent -> "NoContent[reason=$reason]"
            is AppUiError -> "Error[exception=${error?.localizedMessage ?: "unknown error"}]"
            AppUiLoading -> "Loading"
        }
    }

    /**
     * Returns the contained [AppSuccess] data or null if the state does not hold data.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> successOrNull(): T? {
        // T is not checked at runtime. A wrong T still returns the data instead of null, and the
        // mismatch fails later where the value is used.
        return (this as? AppSuccess<T>)?.data
    }
}
