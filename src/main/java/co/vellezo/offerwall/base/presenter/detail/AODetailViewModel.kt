/*
 * Gives a plain detail view model that fixes the base class's type parameter to Unit and forwards
 * its seven dependencies unchanged to AOBaseDetailViewModel.
 */
package co.vellezo.offerwall.base.presenter.detail

import co.vellezo.offerwall.core.data.repo.AdDetailRepository
import co.vellezo.offerwall.core.data.repo.InstallPackageRepository
import co.vellezo.offerwall.core.data.repo.ParameterRepository
import co.vellezo.offerwall.core.data.repo.ParticipateRepository
import co.vellezo.offerwall.core.data.repo.PostbackRepository
import co.vellezo.offerwall.core.data.repo.UriHandlerRepository
import androidx.lifecycle.SavedStateHandle

/**
 * Internal, so only code in this module can construct it; it declares no members of its own, so
 * all state and behavior come from the base class.
 */
internal class AODetailViewModel(
    adDetailRepository: AdDetailRepository,
    parameterRepository: ParameterRepository,
    participateRepository: ParticipateRepository,
    installPackageRepository: InstallPackageRepository,
    postbackRepository: PostbackRepository,
    uriHandlerRepository: UriHandlerRepository,
    savedStateHandle: SavedStateHandle
): AOBaseDetailViewModel<Unit>(
    adDetailRepository,
    parameterRepository,
    participateRepository,
    installPackageRepository,
    postbackRepository,
    uriHandlerRepository,
    savedStateHandle
)
