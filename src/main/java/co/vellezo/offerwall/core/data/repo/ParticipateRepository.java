/*
 * requestParticipate streams the outcome for an ad id and a from string as a Flow; the package and
 * market checks answer synchronously.
 */
package co.vellezo.offerwall.core.data.repo;

import co.vellezo.offerwall.model.entity.AOParticipate;
import kotlinx.coroutines.flow.Flow;

/**
 * Participation in an ad, and what the device allows for it.
 */
public interface ParticipateRepository {
    Flow<AOParticipate> requestParticipate(int adId, String from);

    boolean isInstalledPackage(String packageName);

    boolean isMarketEnabled();
}
