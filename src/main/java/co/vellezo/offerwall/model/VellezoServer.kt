/*
 * Names three server environments: production, staging and development.
 */
package co.vellezo.offerwall.model

enum class VellezoServer {
    Production,
    Staging,
    Development,
}
