/*
 * Keeps an ad id and a click key under a package name; lookup and delete take only the package
 * name, so it serves as the key.
 */
package co.vellezo.offerwall.core.data.repo

import kotlinx.coroutines.flow.Flow

interface InstallPackageRepository {
    /** The package name of each app installed while the offerwall is open. */
    val installPackage: Flow<String?>

    fun insertInstallPackage(adId: Int, packageName: String, clickKey: String): Flow<Unit>

    fun getClickKey(packageName: String): Flow<String?>

    fun deleteInstallPackage(packageName: String): Flow<Unit>
}
