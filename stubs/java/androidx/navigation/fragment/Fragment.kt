// Stands in for androidx.navigation.fragment.FragmentKt (Jetpack Navigation's Kotlin extension,
// served only on Google Maven): Fragment.findNavController().
package androidx.navigation.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavController

fun Fragment.findNavController(): NavController = NavHostFragment.findNavController(this)
