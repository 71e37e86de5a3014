/*
 * Hands the shared factory to AndroidX view model delegates, scoped to a fragment, its hosting
 * activity, or an activity. Each function returns a Lazy, so the store, extras and factory are
 * looked up only on first value access.
 */
@file:JvmName("VellezoViewModelFactoryKt")

package co.vellezo.offerwall.base.presenter

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import kotlin.Lazy
import kotlin.LazyThreadSafetyMode
import kotlin.reflect.KClass

import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory as CreationExtrasOwner
import androidx.lifecycle.ViewModel as Node
import androidx.lifecycle.ViewModelLazy as ViewModelDelegate
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

internal fun <T : Node> Fragment.vellezoViewModels(modelClass: KClass<T>): Lazy<T> {
    val owner by lazy(LazyThreadSafetyMode.NONE) { this }
    val vmcache = { owner.viewModelStore }
    val extrasfun = {
        (owner as? CreationExtrasOwner)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
    // Uses the fragment's own store, so the model lives as long as that fragment; extras fall back
    // to Empty when the owner has no defaults.
    return createViewModelLazy(modelClass, vmcache, extrasfun) {
        vellezoViewModelFactory
    }
}

/**
 * requireActivity throws until the fragment is attached, so read the value no earlier than that.
 * Fragments of one activity share the instance.
 */
internal fun <T : Node> Fragment.vellezoActivityViewModels(modelClass: KClass<T>): Lazy<T> = ViewModelDelegate(
    modelClass,
    { requireActivity().viewModelStore },
    { vellezoViewModelFactory },
    { requireActivity().defaultViewModelCreationExtras }
)

internal val vellezoViewModelFactory: ViewModelProvider.Factory
    get() = VellezoViewModelFactory.getInstance()

fun <T : Node> AppCompatActivity.vellezoViewModels(modelClass: KClass<T>): Lazy<T> = ViewModelDelegate(
    modelClass,
    { viewModelStore },
    { vellezoViewModelFactory },
    { this.defaultViewModelCreationExtras }
)
